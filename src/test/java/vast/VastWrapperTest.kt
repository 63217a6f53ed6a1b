/*
 * Runs the bundled VAST parser on the stub server's wrapper URL and waits, pumping the main
 * looper, for the listener to receive the resolved result. It then checks the single resolved ad's
 * title, media file, duration and skip offset. It also checks that START trackers and impressions
 * come from both the wrapper and the inline document. A parse failure is raised from the listener
 * as a test failure.
 */
package vast

import android.net.Uri
import android.os.Looper
import ad.vast.VideoEvent
import ad.vast.resolve.AdParser
import ad.vast.resolve.ParseOptions
import ad.vast.resolve.VastListener
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.ResolvedVast
import com.naver.ads.video.vast.raw.Extension
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppRunner
import stubserver.StubServer
import video.ads.render.AdError3
import java.time.Duration

/**
 * The bundled SDK's VAST loader follows the ad server's wrapper to the inline ad the player SDK
 * plays (the same media), and the resolved ad carries the trackers of both.
 */
@RunWith(AppRunner::class)
class VastWrapperTest {
    @Test
    fun wrapperResolvesToItsInlineAdWithBothTrackers() {
        val server = StubServer.start()
        var resolved: ResolvedVast? = null
        val options = object : ParseOptions {
            override val maxBitrateKbps = -1
            override val timeoutMillis = 5_000L
            override val userAgent: String? = null
            override val allowMultipleAds = false
            // Allows up to three wrapper redirects, which leaves room for the wrapper-to-inline
            // hop this test follows.
            override val maxRedirects = 3
        }
        AdParser.create().parse(VastRequestSource.UriSource(Uri.parse("${server}v1/m/wrapper.ads?ad=spring-tickets")), options,
            object : VastListener {
                override fun onParsedResolvedVast(resolvedVast: ResolvedVast) { resolved = resolvedVast }
                // Throwing here turns a parse failure into a test failure with the parser's error,
                // not a 10-second wait ending in a null.
                override fun onFailedToParse(error: AdError3, extensions: List<Extension>) { throw AssertionError(error) }
            })
        val end = System.currentTimeMillis() + 10_000
        // Polls in 50 ms looper steps until the callback has stored a result or 10 s of wall time
        // pass.
        while (resolved == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }

        // The !! fails if nothing was resolved in time, and single() requires exactly one ad, as
        // allowMultipleAds = false asks.
        val ad = resolved!!.resolvedAds.single()
        assertEquals("Spring season tickets", ad.adTitle)
        val linear = ad.creatives.filterIsInstance<ResolvedLinear>().single()
        assertEquals("${server}ads/media/spring-tickets.wav", linear.mediaFiles.single().uri)
        // Duration and skip offset are in milliseconds (5 s and 3 s), paired so one assertion
        // reports both.
        assertEquals(5_000L to 3_000L, linear.duration to linear.skipOffset)
        assertEquals(setOf("spring-tickets", "spring-tickets-w"),
            linear.trackingEvents.filter { it.event == VideoEvent.START }.map { Uri.parse(it.url).getQueryParameter("ad") }.toSet())
        // One impression URL is expected from each of the two documents.
        assertEquals(2, ad.impressionUrlTemplates.size)
    }
}
