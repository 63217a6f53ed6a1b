package tasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Where Deferred listeners run: a background pool, the main thread, or the completing thread. */
object ThreadExecutors {
    @JvmField
    val BACKGROUND_EXECUTOR: Executor = Executors.newCachedThreadPool()

    @JvmField
    val UI_THREAD_EXECUTOR: Executor = object : Executor {
        private val handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            if (Looper.myLooper() == Looper.getMainLooper()) command.run() else handler.post(command)
        }
    }

    @JvmField
    val IMMEDIATE_EXECUTOR: Executor = Executor { it.run() }
}
