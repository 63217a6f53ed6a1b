/*
 * Top-level functions that each push one value onto an Android view, either by editing its layout
 * params and reassigning them or by calling a setter directly. They share no state and can be
 * called in any order. The dp inputs go through DisplayUtils.dpToPx and are truncated to whole
 * pixels. Team logos load asynchronously through Glide.
 */
package app.view.binding

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide

import androidx.core.content.ContextCompat

import app.device.util.DisplayUtils

import app.sports.player.DrawableRes

// Size, margin, padding and translation values are given in dp and converted to pixels.
fun setCustomHeightSize(view: View, height: Float) {
    val layoutParams = view.layoutParams
    layoutParams?.let {
        // height.toInt() drops the fraction before conversion, so 12.7 dp is treated as 12 dp. A
        // view with no layout params yet is left unchanged.
        it.height = DisplayUtils.dpToPx(view.context, height.toInt()).toInt()
        // Assigning the params back makes the view request a new layout. Mutating the object alone
        // would not re-measure the view.
        view.layoutParams = it
    }
}

fun setCustomWidthSize(view: View, width: Float) {
    val layoutParams = view.layoutParams
    layoutParams?.let {
        it.width = DisplayUtils.dpToPx(view.context, width.toInt()).toInt()
        view.layoutParams = it
    }
}

fun setCustomPadding(view: View, padding: Float) {
    val valuePx: Int = (DisplayUtils.dpToPx(view.context, padding.toInt())).toInt()
    // The same pixel value goes on all four sides and replaces any existing padding.
    view.setPadding(valuePx, valuePx, valuePx, valuePx)
}

fun setCustomEndMargin(view: View, margin: Float) {
    val params = view.layoutParams
    // Margins are set only when the params support them. Otherwise the call does nothing.
    if (params is ViewGroup.MarginLayoutParams) {
        params.marginEnd = DisplayUtils.dpToPx(view.context, margin.toInt()).toInt()
        view.layoutParams = params
    }
}

fun setCustomStartMargin(view: View, margin: Float) {
    val params = view.layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        params.marginStart = DisplayUtils.dpToPx(view.context, margin.toInt()).toInt()
        view.layoutParams = params
    }
}

fun setCustomTopMargin(view: View, margin: Float) {
    val params = view.layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        params.topMargin = DisplayUtils.dpToPx(view.context, margin.toInt()).toInt()
        view.layoutParams = params
    }
}

fun setCustomBottomMargin(view: View, margin: Float) {
    val params = view.layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        params.bottomMargin = DisplayUtils.dpToPx(view.context, margin.toInt()).toInt()
        view.layoutParams = params
    }
}

fun setCustomBackground(view: View, res: Int) {
    view.background = ContextCompat.getDrawable(view.context, res)
}

fun setCustomTranslationY(view: View, translationY: Float) {
    // translationY is a Float, so the converted pixel value keeps its fraction, and no layout pass
    // is needed.
    view.translationY = DisplayUtils.dpToPx(view.context, translationY.toInt())
}

fun setCustomTextColor(view: TextView, color: Int) {
    // color is an already-resolved ARGB value, not a color resource id.
    view.setTextColor(color)
}

fun setCustomTextSize(view: TextView, size: Float) {
    // The size is read as sp, so it scales with the user's font setting, unlike the dp helpers.
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
}

fun setCustomTextStyle(view: TextView, style: Int) {
    // Passing style to setTypeface as well lets the view fake bold or italic when the derived
    // typeface lacks that style.
    view.setTypeface(Typeface.create(view.typeface, style), style)
}

fun setCustomSrc(imageView: ImageView, res: Int) {
    imageView.setImageResource(res)
}

fun setLayoutConstraintGuidePercent(view: Guideline, percent: Float) {
    // The cast requires the guideline to sit directly inside a ConstraintLayout. A percent of 0.5
    // places it halfway across its parent.
    val params = view.layoutParams as ConstraintLayout.LayoutParams
    params.guidePercent = percent
    view.layoutParams = params
}

fun setLayoutConstraintHorizontalBias(view: LottieAnimationView, bias: Float) {
    val params = view.layoutParams as ConstraintLayout.LayoutParams
    // A bias of 0 pins the view to its start constraint, 1 pins it to its end, and 0.5 centers it.
    // The bias matters only when both horizontal sides are constrained.
    params.horizontalBias = bias
    view.layoutParams = params
}

/**
 * The placeholder and error drawables are the same, so a failed load looks the same as one still
 * in progress; a row whose logo is not set yet (null) shows the placeholder too.
 */
fun spLoadTeamLogo(imageView: ImageView, imageUrl: String?) {
    // into(imageView) replaces any earlier request on the same view, so a recycled row does not
    // show a stale logo.
    Glide.with(imageView)
        .load(imageUrl)
        .placeholder(DrawableRes.ic_baseball_loading)
        .error(DrawableRes.ic_baseball_loading)
        .into(imageView)
}
