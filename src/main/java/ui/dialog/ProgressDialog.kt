/*
 * Wraps a transparent, cancelable AppCompatDialog that shows a message and a Lottie animation.
 * Every show path ends in showProgress, which sets the text, plays the animation and shows the
 * dialog, while dismiss stops the animation and hides the dialog. Both do nothing while the
 * context is a finishing Activity.
 */
package ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.lottie.LottieAnimationView
import com.fensatra.gartevex.R

class ProgressDialog(private val context: Context) {

    private val dialog = AppCompatDialog(context)
    private var messageView: AppCompatTextView? = null
    private var animationView: LottieAnimationView? = null

    init {
        setupDialog(null)
    }

    /**
     * The views are looked up once here, so later calls only change their text and animation
     * state.
     */
    private fun setupDialog(cancelListener: DialogInterface.OnCancelListener?) {
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.setContentView(R.layout.nid_progress_dialog)
        messageView = dialog.findViewById(R.id.nid_progress_dialog_message)
        animationView = dialog.findViewById(R.id.nid_progress_dialog_animation)
    }

    fun dismiss() {
        if (context.isFinishing) {
            return
        }
        // Only a showing dialog is touched, so repeated dismiss calls do nothing.
        if (dialog.isShowing) {
            animationView?.cancelAnimation()
            dialog.dismiss()
        }
    }

    fun showMessageResource(resourceId: Int) {
        val msg = context.resources.getString(resourceId)
        showMessage(msg)
    }

    fun showProgress(resourceId: Int, cancelListener: DialogInterface.OnCancelListener? = null) {
        val msg = context.resources.getString(resourceId)
        showProgress(msg, cancelListener)
    }

    fun showMessage(msg: String) {
        showProgress(msg, null)
    }

    fun showProgress(msg: String, cancelListener: DialogInterface.OnCancelListener? = null) {
        if (context.isFinishing) {
            return
        }
        messageView?.text = msg

        // A null listener leaves any earlier one in place, so showMessage keeps a listener set by
        // a previous showProgress call.
        if (cancelListener != null) {
            dialog.setOnCancelListener(cancelListener)
        }

        animationView?.playAnimation()
        dialog.show()
    }

}
