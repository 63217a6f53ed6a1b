package permission

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.fensatra.gartevex.application.GartevexApplication

/** Permission checks and the app's system settings page. */
object PermissionUtil {
    @JvmStatic
    fun isGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(GartevexApplication.getInstance(), permission) ==
                PackageManager.PERMISSION_GRANTED
    }

    /** Opens this app's details page in the system settings. */
    @JvmStatic
    fun getSettingIntent(): Intent {
        val app = GartevexApplication.getInstance()
        return Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", app.packageName, null))
    }
}
