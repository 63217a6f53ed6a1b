/*
 * Gson model of one talk entry with its text, author, status, restriction and several boolean
 * flags. Each JSON field is marked @Expose with its key, and deletedSeq alone has no Gson
 * annotations. Numeric fields start at -1 and flags at false until parsing or code sets them.
 * registerDate and userSeq are private and have no accessor here.
 */
package app.talk

import model.BaseModel
import app.restriction.RestrictionInfo
import app.typedata.TypeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TalkItem : BaseModel() {

    @Expose
    @SerializedName("seq")
    val seq: Int = -1

    /** Set on a delete reply: the seq of the talk that was removed, for the list to drop it. */
    var deletedSeq: Int = -1

    @Expose
    @SerializedName("isReport")
    var isReport: Boolean = false

    @Expose
    @SerializedName("isMine")
    var isMine: Boolean = false

    @Expose
    @SerializedName("endOfList")
    var isEndOfList: Boolean = false

    @Expose
    @SerializedName("reportTalkShowStatus")
    var isReportTalkShowStatus: Boolean = false

    @Expose
    @SerializedName("status")
    val status: TypeData = TypeData()

    @Expose
    @SerializedName("text")
    val text: String = ""

    @Expose
    @SerializedName("registerDate")
    private val registerDate: String = ""

    @Expose
    @SerializedName("userSeq")
    private val userSeq: Int = -1

    @Expose
    @SerializedName("userName")
    val userName: String = ""

    @Expose
    @SerializedName("restriction")
    val restriction: RestrictionInfo = RestrictionInfo()
}
