/*
 * Shows a web ad that can autoplay media, records single taps, and routes URL loads by scheme.
 * Bridge schemes go to the listener as commands and data URLs load normally. Any other URL is
 * opened through the click handler, but only right after a tap. The view also owns an optional
 * OMID session. createOmidSession builds it only when OMID is activated, startOmidSession starts
 * it, and destroyInternal finishes it before the base teardown. Create must come before start, and
 * start does nothing if creation was skipped or returned null.
 */
package com.naver.gfpsdk.internal.provider

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import ad.core.OmidAdSession
import ad.core.OmidManager
import ads.diagnostics.Logger
import com.iab.omid.library.navercorp.Omid as OmidActivator
import webview.WebViewBase
import webview.WebViewRenderingOptions

/**
 * The view has no (Context, AttributeSet) constructor, so it is built in code rather than inflated
 * from XML.
 */
@SuppressLint("ClickableViewAccessibility", "ViewConstructor")
class ExpandableWebAdView(context: Context, renderingOptions: WebViewRenderingOptions) : WebViewBase(context, renderingOptions) {
    private val gestureDetector: GestureDetector
    private val gestureListener: GestureDetector.OnGestureListener
    /**
     * A single tap sets this, and the first unsupported URL load after that tap consumes it.
     */
    private var tapped: Boolean = false

    private var omidSession: OmidAdSession? = null

    init {
        // Lets page media start playing without a user gesture.
        settings.mediaPlaybackRequiresUserGesture = false


        gestureListener = object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                tapped = true
                return super.onSingleTapUp(e)
            }
        }

        val gestureDetector = GestureDetector(context, gestureListener)

        // With long press disabled, a press held in place and then released still reaches
        // onSingleTapUp and sets tapped.
        gestureDetector.setIsLongpressEnabled(false)

        this.gestureDetector = gestureDetector

        setOnTouchListener { v: View, event: MotionEvent -> this.handleTouch(event) }
    }

    /**
     * Returns false so the WebView still handles every touch itself. The detector only watches the
     * touches.
     */
    private fun handleTouch(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)

        // ACTION_UP / CANCEL / OUTSIDE 일 때 부모의 터치 intercept 를 다시 허용한다.
        val action = event.action
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
            val parent = parent

            parent?.requestDisallowInterceptTouchEvent(false)
        }

        return false
    }

    /**
     * The session is finished and dropped before the base teardown runs.
     */
    override fun destroyInternal() {
        omidSession?.finish()
        omidSession = null

        super.destroyInternal()
    }

    /**
     * createOmidSession() 에서 세션이 정상적으로 설정되지 않았다면 null 이다.
     */
    fun getOmidSession(): OmidAdSession? {
        return omidSession
    }

    fun startOmidSession() {
        // Starts only if a session exists and OMID is still activated at the time of the call.
        omidSession?.takeIf {
            OmidManager.activated
        }?.startSession()
    }

    fun createOmidSession() {
        Logger.d(
            LOG_TAG, "[OMID] version: "
                    + OmidActivator.getVersion() + ", isActivated: " + OmidActivator.isActive()
        )
        if (OmidManager.activated) {
            // create may return null, which leaves omidSession null. A returned session is
            // initialized and attached to this view before it is stored.
            omidSession = OmidAdSession.create(this)?.apply {
                this.initialize()
                this.attachAdView()
            }
        }
    }


    /**
     * Returning true stops the WebView from loading the URL itself, and only DATA_URL returns
     * false. Null or blank URLs are swallowed.
     */
    override fun shouldOverrideUrlLoading(url: String?): Boolean {
        if (url.isNullOrBlank()) {
            return true
        }

        val uri = Uri.parse(url)
        when (BridgeType.fromKey(uri.scheme)) {
            // Bridge URLs are passed to the listener as parsed Uris and are never loaded.
            BridgeType.MRAID, BridgeType.GFP_TAG, BridgeType.GLAD_MEDIATOR, BridgeType.GLAD_AD_MUTE -> {
                adWebViewListener?.onCommand(uri)
            }

            BridgeType.DATA_URL -> {
                return false
            }

            BridgeType.NOT_SUPPORTED -> {
                // tapped is cleared once used, so only the first unsupported URL after a
                // single tap goes to the click handler.
                if (tapped) {
                    tapped = false
                    // onAdClicked fires only when tryOpen returns true.
                    if (clickHandler.tryOpen(context, url)) {
                        adWebViewListener?.onAdClicked()
                    }
                }
            }
        }
        return true
    }

    /**
     * Stores the given session as it is, null included. startOmidSession and destroyInternal then
     * act on it.
     */
    fun setOmidSession(omidSession: OmidAdSession?) {
        this.omidSession = omidSession
    }

    private companion object {
        private val LOG_TAG: String = ExpandableWebAdView::class.java.simpleName
    }
}
