/*
 * Holds the handle color and the selection background color as one value. Equality, the hash and
 * the text form all use both fields, so two instances with the same colors are interchangeable.
 */
package ui.theme

import androidx.compose.ui.graphics.Color

class TextSelectionColors constructor(
    val selectionHandleColor: Color,
    val selectionBackgroundColor: Color) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other !is  TextSelectionColors) return false;
        if (selectionHandleColor != other.selectionHandleColor) return false;
        if (selectionBackgroundColor != other.selectionBackgroundColor) return false;
        return true;
    }

    override fun hashCode(): Int {
        val result = selectionHandleColor.hashCode()
        // Multiplying by 31 makes the field order matter, and the result stays consistent with
        // equals.
        return 31 * result + selectionBackgroundColor.hashCode();
    }

    override fun toString(): String {
        // The printed prefix is "SelectionColors", not the class name.
        return "SelectionColors(selectionHandleColor=" + selectionHandleColor + ", selectionBackgroundColor=" + selectionBackgroundColor + ')';
    }

}
