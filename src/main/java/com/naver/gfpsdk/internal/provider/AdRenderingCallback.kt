package com.naver.gfpsdk.internal.provider

import android.content.Context
import android.view.View
import ad.mediation.ExpandableAdEvent

/**
 * Receives events and asset views during rendering; expandable-ad events come through their own
 * method.
 */
interface AdRenderingCallback {

    /**
     * 광고 이벤트를 처리할 때 호출
     * @param context context
     * @param event 광고 이벤트
     */
    fun onMediaEvent(context: Context, event: String)

    /**
     * @param view AdAsset 의 view
     * @param resource AdAsset
     */
    fun onResourceBound(view: View, resource: LinkedLabel)

    /**
     * 확장형 광고 이벤트를 처리할 때 호출
     * @param event 확장형 광고 이벤트
     */
    fun onExpandableAdEvent(event: ExpandableAdEvent)
}
