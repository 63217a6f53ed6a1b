/*
 * Gson model for an overlay: whether it shows, and a dim colour that defaults to #99000000.
 */
package ui.overlay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OverlayStyle
{
    @Expose
    @SerializedName("isShowing")
    var isShowing : Boolean = false

    @Expose
    @SerializedName("dimColor")
    var dimColor: String = "#99000000"
}
