package player

import android.widget.TextView
import app.base.BaseActivity
import app.model.detail.ContentTypeHolder
import com.google.android.exoplayer2.ui.StyledPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRunner
import start.Screen

/**
 * The auto-play setting shows on; tapping its title turns it off, and a video opened
 * afterwards is given to the player without starting.
 */
@RunWith(AppRunner::class)
class PlayerSettingTest {
    @Test
    fun autoPlayOffKeepsTheNextVideoFromStarting() {
        val screen = Screen("gartevex://?layer_name=playersetting&layout_name=playersetting_playersetting").pastPrompt()
        assertEquals(screen.dump(), "ON", (screen.view("playersetting_layout_v5") as TextView).text.toString())
        screen.clickId("playersetting_playersetting_layout_top_layout_txt_title")
        assertEquals(screen.dump(), "OFF", (screen.view("playersetting_layout_v5") as TextView).text.toString())
        // A video row's tap opens the detail this way.
        (screen.activity as BaseActivity).doitContentDetail(7002, ContentTypeHolder().apply { contentsType.code = 2 })
        screen.settle(3000)
        val player = (screen.view("video_detail_playerview") as StyledPlayerView).player!!
        assertEquals(System.getProperty("gartevex.server") + "vod/7002/index.m3u8", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertFalse(player.playWhenReady)
    }
}
