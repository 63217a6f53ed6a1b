/*
 * Ad placement types whose codes equal their constant names.
 */
package ad.core;

public enum AdType {

    REWARDED("REWARDED"),
    INTERSTITIAL("INTERSTITIAL"),
    INSTREAM_VIDEO("INSTREAM_VIDEO"),
    BANNER("BANNER");

    public final String code;

    private AdType(String code) {
        this.code = code;
    }

    public static AdType[] allValues() {
        return new AdType[]{REWARDED, INTERSTITIAL, INSTREAM_VIDEO, BANNER};
    }

    public String getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return this.code;
    }

    /**
     * Exact constant name only; anything else throws IllegalArgumentException.
     */
    public static AdType parse(String value) {
        return Enum.valueOf(AdType.class, value);
    }

    /**
     * Case-insensitive code lookup that never returns null: unknown or null input, e.g. "video",
     * falls back to BANNER.
     */
    public static AdType fromValue(String value) {
        for (AdType adType : values()) {
            if (adType.getCode().equalsIgnoreCase(value)) {
                return adType;
            }
        }
        return BANNER;
    }
}
