/*
 * Wraps a binding class's two-argument inflate method, which takes no attach flag, and calls it
 * reflectively with a null receiver.
 */
package app.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

internal class MergeInflateViewBinding<out VB : ViewBinding>(inflateViewBinding: Method)
    : InflateViewBinding<VB>(inflateViewBinding) {
    private val inflateMethod: Method
            = inflateViewBinding

    override fun inflate(
            layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VB {
        // A false attachToParent throws IllegalArgumentException before any reflective call is
        // made.
        require(attachToParent) { "${InflateViewBinding::class.java.simpleName} supports inflate only with attachToParent=true"
        }
        return inflateMethod.invoke(null, layoutInflater, parent) as VB
    }
}
