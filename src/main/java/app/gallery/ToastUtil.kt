/*
 * Shows text as a short Toast on context, which must be set before first use, unless a listener is
 * set.
 */
package app.gallery

import android.content.Context
import android.widget.Toast

object ToastUtil {
    private var messageListener: ((message: String) -> Unit)? = null
    lateinit var context: Context
    fun showToast(text: String) {
        if(messageListener == null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        } else {
            messageListener?.invoke(text)
        }
    }
}
