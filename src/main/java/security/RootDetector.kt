package security

import android.os.Build
import java.io.File

/** Tells whether the device looks rooted: test-keys build tags or an su binary on the usual paths. */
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
}
