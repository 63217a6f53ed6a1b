/*
 * Mutable box holding one nullable value of any type.
 */
package app.collections

internal class ValueHolder(var value: Any?)
