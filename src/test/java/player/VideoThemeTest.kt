package player

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRunner
import start.Screen

/**
 * The theme grid of baseball lists the stub server's video themes; a theme opens the
 * detail of its first video.
 */
@RunWith(AppRunner::class)
class VideoThemeTest {
    @Test
    fun themeGridListsTheSportsThemesAndOpensTheFirstVideo() {
        val screen = Screen("gartevex://?layer_name=zalderia&layout_name=zalderia_zalderia&welriTiaValue=kbaseball").pastPrompt()
        val themes = screen.texts().map { it.trim() }
        assertTrue(screen.dump(), themes.containsAll(listOf("Game highlights", "Best plays", "Interviews")))
        assertTrue(screen.dump(), "Match highlights" !in themes)
        screen.clickRowOf(screen.texts().first { it.trim() == "Interviews" })
        assertTrue(screen.dump(), "Bears manager press conference" in screen.texts())
    }
}
