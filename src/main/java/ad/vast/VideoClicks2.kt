package ad.vast

interface VideoClicks2 {
    /**
     * Every field here, including both lists, is nullable.
     */
    val clickThrough: String?
    val clickTrackings: MutableList<String?>?
    val customClicks: MutableList<String?>?
}
