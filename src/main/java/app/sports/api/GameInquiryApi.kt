package app.sports.api

import gb0.f0_2

import kb0.f_2
import kb0.t_2

import y40.u_2

interface GameInquiryApi {
    /**
     * None of the three codes appear in the path; each is sent under its own name.
     */
    @f_2("/sports/v1/game/inquiry")
    fun inquireGame(
        @t_2("gameCode") gameCode: String,
        @t_2("welriTiaValue") welriTiaValue: String,
        @t_2("leagueCodeValue") leagueCodeValue: String,
    ): u_2<f0_2<String>>
}
