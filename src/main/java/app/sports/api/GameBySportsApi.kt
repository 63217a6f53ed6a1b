package app.sports.api

import gb0.f0_2

import kb0.f_2
import kb0.s_2
import kb0.t_2

import y40.u_2

interface GameBySportsApi {
    @f_2("/sports/v1/{welriTiaValue}/game/{seq}")
    fun fetchGameBySports(
        @s_2("welriTiaValue") welriTiaValue: String,
        @s_2("seq") gameSeq: Int,
    ): u_2<f0_2<String>>

    /**
     * Same path as fetchGameBySports; only the added channelType value differs between the two
     * calls.
     */
    @f_2("/sports/v1/{welriTiaValue}/game/{seq}")
    fun fetchGameByChannel(
        @s_2("welriTiaValue") welriTiaValue: String,
        @s_2("seq") gameSeq: Int,
        @t_2("channelType") channelType: Int,
    ): u_2<f0_2<String>>
}
