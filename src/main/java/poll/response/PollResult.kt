/*
 * Gson target wrapping one PollData under the poll key. It is created empty, so getPoll returns an
 * object.
 */
package poll.response

import poll.PollData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PollResult {

    @Expose
    @SerializedName("poll")
    private var poll : PollData = PollData()


    fun getPoll():PollData{
        return poll
    }

}
