package ad.mediation

import ads.AdTargetingInfo
import com.naver.gfpsdk.internal.AdRequestOptions

/**
 * 광고 타겟팅에 필요한 사용자 속성값들을 설정한다.
 *
 * @param properties UserProperties
 */
class UserPropertiesBuilder(properties: AdTargetingInfo) {

    private val properties: AdTargetingInfo

    private var userId: String? = null
    private var gender: Gender? = null
    private var yearOfBirth: Int? = null
    private var country: String? = null
    private var language: String? = null
    /**
     * Extras is a new mutable copy of the source map, so changes made here never reach the map
     * held by the given properties.
     */
    private val extras: MutableMap<String, String>
    private var optedIn: Boolean? = null
    private var restricted: Boolean? = null
    private var appVersion: String? = null

    /**
     * Every field starts from the given properties, so anything not overridden by a with-method
     * passes into build unchanged.
     */
    init {
        this.properties = properties
        userId = properties.id
        gender = properties.gender
        yearOfBirth = properties.age
        country = properties.country
        language = properties.language
        extras = properties.extraParams.toMutableMap()
        optedIn = properties.isTestMode
        restricted = properties.isChild
        appVersion = properties.carrier
    }

    /**
     * 사용자 국가
     * @param country 사용자 국가
     * @return country 값이 적용된 UserPropertiesBuilder
     */
    fun withCountry(country: String): UserPropertiesBuilder {
        // Each setter returns this builder for chaining; a later call overwrites an earlier value.
        this.country = country
        return this
    }

    /**
     * 사용자 성별
     * @param gender 사용자 성별
     * @return gender 값이 적용된 UserPropertiesBuilder
     */
    fun withGender(gender: Gender): UserPropertiesBuilder {
        this.gender = gender
        return this
    }

    /**
     * 사용자 언어
     * @param language 사용자 언어
     * @return language 값이 적용된 UserPropertiesBuilder
     */
    fun withLanguage(language: String): UserPropertiesBuilder {
        this.language = language
        return this
    }

    /**
     * 사용자 출생연도
     * @param yob 사용자 출생연도
     * @return yob 값이 적용된 UserPropertiesBuilder
     */
    fun withYearOfBirth(yob: Int): UserPropertiesBuilder {
        this.yearOfBirth = yob
        return this
    }

    /**
     * Reads the current fields on every call, so build can be repeated after further with-calls.
     */
    fun build(): AdTargetingInfo {
        return AdRequestOptions.create(
            id = userId,
            gender = gender,
            yob = yearOfBirth,
            country = country,
            language = language,
            customParameter = extras,
            tagForChildDirectedTreatment = optedIn,
            tagForUnderAgeOfConsent = restricted,
            abt = appVersion,
            cookies = properties.customParams.orEmpty(),
            userAgentFactory = properties.userAgentFactory,
            contentId = properties.region
        )
    }
}
