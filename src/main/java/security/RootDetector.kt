package security

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.fensatra.gartevex.application.GartevexApplication
import java.io.File

/**
 * Tells whether the device looks rooted: test-keys build tags or an su binary on the usual paths;
 * and whether the active network goes through a VPN.
 */
object RootDetector {
    private val suPaths = listOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
        "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
        "/system/app/Superuser.apk"
    )

    @JvmStatic
    fun isRooted(): Boolean {
        if (Build.TAGS?.contains("test-keys") == true) return true
        return suPaths.any { runCatching { File(it).exists() }.getOrDefault(false) }
    }

    @JvmStatic
    fun isInUseVpn(): Boolean {
        val cm = GartevexApplication.getInstance().getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }
}
