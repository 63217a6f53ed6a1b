package api.contents

import gb0.f0_2
import kb0.f_2
import kb0.s_2
import kb0.t_2
import y40.u_2

interface GroupContentsApi {
    /**
     * groupSeq fills the {groupSeq} placeholder, and each other argument is sent under its own
     * name.
     */
    @f_2("/contents/v1/groups/{groupSeq}")
    fun fetchGroupContents(
        @s_2("groupSeq") groupSeq: Int,
        @t_2("pagingItemOrder") pagingItemOrder: Int,
        @t_2("pagingItemSeq") pagingItemSeq: Int,
        @t_2("pagingItemDate") pagingItemDate: String,
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int
    ): u_2<f0_2<String>>
}
