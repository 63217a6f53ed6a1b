/*
 * Switchable logging front end over LogcatLogger: every method drops its message unless enabled,
 * which starts false, and the formatting variants only format when they will log.
 */
package app.logging;

import java.util.Locale;

public class PerfLogger {
    /**
     * volatile lets the double-checked getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile PerfLogger instance = null;
    private boolean enabled = false;
    private final LogcatLogger logger;

    private PerfLogger() {
        this(null);
    }

    public PerfLogger(LogcatLogger logger) {
        // A null logger falls back to the shared LogcatLogger instance.
        this.logger = logger == null ? LogcatLogger.getInstance() : logger;
    }

    /**
     * The outer check skips locking once the instance exists; the inner check stops two threads
     * that both saw null from each building one.
     */
    public static PerfLogger getInstance() {
        if (instance == null) {
            synchronized (PerfLogger.class) {
                if (instance == null) {
                    instance = new PerfLogger();
                }
            }
        }
        return instance;
    }

    public void debug(String message) {
        if (this.enabled) {
            this.logger.debug(message);
        }
    }

    public void debugf(String format, Object... args) {
        if (this.enabled) {
            // Locale.ENGLISH keeps output independent of the device locale, e.g. "%.2f" with 1.5
            // gives "1.50" rather than "1,50".
            format = String.format(Locale.ENGLISH, format, args);
            this.logger.debug(format);
        }
    }

    public void error(String message) {
        if (this.enabled) {
            this.logger.error(message);
        }
    }

    public void errorf(String format, Object... args) {
        if (this.enabled) {
            format = String.format(Locale.ENGLISH, format, args);
            this.logger.error(format);
        }
    }

    public void info(String message) {
        if (this.enabled) {
            this.logger.info(message);
        }
    }

    public void infof(String format, Object... args) {
        if (this.enabled) {
            format = String.format(Locale.ENGLISH, format, args);
            this.logger.info(format);
        }
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void warn(String message) {
        if (this.enabled) {
            this.logger.warn(message);
        }
    }

    public void warnf(String format, Object... args) {
        if (this.enabled) {
            format = String.format(Locale.ENGLISH, format, args);
            this.logger.warn(format);
        }
    }
}
