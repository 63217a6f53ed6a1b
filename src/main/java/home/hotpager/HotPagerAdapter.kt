/*
 * Shows a pager that looks endless by reporting Integer.MAX_VALUE items and mapping each adapter
 * position back onto hotList with a modulo, so the entries repeat in a cycle. Each bound page gets
 * a 1-based page number and that entry's word, which are passed to HotPagerViewHolder.bind.
 */
package home.hotpager

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.content.HomeModuleItem
import app.res.LayoutRes

////////////////////////////////////////////////////////////////////////////////
// Class

internal class HotPagerAdapter(
    private val context: Context, private val hotList: ArrayList<HomeModuleItem>
) : RecyclerView.Adapter<HotPagerViewHolder>() {
    //////////////////////////////////////////////////////////////////////////////
    // Overriding
    override fun onBindViewHolder(holder: HotPagerViewHolder, position: Int) {
        // An empty list would make the modulo below divide by zero, so nothing is bound and the
        // holder keeps whatever it showed before.
        if (hotList.size > 0) { // 파라메터로 넘어온 position 으로는 index 범위를 생성할 수 없음. (최대값 이기 때문에)
            // Wraps the huge position into the list and makes it 1-based, e.g. with 5 entries
            // position 12 gives 12 % 5 = 2, shown as page 3 with the word of entry 2.
            val index = position % hotList.size + 1
            val keyword = hotList.get(position % hotList.size).word
            holder.bind(index, keyword)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotPagerViewHolder {
        // The parent is passed only for layout params, and attachToRoot is false because
        // RecyclerView attaches the view itself.
        val view = LayoutInflater.from(context).inflate(LayoutRes.home_gartevex_hot_pager_item,  parent,  false)
        return HotPagerViewHolder(view)
    }

    // 무한 Paging 을 위해 MAX 값 사용 (RecyclerView: Integer.MAX=2147483647L)
    override fun getItemCount(): Int { return Integer.MAX_VALUE }
}
