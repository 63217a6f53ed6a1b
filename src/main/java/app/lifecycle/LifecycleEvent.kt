package app.lifecycle

/**
 * The fragment lifecycle states an SDK initializer can ask the host to ignore.
 */
enum class LifecycleEvent {
    ATTACHED,
    SAVE_INSTANCE_STATE,
    VIEW_CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    VIEW_DESTROYED,
    DETACHED
}
