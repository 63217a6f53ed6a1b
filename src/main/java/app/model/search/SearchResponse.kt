/*
 * Extends ApiResponse with a SearchResult read from the JSON "result" key; a default empty
 * SearchResult remains when that key is absent.
 */
package app.model.search

import api2.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SearchResponse: ApiResponse() {

    @SerializedName("result")
    @Expose
    var result = SearchResult()
        private set
    
}
