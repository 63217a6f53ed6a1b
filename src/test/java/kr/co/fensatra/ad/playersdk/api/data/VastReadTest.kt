/*
 * Parses a sample VAST 3.0 inline ad reply with TikXml into RequestResponse and checks the fields
 * a player needs: the ad's id, the linear creative's duration, its media file address and its
 * tracking events. One test does the read and the checks together.
 */
package kr.co.fensatra.ad.playersdk.api.data

import com.tickaroo.tikxml.TikXml
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

/** The player's ad SDK reads an ad server's VAST reply the way AdApi reads it. */
class VastReadTest {
    private val xml = """<VAST version="3.0" xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance">
        <Ad id="ad-1" sequence="1"><InLine>
          <AdSystem version="1">stub</AdSystem><AdTitle>Spring ad</AdTitle>
          <Impression><![CDATA[http://127.0.0.1/imp]]></Impression>
          <Creatives><Creative sequence="1" id="cr-1"><Linear skipoffset="00:00:05">
            <Duration>00:00:15</Duration>
            <TrackingEvents><Tracking event="start"><![CDATA[http://127.0.0.1/start]]></Tracking>
              <Tracking event="complete"><![CDATA[http://127.0.0.1/complete]]></Tracking></TrackingEvents>
            <MediaFiles><MediaFile delivery="progressive" width="640" height="360" type="video/mp4"><![CDATA[http://127.0.0.1/ad.mp4]]></MediaFile></MediaFiles>
          </Linear></Creative></Creatives>
        </InLine></Ad></VAST>"""

    @Test
    fun inlineAdGivesItsMediaAndTracking() {
        // With exceptionOnUnreadXml off, tags and attributes the model classes don't map are
        // skipped instead of failing the read.
        val reply = TikXml.Builder().exceptionOnUnreadXml(false).build()
            .read(Buffer().writeUtf8(xml), RequestResponse::class.java)
        // single() fails the test unless the reply holds exactly one ad.
        val ad = reply.ad!!.single()
        assertEquals("ad-1", ad.id)
        val linear = ad.inLine!!.creatives!!.creativeList.single().linear!!
        assertEquals("00:00:15", linear.duration)
        // trim() drops any whitespace read around the CDATA address.
        assertEquals("http://127.0.0.1/ad.mp4", linear.mediaFiles!!.mediaFileList!!.single().content.trim())
        // Comparing lists also checks that the events keep their document order.
        assertEquals(listOf("start", "complete"), linear.trackingEvents!!.trackingList!!.map { it.event })
    }
}
