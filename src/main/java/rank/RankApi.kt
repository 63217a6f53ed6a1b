package rank

import gb0.f0_2
import kb0.f_2
import kb0.s_2
import y40.u_2

interface RankApi {
    @f_2("/app/rank/android_rank_info_{version}.json")
    fun fetchRankInfo(@s_2("version") version: Int): u_2<f0_2<String>>
}
