/*
 * Shows a RewardVideoPreventLeaveView in a full-screen themed dialog; the view is attached in
 * onCreate and started from show.
 */
package com.naver.gfpsdk.internal.provider

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.fensatra.gartevex.R.style as StyleRes

class FullScreenAdDialog(context: Context) :
    Dialog(context, StyleRes.FullscreenDialogTheme) {

    private val contentView = RewardVideoPreventLeaveView(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView)
        setCancelable(true)
        contentView.setOnCloseClickListener { dismiss() }
        contentView.alpha = 0F
    }

    override fun show() {
        // On first display super.show() runs onCreate, so the content view is already set when
        // start() is called.
        super.show()
        contentView.start()
    }

    fun setCloseClickListener(listener: View.OnClickListener) {
        contentView.setOnClickListener(listener)
    }
}
