package visibility

/**
 * A context that checks the [T] entries observed from a view.
 */
interface ViewObserverContext<T : ViewObserverEntry> {
  /**
   * Check if the context is invalidated.
   * @return `true` if the context is invalidated, `false` otherwise.
   */
  fun isInvalidated(): Boolean

  /**
   * Reset the observer context's state.
   * @param [inBackground] Whether the app is in the background.
   */
  fun reset(inBackground: Boolean)

  /**
   * Checks the current entry.
   * @param [observerEntry] The current entry from [android.view.View].
   */
  fun check(observerEntry: T)
}
