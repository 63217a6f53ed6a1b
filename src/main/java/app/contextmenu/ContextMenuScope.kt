package app.contextmenu

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import b1.d2_2
import g0.mutableStateListOf

/**
 * Provides content to the context menu being displayed. See [ContextMenuScope.item].
 */
class ContextMenuScope {

    /**
     * A snapshot state list, so adding or clearing items recomposes Content.
     */
    private val items = mutableStateListOf<@Composable ContextMenuColors.() -> Unit>()

    /**
     * Add an item to the context menu being displayed.
     *
     * @param label The label of the item; it must not be blank.
     * @param enabled Controls the enabled state of the item.
     * @param onClick Will be called when the user clicks the item.
     * @param modifier decorates the item UI with this [Modifier].
     * @param leadingIcon applies an icon to the item content.
     */
    fun item(
        label: @Composable () -> String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        leadingIcon: @Composable (d2_2.() -> Unit)? = null,
        onClick: () -> Unit
    ) {
        // The label is read only when the item is composed. A blank label therefore throws during
        // composition, not when item() is called.
        items.add {
            ContextMenuItem(
                label = label().ifBlank { throw IllegalStateException("Label must not be blank") },
                enabled = enabled,
                contextMenuColors = this,
                modifier = modifier,
                leadingIcon = leadingIcon,
                onClick = onClick
            )
        }
    }

    /**
     * Items build up across item() calls until this runs. Adding the same entries again without
     * clearing shows them twice.
     */
    internal fun clear() {
        items.clear()
    }

    @Composable
    internal fun Content(contextMenuColors: ContextMenuColors) {
        for (index in 0 until items.size) {
            val contextMenuItem = items[index]
            // Each item is drawn with the colors given to Content, which become its receiver.
            contextMenuColors.contextMenuItem()
        }
    }
}
