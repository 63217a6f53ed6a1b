/*
 * Gathers the app's name, version, package name and installer package name from the device and
 * exposes them through the AdUnitInfo getters, each of which returns an empty string when its
 * value is null.
 */
package app.telemetry

import android.content.Context
import ads.config.AdUnitInfo
import app.nas.common.DeviceInfo

data class ApplicationPropertiesImpl(
    val applicationName: String? = null,
    val version: String? = null,
    val packageName: String? = null,
    val installerPackageName: String? = null,
) : AdUnitInfo {
    override fun getName(): String = applicationName ?: ""

    /**
     * The getters map fields across: the unit id is the installer package name, the path is the
     * version and the type is the package name.
     */
    override fun getAdUnitId(): String = installerPackageName ?: ""

    override fun getAdUnitPath(): String = version ?: ""

    override fun getAdUnitType(): String = this.packageName ?: ""

    companion object {
        fun create(context: Context): ApplicationPropertiesImpl {
            val applicationName: String? = DeviceInfo.getApplicationName(context)
            // When package info is unavailable, version and package name are both null, so their
            // getters return empty strings.
            val (version, packageName) =
                DeviceInfo.getPackageInfo(context)?.let { it.versionName to it.packageName } ?: (null to null)

            val installerPackageName: String? = DeviceInfo.getInstallerPackageName(context)

            return ApplicationPropertiesImpl(
                applicationName = applicationName,
                version = version,
                packageName = packageName,
                installerPackageName = installerPackageName,
            )
        }
    }
}
