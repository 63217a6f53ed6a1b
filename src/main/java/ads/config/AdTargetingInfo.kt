/*
 * Declares what ad targeting can read about the user and device: a required user id and consent
 * flag, plus profile, locale, location, screen, device and network values, all nullable except
 * isTablet.
 */
package ads.config

import android.location.Location
import java.util.Locale
import network.NetworkType

interface AdTargetingInfo {

    fun getUserId(): String
    fun isConsentGiven(): Boolean

    fun getBirthYear(): Int?
    fun getGender(): String?
    fun getAge(): Int?
    fun getSearchKeyword(): String?
    fun getCountryCode(): String?
    fun getLanguage(): String?
    fun getLocation(): Location?
    fun getScreenWidth(): Int?
    fun getScreenHeight(): Int?
    fun getDeviceModel(): String?
    fun getDensity(): Float?
    fun isTablet(): Boolean
    fun getOsVersion(): Int?
    fun getSessionInfo(): NetworkType?
    fun getAppVersion(): Int?
    fun getLocale(): Locale?

}
