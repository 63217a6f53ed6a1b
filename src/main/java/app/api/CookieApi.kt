package app.api

import gb0.f0_2

import kb0.o_2
import kb0.s_2
import kb0.t_2

import y40.u_2

interface CookieApi {
    /**
     * The {platform} segment is filled from the argument keyed "platform"; keep both spellings
     * matched.
     */
    @o_2("/sys/v1/cookie/{platform}")
    fun postCookie(
        @s_2("platform") platform: String,
        @t_2("SGID") sgId: String,
        @t_2("SGDE") sgde: String,
        @t_2("adId") adId: String
    ): u_2<f0_2<String>>
}
