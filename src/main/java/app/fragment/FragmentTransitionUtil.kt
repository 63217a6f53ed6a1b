/*
 * Shows a new layer fragment on top of the current one. It checks the current activity from
 * ActivityStack, then finds the topmost BaseLayerFragment, closes its popups and deactivates it.
 * Next it queues the back-stack pops that the flags call for, and finally adds the new fragment
 * under layerName with an optional animation. The pops are queued on the same FragmentManager
 * before the add is committed, so they run first.
 */
package app.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ActivityStack
import app.animation.AnimationType
import app.debuglog.DebugLog
import app.res.AnimRes
import layer.BaseLayerFragment
import layer.BaseLayerFragment2

class FragmentTransitionUtil {
    companion object {
        fun commitFragmentTransitonUtil(
            fragmentManager: FragmentManager,
            rootViewId: Int,
            newFragment: Fragment,
            layerName: String,
            animationType: AnimationType,
            isDeleteCurrentFragment: Boolean,
            isNeedClear: Boolean,
            changeImmediate: Boolean = false,
        ) {
            // Without a current activity nothing is committed
            val activity = ActivityStack.getInstance().getCurrentActivity() ?: return
            // A finishing, destroyed or paused activity stops the call before any fragment is
            // touched.
            activity.let {
                if (it.isFinishing || it.isDestroyed || it.isPaused) {
                    DebugLog.logInfo("!!!!!!!!! commitFragmentTransitonUtil INTERRUPT")
                    return
                }
            }
            var currentFragment: BaseLayerFragment? = null
            // The last BaseLayerFragment in the manager's list is taken as the one on screen.
            currentFragment = fragmentManager.fragments.reversed().firstOrNull {
                it is BaseLayerFragment
            } as? BaseLayerFragment

            currentFragment?.let {
                // Any exception from dismissing popups is swallowed, so deactivation and the
                // commit still happen.
                try {
                    val currentLayer = currentFragment as? BaseLayerFragment2
                    currentLayer?.dismissAllPopups()
                } catch (e: Exception) {
                }
            }
            currentFragment?.deactivate()

            (newFragment as BaseLayerFragment).let {
                it.name = layerName
            }

            var existingFragment = fragmentManager.findFragmentByTag(layerName)

            // Example: with the current fragment at index 2 and no fragment tagged layerName,
            // nothing pops here and the later else-if pops once.
            if (currentFragment != null && isDeleteCurrentFragment) {
                // 닫힐때 pop
                if (fragmentManager.fragments.indexOf(currentFragment) == 0) {
                    fragmentManager.popBackStack()
                } else if (currentFragment == existingFragment) {
                    fragmentManager.popBackStack()
                }
            }

            // POP_BACK_STACK_INCLUSIVE with a null name pops every back-stack entry.
            if (isNeedClear) {
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } else {
                if (existingFragment != null) {
                    // Popping by name with INCLUSIVE removes that layer's entry and every entry
                    // above it; the immediate form does this synchronously.
                    if (changeImmediate) {
                        fragmentManager.popBackStackImmediate((existingFragment as BaseLayerFragment).name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    } else {
                        fragmentManager.popBackStack((existingFragment as BaseLayerFragment).name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    }
                } else if (isDeleteCurrentFragment && (currentFragment == null || fragmentManager.fragments.indexOf(currentFragment) != 0)) {
                    fragmentManager.popBackStack()
                }
            }

            val transaction = fragmentManager.beginTransaction()
            // Arguments are enter, exit, pop-enter and pop-exit; other animation types add no
            // custom animation.
            when (animationType) {
                AnimationType.ANIMATION_TYPE_OPEN -> transaction.setCustomAnimations(AnimRes.enter_from_bottom, AnimRes.exit_to_bottom, AnimRes.enter_from_bottom, AnimRes.exit_to_bottom)
                AnimationType.ANIMATION_TYPE_SLIDE -> transaction.setCustomAnimations(AnimRes.enter_from_right, AnimRes.exit_to_right, AnimRes.enter_from_right, AnimRes.exit_to_right)
                AnimationType.ANIMATION_TYPE_SLIDE_REVERSE -> transaction.setCustomAnimations(AnimRes.enter_from_left, AnimRes.exit_to_right, AnimRes.enter_from_left, AnimRes.exit_to_right)
                else -> {
                }
            }
            transaction.add(rootViewId, newFragment, layerName)
            // The entry name equals the tag and the fragment's name, so a later call with the same
            // layerName can pop back to here.
            transaction.addToBackStack(layerName)

            transaction.commitAllowingStateLoss()
            System.gc()

        }
    }
}
