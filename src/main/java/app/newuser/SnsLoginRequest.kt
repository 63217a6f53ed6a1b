package app.newuser

import je.a_2
import je.c_2
import model.BaseModel

/**
 * Every field starts as zero or an empty string until it is filled.
 */
class SnsLoginRequest : BaseModel() {

    @a_2
    @c_2("snsType")
    var snsType: Int = 0

    @a_2
    @c_2("ts")
    var ts: Long = 0L

    @a_2
    @c_2("snsId")
    var snsId:String = ""
    
    @a_2
    @c_2("email")
    var email:String = ""

    //휴대폰시리얼아이디
    @a_2
    @c_2("fp")
    var fp:String = ""

}
