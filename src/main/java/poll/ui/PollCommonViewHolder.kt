/*
 * Binds one poll row and handles its clicks. bind fills the data-binding layout with the poll and
 * registers the holder itself as click handler for the row and its status include. It sets the
 * date caption by poll status, shows the icon only when an image URL exists, and shows the more
 * control only when asked. onClick checks the current activity's touch state and the network on
 * every tap. A tap that passes is either forwarded to the optional clickListener or opens the poll
 * detail or poll list screen.
 */
package poll.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ActivityStack
import app.datetime.DateTimeUtils
import app.res.ViewIds
import app.shared.PollStatus
import app.ui.util.ViewUtils
import com.fensatra.gartevex.application.GartevexApplication
import app.databinding.PollCommonHolderItemBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import network.NetworkState
import org.json.JSONObject
import poll.PollData
import toast.ToastManager

class PollCommonViewHolder(itemView: View,
                           private val clickListener: View.OnClickListener? = null
) : RecyclerView.ViewHolder(itemView), View.OnClickListener
{
    private val binding : PollCommonHolderItemBinding by viewBinding(PollCommonHolderItemBinding::class.java)

    fun bind(pollItem: PollData, position: Int = -1, isNeedShowMoreBtn:Boolean = false)
    {
        binding.viewModel = pollItem
        binding.clickHandler = this
        binding.position = position
        binding.statusInclude.clickListener = this

        // 참여중인 경우..
        if ( pollItem.status.screenName.equals(PollStatus.IN_PROGRESS.code) )
        {
            // For a poll in progress, the end date stored as yyyy-MM-dd HH:mm:ss is reformatted to
            // yyyy.MM.dd and inserted into the poll_date_limit_progress string.
            val dateFormat = GartevexApplication.getInstance().getStringResourceByName("poll_date_limit_progress")

            val string = String.format(dateFormat, DateTimeUtils.convertDateFormat(pollItem.endDate, "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd"))
            binding.titleText.text = string
        }
            // 참여종료된 경우..
        else
        {
            val string = GartevexApplication.getInstance().getStringResourceByName("poll_date_limit_complete")

            binding.titleText.text = string
        }

        if ( pollItem.imageUrl.isEmpty() )
            binding.iconView.visibility = View.GONE
        else
        {
            binding.iconView.visibility = View.VISIBLE

            ViewUtils.loadImageFromCdn(binding.iconView, pollItem.imageUrl, -1, null)
        }

        if ( isNeedShowMoreBtn )
            binding.statusInclude.root.visibility = View.VISIBLE
        else
            binding.statusInclude.root.visibility = View.GONE

        binding.executePendingBindings()
    }

    override fun onClick(v: View?)
    {
        // Taps are dropped while the current activity reports touch as disabled; an accepted tap
        // calls startTouchDelay before any other check.
        if ( ActivityStack.getInstance().currentActivity?.isTouchEnabled == false )
            return

        ActivityStack.getInstance().currentActivity?.startTouchDelay()

        // With no network a toast is shown and the tap goes no further.
        if ( !NetworkState.getInstance().isConnected )
        {
            ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_TOAST, GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
            return
        }

        if ( v == null )
            return

        val id = v.id

        when ( id )
        {
            ViewIds.poll_common_holder_item_content_layout ->
            {
                // A supplied clickListener takes over the whole row; otherwise the view's tag must
                // hold a PollData, whose seq is sent as JSON to the poll detail screen.
                if ( clickListener != null )
                    clickListener?.onClick(v)
                else
                {
                    val item = v.tag as? PollData ?: return

                    ActivityStack.getInstance().currentActivity?.doitScreenAction("poll", "poll_detail", false, false,  JSONObject().apply { put("seq", item.seq) }.toString())
                }
            }

            ViewIds.poll_common_holder_item_more_txt,
            ViewIds.poll_common_holder_item_more_image ->
                ActivityStack.getInstance().currentActivity?.doitScreenAction("poll", "poll_list", false)

            else -> clickListener?.onClick(v)
        }
    }
}
