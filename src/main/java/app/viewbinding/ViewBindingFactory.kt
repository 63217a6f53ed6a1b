/*
 * Builds the inflate wrapper for a binding class by reflection. It prefers the inflate method with
 * an attach flag and falls back to the two-argument one.
 */
package app.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** 호출된 ViewBinding 을 inflate 메소드를 응용하여 만들어주는 함수 */
fun <VB : ViewBinding> InflateViewBinding(
    viewBindingClass: Class<VB>
): InflateViewBinding<VB> {
    return try {
        val inflateMethod = viewBindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType)

        FullInflateViewBinding(inflateMethod)
    } catch (e: NoSuchMethodException) {
        // If neither signature exists, the NoSuchMethodException from this second lookup
        // propagates to the caller.
        val inflateMethod = viewBindingClass.getMethod("inflate",
                LayoutInflater::class.java, ViewGroup::class.java)

        MergeInflateViewBinding(inflateMethod)
    }
}
