/*
 * Describes a typed contract: the input becomes an Intent to launch, and the returned code and
 * Intent become the output, with an optional synchronous shortcut.
 */
package activity.result

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I, O> {
    public class SynchronousResult<T>(val value:T)
    abstract fun createIntent(context:Context, input:I):Intent

    /**
     * Returning null means no shortcut applies.
     */
    open fun getSynchronousResult(context: Context, input:I): SynchronousResult<O>?{
        return null
    }

    abstract fun parseResult(resultCode:Int, intent: Intent?):O
}
