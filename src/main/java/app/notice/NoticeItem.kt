/*
 * Gson model of one notice with subject, contents, update date and welriTiaName. It registers
 * itself with BaseModel through setType(2000) when it is constructed.
 */
package app.notice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import model.BaseModel

class NoticeItem : BaseModel() {
    init {
        setType(2000)
    }

    @Expose
    @SerializedName("seq")
    var seq: Int = 0
        private set

    /**
     * id simply returns seq, so it reads 0 until deserialization sets seq.
     */
    val id: Int get() = seq


    @Expose
    @SerializedName("noticeSubject")
    var noticeSubject: String = ""
        private set

    @Expose
    @SerializedName("contents")
    private var contents: String = ""

    @Expose
    @SerializedName("updateDate")
    var updateDate: String = ""
        private set

    @Expose
    @SerializedName("welriTiaName")
    var welriTiaName: String = ""
        private set
}
