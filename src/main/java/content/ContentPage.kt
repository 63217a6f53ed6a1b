package content

import app.paging.PageParams
import model.NewsArticle

class ContentPage {

    /**
     * Both fields start empty and cannot be reassigned outside this class.
     */
    @je.a_2
    @je.c_2("content")
    var content = ArrayList<NewsArticle>()
        private set

    @je.a_2
    @je.c_2("page")
    var page = PageParams()
        private set
}
