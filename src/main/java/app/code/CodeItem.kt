/*
 * Gson model of one code entry as a name and value pair; both start as empty strings and can't be
 * set from outside the class, so Gson fills them reflectively.
 */
package app.code

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CodeItem {
    @Expose
    @SerializedName("codeValue")
    var codeValue: String  = ""
        private set

    @Expose
    @SerializedName("codeName")
    var codeName: String  = ""
        private set
}
