package lifecycle

/**
 * The fragment lifecycle events the SDK's breadcrumbs can record; an SDK initializer names the
 * ones to leave out.
 */
enum class LifecycleEvent {
    ATTACHED,
    CREATED,
    VIEW_CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    SAVE_INSTANCE_STATE,
    VIEW_DESTROYED,
    DESTROYED,
    DETACHED
}
