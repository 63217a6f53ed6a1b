/*
 * Gson-mapped gradient settings with snake_case JSON keys. The fields start as white-to-white
 * colours with a left_to_right orientation, and no accessor exposes them.
 */
package gradient

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GradientStyle {

    @Expose
    @SerializedName("gradient_start_color")
    private var gradientStartColor = "#ffffff"

    @Expose
    @SerializedName("gradient_end_color")
    private var gradientEndColor = "#ffffff"

    @Expose
    @SerializedName("gradient_orientation")
    private var gradientOrientation:String = "left_to_right"

}
