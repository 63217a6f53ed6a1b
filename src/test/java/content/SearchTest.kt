package content

import android.view.inputmethod.EditorInfo
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import start.AppRunner
import start.Screen

/**
 * The search layer lists the server's hot keywords; a keyword, tapped or typed and sent
 * with the keyboard's search key, searches the news and videos that name it and becomes a recent
 * word; "more" pages the news results. The recent words show side by side, and a word's delete
 * button removes it. A banned word's popup says what the ban notice says.
 */
@RunWith(AppRunner::class)
class SearchTest {
    private val link = "gartevex://?layer_name=search&layout_name=search_search"

    /** Types the word into the search field and presses the keyboard's search key. */
    private fun Screen.searchKey(word: String): Screen {
        type("search_searchedit", word)
        (view("search_searchedit") as TextView).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return settle(2000)
    }

    @Test
    fun hotKeywordShowsTheNewsAndVideosThatNameIt() {
        val screen = Screen(link).pastPrompt()
        assertTrue(screen.dump(), screen.texts().containsAll(listOf("Tigers", "derby", "home run")))
        screen.clickId("home_gartevex_hot_extend_item_root").settle(2000)
        assertTrue(screen.dump(), screen.textsIn("search_layout_list").containsAll(listOf("Tigers edge Bears in a late rally", "Highlights: Tigers vs Bears")))
        screen.clickId("search_news_title_item_more_layout").settle(2000)
        assertTrue(screen.dump(), "Tigers edge Bears in a late rally" in screen.textsIn("search_layout_more_list"))
        screen.clickId("search_search_delete")
        assertEquals(screen.dump(), listOf("Tigers"), screen.textsIn("latestsearchword_holder_root"))
    }

    @Test
    fun typedWordSearchesWithTheSearchKey() {
        val screen = Screen(link).pastPrompt().searchKey("")
        assertTrue(screen.dump(), "No recent searches." in screen.texts())
        screen.searchKey("Bears")
        assertTrue(screen.dump(), screen.textsIn("search_layout_list").containsAll(listOf("Tigers edge Bears in a late rally", "Bears manager press conference")))
        screen.clickId("search_search_delete")
        assertEquals(screen.dump(), listOf("Bears"), screen.textsIn("latestsearchword_holder_root"))
    }

    @Test
    fun recentWordsShowSideBySideAndTheirDeleteButtonRemovesOne() {
        val screen = Screen(link).pastPrompt().searchKey("Bears").searchKey("derby").searchKey("Tigers")
        screen.clickId("search_search_delete")
        assertEquals(screen.dump(), listOf("Tigers", "derby", "Bears"), screen.textsIn("search_ui_layout_latest_recycler"))
        // A finger on the newest word's delete button removes it; the rest stay, also when search is opened again.
        screen.touchId("latestsearchword_holder_btn_delete")
        assertEquals(screen.dump(), listOf("derby", "Bears"), screen.textsIn("search_ui_layout_latest_recycler"))
        screen.back().touchId("home_layer_icon_btn_search")
        assertEquals(screen.dump(), listOf("derby", "Bears"), screen.textsIn("search_ui_layout_latest_recycler"))
    }

    @Test
    fun bannedWordIsToldSearchIsRestricted() {
        val screen = Screen(link).pastPrompt().searchKey("spamword")
        assertTrue(screen.dump(), screen.view("search_ui_layout_ban_info").isShown)
        assertEquals(screen.dump(), "Search is restricted for this account.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }
}
