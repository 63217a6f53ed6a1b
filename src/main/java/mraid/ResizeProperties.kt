/*
 * Parses resize parameters from a string map. Each dimension and offset is kept both in dp as
 * given and in pixels converted through DeviceInfo, so callers can use either unit. All five keys
 * are required.
 */
package mraid

import android.content.Context
import app.nas.common.DeviceInfo
import app.nas.common.Preconditions

internal class ResizeProperties(
    val width: Int,
    val widthInPx: Int,
    val height: Int,
    val heightInPx: Int,
    val offsetX: Int,
    val offsetXInPx: Int,
    val offsetY: Int,
    val offsetYInPx: Int,
    val allowOffscreen: Boolean
) {
    companion object {
        @JvmStatic
        fun fromParams(context: Context, params: Map<String, String>): ResizeProperties {
            // Each key is passed through Preconditions.checkNotNull with its own message. toInt
            // throws NumberFormatException on a non-integer string such as "50.5", so a fractional
            // dp value fails the whole parse.
            val width = Preconditions.checkNotNull(params["width"], "width is null.").toInt()
            val widthPx = DeviceInfo.dpToPixels(context, width)

            val height = Preconditions.checkNotNull(params["height"], "height is null.").toInt()
            val heightPx = DeviceInfo.dpToPixels(context, height)

            val offsetX = Preconditions.checkNotNull(params["offsetX"], "offsetX is null.").toInt()
            val offsetXPx = DeviceInfo.dpToPixels(context, offsetX)

            val offsetY = Preconditions.checkNotNull(params["offsetY"], "offsetY is null.").toInt()
            val offsetYPx = DeviceInfo.dpToPixels(context, offsetY)

            // allowOffscreen is required like the sizes. toBoolean makes any value other than
            // "true" (case ignored) false.
            val allowOffscreen = Preconditions.checkNotNull(
                params["allowOffscreen"],
                "allowOffscreen is null."
            ).toBoolean()

            return ResizeProperties(
                width,
                widthPx,
                height,
                heightPx,
                offsetX,
                offsetXPx,
                offsetY,
                offsetYPx,
                allowOffscreen
            )
        }
    }
}
