package app.compose.lifecycle

import androidx.lifecycle.LifecycleOwner
import g0.j2_2
import g0.z_2

// Reuses the platform's LocalLifecycleOwner unless its getter carries the annotation;
// otherwise falls back to a local that fails when no owner is provided.
val LocalLifecycleOwner: j2_2<LifecycleOwner> =
    runCatching {
        // Any reflection failure (class or method absent) makes runCatching yield null, selecting
        // the fallback local.
        val androidCompositionLocalsClass = LifecycleOwner::class.java.classLoader!!.loadClass(
            "androidx.compose.ui.platform.AndroidCompositionLocals_androidKt"
        )
        val getLocalLifecycleOwnerMethod = androidCompositionLocalsClass.getMethod(
            "getLocalLifecycleOwner"
        )
        val localLifecycleOwnerAnnotation = getLocalLifecycleOwnerMethod.annotations.any { annotation ->
            annotation is h60.a_2
        }
        if (localLifecycleOwnerAnnotation) {
            null
        } else {
            @Suppress("UNCHECKED_CAST")
            getLocalLifecycleOwnerMethod.invoke(null) as? j2_2<LifecycleOwner>
        }
    }.getOrNull() ?: z_2.staticCompositionLocalOf(NoLifecycleOwnerDefault)

/**
 * Throws only when the local is read with no owner provided, not when it is created.
 */
private object NoLifecycleOwnerDefault : () -> LifecycleOwner {
    override fun invoke(): LifecycleOwner {
        error("CompositionLocal LocalLifecycleOwner not present")
    }
}
