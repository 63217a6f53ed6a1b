/*
 * ApiResponse whose result key holds a list of MatchSummary items, starting as an empty list.
 */
package search.model2

import api2.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import match.MatchSummary

class SearchResultList : ApiResponse()
{
    @Expose
    @SerializedName("result")
    var results : ArrayList<MatchSummary> = ArrayList()
}
