package ad.core

import android.content.Context
import android.graphics.Rect
import app.nas.common.DeviceInfo
import com.naver.gfpsdk.internal.AdInfo

/**
 * The slot layouts a native ad response can name in adStyle.slots.type: how the child slots are
 * laid out (renderingOptions) and which slot lists the layout accepts (slotsValidator).
 */
enum class SlotLayoutType(
    val type: String,
    val renderingOptions: BaseSpanItemDecoration,
    val slotsValidator: (List<AdInfo>) -> Boolean,
) {
    /** One row of slots that scrolls sideways, one slot per span group. */
    SLIDE_HORIZONTAL_1(
        "SLIDE_HORIZONTAL_1",
        OrientedSpanLayout(Orientation.HORIZONTAL, 8f, 0f, 1),
        { slots -> slots.isNotEmpty() }
    );

    /** The space between span groups, in pixels. */
    fun getHorizontalSpacing(context: Context): Int =
        DeviceInfo.dpToPixels(context, renderingOptions.horizontalItemSpaceInDp)

    /** The space between the spans of one group, in pixels. */
    fun getVerticalSpacing(context: Context): Int =
        DeviceInfo.dpToPixels(context, renderingOptions.verticalItemSpaceInDp)

    companion object {
        /** The rich media padding (dp) used before the ad options give one. */
        val defaultPadding: Rect
            get() = Rect(0, 0, 0, 0)

        /** The layout named by [type], or null when the type is missing or unknown. */
        @JvmStatic
        fun fromType(type: String?): SlotLayoutType? = values().firstOrNull { it.type == type }
    }
}
