/*
 * An RxJava Single that, on each subscription, runs the subclass's prepare with the observer and
 * then emits value as the success result.
 */
package app.observable

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver

abstract class SingleObservable<T : Any> : Single<T>() {
    protected abstract fun prepare(observer: SingleObserver<in T>)
    protected abstract val value: T
    override fun subscribeActual(observer: SingleObserver<in T>) {
        prepare(observer)
        observer.onSuccess(value)
    }
}
