package model

import ad.request.AdConfig
import app.typedata.TypeData
import model.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 뉴스 기사를 표현하는 데이터
 */
class NewsArticle : BaseModel() {
    /** The article's seq, under which read marks are kept */
    @SerializedName("seq")
    @Expose
    var id: Int = -1
        private set

    /** The article's id in the news page address */
    @SerializedName("newsId")
    @Expose
    var newsId: Int = -1
        private set

    /** The article's number, which its detail page opens. */
    val articleId: Int get() = newsId

    /**
     * 하나의 기사에 대해 현재까지 달려있는 댓글의 수
     */
    @SerializedName("commentCnt")
    @Expose
    var commentCount: Long
        /**
         * Only Gson, by reflection, fills this; callers read it.
         */
        private set

    /**
     * 해당 뉴스 기사가 어떤 종목의 기사인지에 대한 데이터
     */
    @SerializedName("welriTiaValue")
    @Expose
    var welriTiaValue: String
        private set

    /**
     * 해당 뉴스 기사가 어떤 리그의 기사인지에 대한 데이터
     */
    @SerializedName("leagueCodeValue")
    @Expose
    private var leagueCodeValue: String

    /**
     * [key] - newsType
     * 해당 기사가 속해 있는 종류
     */
    @SerializedName("newsType")
    @Expose
    private var newsType: TypeData

    /**
     * [key] - title
     * 기사의 제목
     */
    @SerializedName("title")
    @Expose
    var title: String
        private set

    /**
     * [key] - press
     * 기사를 제작한 언론사
     */
    @SerializedName("press")
    @Expose
    var press: String
        private set

    @SerializedName("pressCode")
    @Expose
    var pressCode: String
        private set

    @SerializedName("thumbnailImgPath")
    @Expose
    var thumbnailImgPath: String
        private set

    /**
     * Kept as the raw server string and not parsed here.
     */
    @SerializedName("createDate")
    @Expose
    var createDate: String
        private set

    @SerializedName("snsThumbnailImgPath")
    @Expose
    private var snsThumbnailImgPath: String

    /**
     * Unlike the other fields, callers may replace this.
     */
    @SerializedName("adPlacement")
    @Expose
    var adPlacement: AdConfig

    /**
     * The defaults below remain for any key missing from the JSON. Gson uses the no-arg
     * constructor and then overwrites only the keys present.
     */
    /** The article's id in the news page address, as the lists key their rows. */
    val itemId: Long
        get() = newsId.toLong()

    var visible: Boolean = false

    init {
        viewType = 3000
        commentCount = 0
        welriTiaValue = ""
        leagueCodeValue = ""
        newsType = TypeData()
        title = ""
        press = ""
        pressCode = ""
        thumbnailImgPath = ""
        createDate = ""
        snsThumbnailImgPath = ""
        adPlacement = AdConfig()
    }
}
