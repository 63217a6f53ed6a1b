/*
 * Holds the vodThemeList array from the JSON as VodItem entries; when the key is absent the list
 * stays empty.
 */
package app.vod

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import vod.VodItem

class VodThemeResult {
	@SerializedName("vodThemeList")
	@Expose
	private var vodThemeList: ArrayList<VodItem> = arrayListOf()

	fun getVodThemeList(): ArrayList<VodItem> {
		return vodThemeList
	}
}
