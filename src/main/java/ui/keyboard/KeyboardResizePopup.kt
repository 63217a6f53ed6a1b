/*
 * Measures the soft keyboard with a zero-width, full-height popup that resizes with the input
 * method. show() waits for the activity content view, attaches a global layout listener to the
 * popup's container and shows the popup. Each layout pass works out the keyboard height from the
 * screen height, the top cutout and the visible frame. The result goes into the shared
 * KeyboardState object, and listeners hear about it when it differs from the last value. Every
 * show() adds the layout listener again, so hide() or release() must remove it.
 */
package ui.keyboard

import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
import android.widget.PopupWindow
import app.res.LayoutRes
import app.res.ViewIds

class KeyboardResizePopup(private val rootActivity: Activity): PopupWindow(rootActivity) {
    /**
     * Starts at NOT_COMPUTED (-1), so the first measured value, even 0, differs and is reported.
     */
    private var lastHeight = KeyboardState.NOT_COMPUTED
    /**
     * A process-wide object, so every instance writes the same state and the last writer wins.
     */
    private val keyboardState = KeyboardState
    private val listeners = arrayListOf<KeyboardHeightListener>()
    private var anchorView: View? = null
    private var resizeContainer:View
    private val layoutListener = createLayoutListener()

    init {
        val popupView = View.inflate(rootActivity, LayoutRes.keyboard_popup, null)
        contentView = popupView
        resizeContainer = popupView.findViewById<View>(ViewIds.keyResizeContainer)!!
        // Adjust-resize makes this popup's window shrink when the keyboard opens, which is what
        // the visible-frame measurement relies on.
        softInputMode = SOFT_INPUT_ADJUST_RESIZE or
                SOFT_INPUT_STATE_VISIBLE or
                SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED
        // Only vertical extent matters for the measurement, so the popup takes no width.
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    private fun updateKeyboardState(){
        // 获取屏幕的宽度和高度
        val size = Point()
        val display = rootActivity.windowManager.defaultDisplay
        display.getSize(size)
        val screenHeight = size.y

        // 获取屏幕的可见区域的宽度和高度
        val rect = Rect()
        resizeContainer.getWindowVisibleDisplayFrame(rect)
        val orientation = rootActivity.resources.configuration.orientation

        // cutoutHeight 为刘海区域的高度

        // 计算键盘高度
        val keyboardHeight = screenHeight + getCutoutHeight() - rect.bottom

        // With screen height 2000, a cutout of 80 and rect.bottom 1200, height is 880 and the
        // state is opened. With rect.bottom 2080, height is 0 and the state is closed.
        keyboardState.keyboardState = if (keyboardHeight > 0) {
            KeyboardState.KEYBOARD_STATE_OPENED
        } else {
            KeyboardState.KEYBOARD_STATE_CLOSED
        }


        // Update KeyboardState
        if(keyboardHeight > 0){
            // Only positive heights are stored, so after closing, KeyboardState keeps the last
            // open height.
            keyboardState.keyboardHeight = keyboardHeight
        }

        // Repeated layout passes with an unchanged height notify nobody.
        if(keyboardHeight!=lastHeight){
            notifyListeners(keyboardHeight, orientation)
        }

        lastHeight = keyboardHeight
    }

    private fun createLayoutListener(): OnGlobalLayoutListener {
        return OnGlobalLayoutListener {
            updateKeyboardState()
        }
    }

    /**
     * Sums the heights of cutout rects touching the top edge. A rect from 0 to 80 adds 80. The
     * result is 0 before API 28 or before insets exist.
     */
    private fun getCutoutHeight():Int{
        var cutoutHeight = 0
        val decorView = rootActivity.window.decorView
        val insets = decorView.rootWindowInsets
        if(insets!=null && Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
            val cutout = insets.displayCutout
            val sides = cutout?.boundingRects
            sides?.forEach{
                if(it.top == 0){
                    cutoutHeight += it.bottom - it.top
                }
            }
        }
        return  cutoutHeight
    }

    private fun notifyListeners(
        height: Int,
        orientation: Int
    ) {
        listeners.forEach { it.onKeyboardHeightChanged(height)}
    }

    fun addListener(listener: KeyboardHeightListener): KeyboardResizePopup{
        listeners.add(listener)
        return this
    }

    /**
     * Listeners are cleared after hide, so a later show() notifies nobody until new ones are
     * added.
     */
    fun release(){
        hide()
        listeners.clear()
    }

    /**
     * Reads the shared state, which may have been written by another instance.
     */
    fun isKeyboardOpen():Boolean {
        return keyboardState.keyboardState == KeyboardState.KEYBOARD_STATE_OPENED
    }
    fun hide(){
        // The listener is removed before dismissing, so layout passes stop updating state.
        resizeContainer.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        dismiss()
    }

    fun show(){
        anchorView = rootActivity.findViewById(android.R.id.content)
        // Posting defers the work until the content view has been processed by its message queue.
        anchorView?.post{
            // 每实例化一个次重新添加一个listener 记得要删除
            resizeContainer.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener)

            // The popup is not shown when it is already showing or when the anchor has no window
            // token yet.
            if (isShowing || anchorView?.windowToken == null) {
                return@post
            }else{
                showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0)
            }

        }
    }
}
