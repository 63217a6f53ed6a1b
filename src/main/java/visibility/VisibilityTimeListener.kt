package visibility

/**
 * Adds a callback reporting which of the requested visibility times have been met.
 */
interface VisibilityTimeListener<T : ViewObserverEntry> : VisibilityChangeListener<T> {

  /**
   * Called when visibility times have been fulfilled.
   *
   * @param timeMillisSet set of time spent in milliseconds satisfied.
   */
  fun onFulfilled(timeMillisSet: Set<Long>)
}
