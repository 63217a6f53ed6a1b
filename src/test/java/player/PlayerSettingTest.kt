package player

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import playersetting.PlayerSettingViewModel
import start.AppRunner
import start.Screen

/** Job 31: the auto-play setting shows on; tapping its title turns it off, and the player reads it off. */
@RunWith(AppRunner::class)
class PlayerSettingTest {
    @Test
    fun tappingTheSettingTurnsAutoPlayOff() {
        val screen = Screen("gartevex://?layer_name=playersetting&layout_name=playersetting_playersetting").started()
        assertEquals(screen.dump(), "ON", (screen.view("playersetting_layout_v5") as android.widget.TextView).text.toString())
        screen.clickId("playersetting_playersetting_layout_top_layout_txt_title").settle(1000)
        assertEquals(screen.dump(), "OFF", (screen.view("playersetting_layout_v5") as android.widget.TextView).text.toString())
        assertFalse(PlayerSettingViewModel.isAutoPlayOn(screen.activity))
    }
}
