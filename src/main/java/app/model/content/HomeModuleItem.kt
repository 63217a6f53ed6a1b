package app.model.content

import ad.request.AdConfig
import app.typedata.TypeData
import contents.ContentsItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import match.MatchSummary
import poll.PollData
import rank.TeamRank
import sports.code.League
import sports.game.GameInfo

/**
 * Every field has a non-null default, so a missing value reads as empty, zero, false or -1.
 */
class HomeModuleItem : GameInfo() {
    /** The content the row opens, which the server sends as contentId (news rows carry no "id"). */
    @Expose
    @SerializedName("contentId")
    var id: Int = 0
        private set

    @Expose
    @SerializedName("code")
    var code: String = ""

    /** The seq of the news, video or photo that a tap on the row opens. */
    val contentId: Int
        get() = id

    /** The news or video seq that the read and watched marks are kept under. */
    fun getContentsId(): Int = seq

    @Expose
    @SerializedName("displayOrder")
    private var displayOrder: Int = 0

    @Expose
    @SerializedName("playTimeSec")
    var playTimeSec: Int = 0
        private set

    @Expose
    @SerializedName("offSeason")
    @get:JvmName("isOffSeason")
    var offSeason: Boolean = false
        private set

    /** The info line a cheer team row shows under the team. */
    @Expose
    @SerializedName("info")
    var info: String = ""
        private set

    /**
     * Defaults to -1 so an item with no team differs from any real sequence. BrimeNixAdapter
     * matches items by this together with viewType.
     */
    @Expose
    @SerializedName("teamSeq")
    var teamSeq: Int = -1
        private set

    /**
     * Unlike most fields, word and contentsType keep public setters.
     */
    @Expose
    @SerializedName("word")
    var word: String = ""

    @Expose
    @SerializedName("summary")
    var summary: String = ""
        private set

    @Expose
    @SerializedName("contentsType")
    var contentsType: TypeData = TypeData()

    @Expose
    @SerializedName("vodType")
    var vodType: TypeData = TypeData()
        private set

    @Expose
    @SerializedName("title")
    var title: String = ""
        private set

    @Expose
    @SerializedName("thumbnailImgPath")
    var thumbnailImgPath: String = ""
        private set

    @Expose
    @SerializedName("bannerSubject")
    var bannerSubject: String = ""
        private set

    @Expose
    @SerializedName("imageUrl")
    var imageUrl: String = ""
        private set

    @Expose
    @SerializedName("imagePath")
    var imagePath: String = ""
        private set

    @Expose
    @SerializedName("mobileLinkType")
    var mobileLinkType: TypeData = TypeData()
        private set

    @Expose
    @SerializedName("league")
    var league: League = League()
        private set

    @Expose
    @SerializedName("mobileLinkUrl")
    var mobileLinkUrl: String = ""
        private set

    @Expose
    @SerializedName("eventSubject")
    var eventSubject: String = ""
        private set

    @Expose
    @SerializedName("fullName")
    private var fullName: String = ""

    @Expose
    @SerializedName("teamColor")
    var teamColor: String = ""
        private set

    @Expose
    @SerializedName("teamLogoPath")
    var teamLogoPath: String = ""
        private set

    @Expose
    @SerializedName("rank")
    var rank: String = ""
        private set

    @Expose
    @SerializedName("total")
    var total: String = ""
        private set

    @Expose
    @SerializedName("continues")
    var continues: String = ""
        private set

    @Expose
    @SerializedName("recent")
    var recent: String = ""
        private set

    /**
     * The private setter stops the list being replaced, but not edited in place.
     */
    @Expose
    @SerializedName("teamRankList")
    var teamRankList: ArrayList<TeamRank> = ArrayList()
        private set

    @Expose
    @SerializedName("checkLogin")
    var checkLogin: TypeData = TypeData()
        private set

    @Expose
    @SerializedName("date")
    var date: String = ""
        private set

    @Expose
    @SerializedName("contentsListType")
    private var contentsListType: TypeData = TypeData()

    @Expose
    @SerializedName("gameList")
    var gameList: ArrayList<MatchSummary> = ArrayList()
        private set

    @Expose
    @SerializedName("emptyType")
    private var emptyType: TypeData = TypeData()

    @Expose
    @SerializedName("group")
    private var group: String = ""

    /**
     * Defaults to -1, not 0, so a missing count is distinguishable from an empty group.
     */
    /** The content group's seq, which the server sends as the "group" text; -1 without one. */
    val groupSeq: Int
        get() = group.toIntOrNull() ?: -1

    @Expose
    @SerializedName("groupItemCount")
    var groupItemCount: Int = -1
        private set

    @Expose
    @SerializedName("groupTitle")
    var groupTitle: String = ""
        private set

    @Expose
    @SerializedName("groupItemList")
    var groupItemList: ArrayList<ContentsItem> = ArrayList()
        private set

    @Expose
    @SerializedName("adPlacement")
    var adPlacement: AdConfig = AdConfig()
        private set

    @Expose
    @SerializedName("poll")
    var poll: PollData = PollData()
        private set

}
