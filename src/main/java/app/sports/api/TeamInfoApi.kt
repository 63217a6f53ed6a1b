package app.sports.api

import gb0.f0_2

import kb0.f_2
import kb0.s_2

import y40.u_2

interface TeamInfoApi {
    /**
     * Looks up a team by its sequence number alone, with no sports code.
     */
    @f_2("/sports/v1/team/info/{teamSeq}")
    fun fetchTeamInfo(@s_2("teamSeq") teamSeq: Int): u_2<f0_2<String>>
}
