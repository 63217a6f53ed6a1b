package ads

import ad.mediation.Gender
import ad.mediation.UserPropertiesBuilder
import app.nas.common.UserAgentFactory

/**
 * Every targeting value except userAgentFactory and extraParams is nullable, so callers must handle each one being
 * absent.
 */
interface AdTargetingInfo {
    val isTestMode: Boolean?
    val isChild: Boolean?
    val carrier: String?
    val id: String?
    val country: String?
    val age: Int?
    val userAgentFactory: UserAgentFactory
    val gender: Gender?
    val customParams: Map<String, String>?
    val targetingData: UserPropertiesBuilder?
    val region: String?
    val appName: String?
    val language: String?
    val extraParams: Map<String, String>
}
