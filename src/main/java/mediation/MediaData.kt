package mediation

/** The media (main image or video) of a native ad, as its API hands it to the app. */
interface MediaData
