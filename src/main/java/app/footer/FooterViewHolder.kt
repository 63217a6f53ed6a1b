/*
 * A RecyclerView view holder for a footer that shows its own nested list. Two ViewTypeHolder
 * entries are built once in init, and refreshAdapter attaches a FooterAdapter over them, passing
 * this holder along. Clicks on link buttons and notice rows read the clicked view's tag and ask
 * the current activity from ActivityStack to run a screen action. bindAd and releaseAd pass
 * through to every attached child view holder of the nested list that is a BaseAdViewHolder.
 */
package app.footer

import ads.holder.BaseAdViewHolder
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import app.ActivityStack
import com.fensatra.gartevex.R
import app.databinding.FooterBinding as FooterLayoutBinding
import app.notice.NoticeItem
import footer.FooterAdapter
import app.home.model.ViewTypeHolder
import home.HomeItem
import org.json.JSONObject
import by.kirich1409.viewbindingdelegate.viewBinding

class FooterViewHolder(itemView: View) : BaseAdViewHolder(itemView), View.OnClickListener {

    //view
    private val footerLayoutBinding: FooterLayoutBinding by viewBinding(FooterLayoutBinding::class.java
    )

    /**
     * This is the list given to FooterAdapter; it is filled once in init and not changed anywhere
     * else in this class.
     */
    private val items: ArrayList<ViewTypeHolder> = arrayListOf()

    private val context by lazy {
        itemView.context
    }

    init {
        items.let { list ->

            list.clear()

            list.add(
                ViewTypeHolder(
                    1005
                )
            )

            list.add(
                ViewTypeHolder(
                    1006
                )
            )

        }
    }

    override fun onClick(view: View?) {
        val currentActivity = ActivityStack.getInstance().currentActivity
        // A current activity with touch disabled drops the click. With no current activity the
        // guard is skipped, but each branch below then finds no activity and does nothing.
        if(currentActivity != null) {
            if (!currentActivity.isTouchEnabled) {
                return
            }
        }

        // Runs on every click that passes the guard, before the view id is checked, so it also
        // runs for views that match no branch.
        ActivityStack.getInstance().currentActivity?.startTouchDelay()

        view?.run {
            when(this.id){

                R.id.footer_link_item_btn->{
                    // Only a HomeItem tag acts; a null tag or any other type makes the click do
                    // nothing.
                    this.tag.let { tag->
                        if (tag is HomeItem) {
                            ActivityStack.getInstance().currentActivity?.let { curAct->

                                val eventCode = tag.getEventCode()
                                // The layer comes from the first sort entry, and an empty sort
                                // list falls back to "home_home".
                                val layerId = if(tag.getSortList().size > 0) {
                                    tag.getSortList()[0].getLayerId()
                                }else{"home_home"}

                                curAct.doitScreenAction(
                                    eventCode,
                                    layerId,
                                    false
                                )
                            }
                        }
                    }
                }
                R.id.footer_notice_item_root->{
                    this.tag.let { tag ->
                        if (tag is NoticeItem) {
                            ActivityStack.getInstance().currentActivity?.let { curAct ->

                                val jsonObject = JSONObject()
                                // The notice seq goes in as JSON text such as {"seq":12}, passed
                                // as the fifth argument to the fixed mypage notice detail screen.
                                jsonObject.put(
                                    "seq", tag.seq
                                )

                                curAct.doitScreenAction(
                                    "mypage",
                                    "mypage_notice_detail",
                                    false,
                                    false,
                                    jsonObject.toString()
                                )

                            }
                        }
                    }
                }
            }
        }
    }

    override fun bindAd() {
        // Only child views now attached to the nested list are visited, so rows that are not
        // attached are not bound here.
        footerLayoutBinding.footerLayoutList.children.forEach {

            footerLayoutBinding.footerLayoutList.getChildViewHolder(it)?.let {
                (it as? BaseAdViewHolder)?.bindAd()
            }
        }
    }

    override fun releaseAd() {
        footerLayoutBinding.footerLayoutList.children.forEach {

            footerLayoutBinding.footerLayoutList.getChildViewHolder(it)?.let {
                (it as? BaseAdViewHolder)?.releaseAd()
            }
        }
    }

    fun refreshAdapter() {
        // The layout manager and adapter are created only on the first call; later calls just tell
        // the existing adapter to redraw all rows from items.
        if(footerLayoutBinding.footerLayoutList.adapter == null) {
            footerLayoutBinding.footerLayoutList.layoutManager = LinearLayoutManager(context)
            footerLayoutBinding.footerLayoutList.adapter =
                FooterAdapter(
                    items,
                    context,
                    this
                )
        }

        footerLayoutBinding.footerLayoutList.adapter?.notifyDataSetChanged()
    }
}
