package ad.duration

class DurationCap {
    @je.a_2
    @je.c_2("durationCapSec")
    private var durationCapSec : Long = 0

    fun getDurationCapMillis() : Long {

        // Converts seconds to milliseconds, e.g. 30 gives 30000; the default of 0 gives 0.
        return (durationCapSec * 1000)
    }
}
