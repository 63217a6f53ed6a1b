package app.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

/** Bind ViewBinding 을 유틸리티 기능과 기능별로 클래스를 정의하기 쉽게 제작된 클래스 */
class BindViewBinding<out VB : ViewBinding>(viewBindingClass: Class<VB>) {
    /**
     * Looked up once per instance; throws NoSuchMethodException without a static bind(View).
     */
    private val bindMethod: Method =
            viewBindingClass.getMethod("bind", View::class.java)


    fun bindView(view: View): VB {
        // Null receiver, since bind is static.
        return bindMethod.invoke(null, view) as VB
    }
}
