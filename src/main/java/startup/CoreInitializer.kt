package startup

import android.content.Context
import ads.diagnostics.SdkInitializer
import java.util.concurrent.CopyOnWriteArrayList
import utils.isClassAvailable

/**
 * Finds the ad SDKs bundled with the app: each SDK's [SdkInitializer] class that is on the class
 * path is made once; the ad core then starts each of them.
 */
object CoreInitializer {
    /** The SdkInitializer classes of the bundled SDKs. */
    private val INITIALIZER_CLASS_NAMES = listOf("com.naver.gfpsdk.GfpInitializer")

    private val initializers = CopyOnWriteArrayList<SdkInitializer>()

    @JvmStatic
    fun initialize(context: Context) {
        if (initializers.isNotEmpty()) return
        INITIALIZER_CLASS_NAMES.filter { isClassAvailable(it) }.forEach { className ->
            runCatching { Class.forName(className).getDeclaredConstructor().newInstance() as SdkInitializer }
                .onSuccess { initializers.addIfAbsent(it) }
        }
    }

    @JvmStatic
    fun getInitializers(): List<SdkInitializer> = initializers.toList()
}
