package app.api

import gb0.f0_2

import kb0.f_2
import kb0.s_2

import y40.u_2

interface PlayerConfigApi {
    /**
     * Keep {platform} and the "platform" argument key spelled identically.
     */
    @f_2("/sys/v1/player/config/{platform}")
    fun getPlayerConfig(@s_2("platform") platform: String): u_2<f0_2<String>>
}
