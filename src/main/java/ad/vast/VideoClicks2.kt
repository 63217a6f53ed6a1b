package ad.vast

interface VideoClicks2 {
    /**
     * The click-through may be null; the lists are empty when none are given.
     */
    val clickThrough: String?
    val clickTrackings: List<String>
    val customClicks: List<String>
}
