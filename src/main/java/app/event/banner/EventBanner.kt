/*
 * Describes one event banner that Gson reads from JSON, matching each exposed field by its
 * serialized name. Each field starts from a default (-1, an empty string or a new TypeData), and
 * that default stays when the JSON leaves the key out. Public properties can be read from outside,
 * but only the class or Gson's reflection can set them.
 */
package app.event.banner

import model.BaseModel
import app.typedata.TypeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 이벤트 배너 JSon
 */
class EventBanner : BaseModel() {

    init {
        // Sets the model type on BaseModel during construction, so banners that Gson creates
        // through the no-argument constructor get it too.
        setType(2001)
    }

    @SerializedName("seq")
    @Expose
    var seq = -1
        private set

    @SerializedName("eventSubject")
    @Expose
    var eventSubject = ""
        private set

    @SerializedName("thumbnailImgPath")
    @Expose
    var thumbnailImgPath = ""
        private set

    @SerializedName("imagePath")
    @Expose
    private var imagePath = ""

    @SerializedName("linkUrl")
    @Expose
    private var linkUrl = ""

    @SerializedName("linkType")
    @Expose
    private var linkType: TypeData = TypeData()

    @SerializedName("mobileLinkUrl")
    @Expose
    var mobileLinkUrl = ""
        private set

    @SerializedName("mobileLinkType")
    @Expose
    var mobileLinkType: TypeData = TypeData()
        private set

    @SerializedName("startDate")
    @Expose
    var startDate = ""
        private set

    @SerializedName("endDate")
    @Expose
    var endDate = ""
        private set

    @SerializedName("announceStartDate")
    @Expose
    var announceStartDate = ""
        private set

    @SerializedName("announceEndDate")
    @Expose
    private var announceEndDate = ""

    @SerializedName("checkLogin")
    @Expose
    var checkLogin: TypeData = TypeData()
        private set

}
