/*
 * Builds the default selection colors and a composition local that supplies them when no value is
 * provided.
 */
package ui.theme

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

private val baseSelectionColor: Color = Color(color = 4282550004L);

/**
 * Both roles share one base color; the background sets its alpha to 0.4f.
 */
internal val DefaultTextSelectionColors: TextSelectionColors = TextSelectionColors(selectionHandleColor = baseSelectionColor, selectionBackgroundColor = baseSelectionColor.copy(alpha = 0.4f));

val LocalTextSelectionColors = compositionLocalOf(defaultFactory = DefaultTextSelectionColorsFactory);
