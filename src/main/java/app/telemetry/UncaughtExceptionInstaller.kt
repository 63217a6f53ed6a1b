package app.telemetry

import app.breadcrumbs.Hub
import app.breadcrumbs.Integration
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Installs a default uncaught exception handler that wraps the
 * previously installed default handler.
 */
internal class UncaughtExceptionInstaller : Integration {
    override fun register(hub: Hub) {
        // The flag lives in the companion, so only the first instance installs the handler and
        // CrashHandler is never wrapped in itself.
        if (installed.compareAndSet(false, true)) {
            // May be null when no default handler was set.
            val previous = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler(previous))
        }
    }

    companion object {
        private val installed = AtomicBoolean(false)
    }
}
