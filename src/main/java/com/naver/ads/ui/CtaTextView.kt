/*
 * Renders call-to-action text in which the first %%GT_IMG%% placeholder is drawn as an arrow
 * through a ResizedImageSpan. The arrow drawable and its left and right margins come from XML
 * attributes, and an optional PaintDrawable background is set as well. Text set before init
 * finishes is shown as-is and then re-applied on a posted Runnable, so the span is built only
 * after the attribute fields are assigned.
 */
package com.naver.ads.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.PaintDrawable
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.widget.TextView
import app.nas.common.DeviceInfo
import com.fensatra.gartevex.R.drawable as AdCreativeBuilder
import com.fensatra.gartevex.R.styleable as AdRenderer
import java.util.regex.Pattern

open class CtaTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0
) : NasTextView(context, attrs, defStyleAttrs) {

    /**
     * When the show_background attribute is absent this is true, so the background is applied
     * unless XML turns it off.
     */
    private val showBackground: Boolean
    private val arrowDrawableRes: Int
    private val arrowMarginLeft: Float
    private val arrowMarginRight: Float
    /**
     * Holds the posted re-apply of text set during construction, so a later setText can cancel it
     * before it overwrites newer text.
     */
    private var pendingTextUpdate: Runnable? = null
    /**
     * Stays false while the superclass constructor runs; setText checks it because the arrow
     * fields still hold zero then.
     */
    private var initialized = false

    init {
        val array = context.obtainStyledAttributes(attrs, AdRenderer.CtaTextView)
        showBackground = array.getBoolean(
            AdRenderer.CtaTextView_naver__ads__show_background, true
        )
        arrowDrawableRes = array.getResourceId(
            AdRenderer.CtaTextView_naver__ads__arrow_drawable, AdCreativeBuilder.naver__ads__cta_arrow
        )
        // getDimension returns pixels, and the dp defaults are converted first, so both margins
        // reach the span in pixels.
        arrowMarginLeft = array.getDimension(
            AdRenderer.CtaTextView_naver__ads__arrow_marginLeft,
            DeviceInfo.dpToPixelsAsFloat(context, DEFAULT_ARROW_MARGIN_LEFT)
        )
        arrowMarginRight = array.getDimension(
            AdRenderer.CtaTextView_naver__ads__arrow_marginRight,
            DeviceInfo.dpToPixelsAsFloat(context, DEFAULT_ARROW_MARGIN_RIGHT)
        )
        array.recycle()
        setShowBackground(showBackground)
        // Zeroing the minimum size lets the view shrink to fit its text and arrow.
        minWidth = 0
        minHeight = 0
        initialized = true
    }

    private fun setShowBackground(showBackground: Boolean) {
        background = if (showBackground) PaintDrawable(Color.parseColor(BACKGROUND_COLOR)) else null
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (!initialized) {
            super.setText(text, type)
            // Text set during construction is applied again once the arrow attributes are loaded.
            pendingTextUpdate = Runnable {
                setText(text, type)
            }
            post(pendingTextUpdate)
        } else {
            // A direct call after init cancels any pending re-apply, so stale constructor text
            // cannot replace this text later.
            removeCallbacks(pendingTextUpdate)
            pendingTextUpdate = null

            var stringBuilder: CharSequence? = null
            if (text != null) {
                val matcher = IMAGE_TAG_PATTERN.matcher(text)
                val found = matcher.find()
                if (found) {
                    // Replaces the first image placeholder with the arrow drawable.
                    val tag = matcher.group()
                    stringBuilder = SpannableString(text)
                    // Example: for "Learn more %%GT_IMG%%" the match starts at 11 and the tag is
                    // 10 chars long, so the span covers 11..21. Any later placeholders stay as
                    // plain text.
                    stringBuilder.setSpan(
                        ResizedImageSpan(
                            context,
                            arrowDrawableRes,
                            marginLeft = arrowMarginLeft,
                            marginRight = arrowMarginRight
                        ),
                        matcher.start(),
                        matcher.start() + tag.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            // With null text or no placeholder, the original text is passed on unchanged.
            super.setText(stringBuilder ?: text, type)
        }
    }

    companion object {
        private const val DEFAULT_ARROW_MARGIN_LEFT = 0f
        private const val DEFAULT_ARROW_MARGIN_RIGHT = 4f
        /**
         * Parsed by Color.parseColor in #AARRGGBB form when the background is enabled.
         */
        private const val BACKGROUND_COLOR = "#66000000"
        private val IMAGE_TAG_PATTERN = Pattern.compile("\\%\\%GT_IMG\\%\\%")
    }
}
