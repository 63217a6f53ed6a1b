package content

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRunner
import start.Screen

/** A content group lists its items; the photo viewer shows the group and the photo it opens at. */
@RunWith(AppRunner::class)
class ContentGroupTest {
    @Test
    fun groupListsItsPhotos() {
        val screen = Screen("gartevex://?layer_name=syrotec&layout_name=syrotec_syrotec&groupSeq=11").pastPrompt()
        assertTrue(screen.dump(), screen.texts().containsAll(listOf("Opening day at Champions Field", "First pitch", "Fans in red", "Walk-off celebration")))
    }

    @Test
    fun photoViewerShowsTheTargetPhoto() {
        val screen = Screen("gartevex://?layer_name=evleza&layout_name=evleza_evleza&groupSeq=11&targetSeq=1102").pastPrompt()
        assertTrue(screen.dump(), screen.texts().containsAll(listOf("Opening day at Champions Field", "Fans in red", "29")))
    }
}
