package ad.mediation

/**
 * 사용자가 관심 기반 광고(IBA, Interest Based Advertising) 동의를 등록하거나 철회할 때 호출되는 리스너
 *
 */
interface InterestChangeListener {

    /**
     * 관심 기반 광고 동의 상태가 변경되었을 때 호출된다.
     *
     * @param showInterest 관심 기반 광고 노출 여부
     */
    fun onInterestChanged(showInterest: Boolean)
}
