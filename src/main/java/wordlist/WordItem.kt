/*
 * Gson model of a word and its displayOrder string, the latter private to this class.
 */
package wordlist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WordItem {
    // 발화어 순서
    @Expose
    @SerializedName("displayOrder")
    private var displayOrder: String = ""

    // 발화어
    @Expose
    @SerializedName("word")
    var word: String = ""
}
