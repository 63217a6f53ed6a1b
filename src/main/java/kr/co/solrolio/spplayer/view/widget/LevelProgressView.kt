/*
 * Shows an icon beside a bar whose fill is a child view's LinearLayout weight, inside a container
 * whose weightSum is maxLevel. The filled fraction is therefore level / maxLevel. XML attributes
 * supply the icon, the zero-level subIcon, the fill and background drawables and the maximum.
 * setLevel swaps between icon and subIcon, and setIcon posts a resize that makes the icon as tall
 * as this view is wide.
 */
package kr.co.solrolio.spplayer.view.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.player.binding.LevelProgressBinding
import app.sports.player.DrawableRes
import app.sports.player.LayoutRes
import app.sports.player.StyleableRes

class LevelProgressView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

	/**
	 * 현재 레벨
	 */
	private var level: Float = 0F

	/**
	 * 최대 레벨
	 */
	private var maxLevel = 0F

	/**
	 * 레벨 아이콘. 레벨이 0이 아닐 때 쓰임
	 */
	private var icon: Drawable? = null

	/**
	 * 레벨이 0일때의 아이콘으로 쓰임
	 */
	private var subIcon: Drawable? = null

	/**
	 * 점수 만큼 채워짐
	 */
	private var progressDrawable: Drawable? = null

	/**
	 * 점수 현황 바탕
	 */
	private var progressBgDrawable: Drawable? = null

	/**
	 * Nullable so that release can unbind and drop it; later calls then skip through the null-safe
	 * chains.
	 */
	private var binding: LevelProgressBinding? = null

	init {

		layoutParams = ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT
		)

		// Inflated with attachToRoot false and added explicitly on the next line.
		binding = DataBindingUtil.inflate<LevelProgressBinding>(
			LayoutInflater.from(context),
			LayoutRes.view_level_progress,
			this,
			false
		)

		addView(binding!!.root)

		initAttributes(context, attrs, defStyleAttr)

	}

	/**
	 * Runs only when attrs is non-null. Views built in code keep null drawables and maxLevel 0
	 * until the setters are used.
	 */
	private fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {

		if (null != attrs) {

			val typedArray = context.obtainStyledAttributes(
				attrs,
				StyleableRes.SpCustomAttrs,
				defStyleAttr,
				0
			)

			// subIcon is stored here but only applied later, by setLevel(0).
			icon = typedArray.getDrawable(StyleableRes.SpCustomAttrs_spCustomSrc)
			subIcon = typedArray.getDrawable(StyleableRes.SpCustomAttrs_spCustomSubSrc)
			progressDrawable = typedArray.getDrawable(StyleableRes.SpCustomAttrs_spCustomProgressSrc)
			progressBgDrawable =
				typedArray.getDrawable(StyleableRes.SpCustomAttrs_spCustomProgressBg)

			// Shadows the field. The default of 0 skips setMaxLevel, leaving weightSum untouched.
			val maxLevel = typedArray.getFloat(StyleableRes.SpCustomAttrs_spCustomMaxProgress, 0F)

			icon?.let { iconDrawable ->
				binding?.ivLevelIcon?.setImageDrawable(iconDrawable)
			}
			progressBgDrawable?.let { background ->
				binding?.llLevelProgress?.setBackground(background)
			}
			progressDrawable?.let { drawable ->
				binding?.levelValue?.setBackground(drawable)
			}

			if (maxLevel != 0F) {
				setMaxLevel(maxLevel)
			}

			typedArray.recycle()

		}
	}

	fun release() {
		binding?.unbind()
		binding = null
	}

	/**
	 * The post runs after layout so the view's width is known. A width of 48 px makes the icon 48
	 * px tall.
	 */
	fun setIcon(res: Int) {

		binding?.ivLevelIcon?.setImageResource(res)

		this@LevelProgressView.post {

			binding?.ivLevelIcon?.apply {

				val params = layoutParams
				val height = this@LevelProgressView.width
				params?.height = height

				this.layoutParams = params
			}

		}

	}

	fun setIcon(res: Drawable) {

		binding?.ivLevelIcon?.setImageDrawable(res)

		this@LevelProgressView.post {

			binding?.ivLevelIcon?.apply {

				val params = layoutParams
				val height = this@LevelProgressView.width
				params?.height = height

				this.layoutParams = params
			}

		}

	}

	/**
	 * The weight is clamped to [0, maxLevel]. With maxLevel 10, a value of 12 gives 10, −3 gives 0
	 * and 4 gives 4 (40% of the bar). The maxLevel check comes first, so with maxLevel 0 any value
	 * gives 0.
	 */
	fun setLevel(value: Float) {

		this.level = value

		if (value == 0F) {
			subIcon?.let {
				setIcon(it)
			}
		} else {
			icon?.let {
				setIcon(it)
			}
		}

		binding?.levelValue?.apply {

			var layoutParams = layoutParams as? LinearLayout.LayoutParams
			layoutParams?.let { params ->

				var weight = when {
					value >= maxLevel -> {
						maxLevel
					}
					value <= 0 -> {
						0F
					}
					else -> {
						value
					}
				}

				// Replaces any drawable set from spCustomProgressSrc with
				// DrawableRes.level_progress_value on every call.
				this.setBackgroundResource(DrawableRes.level_progress_value)

				params.weight = weight

			}

			// Reassigning the params requests a layout pass, so the new weight takes effect.
			this.layoutParams = layoutParams
		}
	}

	/**
	 * Call before setLevel, since setLevel clamps against this value and weightSum defines the
	 * bar's full length.
	 */
	fun setMaxLevel(value: Float) {
		this.maxLevel = value
		binding?.llLevelProgress?.weightSum = value
	}

}
