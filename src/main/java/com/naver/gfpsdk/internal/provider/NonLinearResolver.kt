package com.naver.gfpsdk.internal.provider

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/**
 * The view of a rich media extension: made by BaseRichMediaAd's MediaExtensionViewFactory and
 * put into the media view.
 */
interface NonLinearResolver {
    val view: View

    /**
     * Shows the badge view (the election badge) over the extension view; no badge, nothing shown.
     */
    fun bindBadgeView(badgeView: ImageView?) {
        val container = view as? ViewGroup ?: return
        badgeView ?: return
        (badgeView.parent as? ViewGroup)?.removeView(badgeView)
        container.addView(badgeView)
    }
}
