/*
 * Carries the boolean from the JSON key "isChangeTerm"; it stays false when the key is absent.
 */
package app.model.term

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TermChangeInfo {

    @SerializedName("isChangeTerm")
    @Expose
    var changeTerm = false
        private set
}
