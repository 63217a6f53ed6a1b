package app.telemetry

internal class CrashHandler(
    private val previousHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    /**
     * Reports first, then passes the crash to the previous handler. If there is none, nothing
     * further happens here.
     */
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            NeloReporter.reportCrash(throwable)
            previousHandler?.uncaughtException(thread, throwable)
        } catch (t: Throwable) {
            // Failures while reporting are swallowed; the crash still goes to the previous handler.
            previousHandler?.uncaughtException(thread, throwable)
        }
    }
}
