package app.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

/** Inflate ViewBinding 을 유틸리티 기능과 기능별로 클래스를 정의하기 쉽게 제작된 클래스 */
abstract class InflateViewBinding<out VB : ViewBinding>(inflateViewBinding: Method) {
    private val inflateMethod: Method = inflateViewBinding
    /**
     * Subclasses keep their own copy of the method and choose how to invoke it.
     */
    abstract fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VB
}
