/*
 * Gson model of one code entry, with codeName and codeValue as strings and a TypeData under
 * codeType.
 */
package sports.code

import app.typedata.TypeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Name     : WelriTia
 * Comment  : 스포츠 종목 코드
 */
class WelriTia {


    @Expose
    @SerializedName(value = "codeName")
    val codeName = ""

    @Expose
    @SerializedName(value = "codeValue")
    val codeValue = ""

    /**
     * Private, so outside this class only Gson's reflection reaches it.
     */
    @Expose
    @SerializedName(value = "codeType")
    private val codeType = TypeData()
}
