/*
 * Holds the targeting values for one ad request and exposes them both through plain getters and
 * through the AdTargetingInfo properties. Instances come only from create, which fills in defaults
 * and copies both maps. The cookie map also feeds getCookieString, which drops blank keys and
 * values and joins the rest into one header value: for example a→1 and b→2 give "a=1;b=2" followed
 * by the fixed domain suffix, and an empty result gives null.
 */
package com.naver.gfpsdk.internal

import ads.AdTargetingInfo
import common.RenderingOptions
import app.nas.common.UserAgentFactory
import ad.mediation.Gender
import ad.mediation.UserPropertiesBuilder

/**
 * The constructor is private, so create is the only way in and the maps stored here are always the
 * copies it makes.
 */
class AdRequestOptions private constructor(
    override val id: String?,
    override val gender: Gender?,
    private val yob: Int?,
    override val country: String?,
    override val language: String?,
    private val cookies: Map<String, String>,
    override val userAgentFactory: UserAgentFactory,
    private val customParameter: Map<String, String>,
    private val tagForChildDirectedTreatment: Boolean?,
    private val tagForUnderAgeOfConsent: Boolean?,
    private val abt: String?,
    private val contentId: String?
) : AdTargetingInfo {

    fun getYob(): Int? = yob

    fun getAbt(): String? = abt

    // Cookie header value built from the non-blank cookie entries, or null if there are none
    fun getCookieString(): String? = getCookies()
        .filter { it.key.isNotBlank() && !it.value.isNullOrBlank() }
        .map { "${it.key}=${it.value}" }
        .takeIf { it.isNotEmpty() }
        ?.joinToString(separator = ";", postfix = "; domain=*.naver.com")

    fun getContentId(): String? = contentId

    fun getTagForChildDirectedTreatment(): Boolean? = tagForChildDirectedTreatment

    fun getTagForUnderAgeOfConsent(): Boolean? = tagForUnderAgeOfConsent

    /**
     * Returns the copy stored by create, not the map the caller passed in.
     */
    fun getCookies(): Map<String, String> {
        return cookies
    }

    fun getCustomParameter(): Map<String, String> {
        return customParameter
    }

    /**
     * Builds a new UserPropertiesBuilder from this object on every read, so nothing is cached
     * between reads.
     */
    override val targetingData: UserPropertiesBuilder get() = UserPropertiesBuilder(this)

    // The targeting interface's names for the values above; UserPropertiesBuilder reads them back.
    override val age: Int? get() = yob
    override val appName: String? get() = country
    override val extraParams: Map<String, String> get() = customParameter
    override val customParams: Map<String, String> get() = cookies
    override val isTestMode: Boolean? get() = tagForChildDirectedTreatment
    override val isChild: Boolean? get() = tagForUnderAgeOfConsent
    override val carrier: String? get() = abt
    override val region: String? get() = contentId

    companion object {

        /**
         * Every parameter is optional: omitted maps become empty and the user agent factory
         * defaults to a new RenderingOptions. The result is typed as AdTargetingInfo, so callers
         * must cast it to reach getYob, getCookieString and the other getters.
         */
        @JvmStatic
        fun create(
            id: String? = null,
            gender: Gender? = null,
            yob: Int? = null,
            country: String? = null,
            language: String? = null,
            cookies: Map<String, String> = emptyMap(),
            userAgentFactory: UserAgentFactory = RenderingOptions(),
            customParameter: Map<String, String> = emptyMap(),
            tagForChildDirectedTreatment: Boolean? = null,
            tagForUnderAgeOfConsent: Boolean? = null,
            abt: String? = null,
            contentId: String? = null,
        ): AdTargetingInfo = AdRequestOptions(
            id = id,
            gender = gender,
            yob = yob,
            country = country,
            language = language,
            cookies = cookies.toMutableMap(),
            userAgentFactory = userAgentFactory,
            customParameter = customParameter.toMutableMap(),
            tagForChildDirectedTreatment = tagForChildDirectedTreatment,
            tagForUnderAgeOfConsent = tagForUnderAgeOfConsent,
            abt = abt,
            contentId = contentId,
        )
    }
}
