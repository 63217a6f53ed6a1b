/*
 * Shows a web page in a GartevexWebView built from the launch intent's data URI and added to the
 * header layout. The layout is bound to a WebViewModel whose shareHeader is filled from the JSON
 * string extra "data". Clicks on views that use this listener, and the back button, close the
 * screen. If the activity is recreated from saved state, it clears the task and starts
 * SplashActivity instead of continuing.
 */
package com.fensatra.gartevex.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import app.web.content.ShareHeader
import app.databinding.WebViewActivityBinding as WebviewActivityLayoutBinding
import web.WebViewModel
import app.webview.GartevexWebView

class WebViewActivity : BaseActivity(), View.OnClickListener {
    
    private val binding: WebviewActivityLayoutBinding by viewBinding(CreateMethod.INFLATE)

    // ViewModel
    private val viewModel : WebViewModel by lazy { createViewModel() }

    private var webView: GartevexWebView? = null
    /**
     * Set by restartToSplash so a second call does nothing while a restart is under way.
     */
    private var launchingSplash = false

    private fun createViewModel() : WebViewModel {
        return ViewModelProvider(this, SavedStateViewModelFactory(this.application, this))[WebViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        launchingSplash = false

        binding.viewModel = viewModel
        binding.clickListener = this
        // Needed so LiveData bound in the layout, such as shareHeader, updates the views.
        binding.lifecycleOwner = this

        // With no data URI, no web view is added and the header layout stays empty.
        this.intent.data?.let { 
            val url = it.toString()
            addWebView(url)
        }

        // 인텐트의 "data" JSON 파싱 (실패 시 null)
        val header = try {
            Gson().fromJson(this.intent.getStringExtra("data"), ShareHeader::class.java)
        } catch (e: Exception) {
            null
        }
        // A missing extra or JSON that fails to parse leaves the header null.
        viewModel.shareHeader.value = header

        if (savedInstanceState != null) {
            restartToSplash()
        }
        
        // 백 버튼 처리
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 웹뷰에서는 무조건 종료
                finish()
            }
        })
    }

    override fun onClick(view: View) {
        this.finish()
    }

    private fun addWebView(spolink: String) {
        webView = GartevexWebView(this, spolink)
        binding.headerLayout.addView(webView)
    }

    private fun restartToSplash() {
        if (!launchingSplash) {
            launchingSplash = true
        } else {
            return
        }
        try {
            val intent = Intent(this, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            // Closes this activity and those below it with the same affinity, so only the new
            // splash task remains.
            finishAffinity()
        } catch (e: Exception) {
            // Cleared so a later call can try the restart again.
            launchingSplash = false
        }
    }

}
