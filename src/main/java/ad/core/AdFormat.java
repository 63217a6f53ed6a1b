/*
 * Ad formats, each carrying a string code identical to its constant name, which toString returns.
 */
package ad.core;

public enum AdFormat {

    BANNER("BANNER"),
    NATIVE("NATIVE"),
    VIDEO("VIDEO"),
    COMBINED("COMBINED"),
    UNKNOWN("UNKNOWN");

    public final String code;

    private AdFormat(String code) {
        this.code = code;
    }

    public static AdFormat[] allValues() {
        return new AdFormat[]{BANNER, NATIVE, VIDEO, COMBINED, UNKNOWN};
    }

    /**
     * Case-insensitive match on code; no match or null input returns null, e.g. "native" gives
     * NATIVE.
     */
    public static AdFormat fromCode(String code) {
        for (AdFormat adFormat : values()) {
            if (adFormat.code.equalsIgnoreCase(code)) {
                return adFormat;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return this.code;
    }

    /**
     * Needs the exact constant name, so "native" throws IllegalArgumentException here.
     */
    public static AdFormat parse(String value) {
        return Enum.valueOf(AdFormat.class, value);
    }
}
