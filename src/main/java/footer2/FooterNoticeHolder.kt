/*
 * Shows up to ten stored notices in a vertical ViewPager2 that steps to the next page every three
 * seconds. Construction parses the notice list from stored JSON, sets up the pager and starts one
 * animated step. An attach-state listener pauses rotation on detach and resumes it on reattach.
 * bindAd stops rotation and releaseAd starts it, both through startNoticeRotation and
 * cancelNoticeJob, which keep noticeJob and resumeOnAttach consistent. User input is disabled, so
 * pages move only by a fake drag driven from a ValueAnimator.
 */
package footer2

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import app.databinding.FooterNoticeBinding
import app.footer.ui.FooterNoticeAdapter
import ads.holder.BaseAdViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import by.kirich1409.viewbindingdelegate.viewBinding
import notice.NoticeData
import app.notice.NoticeItem
import preference.PreferenceStore

class FooterNoticeHolder(itemView: View, private val onClickListener: View.OnClickListener) : BaseAdViewHolder(itemView)
{
  /**
   * The running rotation coroutine, or null when stopped; a non-null value at detach is what marks
   * rotation to resume.
   */
  private var noticeJob: Job? = null
  /**
   * Set when rotation is wanted while the view is detached, so the next attach starts it;
   * cancelNoticeJob clears it.
   */
  private var resumeOnAttach = false
  private val itemContext : Context by lazy { itemView.context }
  private val bindingDelegate = viewBinding(FooterNoticeBinding::class.java)
  private val binding : FooterNoticeBinding by bindingDelegate
  private val noticeItems = ArrayList<NoticeItem>()

  /**
   * loadNoticeList runs first so noticeItems is filled before the adapter receives that list.
   */
  init {
    loadNoticeList()
    setupViewPager()
    itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) {
        if (resumeOnAttach) startNoticeRotation()
      }
      override fun onViewDetachedFromWindow(v: View) {
        // Only a running job sets the flag, so a holder stopped by bindAd stays stopped after
        // reattach; the flag is set after cancelNoticeJob because that call clears it.
        if (noticeJob != null) {
          cancelNoticeJob()
          resumeOnAttach = true
        }
      }
    })
  }

    companion object {
        /**
         * Cap on notices kept; for example, 14 stored notices keep the first 10.
         */
        const val MAX_NOTICE_COUNT = 10
    }

    /**
     * Binding stops rotation and drops any pending resume.
     */
    override fun bindAd() {
            cancelNoticeJob()
        }

    /**
     * Releasing starts rotation, or arms it for the next attach when the view is detached.
     */
    override fun releaseAd() {
            startNoticeRotation()
        }

    /**
     * Also clears resumeOnAttach, so a deferred start is dropped along with the running job.
     */
    private fun cancelNoticeJob() {
            noticeJob?.cancel()
            noticeJob = null
            resumeOnAttach = false
        }

    private fun loadNoticeList() {
        val json = PreferenceStore.Companion.instance.getString("notice_list_data")
        val dataModel = Gson().fromJson(json, NoticeData::class.java)
        noticeItems.clear()

        // A null parse result fails on content and ends in the catch, which leaves no notices.
        try {
            if (dataModel.content.size > MAX_NOTICE_COUNT) {
                noticeItems.addAll(dataModel.content.subList(0, MAX_NOTICE_COUNT))
            } else {
                noticeItems.addAll(dataModel.content)
            }
        } catch (e: Exception) {
            noticeItems.clear()
        }

        // With no notices the footer collapses: it is hidden and given zero width and height so it
        // takes no space.
        if (noticeItems.size == 0) {
            binding.root.visibility = View.GONE
            val lp = binding.root.layoutParams
            lp.width = 0
            lp.height = 0
        }
    }

    private fun setupViewPager() {
        binding.footerNoticeLayoutPager.adapter = FooterNoticeAdapter(noticeItems, itemContext,onClickListener)
        binding.footerNoticeLayoutPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.footerNoticeLayoutPager.isUserInputEnabled = false
        // The initial step runs at construction, separately from startNoticeRotation, and is
        // skipped if a fake drag is already underway.
        if (!binding.footerNoticeLayoutPager.isFakeDragging) {
            binding.footerNoticeLayoutPager.animateToPage(binding.footerNoticeLayoutPager.currentItem + 1, 500)
        }
    }

    // Advances to the next notice every 3 seconds while the job is active
    private fun startNoticeRotation() {
        // Cancelling first keeps a single loop alive when this is called repeatedly.
        cancelNoticeJob()
        // Before attach, start is deferred; the attach listener calls back into this method.
        if (!itemView.isAttachedToWindow) {
            resumeOnAttach = true
            return
        }
        // Runs on Main because it touches views; this scope is not tied to the view lifecycle, so
        // cancelNoticeJob stops it, also when the view detaches.
        noticeJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                delay(3000)
                try {
                // A step needs more than one notice, and waits while the previous step's fake drag
                // is still running.
                if (noticeItems.size > 1 && !binding.footerNoticeLayoutPager.isFakeDragging) {
                    binding.footerNoticeLayoutPager.animateToPage(binding.footerNoticeLayoutPager.currentItem + 1, 500)
                }
                } catch (e: Exception) {
                    // ignored, rotation continues
                }
            }
        }
    }

    private fun ViewPager2.animateToPage(item: Int, duration: Long, interpolator: TimeInterpolator = AccelerateDecelerateInterpolator())
    {
        val pagePx = when (orientation) {
            ViewPager2.ORIENTATION_VERTICAL -> height
            else -> width
        }
        // Pixels to travel are the pages to move times the page size; for example, one page
        // forward on a 120 px tall vertical pager animates from 0 to 120.
        val valueAnimator = ValueAnimator.ofInt(0, (item - currentItem) * pagePx)
        var previousValue = 0
        // Moves the pager by the offset animated since the previous frame
        valueAnimator.addUpdateListener { valueAnimator ->
            val currentValue = valueAnimator.animatedValue as Int
            // Each frame drags by the negated change since the last frame; for example, values 0,
            // 40, 120 drag by -40 and then -80, pulling the next page into view.
            this.fakeDragBy(-(currentValue - previousValue).toFloat())
            previousValue = currentValue
        }
        // The listener brackets the animation with beginFakeDrag and endFakeDrag, since fakeDragBy
        // only acts during a fake drag.
        valueAnimator.addListener(PagerAnimatorListener(this))
        valueAnimator.interpolator = interpolator
        valueAnimator.duration = duration
        valueAnimator.start()
    }

    class PagerAnimatorListener(private val pager: ViewPager2) : Animator.AnimatorListener
    {
        override fun onAnimationStart(animation: Animator)
        {
            pager.beginFakeDrag()
        }
        override fun onAnimationEnd(animation: Animator) {
            pager.endFakeDrag()
         }
        // Nothing is needed on cancel, because a cancelled ValueAnimator still calls
        // onAnimationEnd, which ends the fake drag.
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Restarts the loop with a fresh 3-second delay, or defers it until attach when the view is
     * detached.
     */
    fun restartNoticeRotation()
    {
        startNoticeRotation()
    }

}
