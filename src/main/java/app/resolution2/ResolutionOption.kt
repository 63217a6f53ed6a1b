/*
 * Holds a width, a height and display text, plus a selected flag that starts false.
 */
package app.resolution2

class ResolutionOption(val width: Int, val height: Int, val displayString: String) {
  private var selected = false

  fun isSelected(): Boolean {
    return selected
  }

  fun setSelected(selected: Boolean) {
    this.selected = selected
  }
}
