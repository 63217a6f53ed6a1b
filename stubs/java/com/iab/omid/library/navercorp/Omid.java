// Stand-in for the IAB Open Measurement SDK, which is not served: only the members the app calls.
package com.iab.omid.library.navercorp;

import android.content.Context;

/** Activation of the measurement SDK: active once activate has run with a context. */
public final class Omid {
    private static volatile boolean active;

    private Omid() {
    }

    public static void activate(Context applicationContext) {
        if (applicationContext == null) {
            throw new IllegalArgumentException("Application Context cannot be null");
        }
        active = true;
    }

    public static String getVersion() {
        return "1.0";
    }

    public static boolean isActive() {
        return active;
    }
}
