package visibility

/**
 * An entry of visibility data sampled from a view (or a group of views).
 */
interface ViewObserverEntry
