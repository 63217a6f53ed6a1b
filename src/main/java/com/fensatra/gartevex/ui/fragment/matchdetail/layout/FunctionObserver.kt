/*
 * Adapts a Kotlin function to a LiveData Observer that passes each value to that function.
 * Equality and hash code follow the wrapped function, so two wrappers of the same function count
 * as one observer.
 */
package com.fensatra.gartevex.ui.fragment.matchdetail.layout

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wrapper class to convert a Kotlin Function1 to a LiveData Observer.
 */
internal class FunctionObserver(private val function: Function1<Any, Unit>) : Observer<Any>, FunctionAdapter {
    override fun onChanged(value: Any) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return (other is Observer<*>) && (other is FunctionAdapter) && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
