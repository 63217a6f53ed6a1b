package app.sports.api

import gb0.f0_2

import kb0.f_2
import kb0.s_2

import y40.u_2

interface GameByIdApi {
    /**
     * The game sequence number fills the {seq} segment of the path.
     */
    @f_2("/sports/v1/game/{seq}")
    fun fetchGame(@s_2("seq") gameSeq: Int): u_2<f0_2<String>>
}
