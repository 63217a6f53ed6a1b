package detail

import content.model.PlayableContent
import je.a_2
import je.c_2

class RelatedData {
    @a_2
    @c_2("relatedTitle")
    var relatedTitle : String = ""

    /**
     * Index and total both start at -1 until a value is assigned.
     */
    @a_2
    @c_2("relatedCurrentIdx")
    var relatedCurrentIdx : Int = -1

    @a_2
    @c_2("relatedTotalCnt")
    var relatedTotalCnt : Int = -1

    @a_2
    @c_2("relatedList")
    var relatedList : ArrayList<PlayableContent> = ArrayList()
}
