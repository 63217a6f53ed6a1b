/*
 * Handles touches on sub tabs. On release, if touches are enabled and the tab's custom view
 * carries a non-external SortItem, it passes the item's action type and mobile link URL to the
 * activity's actionByType and consumes the event. All other events return false.
 */
package app.home.layer

import android.view.MotionEvent
import android.view.View
import app.ActivityStack
import app.model.SortItem
import com.google.android.material.tabs.TabLayout

// 서브 탭 터치 시, 외부 링크가 아닌 항목은 actionByType 으로 처리
class MainTabTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if(event.action == MotionEvent.ACTION_UP) {
            // While touches are disabled the release is consumed, so the tab gets nothing.
            if(ActivityStack.getInstance().getCurrentActivity()?.isTouchEnabled() == false) return true
            ActivityStack.getInstance().getCurrentActivity()?.startTouchDelay()
            if(v is TabLayout.TabView) {
                v.tab?.customView?.let { view ->
                    if(view.tag is SortItem) {
                        val sortItem = (view.tag as SortItem)
                        if(!sortItem.isExternal()) {
                            ActivityStack.getInstance().getCurrentActivity()?.actionByType(sortItem.getAction().type, hashMapOf(Pair(
                                "mobileLinkUrl", sortItem.getMobileLinkUrl())))
                            return true
                        }
                    }
                }
            }
        }

        return false
    }
}
