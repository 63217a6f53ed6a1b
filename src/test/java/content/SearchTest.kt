package content

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRunner
import start.Screen

/**
 * Job 21: the search layer lists the server's hot keywords; a keyword searches the news and
 * videos that name it and becomes a recent word; "more" pages the news results.
 */
@RunWith(AppRunner::class)
class SearchTest {
    @Test
    fun hotKeywordShowsTheNewsAndVideosThatNameIt() {
        val screen = Screen("gartevex://?layer_name=search&layout_name=search_search").pastPrompt()
        assertTrue(screen.dump(), screen.texts().containsAll(listOf("Tigers", "derby", "home run")))
        screen.clickId("home_gartevex_hot_extend_item_root").settle(2000)
        assertTrue(screen.dump(), screen.textsIn("search_layout_list").containsAll(listOf("Tigers edge Bears in a late rally", "Highlights: Tigers vs Bears")))
        assertEquals(screen.dump(), listOf("Tigers"), screen.textsIn("latestsearchword_holder_root"))
        screen.clickId("search_news_title_item_more_layout").settle(2000)
        assertTrue(screen.dump(), "Tigers edge Bears in a late rally" in screen.textsIn("search_layout_more_list"))
    }
}
