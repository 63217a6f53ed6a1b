package ad.core

/** The direction in which an ad layout lays out its slots. */
enum class Orientation {
    HORIZONTAL,
    VERTICAL,
}
