/*
 * ApiResponse whose result key holds exactly one MatchSummary, starting as a default instance.
 */
package search.model2

import api2.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import match.MatchSummary

class SingleSearchResult : ApiResponse()
{
    @Expose
    @SerializedName("result")
    var result : MatchSummary = MatchSummary()
}
