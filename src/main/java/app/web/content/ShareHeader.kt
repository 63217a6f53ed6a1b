package app.web.content

class ShareHeader {

    @je.a_2
    @je.c_2("title")
    var title = ""

    /**
     * The header is shown by default and the share button is hidden by default.
     */
    @je.a_2
    @je.c_2("isHeaderVisible")
    var headerVisible = true

    @je.a_2
    @je.c_2("isShareBtnVisible")
    var shareBtnVisible = false
        private set
}
