/*
 * Wraps an animation in a ViewPager2 fake drag: starting the animation begins the drag and ending
 * it ends the drag, so the pager settles on a page. Cancel and repeat do nothing.
 */
package ui.home.sporkihot

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2

class PagerAnimatorListener(private val pager: ViewPager2) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            pager.beginFakeDrag()
        }

        override fun onAnimationEnd(animation: Animator) {
            pager.endFakeDrag()
        }

        override fun onAnimationCancel(animation: Animator) {
            // ignored
        }

        override fun onAnimationRepeat(animation: Animator) {
            // ignored
        }
    }
