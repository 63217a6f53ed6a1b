/*
 * Activates the Open Measurement SDK and injects its measurement script into ad markup (ADM),
 * either as inline content read from a raw resource or as a tag pointing to a script URL. activate
 * has to succeed first: it loads javascriptString and sets activated. Both inject methods return
 * the ADM unchanged while activated is false or when injection throws. The activating flag and
 * @Synchronized keep concurrent callers from running activation at the same time.
 */
package ad.core

import ad.mediation.RawIds
import ads.diagnostics.Logger
import android.content.Context
import ad.mediation.AdSdk
import com.iab.omid.library.navercorp.Omid
import com.iab.omid.library.navercorp.ScriptInjector
import com.iab.omid.library.navercorp.adsession.Partner
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicBoolean

private const val SCRIPT_TAG = "2s2g3n10vsh_yyj_hve_sj9"

object OmidManager {
    private const val TAG = "OmidManager"

    // Tag the injector produces around SCRIPT_TAG; swapped for a tag that loads the script URL.
    private const val SCRIPT_TAG_PLACEHOLDER =
        "<script type=\"text/javascript\">$SCRIPT_TAG</script>"
    /**
     * Built from SDK properties when OmidManager is first initialized.
     */
    val partner: Partner = Partner.createPartner(
        AdSdk.sdkProperties.getAdTitle(),
        AdSdk.sdkProperties.getAdDescription())
    /**
     * True only during an activate call, and cleared in finally so a failed attempt does not block
     * later ones.
     */
    private val activating = AtomicBoolean(false)

    /**
     * Empty until activate loads the raw resource, and still empty if that load hits an
     * IOException.
     */
    var javascriptString: String = ""
        private set

    @JvmStatic
    var activated: Boolean = false
        private set

    @JvmStatic
    @Synchronized
    fun activate(applicationContext: Context) {
        if (activating.get()) {
            Logger.debug(TAG, "[OMID] Activating process is ongoing")
            return
        }
        if (activated) {
            Logger.info(TAG, "[OMID] Already activated")
            return
        }

        try {
            activating.set(true)
            javascriptString = loadJavaScript(applicationContext)
            Omid.activate(applicationContext)
            // Read back from Omid.isActive() instead of being assumed, so activated stays false if
            // Omid does not report itself active.
            activated = Omid.isActive()
            Logger.debug(TAG, "[OMID] Activated($activated)")
        } catch (e: Throwable) {
            // Any throwable from loading or from Omid leaves activated false, so a later call can
            // try again.
            activated = false
            Logger.info(TAG, "[OMID] Failed to activate. ", e)
        } finally {
            activating.set(false)
        }
    }

    @JvmStatic
    fun loadJavaScript(context: Context): String {
        val resources = context.resources
        try {
            // Sizes the buffer from available(), then decodes only the bytes returned by a single
            // read, using the platform default charset.
            return resources.openRawResource(RawIds.omsdk_v1).use { stream ->
                val byteArray = ByteArray(stream.available())
                val length = stream.read(byteArray)
                val string = String(byteArray, 0, length, Charset.defaultCharset())
                string
            }
        } catch (e: IOException) {
            Logger.warn("OmidJsLoader", "[OMID] Fail to load the base javascript", e)
        }
        // Reached only after an IOException, so callers get an empty script.
        return ""
    }


    @JvmStatic
    fun injectScriptIntoAdm(adm: String): String {
        // Injects the loaded script content into the HTML. Without activation, or when the
        // injector throws, the original adm is returned.
        return if (activated) {
            try {
                ScriptInjector.injectScriptContentIntoHtml(javascriptString, adm)
            } catch (e: Throwable) {
                Logger.info(TAG, "[OMID] Failed to inject script to ADM. ", e)
                adm
            }
        } else {
            Logger
                .info(TAG, "[OMID] Not Enabled but calling injectOmidScriptToAdm")
            adm
        }
    }

    @JvmStatic
    fun injectScriptUrlIntoAdm(adm: String, scriptUrl: String): String {
        return if (activated) {

            try {
                val contentScriptTag = "<script src=\"$scriptUrl\"></script>"
                // Injects the marker string as script content so the injector places its own tag
                // around it.
                val customizedAdm = ScriptInjector.injectScriptContentIntoHtml(SCRIPT_TAG, adm)
                // That tag is then swapped for one that loads scriptUrl.
                val injectedAdm = customizedAdm.replace(SCRIPT_TAG_PLACEHOLDER, contentScriptTag)
                // An unchanged result means the injector did not produce the expected placeholder,
                // so the original adm is returned instead of markup carrying the bare marker.
                if (injectedAdm != customizedAdm) {
                    injectedAdm
                } else {
                    adm
                }
            } catch (e: Throwable) {
                Logger.info(TAG, "[OMID] Failed to inject script URL to ADM. ", e)
                adm
            }
        } else {
            adm
        }
    }
}
