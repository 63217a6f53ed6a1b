/*
 * Routes a WebView's popups, JavaScript dialogs and file inputs to native handling. A popup gets a
 * throwaway WebView whose first navigation becomes an external intent, after which that WebView is
 * destroyed. Alerts and confirms appear through ToastManager, and the button pressed settles the
 * JsResult. For a file input, the accept types are mapped to MediaType2 values, permissions are
 * checked or requested through Permissions, and ImagePicker's URIs are passed to filePathCallback.
 * A denial goes through a rationale dialog that may narrow the request to images and video.
 */
package app.webview2

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ActivityStack
import app.base.BaseActivity
import app.shared.MediaType2
import app.ui2.TypedCallback
import app.ui2.UriArrayCallback
import app.permission.PermissionCallback
import toast.ToastManager
import toast.ToastManager.ToastType
import image.picker.ImagePicker
import permission.Permissions

open class FileChooserChromeClient : WebChromeClient() {

    companion object {
        /**
         * Adapts the picker's UriArrayCallback to the WebView callback, passing the URIs on
         * unchanged, including null.
         */
        private fun launchPicker(
            picker: ImagePicker,
            activity: BaseActivity,
            callback: ValueCallback<Array<Uri>>?,
        ) {
            picker.select(activity, object : UriArrayCallback {
                override fun onUrisSelected(uris: Array<Uri>?) {
                    callback?.onReceiveValue(uris)
                }
            })
        }

    }

    /**
     * Supplies a blank 10x10 ARGB_8888 bitmap as the poster shown before a video plays.
     */
    override fun getDefaultVideoPoster(): Bitmap {
        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
    }

    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?,
    ): Boolean {
        // A missing message or a non-transport obj makes the cast throw; the catch swallows it,
        // and the method still returns true.
        try {
            val popupView = WebView(view.context)
            (((resultMsg?.obj) as WebView.WebViewTransport)).webView = popupView
            resultMsg?.sendToTarget()
            // Hand links opened in the popup to an external app, then drop the popup
            popupView.webViewClient = object : WebViewClient() {
                // Handles only the popup's first navigation; the finally block destroys the popup
                // whether or not an app was started.
                override fun shouldOverrideUrlLoading(wView: WebView?, wRequest: WebResourceRequest?): Boolean {
                    wRequest?.url?.let { wUri ->
                        try {
                            Intent.parseUri(wUri.toString(), Intent.URI_INTENT_SCHEME).apply {
                                // Replaces any action carried by the URI: "mailto:" and "tel:"
                                // URIs get ACTION_SENDTO, and any other scheme gets ACTION_VIEW.
                                action = when (wUri.scheme) {
                                    "mailto", "tel" -> Intent.ACTION_SENDTO
                                    else -> Intent.ACTION_VIEW
                                }
                                // Requiring BROWSABLE and clearing component and selector stops
                                // the parsed URI from naming a specific component, so only apps
                                // that accept browsable intents are chosen.
                                addCategory(Intent.CATEGORY_BROWSABLE)
                                component = null
                                selector = null
                            }.let { intent ->
                                wView?.context?.startActivity(intent)
                            }
                        } catch (e: Exception) {
                        } finally {
                            popupView.destroy()
                        }
                    }
                    // Returning true stops the popup WebView from loading the URL itself.
                    return true
                }
            }
        } catch (e: Exception) {
        }
        return true
    }

    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult,
    ): Boolean {
        // Button action 0 confirms the JavaScript dialog, and any other action cancels it.
        val callback = object : TypedCallback {
            override fun onCallback(action: Int) {
                if (action == 0) {
                    result.confirm()
                } else {
                    result.cancel()
                }
            }
        }
        // A null message shows nothing, and this method calls neither confirm nor cancel.
        message?.let {
            ToastManager.instance.show(
                ToastType.BUTTON_YES, message, callback
            )
        }
        // Returning true tells WebView the dialog is handled here, so it waits on result instead
        // of showing its own dialog.
        return true
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult,
    ): Boolean {
        // Uses the same mapping as onJsAlert; only the two-button toast type differs.
        val callback = object : TypedCallback {
            override fun onCallback(action: Int) {
                if (action == 0) {
                    result.confirm()
                } else {
                    result.cancel()
                }
            }
        }
        message?.let {
            ToastManager.instance.show(
                ToastType.BUTTON_YES_NO, message, callback
            )
        }
        return true
    }


    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        // Determine media types from the accepted types
        val requestedTypes = mutableSetOf<MediaType2>()
        // Each accept type is checked against the IMAGE, VIDEO, AUDIO and DOCUMENT extension lists
        // in that order, and the first match wins. A type found in no list is ignored.
        fileChooserParams?.acceptTypes?.forEach { acceptType ->
            if (MediaType2.IMAGE.extensions.contains(acceptType)) {
                requestedTypes.add(MediaType2.IMAGE)
            } else if (MediaType2.VIDEO.extensions.contains(acceptType)) {
                requestedTypes.add(MediaType2.VIDEO)
            } else if (MediaType2.AUDIO.extensions.contains(acceptType)) {
                requestedTypes.add(MediaType2.AUDIO)
            } else if (MediaType2.DOCUMENT.extensions.contains(acceptType)) {
                requestedTypes.add(MediaType2.DOCUMENT)
            }
        }
        // Default to IMAGE if no types determined
        if (requestedTypes.isEmpty()) {
            // An empty accept list, or one where nothing matched, results in IMAGE only.
            requestedTypes.add(MediaType2.IMAGE)
        }

        // With no current activity, the method returns without ever calling filePathCallback.
        val activity = ActivityStack.instance.getCurrentActivity() ?: return true
        // Builds the picker from a copy of the set, so the later narrowing of requestedTypes does
        // not change this picker.
        val imagePicker = ImagePicker.Builder()
            .setFileTypes(requestedTypes.toSet())
            .setIncludeCamera(false)
            .build(activity)

        // Opens the picker and passes the selected URIs to the page
        val launchFilePicker = {
            launchPicker(imagePicker, activity, filePathCallback)
        }

        // Permissions are checked for the whole set at once; a single missing type sends the flow
        // down the request path.
        if (Permissions.instance.hasPermissions(requestedTypes.toList())) {
            // Permissions already granted
            launchFilePicker()
        } else {
            // Request the required permissions
            Permissions.instance.requestPermissions(requestedTypes.toList(), object : PermissionCallback {
                override fun onPermissionGranted() {
                    launchFilePicker()
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    // Show the rationale dialog
                    Permissions.instance.showRationale(object : TypedCallback {
                        override fun onCallback(action: Int) {
                            if (action == 0) {
                                // User accepted rationale - check permissions again
                                if (Permissions.instance.hasPermissions(requestedTypes.toList())) {
                                    launchFilePicker()
                                } else {
                                    // Fall back to picking images/videos only
                                    if (Permissions.instance.canRequestAgain() &&
                                        (requestedTypes.contains(MediaType2.IMAGE) || requestedTypes.contains(MediaType2.VIDEO))
                                    ) {
                                        val imageAndVideo = setOf(MediaType2.IMAGE, MediaType2.VIDEO)
                                        requestedTypes.retainAll(imageAndVideo)
                                        val narrowedPicker = ImagePicker.Builder()
                                            .setFileTypes(requestedTypes.toSet())
                                            .setIncludeCamera(false)
                                            .build(activity)
                                        // The narrowed picker is opened without another permission
                                        // check.
                                        narrowedPicker.select(activity, object : UriArrayCallback {
                                            override fun onUrisSelected(uris: Array<Uri>?) {
                                                filePathCallback?.onReceiveValue(uris)
                                            }
                                        })
                                    } else {
                                        // Cancel the file selection
                                        filePathCallback?.onReceiveValue(null)
                                    }
                                }
                            } else {
                                // User denied rationale - cancel file selection
                                filePathCallback?.onReceiveValue(null)
                            }
                        }
                    })
                }
            })
        }

        // Returning true tells WebView that this client now owns filePathCallback and will answer
        // it.
        return true
    }


}
