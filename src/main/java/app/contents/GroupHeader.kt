/*
 * Holds the header of a content group, and every field keeps its initial value when its key is
 * absent.
 */
package app.contents

import model.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GroupHeader : BaseModel() {
    /**
     * -1 marks a group whose seq or item count the response did not carry.
     */
    @SerializedName("groupSeq")
    @Expose
    val groupSeq = -1

    @SerializedName("groupItemCount")
    @Expose
    val groupItemCount = -1

    @SerializedName("groupTitle")
    @Expose
    val groupTitle = ""
}
