/*
 * Gson model of one home-screen module: its type, ordering, title, view-all settings, imagery and
 * content lists. Every field except scrollState is @Expose-annotated and keeps its default when
 * the JSON omits the key. scrollState lives only in memory, so a horizontal list can restore its
 * position when the module is bound again.
 */
package app.home4

import app.model.content.HomeModuleItem
import app.screen.ScreenState
import app.typedata.TypeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import match.MatchSummary

class HomeModule {
    @Expose
    @SerializedName("moduleType")
    var moduleType: TypeData = TypeData()

    /**
     * Stays -1 when the response carries no seq.
     */
    @Expose
    @SerializedName("seq")
    var seq: Int = -1

    @Expose
    @SerializedName("displayOrder")
    var displayOrder: Int = 0

    @Expose
    @SerializedName("title")
    var title: String = ""

    @Expose
    @SerializedName("welriTiaValue")
    var welriTiaValue: String = ""

    @Expose
    @SerializedName("viewAllButtonStatus")
    var viewAllButtonStatus: TypeData = TypeData()

    @Expose
    @SerializedName("viewAllLink")
    var viewAllLink: Int = -1

    @Expose
    @SerializedName("viewAllWelriTiaValue")
    var viewAllWelriTiaValue: String = ""

    @Expose
    @SerializedName("viewAllLeagueCodeValue")
    var viewAllLeagueCodeValue: String = ""

    @Expose
    @SerializedName("backgroundColor")
    var backgroundColor: String = ""

    @Expose
    @SerializedName("backgroundImageUrl")
    var backgroundImageUrl: String = ""

    @Expose
    @SerializedName("logoImageUrl")
    var logoImageUrl: String = ""

    @Expose
    @SerializedName("defaultValue")
    var defaultValue: String = ""

    /**
     * BrimeNixViewHolder reads the first of these items and the list's size.
     */
    @Expose
    @SerializedName("item")
    var item = arrayListOf<HomeModuleItem>()

    @Expose
    @SerializedName("teamLogoPathList")
    var teamLogoPathList = arrayListOf<String>()

    @Expose
    @SerializedName("game")
    var game = arrayListOf<MatchSummary>()

    @Expose
    @SerializedName("contentsDisplayType")
    var contentsDisplayType: TypeData = TypeData()

    // 가로 목록 스크롤 위치 저장
    val scrollState: ScreenState = ScreenState()
}
