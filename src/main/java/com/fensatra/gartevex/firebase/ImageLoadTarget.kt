/*
 * Receives the bitmap result of the worker's Glide load. A loaded bitmap goes to
 * showImageNotification, and a failed load falls back to showNotification with the same PushData,
 * so the push is still shown either way.
 */
package com.fensatra.gartevex.firebase

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import push.PushData
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ImageLoadTarget(private val worker: GartevexPushWorker, private val pushData: PushData) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        worker.showImageNotification(worker.applicationContext, pushData, resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onLoadFailed(errorDrawable: Drawable?) {
        worker.showNotification(worker.applicationContext, pushData) // 이미지 로딩 실패 시 기존 메서드 호출
        super.onLoadFailed(errorDrawable)
    }
}
