package app.sports.api

import gb0.f0_2

import kb0.f_2
import kb0.s_2

import y40.u_2

interface TeamListApi {
    /**
     * Sports and league codes both sit in the path, sports code first.
     */
    @f_2("/sports/v1/team/list/{welriTiaValue}/{leagueCodeValue}")
    fun fetchTeamList(
        @s_2("welriTiaValue") welriTiaValue: String,
        @s_2("leagueCodeValue") leagueCodeValue: String,
    ): u_2<f0_2<String>>
}
