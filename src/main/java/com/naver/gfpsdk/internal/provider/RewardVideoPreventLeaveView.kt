package com.naver.gfpsdk.internal.provider

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fensatra.gartevex.R.color as ResColor
import com.fensatra.gartevex.R.string as ResString

/**
 * Content of the rewarded video's leave confirmation (FullScreenAdDialog): a message, a button that
 * keeps watching (the close click listener, which dismisses the dialog) and a button that leaves
 * the ad (this view's own click listener).
 */
class RewardVideoPreventLeaveView(context: Context) : FrameLayout(context) {

    private val continueButton = Button(context).apply {
        setText(ResString.gfp__ad__reward_video_prevent_leave_continue)
    }

    private val leaveButton = Button(context).apply {
        setText(ResString.gfp__ad__reward_video_prevent_leave_close)
        // Leaving is this view's click, so FullScreenAdDialog.setCloseClickListener receives it.
        setOnClickListener { this@RewardVideoPreventLeaveView.performClick() }
    }

    init {
        setBackgroundColor(ContextCompat.getColor(context, ResColor.gfp__ad__reward_video_prevent_leave_background))
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply {
                setText(ResString.gfp__ad__reward_video_prevent_leave_message)
                setTextColor(ContextCompat.getColor(context, android.R.color.white))
                gravity = Gravity.CENTER
            })
            addView(continueButton)
            addView(leaveButton)
        }
        addView(content, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setOnCloseClickListener(listener: (View) -> Unit) {
        continueButton.setOnClickListener(listener)
    }

    /** Fades the content in; FullScreenAdDialog keeps it transparent until it is shown. */
    fun start() {
        animate().alpha(1F).setDuration(FADE_IN_MILLIS).start()
    }

    private companion object {
        const val FADE_IN_MILLIS = 200L
    }
}
