package model

import java.io.Serializable

/**
 * Base of the models that Gson fills from the server's replies. Each kind of list item sets its
 * view type when it is built (notice 2000, event banner 2001, faq 2003; 1000 asks for more items);
 * rows that the server lists give their own (videos 4001).
 */
open class BaseModel : Serializable {
    open var viewType: Int = 0

    fun getType(): Int = viewType

    fun setType(type: Int) {
        viewType = type
    }
}
