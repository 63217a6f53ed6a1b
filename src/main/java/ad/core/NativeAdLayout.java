/*
 * Native ad layouts, each with a two-letter code distinct from its constant name.
 */
package ad.core;

public enum NativeAdLayout {
    BANNER_IMAGE("BI"),
    BANNER_NATIVE("BN"),
    FEED_NATIVE("FN");

    public final String code;

    private NativeAdLayout(String code) {
        this.code = code;
    }
    public static NativeAdLayout[] allValues() {
        return new NativeAdLayout[]{BANNER_IMAGE, BANNER_NATIVE, FEED_NATIVE};
    }
    /**
     * Case-insensitive match on code, e.g. "fn" gives FEED_NATIVE; unmatched or null codes return
     * null.
     */
    public static NativeAdLayout fromCode(String code) {
        NativeAdLayout[] values = values();
        int length = values.length;
        for (int i = 0; i < length; i++) {
            NativeAdLayout value = values[i];
            if (value.code.equalsIgnoreCase(code)) {
                return value;
            }
        }
        return null;
    }

    /**
     * Takes the constant name, so parse("FN") throws IllegalArgumentException while
     * parse("FEED_NATIVE") works.
     */
    public static NativeAdLayout parse(String value) {
        return Enum.valueOf(NativeAdLayout.class, value);
    }
}
