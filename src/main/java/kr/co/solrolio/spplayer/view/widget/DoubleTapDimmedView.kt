/*
 * Wraps a left and a right DoubleTapDimmedSideView from one binding and routes calls between them.
 * setDoubleTapTime reads the binding's side flag, so setIsRightOrLeft should run first. A true
 * flag sends the text to the right view as forward time; any other value sends it to the left view
 * as rewind time. reset releases both sides and then unbinds.
 */
package kr.co.solrolio.spplayer.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.player.binding.DoubleTapBinding

class DoubleTapDimmedView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	/**
	 * Non-null and never replaced, so it is still referenced after reset unbinds it.
	 */
	private val binding = DoubleTapBinding.inflate(LayoutInflater.from(context), this, true)

	fun reset() {
		binding.leftSideView.release()
		binding.rightSideView.release()
		binding.unbind()
	}

	fun setAnimationEndCallback(callback: (() -> Unit)?) {

		binding.rightSideView.setAnimationEndCallback(callback)
		binding.leftSideView.setAnimationEndCallback(callback)
	}

	/**
	 * Sends the text to the right side as forward time when the flag is true. Any other value goes
	 * to the left side as rewind time.
	 */
	fun setDoubleTapTime(countTime: String) = when (binding.getIsRightOrLeft()) {
		true -> {
			binding.rightSideView.setDoubleTapForwardTime(countTime)
			binding.rightSideView.setRightorLeftSide(true)
		}
		else -> {
			binding.leftSideView.setDoubleTapRewindTime(countTime)
			binding.leftSideView.setRightorLeftSide(false)
		}
	}

	/**
	 * Flushes immediately, so a following setDoubleTapTime reads the new flag.
	 */
	fun setIsRightOrLeft(isRightOrLeft: Boolean) {
		binding.setIsRightOrLeft(isRightOrLeft)
		binding.executePendingBindings()
	}

	fun setOrientation(isPort: Boolean) {
		binding.leftSideView.setOrientation(isPort)
		binding.rightSideView.setOrientation(isPort)
	}

}
