/*
 * Shows one page of the hot-keyword pager, with its page number and keyword, and turns a tap on
 * the search button into a request to the current activity to open the search screen. The tap is
 * ignored while the current activity has touch disabled. Otherwise a touch delay is started first,
 * and the keyword is then sent as a JSON string.
 */
package home.hotpager

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ActivityStack
import app.databinding.HomeGartevexHotPagerItemBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import org.json.JSONObject

////////////////////////////////////////////////////////////////////////////////
// Class


internal class HotPagerViewHolder(itemView: View)
    : RecyclerView.ViewHolder(itemView)
{
    ////////////////////////////////////////////////////////////////////////////////
    // Field
    private val binding by viewBinding(HomeGartevexHotPagerItemBinding::class.java)

    //////////////////////////////////////////////////////////////////////////////
    // Implementing

    fun bind(index: Int, keyword: String) {
        binding.pageNumberText.text = index.toString()
        binding.keywordText.text = keyword

        // The listener is replaced on every bind, so a recycled holder always searches for the
        // keyword it currently shows.
        binding.searchButton.setOnClickListener {
            searchKeyword(keyword)
        }
    }

    //////////////////////////////////////////////////////////////////////////////
    // Internal Logic

    private fun searchKeyword(keyword: String) {
        val activity = ActivityStack.getInstance().currentActivity
        // Drops the tap while touch is disabled, but a missing activity does not stop it here.
        if (activity != null && !activity.isTouchEnabled) {
            return
        }

        // Starting the delay before the action switches screens blocks repeated taps from opening
        // the search twice.
        ActivityStack.getInstance().currentActivity?.startTouchDelay()


        val currentActivity = ActivityStack.getInstance().currentActivity
        if (currentActivity != null) {
            val jsonParams = JSONObject()
            jsonParams.put("keyword", keyword)
            // The parameters go as the JSON text {"keyword": ...}, and the screen and action names
            // "search" and "search_search" select the destination.
            currentActivity.doitScreenAction("search", "search_search", false, false, jsonParams.toString())
        }
    }
}
