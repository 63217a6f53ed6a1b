/*
 * Gender values, each with a one-letter code.
 */
package ad.mediation;

public enum Gender {
    MALE("M"),
    FEMALE("F"),
    UNKNOWN("O");

    public final String code;

    Gender(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Matches case-insensitively, so m gives MALE. An unmatched or null code returns null, not
     * UNKNOWN.
     */
    public static Gender valueOfCode(String code) {
        for (Gender value : values()) {
            if (value.code.equalsIgnoreCase(code)) {
                return value;
            }
        }
        return null;
    }
}
