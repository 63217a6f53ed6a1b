/*
 * Has no members and only a private constructor, so nothing outside it can create or extend it.
 */
package ui.layout

abstract class LayoutUtils private constructor()
