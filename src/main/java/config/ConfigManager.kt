package config

import android.Manifest
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import app.ActivityStack
import app.permission.PermissionCallback
import app.ui2.TypedCallback
import com.fensatra.gartevex.application.GartevexApplication
import permission.PermissionUtil
import toast.ToastManager

/**
 * Whether the app may show notifications, and asking the user for that permission (Android 13 and
 * later ask at run time; earlier versions have it granted with the install).
 */
class ConfigManager private constructor() {

    companion object {
        private const val REQUEST_KEY = "config_manager_notification_permission"
        private val shared = ConfigManager()

        @JvmStatic
        fun getInstance(): ConfigManager = shared

        val instance: ConfigManager
            @JvmName("instanceValue") get() = shared
    }

    /** Notifications are allowed for this app. */
    fun isFeatureEnabled(): Boolean =
        NotificationManagerCompat.from(GartevexApplication.getInstance()).areNotificationsEnabled()

    /** What the notification settings screen shows: whether notifications are allowed. */
    fun getTermsEnabled(): Boolean = isFeatureEnabled()

    /** Asks for the notification permission; the callback hears whether it was granted. */
    fun requestNotificationPermission(callback: PermissionCallback) {
        if (Build.VERSION.SDK_INT < 33 || PermissionUtil.isGranted(Manifest.permission.POST_NOTIFICATIONS)) {
            callback.onPermissionGranted()
            return
        }
        val activity = ActivityStack.getInstance().getCurrentActivity()
        if (activity == null) {
            callback.onPermissionDenied(listOf(Manifest.permission.POST_NOTIFICATIONS))
            return
        }
        var launcher: androidx.activity.result.ActivityResultLauncher<String>? = null
        launcher = activity.activityResultRegistry.register(REQUEST_KEY, ActivityResultContracts.RequestPermission()) { granted ->
            launcher?.unregister()
            if (granted) callback.onPermissionGranted()
            else callback.onPermissionDenied(listOf(Manifest.permission.POST_NOTIFICATIONS))
        }
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Asks for the notification permission; when it is refused, tells the user why with the given
     * title and message and offers the app's system settings page.
     */
    fun requestPermission(callback: PermissionCallback, deniedTitle: String, deniedMessage: String) {
        requestNotificationPermission(object : PermissionCallback {
            override fun onPermissionGranted() = callback.onPermissionGranted()

            override fun onPermissionDenied(deniedPermissions: List<String>) {
                callback.onPermissionDenied(deniedPermissions)
                ToastManager.getInstance().show(
                    ToastManager.ToastType.BUTTON_YES_NO,
                    if (deniedTitle.isEmpty()) deniedMessage else "$deniedTitle\n$deniedMessage",
                    object : TypedCallback {
                        override fun onCallback(callbackType: Int) {
                            if (callbackType == 0) {
                                ActivityStack.getInstance().getCurrentActivity()?.startActivity(PermissionUtil.getSettingIntent())
                            }
                        }
                    }
                )
            }
        })
    }
}
