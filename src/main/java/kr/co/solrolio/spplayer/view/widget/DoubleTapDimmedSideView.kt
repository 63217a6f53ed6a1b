/*
 * Shows one side of a double-tap overlay through a data-binding layout. The setters push forward
 * time, rewind time, orientation and side into the binding, and each flushes it with
 * executePendingBindings. Choosing a side also starts a 50 ms fade of the container background
 * from color_transparent to color_op20_white. A single listener, shared by the left and right
 * animations, forwards each animation repeat to the registered callback. release detaches that
 * listener and drops the binding, after which every setter does nothing.
 */
package kr.co.solrolio.spplayer.view.widget

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.player.binding.PlayerDoubleTapBinding
import app.sports.player.ColorRes

internal class DoubleTapDimmedSideView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	/**
	 * Nullable so that release can drop it. Passing true attaches the inflated layout directly to
	 * this view.
	 */
	private var binding: PlayerDoubleTapBinding? = PlayerDoubleTapBinding.inflate(LayoutInflater.from(context), this, true)

	/**
	 * Order matters: TransitionDrawable fades from index 0 to index 1.
	 */
	private val sideDrawables = arrayOf(
		ColorDrawable(context.getColor(ColorRes.color_transparent)),
		ColorDrawable(context.getColor(ColorRes.color_op20_white))
	)

	init {
		binding?.let { it.leftLabel.setTextColor(Color.WHITE); it.rightLabel.setTextColor(Color.WHITE) }
	}

	private var animationEndCallback: (() -> Unit)? = null

	/**
	 * One shared instance, so the same reference can be removed from both animations in release.
	 * Only repeats trigger the callback; start, end and cancel do nothing.
	 */
	private val animationListener = object : Animator.AnimatorListener {
		override fun onAnimationStart(animation: Animator) {

		}

		override fun onAnimationEnd(animation: Animator) {

		}

		override fun onAnimationCancel(animation: Animator) {

		}

		override fun onAnimationRepeat(animation: Animator) {
			animationEndCallback?.invoke()
		}

	}

	/**
	 * A new TransitionDrawable is built on each call, so every side change restarts the fade from
	 * transparent.
	 */
	private fun updateBackground() {

		val transitionDrawable = TransitionDrawable(
			sideDrawables
		)
		binding?.container?.background = transitionDrawable
		transitionDrawable.startTransition(50)

	}

	/**
	 * Clears the callback and listeners before unbinding, so a pending repeat cannot invoke a
	 * stale callback.
	 */
	fun release() {
		animationEndCallback = null
		binding?.rightAnimation?.removeAnimatorListener(animationListener)
		binding?.leftAnimation?.removeAnimatorListener(animationListener)
		binding?.unbind()
		binding = null
	}

	/**
	 * Replaces the stored callback and registers the shared listener on both animations.
	 */
	fun setAnimationEndCallback(callback: (() -> Unit)?) {

		this.animationEndCallback = callback
		binding?.rightAnimation?.addAnimatorListener(animationListener)
		binding?.leftAnimation?.addAnimatorListener(animationListener)

	}

	fun setDoubleTapForwardTime(forwardTime: String) {

		binding?.setForwardTime(forwardTime)
		binding?.executePendingBindings()

	}

	fun setDoubleTapRewindTime(rewindTime: String) {

		binding?.setRewindTime(rewindTime)
		binding?.executePendingBindings()

	}

	fun setOrientation(isPort: Boolean) {
		binding?.setIsPort(isPort)
		binding?.executePendingBindings()
	}

	/**
	 * Restarts the background fade, then flushes the side flag into the layout.
	 */
	fun setRightorLeftSide(isRightorLeft: Boolean) {

		binding?.setIsRightOrLeft(isRightorLeft)
		updateBackground()
		binding?.executePendingBindings()

	}

}
