/*
 * Callbacks for a dialog's three outcomes: ok, deny, or close.
 */
package app.ui2

interface ChoiceDialogListener {
    fun onOk()
    fun onDeny()
    fun onClose()
}
