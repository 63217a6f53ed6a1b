package toast

import android.app.Activity
import android.app.AlertDialog
import android.widget.Toast
import app.ui2.TypedCallback
import com.fensatra.gartevex.application.GartevexApplication
import java.lang.ref.WeakReference

/**
 * Shows short messages: a toast for BUTTON_TOAST, otherwise a dialog on the attached activity
 * with an OK button (BUTTON_YES, BUTTON_YES_DONTREMOVE) or OK and cancel (BUTTON_YES_NO). The
 * callback receives 0 for OK and 1 for cancel. BUTTON_YES_DONTREMOVE can't be dismissed by back.
 */
class ToastManager private constructor() {
    enum class ToastType {
        BUTTON_TOAST,
        BUTTON_YES,
        BUTTON_YES_NO,
        BUTTON_YES_DONTREMOVE
    }

    private var activityRef: WeakReference<Activity>? = null

    /** Later messages appear in this activity. */
    fun attach(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    fun show(type: ToastType, message: String, callback: TypedCallback? = null) {
        val activity = activityRef?.get()
        if (type == ToastType.BUTTON_TOAST || activity == null || activity.isFinishing) {
            val context = activity ?: GartevexApplication.getInstance()
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            if (type != ToastType.BUTTON_TOAST) callback?.onCallback(0)
            return
        }
        val app = GartevexApplication.getInstance()
        val builder = AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(type != ToastType.BUTTON_YES_DONTREMOVE)
            .setPositiveButton(app.getStringResourceByName("ok")) { _, _ -> callback?.onCallback(0) }
        if (type == ToastType.BUTTON_YES_NO) {
            builder.setNegativeButton(app.getStringResourceByName("cancel")) { _, _ -> callback?.onCallback(1) }
            builder.setOnCancelListener { callback?.onCallback(1) }
        } else {
            builder.setOnCancelListener { callback?.onCallback(0) }
        }
        builder.show()
    }

    companion object {
        private val shared = ToastManager()

        @JvmStatic
        fun getInstance(): ToastManager = shared

        val instance: ToastManager
            @JvmName("instance") get() = shared
    }
}
