/*
 * Ad networks keyed by a string code that often differs from the constant name; toString and
 * getCode both return the code.
 */
package ad.core;

public enum AdNetwork {

    NDA_BANNER("SF"),

    NDA_BANNER_JS("NDP"),

    NDA_BANNER_JS_TAG("JS_TAG"),

    NDA_VIDEO("GV"),

    DFP("GOOGLE_ADMOB"),

    IMA("GOOGLE_IMA"),

    FAN("FAN"),

    INMOBI("INMOBI"),

    UNITY("UNITY"),

    NDA_NATIVE_SIMPLE("NS"),

    NDA_NATIVE_NORMAL("NN"),

    APPLOVIN("APPLOVIN_NEW"),

    VUNGLE("VUNGLE"),

    DT("DIGITAL_TURBINE"),

    IS("IRONSOURCE"),

    APS("AMAZON"),

    LAN("LAN"),

    EMPTY("EMPTY");


    public final String code;

    private AdNetwork(String code) {
        this.code = code;
    }

    public static AdNetwork[] allValues() {
        return new AdNetwork[]{NDA_BANNER, NDA_BANNER_JS, NDA_BANNER_JS_TAG, NDA_VIDEO, DFP, IMA, FAN, INMOBI, UNITY, NDA_NATIVE_SIMPLE, NDA_NATIVE_NORMAL, APPLOVIN, VUNGLE, DT, IS, APS, LAN, EMPTY};
    }

    public String getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return this.code;
    }

    /**
     * Looks up by constant name, not code: parse("DFP") works but parse("GOOGLE_ADMOB") throws
     * IllegalArgumentException, so parse(x.toString()) fails wherever name and code differ.
     */
    public static AdNetwork parse(String value) {
        return Enum.valueOf(AdNetwork.class, value);
    }

    /**
     * Case-insensitive lookup by code, e.g. "google_admob" gives DFP; unknown or null codes return
     * null.
     */
    public static AdNetwork fromCode(String code) {
        for (AdNetwork adNetwork : values()) {
            if (adNetwork.getCode().equalsIgnoreCase(code)) {
                return adNetwork;
            }
        }
        return null;
    }
}
