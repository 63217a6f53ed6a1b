/*
 * Callbacks for a dialog's confirm, cancel and dismiss outcomes.
 */
package app.ui2

interface ConfirmDialogListener {
    fun onConfirm()
    fun onCancel()
    fun onDismiss()
}
