package app.reaction

import gb0.f0_2
import kb0.f_2
import kb0.o_2
import kb0.t_2
import y40.u_2

interface ReactionApi {

	/**
	 * Both calls use the same path; only the annotation and the reactionType parameter differ.
	 */
	@o_2("/contents/v1/reaction")
	fun postReaction(@t_2("contentsSeq") contentsSeq: Int,
					 @t_2("contentsType") contentsType: Int,
					 @t_2("reactionType") reactionType: Int
	): u_2<f0_2<String>>

	@f_2("/contents/v1/reaction")
    fun getReaction(@t_2("contentsSeq") contentsSeq: Int,
                    @t_2("contentsType") contentsType: Int
    ): u_2<f0_2<String>>

}
