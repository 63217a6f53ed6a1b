package app.api

import gb0.f0_2

import kb0.f_2
import kb0.s_2

import y40.u_2

interface ConfigApi {
    /**
     * The {platform} placeholder and the "platform" argument key must stay spelled alike.
     */
    @f_2("/sys/v1/config/{platform}")
    fun getConfig(@s_2("platform") platform: String): u_2<f0_2<String>>
}
