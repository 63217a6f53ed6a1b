/*
 * Build flags and phase. PHASE is lowercased with Locale.ROOT, so the device locale cannot change
 * its value.
 */
package ad.mediation;

import java.util.Locale;

public final class BuildInfo {
    public static final boolean DEBUG = false;
    public static final boolean RELEASE;
    public static final String VERSION_NAME = "7.9.0";
    public static final String PHASE;

    static {
        PHASE = "real".toLowerCase(Locale.ROOT);
        RELEASE = true;
    }
}
