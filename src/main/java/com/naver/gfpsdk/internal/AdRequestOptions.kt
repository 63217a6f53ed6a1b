package com.naver.gfpsdk.internal

import ads.AdTargetingInfo
import common.RenderingOptions
import app.nas.common.UserAgentFactory
import ad.mediation.Gender
import ad.mediation.UserPropertiesBuilder

/**
 * Immutable targeting data handed to ad requests. It is built only through create(), since the
 * constructor is private. Its cookie string, for example, turns {"a"="1", " "="2", "b"=""} into
 * "a=1" plus the fixed domain suffix. Blank keys and blank values are dropped, and it is null when
 * nothing is left.
 */
class AdRequestOptions private constructor(
    private val id: String?,
    private val gender: Gender?,
    private val yob: Int?,
    private val country: String?,
    private val language: String?,
    private val cookies: Map<String, String>,
    private val userAgentFactory: UserAgentFactory,
    private val customParameter: Map<String, String>,
    private val tagForChildDirectedTreatment: Boolean?,
    private val tagForUnderAgeOfConsent: Boolean?,
    private val abt: String?,
    private val contentId: String?
) : AdTargetingInfo {

    override fun getId(): String? = id

    override fun getGender(): Gender? = gender

    override fun getYob(): Int? = yob

    override fun getAbt(): String? = abt

    override fun getLanguage(): String? = language

    // Cookie header value built from the non-blank cookie entries, or null if there are none
    override fun getCookieString(): String? = getCookies()
        .filter { it.key.isNotBlank() && !it.value.isNullOrBlank() }
        .map { "${it.key}=${it.value}" }
        .takeIf { it.isNotEmpty() }
        ?.joinToString(separator = ";", postfix = "; domain=*.naver.com")

    override fun getCountry(): String? = country

    override fun getContentId(): String? = contentId

    override fun getTagForChildDirectedTreatment(): Boolean? = tagForChildDirectedTreatment

    override fun getTagForUnderAgeOfConsent(): Boolean? = tagForUnderAgeOfConsent

    override fun getCookies(): Map<String, String> {
        return cookies
    }

    override fun getUserAgentFactory(): UserAgentFactory {
        return userAgentFactory
    }

    override fun getCustomParameter(): Map<String, String> {
        return customParameter
    }

    /**
     * Each call builds a new UserPropertiesBuilder from this instance.
     */
    override fun getTargetingData(): UserPropertiesBuilder = UserPropertiesBuilder(this)

    companion object {

        // The cookie and custom parameter maps are copied, so later changes to the caller's maps
        // do not reach this object. Omitted arguments default to null, empty maps or a new
        // RenderingOptions.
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
