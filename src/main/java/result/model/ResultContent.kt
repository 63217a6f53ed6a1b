/*
 * Wraps the event banner read from the JSON "content" key, defaulting to an empty EventBanner.
 */
package result.model

import app.event.banner.EventBanner
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResultContent {

    @SerializedName("content")
    @Expose
    var content: EventBanner = EventBanner()
        private set
}
