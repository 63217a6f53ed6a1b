package app.vod

import json.Expose
import json.SerializedName
import java.util.ArrayList
import vod.VodItem

class VodThemeResult {
	@SerializedName("vodThemeList")
	@Expose
	private var vodThemeList: ArrayList<VodItem> = arrayListOf()

	/**
	 * Returns the backing list itself; an absent key yields an empty list.
	 */
	fun getVodThemeList(): ArrayList<VodItem> {
		return vodThemeList
	}
}
