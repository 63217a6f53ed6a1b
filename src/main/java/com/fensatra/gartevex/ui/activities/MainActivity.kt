package com.fensatra.gartevex.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ActivityStack
import app.animation.AnimationType
import app.apiutil.ApiUtil
import app.base.BaseActivity
import app.databinding.MainActivityLayoutBinding
import app.res.LayoutRes
import app.userdata.LeagueRepository
import com.google.gson.Gson
import jalvato.AnalyticsTracker
import layer.BaseLayerFragment2
import org.json.JSONObject
import push.PushData

/**
 * The activity the layers live in after the splash. It opens the layer its launch intent names:
 * a deeplink (gartevex://?layer_name=..&layout_name=..) or a tapped notification's data, else the
 * start page (LeagueRepository's home deep link, or home when it is empty).
 * A new intent (SplashActivity bringing it to the front) is handled the same way.
 */
class MainActivity : BaseActivity() {
    private lateinit var binding: MainActivityLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutRes.main_activity_layout)
        setContainerId(binding.contentFrame.id)
        ActivityStack.getInstance().push(this)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!dispatchBackPress()) confirmExit()
            }
        })

        handleIntent(intent, true)
        // The start-up checks (SplashFragment) found this version below the server's minimum: the
        // first layer shown (home or the link's) asks for the update.
        if (ApiUtil.getInstance().updateRequired) {
            supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    if (f !is BaseLayerFragment2) return
                    fm.unregisterFragmentLifecycleCallbacks(this)
                    ApiUtil.getInstance().showUpdatePopup(f)
                }
            }, false)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent, false)
    }

    /**
     * A link goes through actionByType type 3, which opens home itself when the link names no
     * layer. Notification data (the push as JSON) is reported as clicked (analytics and the
     * server's push log) and opens its link if it has one.
     */
    private fun handleIntent(intent: Intent?, first: Boolean) {
        var link = intent?.data?.toString()
        if (link != null && link.startsWith("{")) {
            runCatching { Gson().fromJson(link, PushData::class.java) }.getOrNull()?.let { AnalyticsTracker.getInstance().logPushClick(it) }
            link = try { JSONObject(link).optString("mobileLinkUrl") } catch (e: Exception) { "" }
        }
        if (first && link.isNullOrEmpty()) link = LeagueRepository.getInstance().getHomeDeepLink()
        if (!link.isNullOrEmpty()) {
            actionByType(3, hashMapOf<String, Any?>("mobileLinkUrl" to link), false, first)
        } else if (first) {
            changeLayerFragment("home", "global", AnimationType.ANIMATION_TYPE_NONE, true, true)
        }
    }
}
