/*
 * Holds the detail record of one content entry as Gson reads it from a server response, with each
 * JSON key bound through @SerializedName. Every property has an initializer, so the class has a
 * no-argument constructor and any key missing from the JSON keeps its initial value. Gson sets the
 * val fields through reflection, so they still carry server values even though Kotlin code cannot
 * reassign them.
 */
package app.contents

import model.BaseModel
import app.typedata.TypeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import team.TeamInfo

// 콘텐츠 상세 데이터 영역
class ContentsDetail : BaseModel() {
    /** The content's seq, which its detail screen and the photo viewer open. */
    @SerializedName("seq")
    @Expose
    var seq = -1

    @SerializedName("imageUrl")
    @Expose
    var imageUrl = ""

    @SerializedName("linkUrl")
    @Expose
    var linkUrl = ""

    @SerializedName("contentId")
    @Expose
    var contentId = 0

    /** The content group the entry belongs to (the photo grid matches its rows by it). */
    @SerializedName("groupSeq")
    @Expose
    var groupSeq = 0

    @SerializedName("contentsType")
    @Expose
    val contentsType = TypeData()

    @SerializedName("firstPhotoImgPath")
    @Expose
    var firstPhotoImgPath = ""

    @SerializedName("homeTitle")
    @Expose
    private val homeTitle = ""

    /**
     * Reads the JSON key isLike and is a var, so the liked state can be changed locally after
     * parsing.
     */
    @SerializedName("isLike")
    @Expose
    var like = false

    @SerializedName("leagueCodeName")
    @Expose
    val leagueCodeName = ""

    @SerializedName("leagueCodeValue")
    @Expose
    val leagueCodeValue = ""

    /**
     * Reads the JSON key likeCnt and is a var so the count can be updated together with the like
     * flag.
     */
    @SerializedName("likeCnt")
    @Expose
    var likeCount = 0

    @SerializedName("playTimeSec")
    @Expose
    val playTimeSec = 0

    @SerializedName("press")
    @Expose
    val press = ""

    @SerializedName("pressCode")
    @Expose
    private val pressCode = ""

    @SerializedName("registerDate")
    @Expose
    val registerDate = ""

    @SerializedName("welriTiaValue")
    @Expose
    val welriTiaValue = ""

    @SerializedName("summary")
    @Expose
    val summary = ""

    @SerializedName("thumbnailImgPath")
    @Expose
    var thumbnailImgPath = ""

    @SerializedName("title")
    @Expose
    var title = ""

    @SerializedName("vodType")
    @Expose
    val vodType = TypeData()

    /**
     * Starts as an empty list, so a response without teamList gives zero teams instead of null.
     */
    @SerializedName("teamList")
    @Expose
    val teamList = ArrayList<TeamInfo>()
}
