package app.telemetry

import ads.config.AdTargetingInfo
import network.NetworkInfo
import android.content.Context
import android.location.Location
import android.os.Build
import app.nas.common.DeviceInfo
import network.NetworkType
import java.util.Locale

/**
 * Manufacturer, model, OS version and emulator defaults are evaluated each time an instance is
 * built without them. create() relies on these defaults.
 */
internal data class DevicePropertiesImpl(
    override val locale: Locale? = null,
    override val language: String? = null,
    override val country: String? = null,
    override val displayMetricsDensity: Float? = null,
    override val screenWidth: Int? = null,
    override val screenHeight: Int? = null,
    override val screenWidthInPixels: Int? = null,
    override val screenHeightInPixels: Int? = null,
    val realScreenWidth: Int? = null,
    val realScreenHeight: Int? = null,
    override val realScreenWidthInPixels: Int? = null,
    override val realScreenHeightInPixels: Int? = null,
    override val networkType: NetworkType = NetworkType.NETWORK_TYPE_UNKNOWN,
    override val networkCarrierName: String? = null,
    override val manufacturer: String? = Build.MANUFACTURER,
    override val deviceModel: String? = Build.MODEL,
    override val osVersion: String? = Build.VERSION.RELEASE,
    override val location: Location? = null,
    override val isEmulator: Boolean = DeviceInfo.isEmulator(),
    override val isDeviceRooted: Boolean = false
) : AdTargetingInfo {

    companion object {
        fun create(context: Context): DevicePropertiesImpl {
            // The location flag is read once per create() call. When it is off,
            // DeviceInfo.getLocation is never called and location stays null.
            val isLocationEnabled = FeatureFlags.getLocationFlag().value

            // Each call builds a fresh snapshot; values do not update after creation. Root
            // detection also runs again on every call.
            return DevicePropertiesImpl(
                locale = DeviceInfo.getLocale(context),
                language = DeviceInfo.getLanguage(context),
                country = DeviceInfo.getCountry(context),
                displayMetricsDensity = DeviceInfo.getDisplayMetricsDensity(context),
                screenWidth = DeviceInfo.getScreenWidth(context),
                screenHeight = DeviceInfo.getScreenHeight(context),
                screenWidthInPixels = DeviceInfo.getScreenWidthInPixels(context),
                screenHeightInPixels = DeviceInfo.getScreenHeightInPixels(context),
                realScreenWidth = DeviceInfo.getRealScreenWidth(context),
                realScreenHeight = DeviceInfo.getRealScreenHeight(context),
                realScreenWidthInPixels = DeviceInfo.getRealScreenWidthInPixels(context),
                realScreenHeightInPixels = DeviceInfo.getRealScreenHeightInPixels(context),
                networkType = NetworkInfo.getNetworkType(),
                networkCarrierName = DeviceInfo.getNetworkCarrierName(context),
                location = if (isLocationEnabled) DeviceInfo.getLocation(context) else null,
                isDeviceRooted = RootDetector(context).isRooted()
            )
        }
    }
}
