package com.fensatra.gartevex.ui.common.sporkicustomwebview

import android.content.Context
import android.util.AttributeSet
import com.fensatra.gartevex.ui.common.nestedscrollwebview.NestedScrollWebView

/** The web view inside GartevexWebView: nested scrolling, and calls into the page's scripts. */
class GartevexCustomWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollWebView(context, attrs) {

    /** Calls the page function with the JSON (as a script value), or with no argument. */
    fun callJavaScriptFunction(functionName: String, jsonString: String? = null) {
        val script = if (jsonString.isNullOrEmpty()) "$functionName()" else "$functionName($jsonString)"
        evaluateJavascript("javascript:$script", null)
    }
}
