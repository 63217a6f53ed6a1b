package playertype

/** Kind of player controller. */
enum class ControllerType {
    LIVE, VOD
}
