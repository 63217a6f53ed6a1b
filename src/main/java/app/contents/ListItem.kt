/*
 * Wraps one parsed list entry: its ContentsDetail, the group it belongs to and its display
 * position.
 */
package app.contents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ListItem {
    @SerializedName("detail")
    @Expose
    val detail = ContentsDetail()

    /**
     * A var starting at -1, so it can be set after parsing, and -1 means no group was given.
     */
    @SerializedName("groupSeq")
    @Expose
    var groupSeq = -1

    @SerializedName("itemDisplayOrder")
    @Expose
    val itemDisplayOrder = -1
}
