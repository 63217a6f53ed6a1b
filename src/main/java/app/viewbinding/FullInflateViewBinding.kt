/*
 * Wraps a binding class's three-argument inflate method and calls it reflectively. It passes
 * parent and attachToParent through unchanged and uses a null receiver because the method is
 * static.
 */
package app.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

class FullInflateViewBinding<out VB : ViewBinding>(inflateViewBinding: Method)
        : InflateViewBinding<VB>(inflateViewBinding) {
    private val inflateMethod: Method = inflateViewBinding

    override fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VB {
        return inflateMethod.invoke(
                null, layoutInflater, parent, attachToParent) as VB
    }
}
