package detail

import contentinfo.Content
import je.a_2
import je.c_2
import app.reaction2.ReactionResponse

/**
 * Content, related data and reaction each start as an empty instance, not null.
 */
class Detail {
    @a_2
    @c_2("content")
    var content : Content = Content()

    @a_2
    @c_2("related")
    var related : RelatedData = RelatedData()

    @a_2
    @c_2("reaction")
    var reaction : ReactionResponse = ReactionResponse()

}
