/*
 * Static helpers, callable from Java through @JvmStatic, that wrap translation animation, Glide
 * loading, adapter list replacement and resource setting. No helper keeps state, and a null list
 * or resource id makes the call do nothing.
 */
package app.ui

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.HeaderedListAdapter
import com.bumptech.glide.Glide

class ViewUtils {
    companion object {

        /** 클래스 편의상 translationY 를 이동시키는 기능을 한번 더 감쌌습니다 */
        @JvmStatic
        fun animateTranslationY(view: View, show: Boolean) {
            view.animate().translationY(
                when (show) {
                    // Showing moves the view up by half its current y. For example, y=200 animates
                    // translationY to -100, and hiding animates it back to 0.
                    true -> -view.y / 2
                    false -> 0f
                }
            ).start()
        }

        /** 이미지를 읽어오는 Glide 를 호출하는 기능을 한번 감쌌습니다 */
        @JvmStatic
        fun loadImage(imageView: ImageView, uri: Uri) {
            Glide.with(imageView.context)
                .load(uri)
                .thumbnail(0.1f)
                .centerCrop()
                .into(imageView)
        }

        /** 어댑터가 HeaderedListAdapter 인 경우 목록을 교체합니다. */
        @JvmStatic
        fun <D : Any> replaceAll(recyclerView: RecyclerView, items: List<D>?) {
            if (items != null) {
                // Any other adapter, or none, returns without change. The cast is unchecked, so
                // the items must match the adapter's element type.
                val adapter = when (recyclerView.adapter) {
                    is HeaderedListAdapter<*, *> -> {
                        recyclerView.adapter as HeaderedListAdapter<D, *>
                    }
                    else -> return
                }
                adapter.replaceAll(items)
            }
        }

        /** 어댑터가 HeaderedListAdapter 인 경우 목록을 교체합니다. */
        @JvmStatic
        fun <D : Any> replaceAll(recyclerView: RecyclerView, items: List<D>?, diffCallback: Boolean) {
            if (items != null) {
                val adapter = when (recyclerView.adapter) {
                    is HeaderedListAdapter<*, *> -> {
                        recyclerView.adapter as HeaderedListAdapter<D, *>
                    }
                    else -> return
                }
                // Works like the two-argument version, but passes the caller's flag through as
                // useDiffCallback.
                adapter.replaceAll(items, useDiffCallback = diffCallback)
            }
        }

        /** 배경 리소스를 설정하며, 발생하는 예외는 무시합니다. */
        @JvmStatic
        fun setBackgroundResource(view: View, resId: Int?) {
            if (resId != null) {
                // An exception, such as one from an unknown id, is swallowed and the previous
                // background is kept.
                try {
                    view.setBackgroundResource(resId)
                } catch (e: Exception) { }
            }
        }

        /** 이미지 리소스를 설정하며, 발생하는 예외는 무시합니다. */
        @JvmStatic
        fun setImageViewResource(imageView: ImageView, resId: Int?) {
            if (resId != null) {
                try {
                    imageView.setImageResource(resId)
                } catch (e: Exception) { }
            }
        }
    }
}
