/*
 * Holds one event tab's fixed view type and title together with its banner list and paging
 * parameters, all read through getters.
 */
package app.eventtab

import app.event.banner.EventBanner
import app.paging.PageParams

class EventTab(
    private val viewType : Int,
    private val eventTabTitle : String,
) {

    /**
     * 이벤트 탭에 포함된 아이템 리스트
     */
    private var tabItems  = ArrayList<EventBanner>()

    /**
     * 추가 로딩 아이템 정보
     */
    private var extraInfo = PageParams()

    /**
     * Returns the live list itself, so a caller's edits change this tab's items directly.
     */
    fun getTabItems(): ArrayList<EventBanner> {
        return tabItems
    }

    fun getEventTabTitle(): String {
        return eventTabTitle
    }

    fun getExtraInfo(): PageParams {
        return extraInfo
    }

    fun getViewType(): Int {
        return viewType
    }
}
