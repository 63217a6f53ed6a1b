package search

import model.NewsArticle

/**
 * Search result data
 */
class SearchResult {

    /** Whether a next page exists */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("hasNext")
    var hasNext: Boolean = false
        /**
         * Defaults to false, so a result with no value reads as the last page.
         */
        private set

    /** Total count of results */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("totalCount")
    var totalCount: Int = -1
        /**
         * Starts at -1 and stays there unless assigned, so it can be told apart from a real count
         * of 0.
         */
        private set

    /** Array of result items per page */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("search")
    var search: ArrayList<NewsArticle> = arrayListOf()
        /**
         * Callers can read and mutate the list but cannot replace it.
         */
        private set
}
