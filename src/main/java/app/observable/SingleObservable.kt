package app.observable

import y40.Observable
import y40.Observer

abstract class SingleObservable<T> : Observable<T>() {
    protected abstract fun prepare(observer: Observer<in T>)
    protected abstract val value: T
    /**
     * prepare always runs before value is read and emitted through onSuccess.
     */
    override fun subscribeActual(observer: Observer<in T>) {
        prepare(observer)
        observer.onSuccess(value)
    }
}
