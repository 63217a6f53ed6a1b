package app.sports.api

import gb0.f0_2

import kb0.o_2

import y40.u_2

interface AlmeLioInfoApi {
    /**
     * Takes no parameters, so the request carries nothing beyond its path.
     */
    @o_2("/sports/v1/team/subscribe/info")
    fun subscribeTeamInfo(): u_2<f0_2<String>>
}
