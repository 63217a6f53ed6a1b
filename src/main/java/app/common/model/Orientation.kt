package app.common.model

/** The screen orientation the player controller last laid itself out for; UNKNOWN until it has. */
enum class Orientation {
    UNKNOWN,
    PORTRAIT,
    LANDSCAPE,
}
