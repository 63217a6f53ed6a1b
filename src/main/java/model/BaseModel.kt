package model

import java.io.Serializable

/**
 * Base of the models that Gson fills from the server's replies.
 */
open class BaseModel : Serializable {
    /** The item's view type in the lists that show it (NoticeItem sets 2000). */
    @Transient
    var violetId: Int = 0
}
