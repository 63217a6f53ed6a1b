package api.contents

import gb0.f0_2
import kb0.f_2
import kb0.s_2
import kb0.t_2
import y40.u_2

interface ContentsCheckApi {
    /**
     * This reuses the group contents path with a check segment, plus contentsSeq.
     */
    @f_2("/contents/v1/groups/{groupSeq}/check")
    fun checkContents(
        @s_2("groupSeq") groupSeq: Int,
        @t_2("contentsSeq") contentsSeq: Int
    ): u_2<f0_2<String>>
}
