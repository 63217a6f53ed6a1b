package cache

import com.fensatra.gartevex.application.GartevexApplication
import java.io.File

/**
 * Small string values kept across runs, one file per key under the app's cache folder.
 */
object CacheStore {
    private val baseDir: File
        @JvmName("baseDirectory")
        get() = File(GartevexApplication.getInstance().cacheDir, "cache_store").apply { mkdirs() }

    private fun fileOf(key: String) = File(baseDir, key)

    /** The folder the store keeps its files in; the video cache lives under it too. */
    @JvmStatic
    fun getBaseDir(): File? = baseDir

    @JvmStatic
    fun getString(key: String): String? = synchronized(this) {
        fileOf(key).takeIf { it.isFile }?.readText()
    }

    @JvmStatic
    fun putString(key: String, value: String): Boolean = synchronized(this) {
        runCatching { fileOf(key).writeText(value) }.isSuccess
    }

    /** True when a stored value was deleted, false when there was none, null when it failed. */
    @JvmStatic
    fun remove(key: String): Boolean? = synchronized(this) {
        runCatching { fileOf(key).let { it.isFile && it.delete() } }.getOrNull()
    }
}
