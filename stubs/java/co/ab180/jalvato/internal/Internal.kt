// Stand-in for the attribution SDK's internals (not served by any registry): only what Jalvato.kt and its helpers call.
package co.ab180.jalvato.internal

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import co.ab180.jalvato.JalvatoCallback
import co.ab180.jalvato.event.Event

/** The SDK's log. */
object InternalLogger {
    private const val TAG = "Jalvato"

    fun a(message: String) {
        Log.d(TAG, message)
    }

    fun logException(throwable: Throwable, message: String) {
        Log.w(TAG, message, throwable)
    }
}

/** Holds the SDK's logger under the name the facade reads it by. */
class a_2 {
    companion object {
        @JvmField
        val g: InternalLogger = InternalLogger
    }
}

/** The application context the SDK was started with. */
class b_2(val context: Context)

/** Hands the link the app was opened with to the caller; this stand-in resolves no deferred links. */
class e_2 {
    fun a(intent: Intent?, callback: JalvatoCallback<Uri>) {
        intent?.data?.let { callback.onSuccess(it) }
        callback.onComplete()
    }
}

/** The tracker: keeps the push token, the user's state and the events sent, on this device only. */
class v_2(private val user: co.ab180.jalvato.internal.c0.b.a_2) {
    var pushToken: String? = null
        private set

    val events = ArrayList<Event>()

    /** Registers the push token. */
    fun a(token: String) {
        pushToken = token
    }

    /** Expires the current user. */
    fun c() {
        user.clear()
    }

    /** Tracks an event. */
    fun a(
        origin: co.ab180.jalvato.internal.a0.f.f_2,
        source: co.ab180.jalvato.internal.a0.f.e_2,
        event: Event
    ) {
        events.add(event)
        InternalLogger.a("Event tracked (${origin.name}/${source.name}): ${event.category}")
    }
}
