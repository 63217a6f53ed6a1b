package app.contents

import model.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * 서버 요청에 의한 항목 응답 포맷
 */
class ItemListResponse : BaseModel() {
    @SerializedName("itemList")
    val itemList = ArrayList<ListItem>()
}
