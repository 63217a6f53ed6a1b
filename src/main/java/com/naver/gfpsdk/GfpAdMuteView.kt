/*
 * Frame layout whose built-in AdChoices container stays the topmost child and cannot be removed.
 * addView and bringChildToFront push the container back to the front, removeAllViews re-adds it,
 * and removeView ignores it. AdMuteListener reports mute feedback and privacy clicks.
 */
package com.naver.gfpsdk

import ad.mediation.AdMuteUrl
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * It defines the location of the Mute button region and provides an interface.
 */
open class GfpAdMuteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Built with the same attrs and style as the outer view, centered and sized to wrap its
     * content.
     */
    val adChoicesContainer = FrameLayout(context, attrs, defStyleAttr).apply {
        layoutParams =
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER,
            )
    }


    var isPlaceInAdViewCorner: Boolean = false



    init {
        // This call goes through the overridden addView, which then brings the container itself to
        // the front.
        addView(adChoicesContainer)
    }

    // The AdChoices container is kept on top of every other child.
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        super.bringChildToFront(adChoicesContainer)
    }

    override fun bringChildToFront(child: View?) {
        super.bringChildToFront(child)
        if (adChoicesContainer != child) {
            super.bringChildToFront(adChoicesContainer)
        }
    }

    // The AdChoices container is never removed.
    override fun removeAllViews() {
        super.removeAllViews()
        // The container is re-added through super so it skips the override, and as the only child
        // it is already in front.
        super.addView(adChoicesContainer)
    }

    override fun removeView(view: View?) {
        if (adChoicesContainer != view) {
            super.removeView(view)
        }
    }

    open interface AdMuteListener {

        fun onAdMuted(gfpAdMuteFeedback: AdMuteUrl)


        fun onPrivacyClicked(adMutePrivacyPolicyUrl: String)
    }
}
