/*
 * Shows a reward video's countdown text and then turns it into a reward text with a close icon.
 * The player calls updateCountdown with playback times. This either rewrites the seconds left or,
 * within 50 ms of the reward or end time, starts a one-time animation. textAlphaFactor is shared
 * state between the fade animator and updateCountText, which rebuilds the coloured digits on every
 * call. The two stored click listeners are assigned to the icon only when the animation starts, so
 * both setters should run before then.
 */
package com.naver.gfpsdk.internal.provider.fullscreen

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import java.text.MessageFormat
import kotlin.math.ceil
import kotlin.math.roundToInt
import com.fensatra.gartevex.R.color as ResColor
import com.fensatra.gartevex.R.dimen as ResDimen
import com.fensatra.gartevex.R.id as ResId
import com.fensatra.gartevex.R.layout as ResLayout
import com.fensatra.gartevex.R.string as ResString

class RewardVideoCloseButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    FrameLayout(
        context,
        attrs,
        defStyleAttr
    ) {

    /**
     * Multiplier for the alpha of the digit colour in updateCountText. It is 1 while counting and
     * reaches 0 through the first animator or showRewardTextWithoutAnimation.
     */
    private var textAlphaFactor: Float = 1.0f
    private val counterColor = ResourcesCompat.getColor(resources, ResColor.gfp__ad__reward_video_close_counter, null)
    private val rewardTextColor = ResourcesCompat.getColor(resources, ResColor.gfp__ad__reward_video_button_text, null)
    /**
     * Assigned to the whole AnimatorSet, so it applies to all three child animators.
     */
    private val interpolator = AccelerateInterpolator(1.3f)
    private val countTextView: TextView
    private val rewardTextView: TextView
    val closeIconView: ImageView
    private var closeClickListener: OnClickListener? = null
    /**
     * Kept aside and attached to closeIconView only in onAnimationStart, when there is a companion
     * ad and the animation is not the end-card one.
     */
    private var rewardClickListener: OnClickListener? = null
    /**
     * Pattern passed to MessageFormat with the seconds, as a string, as its only argument.
     */
    private val countTextFormat: String = resources.getString(ResString.gfp__ad__reward_video_count_text)
    /**
     * Stays null until the first playAnimations call. Once set, updateCountdown stops touching the
     * text, so the countdown cannot overwrite the animation.
     */
    private var animatorSet: AnimatorSet? = null

    init {
        View.inflate(context, ResLayout.gfp__ad__reward_video_close_button, this)

        // A missing id in the inflated layout throws here through the non-null assertion.
        countTextView = findViewById<TextView>(ResId.gfp__ad__reward_video_close_count_text_button)!!
        rewardTextView = findViewById<TextView>(ResId.gfp__ad__reward_video_close_reward_text_button)!!
        closeIconView = findViewById<ImageView>(ResId.gfp__ad__reward_video_close_icon)!!

        countTextView.setOnClickListener(null)
        rewardTextView.setOnClickListener(null)
    }

    /**
     * The reward text is returned only when its alpha is exactly 1: after the animation ends or is
     * cancelled, or after showRewardTextWithoutAnimation. During the fade the count text is
     * returned.
     */
    fun getCurrentText(): String {
        return if (rewardTextView.alpha == 1.0f) {
            rewardTextView.text
        } else {
            countTextView.text
        }.toString()
    }

    // Jumps straight to the final state that the animation would reach
    fun showRewardTextWithoutAnimation() {
        rewardTextView.alpha = 1.0f
        // With the factor at 0, any later updateCountText call draws the digits fully transparent.
        textAlphaFactor = 0.0f
        countTextView.setTextColor(withAlpha(rewardTextColor, 0.0f))
        // This rewrites the count text for 1 second, shows the icon at full alpha and applies the
        // image padding.
        applyCloseButtonLayout(true, 1L)
        // Matches the width the width animator would end on.
        countTextView.width = rewardTextView.width
        countTextView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * Scales only the alpha channel. For example, alpha 255 with factor 0.5 gives 127.5, which
     * rounds to 128. Red, green and blue are kept.
     */
    private fun withAlpha(color: Int, alphaFactor: Float): Int {
        return Color.argb(
            (Color.alpha(color) * alphaFactor).roundToInt(),
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
    }

    fun setRewardClickListener(clickListener: OnClickListener) {
        rewardClickListener = clickListener
    }

    /**
     * Attached to the icon at once and also stored, so onAnimationStart can reattach it after a
     * reward listener might otherwise apply.
     */
    fun setCloseClickListener(clickListener: OnClickListener) {
        closeIconView.setOnClickListener(clickListener)
        closeClickListener = clickListener
    }

    /**
     * Fills the pattern, then colours only the first occurrence of the number's digits. If the
     * formatted text does not contain the number, the view keeps its previous text.
     */
    private fun updateCountText(secNumber: Long) {
        MessageFormat.format(countTextFormat, secNumber.toString()).let { text ->
            secNumber.toString().let { sNumber ->
                val start = text.indexOf(sNumber)
                if (start > -1) {
                    val span = SpannableString(text).apply {
                        setSpan(
                            ForegroundColorSpan(withAlpha(counterColor, textAlphaFactor)),
                            start,
                            start + sNumber.length,
                            0
                        )
                    }

                    SpannableStringBuilder().append(span).let { str ->
                        countTextView.setText(str, TextView.BufferType.SPANNABLE)
                    }
                }
            }
        }
    }

    /**
     * The text is updated only while no animator set exists and countdownBasicTime is positive.
     */
    fun updateCountdown(currentTimeMills: Long, durationTimeMills: Long, rewardGrantTime: Long = 0,
                        hasCompanionAd: Boolean) {
        // Counts toward the reward time only when it lies in [1, duration); otherwise it counts
        // toward the duration. Example: duration 30000 and reward 15000 give 15000; reward 40000
        // gives 30000.
        val countdownBasicTime = if(rewardGrantTime >= 1L && rewardGrantTime < durationTimeMills) rewardGrantTime else durationTimeMills
        if (countdownBasicTime > 0 && animatorSet == null) {
            // Fires once the current time is within 50 ms of the reward time or of the duration.
            // Example: reward 15000 and current 14960 qualify because 14950 <= 14960. This always
            // starts the non-end-card animation.
            if ((rewardGrantTime > 0 && rewardGrantTime - REWARD_SKIP_THRESHOLD_MILLIS <= currentTimeMills) ||
                durationTimeMills - REWARD_SKIP_THRESHOLD_MILLIS <= currentTimeMills) { // last mills are skipped of animation start
                playAnimations(false, hasCompanionAd)
            } else if (currentTimeMills >= 1L && currentTimeMills < durationTimeMills) {
                // Rounds the remaining time up to whole seconds and never shows fewer than 1.
                // Example: 15000 - 10200 = 4800 ms, 4.8 s, ceil gives 5.
                updateCountText(
                    ceil((countdownBasicTime - currentTimeMills)
                        .coerceAtLeast(1L) / 1000.0)
                        .toLong()
                )
            }
        }
    }

    fun applyCloseButtonLayout(showCloseButton: Boolean, initRemainSeconds: Long?) {
        // A null count is shown as 0 seconds.
        updateCountText(initRemainSeconds ?: 0L)
        if (showCloseButton) {
            closeIconView.visibility = View.VISIBLE
            closeIconView.alpha = 1.0f
            val rightPadding = context.resources.getDimensionPixelSize(ResDimen.gfp__ad__reward_video_close_button_text_right_padding_for_image)
            countTextView.setPadding(countTextView.paddingLeft, countTextView.paddingTop, rightPadding,
                countTextView.paddingBottom)
        } else {
            // Only visibility changes here. The icon's alpha is left as it was.
            closeIconView.visibility = View.GONE
            val rightPadding = context.resources.getDimensionPixelSize(ResDimen.gfp__ad__reward_video_close_button_text_right_padding)
            countTextView.setPadding(countTextView.paddingLeft, countTextView.paddingTop, rightPadding,
                countTextView.paddingBottom)
        }
    }

    /**
     * The animator set and its flags are fixed by the first call. Later calls start the same set
     * and ignore new arguments.
     */
    internal fun playAnimations(
        isEndCardAnimation: Boolean, hasCompanionAd: Boolean) {
        if (animatorSet == null) {
            // Whether the icon was already visible decides whether the second animator fades it
            // in.
            animatorSet = createAnimatorSet(isEndCardAnimation, closeIconView.visibility == View.VISIBLE, hasCompanionAd)
        }
        animatorSet?.start()
    }

    /**
     * Runs three animators together. From 0 to 150 ms the count text fades out. From 150 to 500 ms
     * the reward text and possibly the icon fade in while the count view's width moves to the
     * reward view's width.
     */
    private fun createAnimatorSet(isEndCardAnimation: Boolean, isCloseButtonShownAlready: Boolean, hasCompanionAd: Boolean): AnimatorSet {
        return AnimatorSet()
            .apply {
                playTogether(
                    ValueAnimator.ofFloat(0f, 1f)
                        .apply {
                            addUpdateListener {
                                // Inverts progress. For example, 0.4 done leaves a factor of 0.6,
                                // applied both to the text colour and to the digit span.
                                animatedValue.let { it as Float }.let { value ->
                                    1 - value
                                }.let { fractionRemaining ->
                                    textAlphaFactor = fractionRemaining
                                    countTextView.setTextColor(withAlpha(rewardTextColor, fractionRemaining))
                                    // The text is rebuilt each frame so the digit span picks up
                                    // the new textAlphaFactor. The count shows 1 during the fade.
                                    updateCountText(1)
                                }
                            }
                            duration = 150
                        },
                    ValueAnimator.ofFloat(0f, 1f)
                        .apply {
                            addUpdateListener {
                                animatedValue.let { it as Float }.let { fraction ->
                                    rewardTextView.alpha = fraction
                                    // An icon that was visible before the animation keeps its
                                    // current alpha.
                                    if (!isCloseButtonShownAlready) {
                                        closeIconView.alpha = fraction
                                    }
                                }
                            }
                            duration = 350
                            startDelay = 150
                        },
                    ValueAnimator.ofInt(countTextView.width, rewardTextView.width)
                        .apply {
                            // The start and end widths were read when the set was created, so a
                            // later layout change is not followed.
                            addUpdateListener {
                                animatedValue.let { it as Int }.let { width ->
                                    countTextView.width = width
                                }
                            }
                            duration = 350
                            startDelay = 150
                        })
                interpolator = this@RewardVideoCloseButton.interpolator
                addListener(object :
                    Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // The icon becomes visible as soon as the set starts, before its fade-in
                        // delay.
                        closeIconView.visibility = View.VISIBLE
                        countTextView.isHorizontalFadingEdgeEnabled = true
                        countTextView.setFadingEdgeLength(20)
                        // A null rewardClickListener leaves the icon with no click handler in this
                        // branch.
                        if (hasCompanionAd && !isEndCardAnimation)
                            closeIconView.setOnClickListener(rewardClickListener)
                        else
                            closeIconView.setOnClickListener(closeClickListener)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Hides the faded count text from accessibility services once the reward
                        // text is shown.
                        countTextView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
                    }

                    // Jumps every animated property to its final value, so a cancelled set looks
                    // the same as a finished one.
                    override fun onAnimationCancel(animation: Animator) {
                        rewardTextView.alpha = 1f
                        closeIconView.alpha = 1f
                        countTextView.width = rewardTextView.width
                        countTextView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
                    }

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
    }

    private companion object {
        /**
         * Margin before the reward or end time at which the countdown gives way to the animation.
         */
        const val REWARD_SKIP_THRESHOLD_MILLIS = 50L

        @Suppress("EmptyFunctionBlock")
        fun doNothing() {
        }
    }

}
