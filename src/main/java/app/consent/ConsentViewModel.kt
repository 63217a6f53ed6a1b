/*
 * Holds consent checkbox states as Boolean LiveData, all set to false at start, plus a list of
 * three Agreement records built from the agreements in LeagueRepository. Each single toggle flips
 * one flag and then recomputes allAgreed, which is true only when all six flags are true.
 * Marketing gates linkedMarketing: turning marketing off clears linkedMarketing, and
 * linkedMarketing cannot be toggled while marketing is false. toggleAllConsents sets groups of
 * flags at once, and areRequiredConsentsGiven checks only terms, privacy and privacyAbroad.
 */
package app.consent

import agreement.Agreement
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.viewmodel2.BaseViewModel
import app.userdata.LeagueRepository

class ConsentViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    /**
     * Derived flag: single toggles recompute it through updateAllAgreed, while the age branch of
     * toggleAllConsents sets it directly.
     */
    val allAgreed = MutableLiveData<Boolean>()
    val terms = MutableLiveData<Boolean>()
    val privacy = MutableLiveData<Boolean>()
    val ads = MutableLiveData<Boolean>()
    val marketing = MutableLiveData<Boolean>()
    val linkedMarketing = MutableLiveData<Boolean>()
    val privacyAbroad = MutableLiveData<Boolean>()

    /**
     * Filled once in init with the marketing, uplusmarketing and privacy_abroad records, each
     * starting as "disagree".
     */
    val consentItems = arrayListOf<Agreement>()


    /**
     * Every flag must start non-null, because each toggle flips through value?.let and would do
     * nothing on a null value.
     */
    init {
        allAgreed.value = false
        terms.value = false
        privacy.value = false
        marketing.value = false
        linkedMarketing.value = false
        privacyAbroad.value = false
        ads.value = false

        initItems()
    }

    override fun releaseResources() {

    }

    /**
     * All six flags are required, so if five are true and ads is false, allAgreed becomes false.
     */
    private fun updateAllAgreed() {
        allAgreed.value = (terms.value == true
                && privacy.value == true
                && marketing.value == true
                && linkedMarketing.value == true
                && privacyAbroad.value == true
                && ads.value == true
                )
    }

    private fun initItems() {
        val marketingConsentItem = Agreement()
        marketingConsentItem.agreementName = "marketing"
        marketingConsentItem.agreementStatus = "disagree"
        // find returns the first agreement whose name matches; when none matches, the id falls
        // back to an empty string.
        val marketingAgreement = LeagueRepository.instance.agreements.find { it.agreementName == "marketing" }
        marketingConsentItem.agreementId = marketingAgreement?.agreementId ?: ""
        consentItems.add(marketingConsentItem)

        val linkedMarketingConsentItem = Agreement()
        linkedMarketingConsentItem.agreementName = "uplusmarketing"
        linkedMarketingConsentItem.agreementStatus = "disagree"
        val linkedMarketingAgreement = LeagueRepository.instance.agreements.find { it.agreementName == "uplusmarketing" }
        linkedMarketingConsentItem.agreementId = linkedMarketingAgreement?.agreementId ?: ""
        consentItems.add(linkedMarketingConsentItem)

        val privacyAbroadItem = Agreement()
        privacyAbroadItem.agreementName = "privacy_abroad"
        privacyAbroadItem.agreementStatus = "disagree"
        val privacyAbroadAgreement = LeagueRepository.instance.agreements.find { it.agreementName == "privacy_abroad" }
        privacyAbroadItem.agreementId= privacyAbroadAgreement?.agreementId ?: ""
        consentItems.add(privacyAbroadItem)
    }

    /**
     * marketing, linkedMarketing and ads are not part of this check.
     */
    fun areRequiredConsentsGiven(): Boolean {
        return terms.value == true && privacy.value == true && privacyAbroad.value == true
    }

    fun togglePrivacyAbroad() {
        privacyAbroad.value?.let { privacyAbroad.value = !it }
        updateAllAgreed()
    }

    /**
     * Without age, the decision uses terms, privacy, marketing and linkedMarketing, and the result
     * is also written to ads; privacyAbroad and allAgreed are left as they were. If all four are
     * true, all five flags become false; if any one is false, all five become true.
     */
    fun toggleAllConsents(toggleWithAge: Boolean) {
        if (toggleWithAge.not()) {
            val isAllChecked = terms.value == true && privacy.value == true && marketing.value == true && linkedMarketing.value == true
            terms.value = !isAllChecked
            privacy.value = !isAllChecked
            linkedMarketing.value = !isAllChecked
            marketing.value = !isAllChecked
            ads.value = !isAllChecked
        } else {
            // Here only the three required flags decide: with terms, privacy and privacyAbroad
            // true but marketing false, isAllChecked is true and every flag, allAgreed included,
            // is cleared.
            val isAllChecked = terms.value == true && privacy.value == true && privacyAbroad.value == true
            allAgreed.value = !isAllChecked
            terms.value = !isAllChecked
            privacy.value = !isAllChecked
            linkedMarketing.value = !isAllChecked
            marketing.value = !isAllChecked
            ads.value = !isAllChecked
            this.privacyAbroad.value = !isAllChecked
        }
    }


    fun toggleMarketing() {
        // it holds the value before the flip, so the check below runs when marketing goes from
        // true to false.
        marketing.value?.let {
            marketing.value = !it
            if (it) linkedMarketing.value = false // marketing이 체크 해제되면 linkedMarketing 체크 해제
        }
        updateAllAgreed()
    }

    fun togglePrivacy() {
        privacy.value?.let { privacy.value = !it }
        updateAllAgreed()
    }

    fun toggleLinkedMarketing() {
        if (marketing.value == false) return // marketing이 체크 해제되어 있으면 linkedMarketing 토글 불가능
        linkedMarketing.value?.let { linkedMarketing.value = !it }
        updateAllAgreed()
    }

    fun toggleTerms() {
        terms.value?.let { terms.value = !it }
        updateAllAgreed()
    }

    fun toggleAds() {
        ads.value?.let { ads.value = !it }
        updateAllAgreed()
    }




}
