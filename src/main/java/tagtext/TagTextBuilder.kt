package tagtext

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat

/**
 * Builds a cheer-talk line: the writer's own lines start with a tag image, then the user name in
 * bold and the message in its colour.
 */
object TagTextBuilder {

    /**
     * The tag is tagWidthDp x tagHeightDp, followed by tagMarginDp of space; nameGap spaces
     * separate the name from the message.
     */
    @JvmStatic
    fun buildText(
        context: Context,
        tagDrawableRes: Int,
        tagWidthDp: Int,
        tagHeightDp: Int,
        tagMarginDp: Int,
        nameGap: Int,
        userName: String,
        message: String,
        messageColor: Int,
        showTag: Boolean
    ): CharSequence {
        val density = context.resources.displayMetrics.density
        val builder = SpannableStringBuilder()
        if (showTag) {
            ContextCompat.getDrawable(context, tagDrawableRes)?.let { drawable ->
                drawable.setBounds(0, 0, (tagWidthDp * density).toInt(), (tagHeightDp * density).toInt())
                builder.append(" ")
                builder.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // About one space per 4dp of margin.
                val spaces = maxOf(1, tagMarginDp / 4)
                builder.append(" ".repeat(spaces))
            }
        }
        val nameStart = builder.length
        builder.append(userName)
        builder.setSpan(StyleSpan(Typeface.BOLD), nameStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(" ".repeat(maxOf(1, nameGap)))
        val messageStart = builder.length
        builder.append(message)
        builder.setSpan(ForegroundColorSpan(messageColor), messageStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }
}
