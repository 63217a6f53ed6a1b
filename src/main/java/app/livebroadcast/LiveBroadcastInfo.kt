/*
 * Holds live broadcast settings that Gson parses from the server.
 */
package app.livebroadcast

import app.typedata.TypeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// 서버 표시 설정과 관련된 데이터 영역
class LiveBroadcastInfo {
    @SerializedName("broadcast")
    @Expose
    val broadcast = ""

    /**
     * The start and end dates stay as raw strings, and nothing in this class parses them.
     */
    @SerializedName("liveEndDate")
    @Expose
    val liveEndDate = ""

    @SerializedName("liveStartDate")
    @Expose
    val liveStartDate = ""

    @SerializedName("timeMachineStatus")
    @Expose
    val timeMachineStatus = TypeData()

    /**
     * Defaults to false, so the video layout counts as hidden when the key is missing.
     */
    @SerializedName("videoLayoutVisibleStatus")
    @Expose
    val videoLayoutVisibleStatus = false
}
