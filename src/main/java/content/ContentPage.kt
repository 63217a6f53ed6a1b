/*
 * Holds one page of news articles and its paging parameters, both read from JSON, with setters
 * private to the class.
 */
package content

import app.paging.PageParams
import model.NewsArticle
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContentPage {

    @Expose
    @SerializedName("content")
    var content = ArrayList<NewsArticle>()
        private set

    @Expose
    @SerializedName("page")
    var page = PageParams()
        private set
}
