/*
 * A zero-argument function that returns DefaultTextSelectionColors, used as the composition
 * local's default.
 */
package ui.theme

internal object DefaultTextSelectionColorsFactory : Function0<TextSelectionColors> {

    override operator fun invoke(): TextSelectionColors {
        return DefaultTextSelectionColors;
    }
}
