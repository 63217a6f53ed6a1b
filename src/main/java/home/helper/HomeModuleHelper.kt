/*
 * Stateless helpers that set the text color or visibility of views in home module rows. Read and
 * watched state come from the LeagueRepository singleton. The "new" marker compares a date string
 * with today in the Asia/Seoul zone. Sort labels compare their view tag with the active sort type.
 */
package home.helper

import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.model.content.HomeModuleItem
import java.time.LocalDate
import java.time.ZoneId
import app.userdata.LeagueRepository

object HomeModuleHelper {

    @JvmStatic
    fun homemodulechecknewstextcolor(textView: TextView, homeItemData: HomeModuleItem?) {
        if (homeItemData != null)
            if (homeItemData.contentsType.code == 1) {
                if (LeagueRepository.getInstance().isRead(homeItemData.getContentsId())) {
                    textView.setTextColor(Color.parseColor("#999999"))
                } else {
                    textView.setTextColor(Color.parseColor("#222222"))
                }
            } else if (homeItemData.contentsType.code == 2) {
                if (LeagueRepository.getInstance().isWatched(homeItemData.getContentsId())) {
                    textView.setTextColor(Color.parseColor("#999999"))
                } else {
                    textView.setTextColor(Color.parseColor("#222222"))
                }
            }
    }

    @JvmStatic
    fun homemodulegroupitemlistchecknewstextcolor(textView: TextView, homeItemData: HomeModuleItem?) {
        if (homeItemData != null) {
            val groupItemList = homeItemData.groupItemList
            if (groupItemList != null) {
                val firstItem = groupItemList.firstOrNull()
                if (firstItem != null)
                    if (firstItem.getContentsType().code == 1) {
                        if (LeagueRepository.getInstance().isRead(firstItem.getContentsId())) {
                            textView.setTextColor(Color.parseColor("#999999"))
                        } else {
                            textView.setTextColor(Color.parseColor("#222222"))
                        }
                    } else if (firstItem.getContentsType().code == 2) {
                        if (LeagueRepository.getInstance().isWatched(firstItem.getContentsId())) {
                            textView.setTextColor(Color.parseColor("#999999"))
                        } else {
                            textView.setTextColor(Color.parseColor("#222222"))
                        }
                    }
            }
        }
    }

    @JvmStatic
    fun homenewsinfomationvisible(view: View, type: Int, date: String) {
        if (type == 2)
            try {
                val localDate: LocalDate = LocalDate.now(ZoneId.of("Asia/Seoul"))

                if (date.length == 0) {
                    view.visibility = View.VISIBLE
                } else if (date.split("-").get(0).toInt() == localDate.year && date.split("-").get(1).toInt() == localDate.monthValue
                        && date.split("-").get(2).toInt() == localDate.dayOfMonth) {

                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.GONE
                }
            } catch (e: Exception) {

                view.visibility = View.GONE
            }
        else {

            view.visibility = View.GONE
        }
    }

    @JvmStatic
    fun homesorttypecolor(textView: TextView, sortType: Int) {
        val tag = textView.tag
        if (null != tag) {
            if (tag == sortType) {
                textView.setTextColor(Color.parseColor("#222222"))
            } else {
                textView.setTextColor(Color.parseColor("#999999"))
            }
        }
    }

}
