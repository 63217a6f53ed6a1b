package sports.code

import app.typedata.TypeData
import je.a_2
import je.c_2

/**
 * Name     : WelriTia
 * Comment  : 스포츠 종목 코드
 */
class WelriTia {


    /**
     * Both code fields start as empty strings rather than null.
     */
    @a_2
    @c_2(value = "codeName")
    val codeName = ""

    @a_2
    @c_2(value = "codeValue")
    val codeValue = ""

    @a_2
    @c_2(value = "codeType")
    private val codeType = TypeData()
}
