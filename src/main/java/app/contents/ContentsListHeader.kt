/*
 * Holds the title data shown at the top of one list row, parsed from JSON by Gson.
 */
package app.contents

import model.BaseModel
import app.typedata.TypeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// 리스트 행의 제목정보 영역
class ContentsListHeader : BaseModel() {
    @SerializedName("seq")
    @Expose
    val seq = 0

    @SerializedName("title")
    @Expose
    val title = ""

    /**
     * Declared nullable because an explicit JSON null replaces the default TypeData with null,
     * while a missing key keeps the default.
     */
    @SerializedName("contentsListType")
    @Expose
    val contentsListType: app.typedata.TypeData? = app.typedata.TypeData()
}
