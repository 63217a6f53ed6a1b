package sports.register

import je.a_2
import je.c_2
import model.BaseModel

/**
 * Name     : RegisterInfo
 * Comment  : 구단 정보
 */
class RegisterInfo : BaseModel() {

    /**
     * SGDT is a Long defaulting to 0, while the other upper-case keys are strings.
     */
    @a_2
    @c_2(value = "SGDT")
    val sgdt = 0L

    @a_2
    @c_2(value = "registerPlatform")
    private val registerPlatform = ""

    /**
     * sgid is the only mutable field in this model.
     */
    @a_2
    @c_2(value = "SGID")
    var sgid = ""

    @a_2
    @c_2(value = "SGRS")
    val sgrs = ""

    @a_2
    @c_2(value = "SGSC")
    val sgsc = ""

    @a_2
    @c_2(value = "SGDE")
    val sgde = ""

    @a_2
    @c_2(value = "registerDate")
    private val registerDate = ""
}
