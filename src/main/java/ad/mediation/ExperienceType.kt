package ad.mediation

/**
 * Int constants, not an enum, so callers pass and compare raw values.
 */
class ExperienceType {
    companion object {
        /**
         * 기존 리워드 동영상 타입
         */
        const val EXPERIENCE_TYPE_REWARDED = 0

        /**
         * 리워드 + 전면 타입
         */
        const val EXPERIENCE_TYPE_REWARDED_INTERSTITIAL = 1
    }
}
