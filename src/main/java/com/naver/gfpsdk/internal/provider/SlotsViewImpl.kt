/*
 * Inflates the slots layout into itself and exposes its recycler and grid views. The factory
 * builds a new one on each call and ignores the theme it is given.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView
import ad.mediation.AdTheme
import com.fensatra.gartevex.R.id as ResId
import com.fensatra.gartevex.R.layout as ResLayout

class SlotsViewImpl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SlotsView(context, attrs, defStyleAttr) {
    /**
     * This must run before the property initializers below, because they look up views inside the
     * inflated layout.
     */
    init {
        View.inflate(context, ResLayout.gfp__ad__slots_view, this)
    }

    override val recyclerView = findViewById<View>(ResId.recycler_view) as RecyclerView
    override val gridLayout = findViewById<View>(ResId.gfp_ad__ad_slot_grid_view) as GridLayout

    class Factory : SlotsView.Factory {
        override fun create(context: Context, resolvedTheme: AdTheme): SlotsView = SlotsViewImpl(context)
    }
}
