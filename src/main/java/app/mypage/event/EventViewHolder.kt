/*
 * Shows one event banner as a list row: an image, the event subject, a date range and a coloured
 * status label. bind derives two flags by comparing the current time with the banner's start and
 * announce times. It then fills the views and hands off to bindDates and bindStatus.
 * parentViewType is fixed per holder; it chooses which flag bindStatus reads and is passed back
 * through itemtouch on click.
 */
package app.mypage.event

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.datetime.DateTimeUtils
import app.event.banner.EventBanner
import app.ui.util.ViewUtils
import com.fensatra.gartevex.R
import com.fensatra.gartevex.application.GartevexApplication
import app.databinding.EventItemBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import java.text.SimpleDateFormat

/**
 * itemtouch receives this holder's parentViewType together with the bound banner, so one callback
 * can serve holders created for different view types.
 */
class EventViewHolder(itemView: View, private val parentViewType: Int, private val itemtouch: (Int, EventBanner)->Unit) :
    RecyclerView.ViewHolder(itemView) {
    private val eventItemLayoutBinding: EventItemBinding by viewBinding(EventItemBinding::class.java)

    private fun bindDates(eventData: EventBanner) {
        try {
            // Both dates are shown in the dotted display pattern. They arrive in the dashed raw
            // pattern that bind also parses.
            val displayFormatter = SimpleDateFormat("yyyy.MM.dd")
            val rawFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm")
            // A null parse result becomes an empty string. Text that does not match the raw
            // pattern throws instead, and the catch below handles it.
            val startDate = rawFormatter.parse(eventData.startDate).let { if (it != null) displayFormatter.format(it) else "" }
            val endDate = rawFormatter.parse(eventData.endDate).let { if (it != null) displayFormatter.format(it) else "" }

            eventItemLayoutBinding.titleView.text = "$startDate ~ $endDate"
        } catch (e: Exception) {
            // If either date fails to parse, both raw strings are shown unchanged, joined by the
            // same separator.
            eventItemLayoutBinding.titleView.text = "${eventData.startDate} ~ ${eventData.endDate}"
        }
    }

    private fun bindStatus(isPassStartDate: Boolean, isPassLottoDate: Boolean) {
        // Type 0 labels by start time (in progress or upcoming) and type 1 by announce time (drawn
        // or to be drawn). Type 2 always shows the grey end label. Any other value leaves timeView
        // as it was.
        when (parentViewType) {
            0 -> {
                eventItemLayoutBinding.timeView.setTextColor(Color.parseColor("#e11956"))
                if (isPassStartDate) {
                    eventItemLayoutBinding.timeView.text = GartevexApplication.getInstance().getStringResourceByName(
                        "mypage_event_txt_progress")
                } else {
                    eventItemLayoutBinding.timeView.text = GartevexApplication.getInstance().getStringResourceByName(
                        "mypage_event_txt_will_be_progress")
                }
            }
            1 -> {
                eventItemLayoutBinding.timeView.setTextColor(Color.parseColor("#e11956"))
                if (isPassLottoDate) {
                    eventItemLayoutBinding.timeView.text = GartevexApplication.getInstance().getStringResourceByName(
                        "mypage_event_txt_lotto")
                } else {
                    eventItemLayoutBinding.timeView.text = GartevexApplication.getInstance().getStringResourceByName(
                        "mypage_event_txt_will_be_lotto")
                }
            }
            2 -> {
                eventItemLayoutBinding.timeView.setTextColor(Color.parseColor("#bbbbbb"))
                eventItemLayoutBinding.timeView.text = GartevexApplication.getInstance().getStringResourceByName("mypage_event_txt_end")
            }
        }
    }

    /**
     * The two flags start false and stay false if anything in the try block throws.
     */
    fun bind(eventData: EventBanner) {
        var isPassStartDate = false
        var isPassLottoDate = false

        try {
            val now = DateTimeUtils.getNowMillis()

            val passDate = eventData.startDate.let {
                // An unparsable start date falls back to now, so now >= now makes isPassStartDate
                // true.
                DateTimeUtils.parseDate(it, "yyyy-MM-dd HH:mm")?.time ?: now
            }

            // An empty announce date means no draw time, so the flag is false without parsing.
            isPassLottoDate = if (eventData.announceStartDate.isNotEmpty()) {
                val lottoDate = eventData.announceStartDate.let {
                    // As with the start date, an unparsable announce date falls back to now and
                    // counts as passed.
                    DateTimeUtils.parseDate(it, "yyyy-MM-dd HH:mm")?.time ?: now
                }
                now >= lottoDate
            } else {
                false
            }

            isPassStartDate = now >= passDate
        } catch (e: Exception) {
        }

        // 이미지
        ViewUtils.loadImageFromCdn(eventItemLayoutBinding.iconView, eventData.thumbnailImgPath,
            R.drawable.thumbnail_loading_big, null
        )

        // 터치 리스너
        eventItemLayoutBinding.rootLayout.setOnClickListener {
            // The click reports the data captured in this bind call, so a recycled holder reports
            // its latest banner.
            itemtouch(parentViewType, eventData)
        }

        // 이벤트 명
        eventItemLayoutBinding.locationView.text = eventData.eventSubject

        // 이벤트 기간
        bindDates(eventData)

        bindStatus(isPassStartDate, isPassLottoDate)
    }
}
