package cheer.report

import app.typedata.TypeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 응원톡 신고하기
 */
class CheerReport {
    /**
     * 신고하는 응원톡의 시퀀스
     */
    @SerializedName("targetCheerSeq")
    @Expose
    var targetCheerSeq: Int = -1

    /**
     * 신고 종류
     */
    @SerializedName("reportType")
    @Expose
    private var reportType: TypeData = TypeData()

    /**
     * 현재 신고 상태
     */
    @SerializedName("status")
    @Expose
    private var status: TypeData = TypeData()
}
