package event

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An analytics event that a web page sends as JSON: its name, and its parameters and the user
 * properties to set, each as a JSON object in text.
 */
class JsonEvent {
    @Expose
    @SerializedName("eventName")
    var eventName: String = ""

    @Expose
    @SerializedName("eventParams")
    var eventParams: String = ""

    @Expose
    @SerializedName("userProperties")
    var userProperties: String = ""
}
