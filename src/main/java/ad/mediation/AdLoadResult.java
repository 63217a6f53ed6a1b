/*
 * Load outcomes with numeric codes. toString prints the code, not the constant name, so TIMEOUT
 * prints 3 and ERROR prints 0.
 */
package ad.mediation;

public enum AdLoadResult {
    NORMAL  (1),
    NO_FILL (2),
    TIMEOUT (3),
    ERROR   (0),
    ;

    public final int code;

    AdLoadResult(int code) {
        this.code = code;
    }

    public String toString() { return String.valueOf(code); }
}
