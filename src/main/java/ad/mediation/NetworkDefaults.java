package ad.mediation;

public class NetworkDefaults {
    /**
     * Default network timeout (milliseconds).
     */
    public static final int DEFAULT_TIMEOUT_MS = 8_000;

    /**
     * -1 marks a value that was never set.
     */
    public static final int UNSET_VALUE = -1;
}
