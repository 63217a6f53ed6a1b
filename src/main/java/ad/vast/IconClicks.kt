package ad.vast

interface IconClicks {
    val iconClickThrough: String
    /**
     * The list is non-null here, though its entries may be null.
     */
    val iconClickTrackings: MutableList<String?>
}
