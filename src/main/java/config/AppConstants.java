package config;

/**
 * Fixed values the screens compare against.
 */
public final class AppConstants {

    /** The withdraw memo needs at least this many characters, spaces left out, to be sent. */
    public static final int WITHDRAW_MEMO_MIN_LENGTH = 1;

    private AppConstants() {
    }
}
