/*
 * Exposes a LocalLifecycleOwner composition local, taken by reflection from the Compose UI
 * platform class the first time it is accessed. If that lookup fails, or the getter is marked
 * Deprecated, a new static local is created instead.
 */
package app.compose.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

// Reuses the platform's LocalLifecycleOwner unless its getter carries the annotation;
// otherwise falls back to a local that fails when no owner is provided.
val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> =
    runCatching {
        // Any failure here, such as a null class loader, a missing class or a missing method, is
        // caught by runCatching and leads to the fallback.
        val androidCompositionLocalsClass = LifecycleOwner::class.java.classLoader!!.loadClass(
            "androidx.compose.ui.platform.AndroidCompositionLocals_androidKt"
        )
        val getLocalLifecycleOwnerMethod = androidCompositionLocalsClass.getMethod(
            "getLocalLifecycleOwner"
        )
        val localLifecycleOwnerAnnotation = getLocalLifecycleOwnerMethod.annotations.any { annotation ->
            annotation is Deprecated
        }
        if (localLifecycleOwnerAnnotation) {
            null
        } else {
            // invoke(null) works because the getter is a static top-level function; as? only
            // checks the erased ProvidableCompositionLocal type.
            @Suppress("UNCHECKED_CAST")
            getLocalLifecycleOwnerMethod.invoke(null) as? ProvidableCompositionLocal<LifecycleOwner>
        }
    }.getOrNull() ?: staticCompositionLocalOf(NoLifecycleOwnerDefault)

/**
 * Default factory of the fallback local; it runs only when the local is read with no provider
 * above it, and error throws IllegalStateException.
 */
private object NoLifecycleOwnerDefault : () -> LifecycleOwner {
    override fun invoke(): LifecycleOwner {
        error("CompositionLocal LocalLifecycleOwner not present")
    }
}
