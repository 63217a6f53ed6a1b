/*
 * Holds a title and two visibility flags read from JSON; the header defaults to visible and the
 * share button to hidden.
 */
package app.web.content

class ShareHeader {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("title")
    var title = ""

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("isHeaderVisible")
    var headerVisible = true

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("isShareBtnVisible")
    var shareBtnVisible = false
        private set
}
