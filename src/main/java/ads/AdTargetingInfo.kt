package ads

import ad.mediation.Gender
import ad.mediation.UserPropertiesBuilder
import app.nas.common.UserAgentFactory

/**
 * Every targeting value except the maps and userAgentFactory is nullable, so callers must handle
 * each one being absent.
 */
interface AdTargetingInfo {
    fun getId(): String?
    fun getGender(): Gender?
    fun getYob(): Int?
    fun getAbt(): String?
    fun getLanguage(): String?
    fun getCookieString(): String?
    fun getCountry(): String?
    fun getContentId(): String?
    fun getTagForChildDirectedTreatment(): Boolean?
    fun getTagForUnderAgeOfConsent(): Boolean?
    fun getCookies(): Map<String, String>
    fun getUserAgentFactory(): UserAgentFactory
    fun getCustomParameter(): Map<String, String>
    fun getTargetingData(): UserPropertiesBuilder
}
