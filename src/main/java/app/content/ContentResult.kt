/*
 * Gson model carrying one FaqData under the "content" key, initialised to an empty FaqData.
 */
package app.content

import faq.FaqData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContentResult {
    @Expose
    @SerializedName("content")
    var content: FaqData = FaqData()
}
