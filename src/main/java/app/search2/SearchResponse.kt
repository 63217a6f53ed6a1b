package app.search2

import contents.Content
import je.a_2
import je.c_2

class SearchResponse {

	@a_2
	@c_2("hasNext")
	private var hasNext = false

	/**
	 * Defaults to -1, so a count that is never assigned differs from a real zero.
	 */
	@a_2
	@c_2("totalCount")
	private var totalCount = -1

	@a_2
	@c_2("search")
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
