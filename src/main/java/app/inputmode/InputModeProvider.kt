package app.inputmode

/** Gives the current input mode (touch or keyboard). */
interface InputModeProvider {
    val inputMode: InputMode
}
