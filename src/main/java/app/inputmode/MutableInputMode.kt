/*
 * Keeps the current input mode in Compose snapshot state, so composables that read inputMode
 * recompose after setInputMode writes.
 */
package app.inputmode

import androidx.compose.runtime.mutableStateOf

class MutableInputMode(
    initialInputMode: InputMode,
    private val onRequestInputModeChange: (InputMode) -> Boolean
) : InputModeProvider {

    private val state = mutableStateOf(initialInputMode)

    override val inputMode: InputMode
        get() = state.value

    fun setInputMode(inputMode: InputMode){
        state.value = inputMode
    }
}
