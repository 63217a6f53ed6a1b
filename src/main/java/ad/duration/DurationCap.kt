/*
 * Holds a duration cap read from JSON in seconds and converts it to milliseconds.
 */
package ad.duration

class DurationCap {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("durationCapSec")
    private var durationCapSec : Long = 0

    fun getDurationCapMillis() : Long {

        return (durationCapSec * 1000)
    }
}
