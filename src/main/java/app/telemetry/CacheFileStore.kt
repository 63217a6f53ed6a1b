/*
 * Stores and reads named files in one subdirectory of the app cache directory, found through the
 * context AdsCore stores. Before AdsCore.initialize, calls return null, false or an empty array.
 * Reads go from readJsonFile to readFile to getCacheFile to readFileText, and the runCatching
 * wrappers turn thrown errors into null or false. The two listing methods keep files whose names
 * end in digits read as Unix seconds newer than the given window. As a side effect they delete
 * matching files that are too old or whose digits do not parse.
 */
package app.telemetry

import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.util.regex.Pattern

object CacheFileStore {
    const val CACHE_DIR_NAME = "ExampleVendorCache"
    const val CRASH_LOG_PREFIX = "nelo_crash_log_"
    const val ERROR_LOG_PREFIX = "nelo_error_log_"
    const val NORMAL_LOG_PREFIX = "nelo_normal_log_"

    @JvmStatic
    fun getCacheDirectory(): File? {
        val context = AdsCore.getApplicationContext() ?: return null
        val dir = context.cacheDir?.let { File(it, CACHE_DIR_NAME) } ?: return null
        // mkdirs is tried only when the directory is missing, and a failed create gives null.
        return if (dir.exists() || dir.mkdirs()) dir else null
    }

    @JvmStatic
    fun getCacheFile(fileName: String): File? = runCatching {
        val f = File(getCacheDirectory(), fileName)
        if (f.exists() && !f.isDirectory) f else null
    }.getOrNull()

    @JvmStatic
    fun readJsonFile(fileName: String): JSONObject? = runCatching {
        readFile(fileName)?.let { JSONObject(it) }
    }.getOrNull()

    @JvmStatic
    fun readFile(fileName: String): String? = runCatching {
        getCacheFile(fileName)?.let { readFileText(it) }
    }.getOrNull()

    @JvmStatic
    fun writeFile(fileName: String, content: String): Boolean = runCatching {
        val dir = getCacheDirectory() ?: return@runCatching false
        // FileOutputStream replaces any existing file of that name, and toByteArray encodes the
        // content as UTF-8.
        FileOutputStream(File(dir, fileName)).use { it.write(content.toByteArray()) }
        true
    }.getOrDefault(false)

    @JvmStatic
    fun deleteFile(fileName: String): Boolean = runCatching {
        getCacheFile(fileName)?.delete() ?: false
    }.getOrDefault(false)

    @JvmStatic
    @Throws(IOException::class)
    fun readFileText(file: File): String? {
        // Missing, non-regular or unreadable files give null, but I/O errors while reading still
        // propagate.
        if (!file.exists() || !file.isFile || !file.canRead()) return null
        val sb = StringBuilder()
        BufferedReader(FileReader(file)).use { reader ->
            var line = reader.readLine()
            // Lines are joined with \n and no trailing newline, so an empty file gives an empty
            // string and \r\n endings become \n.
            if (line != null) sb.append(line)
            while (reader.readLine().also { line = it } != null) {
                sb.append("\n")
                sb.append(line)
            }
        }
        return sb.toString()
    }

    @JvmStatic
    fun listRecentFiles(remainedTimeSeconds: Int): Array<File> {
        val dir = getCacheDirectory()
        return dir?.listFiles { f, name ->
            isRecentFile(remainedTimeSeconds, f, name)
        } ?: emptyArray()
    }

    // Matching files whose timestamp suffix is expired or unparsable are deleted.
    private fun isRecentFile(remainedTimeSeconds: Int, dir: File?, name: String): Boolean {
        val m = Pattern.compile("^([a-z]|_)+(\\d+).json").matcher(name)
        if (m.find()) {
            val ts = m.group(2)?.toIntOrNull()
            if (ts != null) {
                // With remainedTimeSeconds 3600 and a current time of 1700003600 seconds, the
                // cutoff is 1700000000. So log_1700000001.json is kept and log_1700000000.json is
                // deleted.
                val valid = ts > System.currentTimeMillis() / 1000 - remainedTimeSeconds
                if (!valid) deleteFile(name)
                return valid
            }
            // This is reached when the digits overflow Int, such as a millisecond value. Such
            // files are deleted and left out of the result.
            deleteFile(name)
        }
        return false
    }

    @JvmStatic
    fun listRecentFilesWithPrefix(prefix: String, remainedTimeSeconds: Int): Array<File> {
        val dir = getCacheDirectory()
        return dir?.listFiles { f, name -> isRecentPrefixedFile(prefix, remainedTimeSeconds, f, name) } ?: emptyArray()
    }

    private fun isRecentPrefixedFile(prefix: String, remainedTimeSeconds: Int, dir: File?, name: String): Boolean {
        // prefix is used as regex source, so group 1 is the run of digits right after it.
        val m = Pattern.compile("^" + prefix + "(\\d+).json").matcher(name)
        if (m.find()) {
            val ts = m.group(1)?.toIntOrNull()
            if (ts != null) {
                val valid = ts > System.currentTimeMillis() / 1000 - remainedTimeSeconds
                if (!valid) deleteFile(name)
                return valid
            }
            deleteFile(name)
        }
        return false
    }

}
