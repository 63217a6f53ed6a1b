/*
 * An empty singleton object in the counter package, with no members.
 */
package util.counter

object DeltaCounterDefaults {
}
