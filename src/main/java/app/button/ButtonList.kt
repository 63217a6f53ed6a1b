/*
 * Gson model mapping the "buttonList" array to ButtonData entries, starting empty.
 */
package app.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ButtonList {

	@Expose
	@SerializedName("buttonList")
	var buttonList: ArrayList<ButtonData> = ArrayList()
		private set
}
