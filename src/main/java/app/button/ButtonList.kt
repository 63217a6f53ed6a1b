package app.button

import je.a_2
import je.c_2

class ButtonList {

	/**
	 * Starts as an empty list; only this class can replace the property.
	 */
	@a_2
	@c_2("buttonList")
	var buttonList: ArrayList<ButtonData> = ArrayList()
		private set
}
