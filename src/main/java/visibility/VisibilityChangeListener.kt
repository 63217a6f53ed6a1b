package visibility

/**
 * Listens for visibility changes.
 * @see [ViewObserverContext]
 */
interface VisibilityChangeListener<T : ViewObserverEntry> {

  /**
   * Called when there is a change to the [ViewObserverEntry].
   * @param [oldEntry] before version of entry.
   * @param [newEntry] current version of entry.
   */
  fun onFulfilled(oldEntry: T, newEntry: T)
}
