package app.model.content

import ad.request.AdConfig
import app.typedata.TypeData
import contents.ContentsItem
import je.a_2
import je.c_2
import match.MatchSummary
import poll.PollData
import rank.TeamRank
import sports.code.League
import sports.game.GameInfo

/**
 * Every field has a non-null default, so a missing value reads as empty, zero, false or -1.
 */
class HomeModuleItem : GameInfo() {
    @a_2
    @c_2("displayOrder")
    private var displayOrder: Int = 0

    @a_2
    @c_2("playTimeSec")
    var playTimeSec: Int = 0
        private set

    @a_2
    @c_2("offSeason")
    var offSeason: Boolean = false
        private set

    /**
     * Defaults to -1 so an item with no team differs from any real sequence. BrimeNixAdapter
     * matches items by this together with viewType.
     */
    @a_2
    @c_2("teamSeq")
    var teamSeq: Int = -1
        private set

    /**
     * Unlike most fields, word and contentsType keep public setters.
     */
    @a_2
    @c_2("word")
    var word: String = ""

    @a_2
    @c_2("summary")
    var summary: String = ""
        private set

    @a_2
    @c_2("contentsType")
    var contentsType: TypeData = TypeData()

    @a_2
    @c_2("vodType")
    var vodType: TypeData = TypeData()
        private set

    @a_2
    @c_2("title")
    var title: String = ""
        private set

    @a_2
    @c_2("thumbnailImgPath")
    var thumbnailImgPath: String = ""
        private set

    @a_2
    @c_2("bannerSubject")
    var bannerSubject: String = ""
        private set

    @a_2
    @c_2("imageUrl")
    var imageUrl: String = ""
        private set

    @a_2
    @c_2("imagePath")
    var imagePath: String = ""
        private set

    @a_2
    @c_2("mobileLinkType")
    var mobileLinkType: TypeData = TypeData()
        private set

    @a_2
    @c_2("league")
    var league: League = League()
        private set

    @a_2
    @c_2("mobileLinkUrl")
    var mobileLinkUrl: String = ""
        private set

    @a_2
    @c_2("eventSubject")
    var eventSubject: String = ""
        private set

    @a_2
    @c_2("name")
    var name: String = ""
        private set

    @a_2
    @c_2("fullName")
    private var fullName: String = ""

    @a_2
    @c_2("teamColor")
    var teamColor: String = ""
        private set

    @a_2
    @c_2("teamLogoPath")
    var teamLogoPath: String = ""
        private set

    @a_2
    @c_2("rank")
    var rank: String = ""
        private set

    @a_2
    @c_2("total")
    var total: String = ""
        private set

    @a_2
    @c_2("continues")
    var continues: String = ""
        private set

    @a_2
    @c_2("recent")
    var recent: String = ""
        private set

    /**
     * The private setter stops the list being replaced, but not edited in place.
     */
    @a_2
    @c_2("teamRankList")
    var teamRankList: ArrayList<TeamRank> = ArrayList()
        private set

    @a_2
    @c_2("checkLogin")
    var checkLogin: TypeData = TypeData()
        private set

    @a_2
    @c_2("date")
    var date: String = ""
        private set

    @a_2
    @c_2("contentsListType")
    private var contentsListType: TypeData = TypeData()

    @a_2
    @c_2("gameList")
    var gameList: ArrayList<MatchSummary> = ArrayList()
        private set

    @a_2
    @c_2("emptyType")
    private var emptyType: TypeData = TypeData()

    @a_2
    @c_2("group")
    private var group: String = ""

    /**
     * Defaults to -1, not 0, so a missing count is distinguishable from an empty group.
     */
    @a_2
    @c_2("groupItemCount")
    var groupItemCount: Int = -1
        private set

    @a_2
    @c_2("groupTitle")
    var groupTitle: String = ""
        private set

    @a_2
    @c_2("groupItemList")
    var groupItemList: ArrayList<ContentsItem> = ArrayList()
        private set

    @a_2
    @c_2("adPlacement")
    var adPlacement: AdConfig = AdConfig()
        private set

    @a_2
    @c_2("poll")
    var poll: PollData = PollData()
        private set

}
