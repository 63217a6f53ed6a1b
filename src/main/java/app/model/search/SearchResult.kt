/*
 * Holds the WordItem list found under the JSON "search" key; when the key is absent, the list
 * stays empty.
 */
package app.model.search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import wordlist.WordItem

class SearchResult {

    @SerializedName("search")
    @Expose
    var search: ArrayList<WordItem> = ArrayList()
        private set
}
