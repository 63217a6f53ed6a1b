/*
 * Gson model of one search result page, exposing hasNext, the Content list and totalCount through
 * getters.
 */
package app.search2

import content.Content
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SearchResponse {

	@Expose
	@SerializedName("hasNext")
	private var hasNext = false

	@Expose
	@SerializedName("totalCount")
	private var totalCount = -1

	@Expose
	@SerializedName("search")
	private var search = ArrayList<Content>()

	fun getHasNext(): Boolean {
		return hasNext
	}

	fun getSearch(): ArrayList<Content> {
		return search
	}

	fun getTotalCount(): Int {
		return totalCount
	}
}
