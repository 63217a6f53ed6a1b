/*
 * Gson model wrapping a single NewsArticle under "content", empty by default.
 */
package app.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import model.NewsArticle

class ContentHolder {
    @SerializedName("content")
    @Expose
    var content: NewsArticle = NewsArticle()
        private set
}
