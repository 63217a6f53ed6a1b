package ad.mediation

/**
 * Expandable 광고 이벤트
 */
interface ExpandableAdEvent {

    enum class ExpandableEventType {
        EXPAND_STARTED, EXPAND_ENDED, COLLAPSE_STARTED, COLLAPSE_ENDED, SIZE_CHANGED
    }

    /**
     * 확장 광고 이벤트 종류
     * @return type
     */
    val type: ExpandableEventType

    /**
     * The empty companion lets extension functions be declared on ExpandableAdEvent.Companion.
     */
    companion object

    /**
     * 광고 이벤트 발생시 호출되는 콜백
     */
    fun interface ExpandableAdEventListener {

        /**
         * 광고 이벤트에 대한 핸들러함수
         *
         * @param event 광고 이벤트
         */
        fun onExpandableAdEvent(event: ExpandableAdEvent)
    }
}
