/*
 * Keeps one binder per binding class in two process-wide maps. Each binder is created on first
 * request and reused after that, so the reflective method lookup runs once per class.
 */
package app.viewbinding

import androidx.viewbinding.ViewBinding

object ViewBindingCache {
    private val inflateCache: MutableMap<Class<out ViewBinding>, InflateViewBinding<*>> =
            mutableMapOf()
    private val bindCache: MutableMap<Class<out ViewBinding>, BindViewBinding<*>> =
            mutableMapOf()

    fun <VB : ViewBinding> bindingFor(
            viewBindingClass: Class<VB>
    ): BindViewBinding<VB> {
        return bindCache.getOrPut(viewBindingClass) { BindViewBinding(viewBindingClass) }
                as BindViewBinding<VB>
    }

    fun <VB : ViewBinding> getInflateWithLayoutInflater(
            viewBindingClass: Class<VB>
    ): InflateViewBinding<VB> {
        // Creation goes through the factory function, which picks the full or merge variant.
        return inflateCache.getOrPut(viewBindingClass) { InflateViewBinding(viewBindingClass) }
                as InflateViewBinding<VB>
    }
}
