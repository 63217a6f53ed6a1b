/*
 * Models the feedback menu choices as a closed set of variants, so a when over them covers the
 * privacy, mute and opt-out choices.
 */
package ad.mediation

/**
 * 사용자 피드백 메뉴 아이템
 */
sealed interface AdFeedbackOption {

    data class Privacy(val privacyUrl: String) : AdFeedbackOption

    data class AdMute(val adMuteFeedbacks: List<AdMuteUrl>) : AdFeedbackOption, MuteReasonProvider {

        override fun getMuteReasons(): List<AdMuteUrl> {
            return adMuteFeedbacks
        }
    }

    /**
     * Combines both: a privacy link plus mute reasons, which getMuteReasons returns as the same
     * list.
     */
    data class OptOut(val privacyUrl: String, val adMuteFeedbacks: List<AdMuteUrl>) : AdFeedbackOption, MuteReasonProvider {

        override fun getMuteReasons(): List<AdMuteUrl> {
            return adMuteFeedbacks
        }
    }
}
