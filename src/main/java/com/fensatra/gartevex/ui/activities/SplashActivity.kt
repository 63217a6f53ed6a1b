package com.fensatra.gartevex.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.animation.AnimationType
import app.base.BaseActivity
import co.ab180.jalvato.Jalvato
import co.ab180.jalvato.JalvatoCallback
import com.fensatra.gartevex.application.GartevexApplication
import app.databinding.SplashActivityLayoutBinding
import app.debuglog.DebugLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.maintenance2.MaintenanceFragment
import push.token.PushTokenManager
import app.res.LayoutRes
import app.ActivityStack
import startup.StartupTask

/**
 * Shows the splash layer once, after a fixed delay or after the Jalvato deeplink is resolved,
 * whichever comes first. If MainActivity is already running, the launch is handed to it instead.
 */
class SplashActivity : BaseActivity() {
    private var splashStarted = false
    private var splashJob: Job? = null
    private var deeplinkJob: Job? = null
    
    // 2초 고정
    private val splashDelayMillis: Long = 2000L
    
    private val binding: SplashActivityLayoutBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(this),
            LayoutRes.splash_activity_layout,
            null,
            false
        )
    }

    override fun onBeforeExit() {
        // 종료 전 처리 없음
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 스플래시 화면에서 백 버튼 막기
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // Back presses are consumed and ignored unless the current layer is
            // MaintenanceFragment.
            override fun handleOnBackPressed() {
                val currentActivity = ActivityStack.getInstance().currentActivity
                if (currentActivity?.currentLayerFragment is MaintenanceFragment) {
                    // 점검 화면일 때만 앱 종료 확인 다이얼로그 표시
                    confirmExit()
                }
                // 일반적인 스플래시 화면에서는 백 버튼 비활성화
            }
        })

        // ActivityStack의 현재 Activity 확인
        val currentActivity = ActivityStack.getInstance().currentActivity
        
        // MainActivity가 이미 있으면 스플래시 재실행 방지
        if (currentActivity != null && currentActivity !is SplashActivity) {
            // 현재 Activity가 종료 중이 아닐 때만 처리
            if (!currentActivity.isFinishing) {
                // An existing MainActivity is brought forward with this launch's data and action.
                // Returning here skips the stack push, push-token setup and startup task.
                if (currentActivity is MainActivity) {
                    // MainActivity 재사용하고 finish()
                    val intent = Intent(this, MainActivity::class.java)
                    this.intent?.let {
                        intent.data = it.data
                        intent.action = it.action
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    startActivity(intent)
                    finish()
                    return
                } else {
                    // 다른 Activity가 있으면 정리하고 스플래시 계속
                    ActivityStack.getInstance().finishAllButMain()
                    // Other activities are finished and the stack is emptied before this one is
                    // pushed, so the splash becomes the only entry.
                    ActivityStack.getInstance().clear()
                }
            }
        }

        // 현재 Activity를 스택에 push (이전 Activity들은 이미 정리되었음)
        ActivityStack.getInstance().push(this)

        PushTokenManager.requestToken()

        StartupTask().run()

        setContentView(binding.root)

        // The container id comes from the inflated binding, so this must follow setContentView.
        setContainerId(binding.containerLayout.id)

        // 2초 뒤 스플래시 시작
        splashJob = lifecycleScope.launch {
            delay(splashDelayMillis)
            // Also started from the deeplink poll; startSplashLayout cancels this timer, whichever
            // path runs first.
            if (!isActive) return@launch
            startSplashLayout()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart. Each onComplete replaces any earlier poll job.
        handleDeeplink()
    }

    private fun handleDeeplink() {
            Jalvato.getDeeplink(intent, object : JalvatoCallback<Uri> {
                override fun onSuccess(uri: Uri) {
                    DebugLog.logInfo("!!!!!!!!!!!!! JALVATO DEEPLINK SUCCESS : $uri")
                }

                override fun onComplete() {
                    DebugLog.logInfo("!!!!!!!!!!!!! JALVATO COMPLETE ${intent?.data}")

                    // 딥링크 결정 여부를 100ms마다 확인하여 스플래시 시작
                    deeplinkJob?.cancel()
                    deeplinkJob = null
                    deeplinkJob = lifecycleScope.launch {
                        while (isActive) {
                            delay(100)
                            // The poll needs no exit of its own, because startSplashLayout cancels
                            // deeplinkJob.
                            if (isActive && GartevexApplication.getInstance().isDeepLinkDetermined) {
                                startSplashLayout()
                            }
                        }
                    }
                }

                override fun onFailure(t: Throwable) {
                    DebugLog.logInfo("!!!!!!!!!!!!! JALVATO DEEPLINK FAIL : ${t.message}")
                    // 아무 처리 없음 - 일반 스플래시 처리 지속
                }
            })

    }

    /**
     * Jobs are cancelled before the splashStarted check, so a second caller still stops the other
     * path.
     */
    private fun startSplashLayout() {
        // 기존 지연 타이머/딥링크 감시 종료
        cancelJobs()
        // 중복 방지
        if (splashStarted) return
        splashStarted = true

        // This scope is tied to the lifecycle and ends when the activity is destroyed. The loop
        // waits in 100 ms steps while paused, and cancel() ends the coroutine after the layer is shown.
        lifecycleScope.launch {
            while (isActive) {
                // 딥링크/푸시 데이터 처리
                val additionalData: HashMap<String, Any>?

                if (!this@SplashActivity.isPaused) {
                    // A relaunch from recents passes null, so old intent data is not acted on
                    // again.
                    if ((this@SplashActivity.intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
                        additionalData = null  // 빈 Map 대신 null 전달
                    } else {
                        additionalData = HashMap()

                        // A deferred deeplink takes priority; the intent's data and action are
                        // then not sent.
                        val deferredUri = GartevexApplication.getInstance().deferredDeeplink
                        if (deferredUri != null) {
                            // 지연 딥링크 URL
                            additionalData["push_data"] = deferredUri.toString()
                        } else {
                            // 일반 인텐트 처리 (딥링크 또는 푸시)
                            val intent = this@SplashActivity.intent
                            if (intent != null) {
                                // 딥링크 URL이 있으면 추가
                                intent.data?.let { uri ->
                                    additionalData["push_data"] = uri.toString()
                                }
                                // action이 있으면 추가
                                intent.action?.let { action ->
                                    additionalData["push_action"] = action
                                }
                            }
                        }
                    }
                    // 스플래시 레이어 화면 시작
                    changeLayerFragment(
                        "splash",
                        "splash_splash",
                        AnimationType.ANIMATION_TYPE_NONE,
                        false,
                        false,
                        additionalData
                    )
                    break
                }
                // 일시정지 상태면 100ms 후 다시 확인
                delay(100)
            }
            cancel()
        }
    }

    private fun cancelJobs() {
        splashJob?.cancel()
        splashJob = null
        deeplinkJob?.cancel()
        deeplinkJob = null
    }
}
