/*
 * Lazily created single instance, behind a synchronized getter, that forwards each message to
 * Android's log at the matching level under one fixed tag.
 */
package app.logging;

import android.util.Log;

class LogcatLogger {
    private static LogcatLogger instance = null;

    private LogcatLogger() {}

    public static synchronized LogcatLogger getInstance() {
        if (instance == null) {
            instance = new LogcatLogger();
        }
        return instance;
    }

    void debug(String message) {
        Log.d("FirebasePerformance", message);
    }

    void error(String message) {
        Log.e("FirebasePerformance", message);
    }

    void info(String message) {
        Log.i("FirebasePerformance", message);
    }

    void warn(String message) {
        Log.w("FirebasePerformance", message);
    }
}
