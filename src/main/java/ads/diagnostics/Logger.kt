/*
 * Writes formatted messages to the Android log under a shared tag prefix, filtered by a
 * process-wide minimum level that any thread may change. Every short and long level method leads
 * to printLog. printLog drops messages below the threshold, adds the prefix when it is missing,
 * formats the template with its arguments and prints the result. Throwables among the arguments
 * are first turned into stack trace text.
 */
package ads.diagnostics

import android.util.Log
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicInteger

class Logger {
    companion object {
        /**
         * Holds the priority code of the lowest level still printed. It starts at VERBOSE, so
         * everything prints until setLogLevel is called.
         */
        private val minLevel = AtomicInteger(LogLevel.VERBOSE.code)
        
        @JvmStatic
        fun d(tag: String, messageOrTemplates: String?, vararg args: Any?) {
            printLog(LogLevel.DEBUG, tag, messageOrTemplates, *args)
        }
        
        @JvmStatic
        fun i(tag: String, messageOrTemplates: String?, vararg args: Any?) {
            printLog(LogLevel.INFO, tag, messageOrTemplates, *args)
        }
        
        @JvmStatic
        fun e(tag: String, messageOrTemplates: String?, vararg args: Any?) {
            printLog(LogLevel.ERROR, tag, messageOrTemplates, *args)
        }
        
        @JvmStatic
        fun w(tag: String, messageOrTemplates: String?, vararg args: Any?) {
            printLog(LogLevel.WARN, tag, messageOrTemplates, *args)
        }
        
        @JvmStatic
        fun v(tag: String, messageOrTemplates: String?, vararg args: Any?) {
            printLog(LogLevel.VERBOSE, tag, messageOrTemplates, *args)
        }
        
        private fun printLog(priority: LogLevel, tag: String, messageOrTemplates: String?, vararg args: Any?) {
            // Example: with the level set to WARN (5), a DEBUG (3) call returns here. NONE (7)
            // silences every call, since no method logs at priority 7.
            if (priority.code < minLevel.get()) return
            
            // Keeps the prefix from doubling: "Player" becomes "AdsServices.Player", while
            // "AdsServices.Player" stays as it is.
            val fullTag = if (tag.startsWith("AdsServices.")) tag else "AdsServices.$tag"
            
            // A null message prints nothing.
            if (messageOrTemplates != null) {
                val message = runCatching {
                    // Falls back to the raw template if formatting fails
                    val params = args.map { if (it is Throwable) it.stackTraceToString() else it }
                    // For example, "%d" given a String throws IllegalFormatConversionException, so
                    // the unformatted template is what gets printed.
                    String.format(messageOrTemplates, *params.toTypedArray())
                }.getOrDefault(messageOrTemplates)
                Log.println(priority.code, fullTag, message)
            }
        }
        
        // The long names that most of the SDK's callers use.
        @JvmStatic fun verbose(tag: String, messageOrTemplates: String?, vararg args: Any?) = v(tag, messageOrTemplates, *args)
        @JvmStatic fun debug(tag: String, messageOrTemplates: String?, vararg args: Any?) = d(tag, messageOrTemplates, *args)
        @JvmStatic fun info(tag: String, messageOrTemplates: String?, vararg args: Any?) = i(tag, messageOrTemplates, *args)
        @JvmStatic fun warn(tag: String, messageOrTemplates: String?, vararg args: Any?) = w(tag, messageOrTemplates, *args)
        @JvmStatic fun error(tag: String, messageOrTemplates: String?, vararg args: Any?) = e(tag, messageOrTemplates, *args)

        @JvmStatic
        fun setLogLevel(logLevel: LogLevel) {
            minLevel.set(logLevel.code)
        }
    }
    
    /**
     * Codes match android.util.Log's priority constants, so they pass straight to Log.println.
     * NONE shares 7 with Log.ASSERT but is used only as a threshold.
     */
    enum class LogLevel(val code: Int) {
        VERBOSE(2),
        DEBUG(3),
        INFO(4),
        WARN(5),
        ERROR(6),
        NONE(7);
        
        companion object {
            @JvmStatic
            fun valueOfCode(code: Int): LogLevel? {
                // Returns null for any code with no matching level, such as 1 or 8.
                return entries.find { it.code == code }
            }
        }
    }
}

/**
 * Shortens any failure caused by an unknown host to a one-line note. Otherwise it trims the full
 * trace and replaces tabs with four spaces.
 */
private fun Throwable.stackTraceToString(): String {
    return if (isUnknownHostError(this)) {
        "UnknownHostException (no network)"
    } else {
        android.util.Log.getStackTraceString(this).trim().replace("\t", "    ")
    }
}

private fun isUnknownHostError(t: Throwable?): Boolean {
    // Walks the throwable and its cause chain. A null start gives an empty sequence and so returns
    // false.
    generateSequence(t) { it.cause }.forEach {
        if (it is UnknownHostException) return true
    }
    
    return false
}
