package ad.mediation;

public final class ServerConfig {

    public static final String REAL_SERVER_URL = "https://ad-server.example/";
    public static final String BETA_SERVER_URL = "https://beta.ad-server.example/";
    public static final String ALPHA_SERVER_URL = "https://alpha.ad-server.example/";

    /**
     * Chosen once, when the class is initialized: the ad server that the setting "gartevex.adserver"
     * names, else the one of the build phase.
     */
    public static final String GFP_SERVER_URL = System.getProperty("gartevex.adserver", selectGfpServerUrl(BuildInfo.PHASE));

    /**
     * Default connection timeout (milliseconds).
     */
    public static final int DEFAULT_CONNECT_TIMEOUT = 10_000;

    /**
     * Default socket read timeout (milliseconds).
     */
    public static final int DEFAULT_READ_TIMEOUT = 10_000;

    /**
     * NELO2 connection timeout (milliseconds).
     */
    public static final int NELO2_CONNECT_TIMEOUT = 3_000;

    /**
     * Unified ad request timeout (milliseconds).
     */
    public static final long UNIFIED_AD_REQUEST_TIMEOUT = 60_000;

    /**
     * Interstitial ad request timeout (milliseconds).
     */
    public static final long INTERSTITIAL_AD_REQUEST_TIMEOUT = 60_000;

    /**
     * Video ad request timeout (milliseconds).
     */
    public static final long VIDEO_AD_REQUEST_TIMEOUT = 60_000;

    /**
     * Banner ad request timeout (milliseconds).
     */
    public static final long BANNER_AD_REQUEST_TIMEOUT = 60_000;

    /**
     * Rewarded ad request timeout (milliseconds).
     */
    public static final long REWARDED_AD_REQUEST_TIMEOUT = 60_000;

    public static String selectGfpServerUrl(final String phase) {
        // phase must be non-null, because a String switch throws NullPointerException on null. Any
        // unrecognised phase falls back to the real server.
        switch (phase) {
            case "dev":
                // "dev" maps to alpha and "test" maps to beta. Matching is case-sensitive, which
                // is why BuildInfo lowercases PHASE.
                return ALPHA_SERVER_URL;
            case "test":
                return BETA_SERVER_URL;
            case "real":
            default: {
                return REAL_SERVER_URL;
            }
        }
    }
}
