package ad.vast

interface IconClicks {
    val iconClickThrough: String?
    /**
     * The list is non-null here.
     */
    val iconClickTrackings: List<String>
}
