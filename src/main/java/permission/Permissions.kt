package permission

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import app.ActivityStack
import app.permission.PermissionCallback
import app.shared.MediaType2
import app.ui2.TypedCallback
import com.fensatra.gartevex.application.GartevexApplication
import toast.ToastManager

/**
 * Runtime permissions for reading media: checks them, asks for the missing ones in the current
 * activity (BaseActivity hands the answer back through onRequestPermissionsResult) and explains
 * why when they were refused.
 */
class Permissions private constructor() {
    private var pending: PermissionCallback? = null
    private var lastDenied: List<String> = emptyList()

    private fun permissionsOf(types: List<MediaType2>): List<String> =
        types.flatMap { it.permissions.toList() }.distinct()

    fun hasPermissions(types: List<MediaType2>): Boolean = permissionsOf(types).all { PermissionUtil.isGranted(it) }

    fun requestPermissions(types: List<MediaType2>, callback: PermissionCallback) {
        val missing = permissionsOf(types).filterNot { PermissionUtil.isGranted(it) }
        if (missing.isEmpty()) {
            callback.onPermissionGranted()
            return
        }
        val activity = ActivityStack.getInstance().getCurrentActivity()
        if (activity == null) {
            lastDenied = missing
            callback.onPermissionDenied(missing)
            return
        }
        pending = callback
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
    }

    /** The system's answer to requestPermissions. */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        val callback = pending ?: return
        pending = null
        val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        lastDenied = denied
        if (denied.isEmpty() && permissions.isNotEmpty()) callback.onPermissionGranted() else callback.onPermissionDenied(denied)
    }

    /** Whether the system would still show the request for one of the last refused permissions. */
    fun canRequestAgain(): Boolean {
        val activity = ActivityStack.getInstance().getCurrentActivity() ?: return false
        return lastDenied.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
    }

    /** Explains why the permission is needed; the callback hears 0 (accepted) or 1 (declined). */
    fun showRationale(callback: TypedCallback) {
        ToastManager.getInstance().show(
            ToastManager.ToastType.BUTTON_YES_NO,
            GartevexApplication.getInstance().getStringResourceByName("permission_rationale_msg"),
            callback
        )
    }

    companion object {
        const val REQUEST_CODE = 0x5045
        private val shared = Permissions()

        @JvmStatic
        fun getInstance(): Permissions = shared

        val instance: Permissions
            @JvmName("instanceValue") get() = shared
    }
}
