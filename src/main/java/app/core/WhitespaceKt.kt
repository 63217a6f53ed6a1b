/*
 * Adds a String extension that removes whitespace.
 */
package app.core

fun String.refine(): String {
    // Matches every whitespace character, not only leading or trailing ones, so "a b\tc" becomes
    // "abc".
    val regex = "\\s".toRegex()
    return regex.replace(this, "")
}
