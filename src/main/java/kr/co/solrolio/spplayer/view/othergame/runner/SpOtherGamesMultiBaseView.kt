/*
 * Draws three rounded squares rotated 45° into diamonds, each filled with color_dark_red or
 * color_99_gray depending on three boolean flags. The size comes from XML attributes and sets both
 * the measured size (three times the width by twice the height) and the fixed offsets used in
 * onDraw. setBaseState maps the flags to a RunState. Each RunState carries three color resource
 * IDs that onDraw passes in order to drawRhombus. Every call to setBaseState invalidates the view,
 * so the new colors appear on the next draw.
 */
package kr.co.solrolio.spplayer.view.othergame.runner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.sports.player.ColorRes
import app.sports.player.StyleableRes
import kotlin.math.sqrt

class SpOtherGamesMultiBaseView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

	/**
	 * Pixel sizes read once in init, defaulting to 100 when the attribute is absent. They drive
	 * both onMeasure and the diamond geometry.
	 */
	private var rhombusWidth: Int = 0
	private var rhombusHeight: Int = 0

	/**
	 * Starts as NOT_RUN, so all three diamonds use color_99_gray until setBaseState is called.
	 */
	private var runState: RunState = RunState.NOT_RUN

	init {
		readAttributes(context, attrs)
	}

	/**
	 * Each entry's Triple holds color resource IDs (not color ints) for the first, second and
	 * third diamond. They are resolved through ContextCompat.getColor in drawRhombus.
	 */
	enum class RunState(val colors: Triple<Int, Int, Int>) {
		ONLY_FIRST_RUN(
			colors = Triple(
				first = ColorRes.color_dark_red,
				second = ColorRes.color_99_gray,
				third = ColorRes.color_99_gray
			)
		),
		ONLY_SECOND_RUN(
			colors = Triple(
				first = ColorRes.color_99_gray,
				second = ColorRes.color_dark_red,
				third = ColorRes.color_99_gray
			)
		),
		ONLY_THIRD_RUN(
			colors = Triple(
				first = ColorRes.color_99_gray,
				second = ColorRes.color_99_gray,
				third = ColorRes.color_dark_red
			)
		),
		FIRST_SECOND_RUN(
			colors = Triple(
				first = ColorRes.color_dark_red,
				second = ColorRes.color_dark_red,
				third = ColorRes.color_99_gray
			)
		),
		FIRST_THIRD_RUN(
			colors = Triple(
				first = ColorRes.color_dark_red,
				second = ColorRes.color_99_gray,
				third = ColorRes.color_dark_red
			)
		),
		SECOND_THIRD_RUN(
			colors = Triple(
				first = ColorRes.color_99_gray,
				second = ColorRes.color_dark_red,
				third = ColorRes.color_dark_red
			)
		),
		FULL_RUN(
			colors = Triple(
				first = ColorRes.color_dark_red,
				second = ColorRes.color_dark_red,
				third = ColorRes.color_dark_red
			)
		),
		NOT_RUN(
			colors = Triple(
				first = ColorRes.color_99_gray,
				second = ColorRes.color_99_gray,
				third = ColorRes.color_99_gray
			)
		)
	}

	/**
	 * getDimensionPixelSize converts dp or sp values to whole pixels. The TypedArray is recycled
	 * once both reads are done.
	 */
	private fun readAttributes(context: Context, attrs: AttributeSet?) {
		val typedArray =
			context.obtainStyledAttributes(attrs, StyleableRes.OtherGamesRhombusView)


		rhombusWidth = typedArray.getDimensionPixelSize(StyleableRes.OtherGamesRhombusView_rhombusWidth, 100)
		rhombusHeight = typedArray.getDimensionPixelSize(StyleableRes.OtherGamesRhombusView_rhombusHeight, 100)

		typedArray.recycle()

	}

	/**
	 * The eight branches cover all eight flag combinations, so exactly one state is chosen. For
	 * example, (true, false, true) gives FIRST_THIRD_RUN, and only (false, false, false) reaches
	 * else.
	 */
	fun setBaseState(
		firstBase: Boolean,
		secondBase: Boolean,
		thirdBase: Boolean
	) {

		when {

			firstBase && secondBase && thirdBase -> {

				runState = RunState.FULL_RUN
				invalidate()

				return
			}

			firstBase && !secondBase && !thirdBase -> {

				runState = RunState.ONLY_FIRST_RUN
				invalidate()

				return
			}

			!firstBase && secondBase && !thirdBase -> {

				runState = RunState.ONLY_SECOND_RUN
				invalidate()

				return
			}

			!firstBase && !secondBase && thirdBase -> {

				runState = RunState.ONLY_THIRD_RUN
				invalidate()

				return
			}

			firstBase && secondBase && !thirdBase -> {

				runState = RunState.FIRST_SECOND_RUN
				invalidate()

				return
			}

			firstBase && !secondBase && thirdBase -> {

				runState = RunState.FIRST_THIRD_RUN
				invalidate()

				return
			}

			!firstBase && secondBase && thirdBase -> {
				runState = RunState.SECOND_THIRD_RUN
				invalidate()

				return
			}

			else -> {

				runState = RunState.NOT_RUN
				invalidate()

				return

			}
		}
	}

	/**
	 * Builds a square centred on (centerX, centerY) and rotates it 45° so that its diagonal spans
	 * rhombusWidth. With a width of 100, startRadius is 50/√2 ≈ 35.36, the square's side is ≈ 70.7
	 * and its diagonal is 100. The halving is integer division, so a width of 101 also yields 50.
	 */
	private fun drawRhombus(
		canvas: Canvas,
		centerX: Double,
		centerY: Double,
		baseColor: Int
	) {

		val paint = Paint()

		paint.color = ContextCompat.getColor(context, baseColor)
		paint.style = Paint.Style.FILL

		// Corner rounding of 2 dp, converted to pixels through the display density.
		val cornerRadius = 2 * resources.displayMetrics.density
		val startRadius = ((rhombusWidth / 2) / sqrt(2.0))

		val rect = Path().apply {
			addRoundRect(
				centerX.toFloat() - startRadius.toFloat(),
				centerY.toFloat() - startRadius.toFloat(),
				centerX.toFloat() + startRadius.toFloat(),
				centerY.toFloat() + startRadius.toFloat(),
				cornerRadius,
				cornerRadius,
				Path.Direction.CW
			)
		}

		canvas.apply {

			// save and restore confine the rotation to this one square, so the next drawRhombus
			// call starts from the translated but unrotated canvas.
			save()

			rotate(45F, centerX.toFloat(), centerY.toFloat())
			drawPath(rect, paint)

			restore()

		}

	}

	/**
	 * The locals shadow the fields; the this@ qualifier reads the original field values. With both
	 * sizes at 100 on a 300×200 canvas, left = (300 − 140)/2 = 80 and top = (200 − 70)/2 = 65.
	 */
	override fun onDraw(canvas: Canvas) {

		super.onDraw(canvas)

		val rhombusWidth = rhombusWidth * 1.4
		val rhombusHeight = rhombusHeight * 0.7

		val left = (canvas.width - rhombusWidth) / 2
		val top = (canvas.height - rhombusHeight) / 2

		canvas.apply {

			save()
			translate(
				left.toFloat(),
				top.toFloat()
			)

			// With sizes of 100, the centres relative to the translated origin are (140, ≈71.4)
			// for first, (70, 0) for second and (0, ≈71.4) for third.
			drawRhombus(
				canvas = canvas,
				centerX = this@SpOtherGamesMultiBaseView.rhombusWidth * 1.4,
				centerY = this@SpOtherGamesMultiBaseView.rhombusHeight / 1.4,
				baseColor = runState.colors.first
			)

			drawRhombus(
				canvas = canvas,
				centerX = this@SpOtherGamesMultiBaseView.rhombusWidth * 0.7,
				centerY = 0.0,
				baseColor = runState.colors.second
			)

			drawRhombus(
				canvas = canvas,
				centerX = 0.0,
				centerY = this@SpOtherGamesMultiBaseView.rhombusHeight / 1.4,
				baseColor = runState.colors.third
			)

			restore()
		}


	}

	/**
	 * Requests 3× width by 2× height (300×200 with the defaults). resolveSize then honours the
	 * parent's EXACTLY or AT_MOST constraints.
	 */
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

		setMeasuredDimension(
			resolveSize(rhombusWidth * 3, widthMeasureSpec),
			resolveSize(rhombusHeight * 2, heightMeasureSpec)
		)
	}

	companion object

}
