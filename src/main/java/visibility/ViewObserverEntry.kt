package visibility

/**
 * One sample of what an observer saw of a view (or of a group of views); the contexts of a
 * [ViewObserver] check each sample.
 */
interface ViewObserverEntry
