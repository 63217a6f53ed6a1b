/*
 * Exposes a nullable layoutId of any type; LayoutIdModifier implements it mutably.
 */
package ui.layout

interface LayoutIdProvider {
    val layoutId: Any?
}
