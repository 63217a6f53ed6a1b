package com.fensatra.gartevex.application

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.WebView
import jalvato.JalvaToEventManager
import jalvato.AnalyticsTracker
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import appkey.AppKeySdk
import co.ab180.jalvato.Jalvato
import co.ab180.jalvato.JalvatoConfig
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.MobileAds
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.kakao.ad.tracker.KakaoAdTracker
import app.config.AppConfig
import app.debuglog.DebugLog
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import naver.NaverSdk
import com.fensatra.gartevex.R

/**
 * 애플리케이션을 담당하는 Application 클래스
 *
 * ```
 * - 싱글톤 인스턴스를 통해 어플리케이션의 컨텍스트에 접근할 수 있게 함
 * - SDK들의 초기화 작업 관리
 *
 * ```
 */
class GartevexApplication: Application() {

  /**
   * 암호화된 SharedPreferences 인스턴스 (최초 요청 시 생성)
   */
  private var encryptedPreferences: SharedPreferences? = null

  /**
   * This is set to true by the Jalvato determine listener and is never reset.
   */
  private var deepLinkDetermined = false
  var deferredDeeplink: Uri? = null
    private set

  /**
   * checkCookieManager runs at most once. Later reads reuse the first result.
   */
  private val cookieAvailabilityLazy = lazy { checkCookieManager(this) }

  /**# 에어브릿지
   * JalvaTo 사용에 필요한 Config를 세팅하고 SDK 변수 관리 시작
   */
  private fun initJalvato() {
    // Jalvato Config
    val jalvatoConfig = JalvatoConfig.Builder(AppConfig.serviceName, AppConfig.apiKey).apply {
      if (AppConfig.isTestMode) { setLogLevel(3) }
      setMetaInstallReferrer(getString(R.string.facebook_app_id))
      setOnDeferredDeeplinkReceiveListener { uri ->
        DebugLog.logInfo("!!!!!!!!! JALVATO DEFERRED DEEPLINK $uri")
        deferredDeeplink = uri
        true}
      setOnDeferredDeeplinkDetermineListener {
        DebugLog.logInfo("!!!!!!!!! JALVATO DEFERRED DEEPLINK setOnDeferredDeeplinkDetermineListener")
        deepLinkDetermined = true
      }
      // Jalvato.init does not start tracking by itself.
      setAutoStartTrackingEnabled(false)
    }.build()

    // Jalvato 사용 시작
    Jalvato.init(this, jalvatoConfig)
  }

  /**# 페이스북 애널리틱스
   * 페이스북 애널리틱스 사용에 필요한 설정할 스위치 세팅
   */
  private fun activateFacebookAppEvents() {
    AppEventsLogger.activateApp(this)
  }

  private fun initGoogleAdManager() {

    // Initialization runs on an IO thread, so onCreate does not wait for it.
    val applicationScope = CoroutineScope(Dispatchers.IO)

    applicationScope.launch {

      MobileAds.initialize(this@GartevexApplication) {
        DebugLog.logInfo("!!!!!!!!!!!!!! Google Ad Manager Initialize")
      }
    }
  }

  private fun initKakaoAdTracker() {
    // The guard keeps the tracker from being initialized twice.
    if (!KakaoAdTracker.isInitialized) KakaoAdTracker.init(applicationContext, getString(R.string.kakao_ad_track_id))
  }

  private fun initAppKeySdk(appkey: String) {
    AppKeySdk.init(this, appkey)
  }

  private fun initNaverSdk(clientId: String, clientSecret: String) {

    val applicationScope = CoroutineScope(Dispatchers.IO)

    applicationScope.launch {
      // Any failure here is swallowed, and the app keeps running without the Naver SDK.
      try {
        // If no string resource named app_name exists, the literal "app_name" is passed instead.
        NaverSdk.initialize(this@GartevexApplication, clientId, clientSecret, getStringResourceByName("app_name"),)

        NaverSdk.setDefaultOptionEnabled(true)

        NaverSdk.setExtraOptionEnabled(true)

      } catch (e:Exception) {

      }
    }
  }

  /** ### 원격 구성 초기화
   */
  private fun initRemoteConfig() {
    val remoteConfig = Firebase.remoteConfig
    val configSettings = remoteConfigSettings {
      minimumFetchIntervalInSeconds = 3600
    }
    remoteConfig.setConfigSettingsAsync(configSettings)
  }

  /**## 써드파살 SDK 초기화
   * - AppKey
   * - Naver
   * - Facebook
   */
  private fun initThirdPartySdks() {
    //appkey
    initAppKeySdk(AppConfig.clientKey)

    //naver sdk
    initNaverSdk(AppConfig.partnerKey, AppConfig.partnerCode)

    //facebook
    activateFacebookAppEvents()
  }

  /** ### CookieManager 사용 가능 여부
   * 중복 확인을 막기 위해 Lazy 객체로 한 번만 확인
   */
  private val cookieAvailability: Boolean get() = cookieAvailabilityLazy.value

  // CookieManager 인스턴스를 가져올 수 있는지 확인한다
  private fun checkCookieManager(context: Context): Boolean {
    return runCatching {
      CookieManager.getInstance()
    }.isSuccess
  }

  override fun onCreate() {
    super.onCreate()

    // isCookieAvailable is read only in test mode. WebView debugging is enabled only if a
    // CookieManager instance could be obtained.
    if (AppConfig.isTestMode && isCookieAvailable) {
      WebView.setWebContentsDebuggingEnabled(true)
    }

    // instance is set before the SDK inits below, so code they run can already read it.
    instance = this

    // 썹드파티 SDK 초기화
    initThirdPartySdks()
    initKakaoAdTracker()
    initJalvato()
    initRemoteConfig()
    initGoogleAdManager()
  }

  /**
   * 에어브릿지 지연 딥링크 확인 완료 여부
   */
  val isDeepLinkDetermined: Boolean
    get() {
      return deepLinkDetermined
    }

  /**
   * 애플리케이션 아ㅣ 서명 해시값을 반환합니다
   * @return  해당 앱의 서명 해시값
   */
  val signatureHash: String
    get() {
      // Returns "" when there are no signatures or any lookup fails. With several signers, the
      // hash of the last one is kept.
      var key = ""
      try {
        // 해당 패키지이름으로 PackageManager의 PackageInfo객체를 가져온다
        // 가져온 PackageInfo객체애서 signatures를 가져온다
        val signatures = signatures

        // signatures가 null이 아니면 각 signature를 순회한다
        if (signatures != null) {
          for (signature in signatures) {
            // 가져온 signature가 나타내는 시그니쳐해시를 가져온다
            val md = MessageDigest.getInstance("SHA")
            md.update(signature.toByteArray())
            key = Base64.encodeToString(md.digest(), Base64.DEFAULT)
          }
        }
      } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
      } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
      } catch (e: Exception) {

      }
      return key
    }

  // 애플리케이션 클래스 인스턴스
  companion object {
    /**
     * This is assigned in onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var instance: GartevexApplication
      @JvmName("instanceValue") get

    @JvmStatic
    fun getInstance(): GartevexApplication = instance
  }

  /**## signature 값을 읽어오는 메소드
   *
   * - 현재 SDK 버전에 따라 다른 코드를 실행 -
   *
   * @return Array[Signature]
   *
   */
  private val signatures: Array<Signature>?
    get() {
      var sigs: Array<Signature>? = null
      try {
        val sdkVersion = Build.VERSION.SDK_INT
        // These values match PackageManager.GET_SIGNING_CERTIFICATES and GET_SIGNATURES, which
        // fill signingInfo and signatures respectively.
        val flags = if (sdkVersion >= Build.VERSION_CODES.P) 0x08000000 else 0x00000040
        val packageInfo = getPackageInfoCompat(this.packageName, flags)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          val signingInfo = packageInfo.signingInfo
          // A null signingInfo yields null, just as a missing package does.
          sigs = if (signingInfo != null) signingInfo.apkContentsSigners else null
        } else {
          sigs = packageInfo.signatures
        }
      } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
      }
      return sigs
    }


  /**## Package Manager: PackageInfo 호환 메소드
   *
   * - 현재 SDK 버전에 따라 다른 코드를 실행 -
   * - 패키지 정보를 가져오는 함수 -
   *
   * @param packageName    패키지 이름
   * @param flags   Parse Flags
   * @return 패키지 정보
   *
   */
  @Throws(PackageManager.NameNotFoundException::class)
  fun getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      // From API 33 on, the PackageInfoFlags overload is used, and the int flags are widened to
      // Long.
      packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
      packageManager.getPackageInfo(packageName, flags)
    }

  // Package Manager: ApplicationInfo 호환 메소드 (SDK 버전에 따라 다른 코드를 실행)
  @Throws(PackageManager.NameNotFoundException::class)
  fun getApplicationInfoCompat(packageName: String, flags: Int = 0): ApplicationInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      packageManager.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(flags.toLong()))
    } else {
      packageManager.getApplicationInfo(packageName, flags)
    }

  // CookieManager 사용 가능 여부
  val isCookieAvailable: Boolean get() = this.cookieAvailability

  /**
   * The preferences are created on the first call and cached. Later calls return the same
   * instance.
   */
  fun getEncryptedPreferences(): SharedPreferences {
    var preferences = encryptedPreferences
    if (preferences == null) {
      val masterKey = MasterKey.Builder(this, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()

      preferences = EncryptedSharedPreferences.create(
        this,
        "EncryptedSharedPreferences",
        masterKey,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
      )
      encryptedPreferences = preferences
    }
    return preferences
  }

  // 분석 및 트래킹 비활성화 함수
  fun disableAnalytics() {
    AnalyticsTracker.getInstance().setAnalyticsEnabled(false)
    JalvaToEventManager.getInstance().setTrackingEnabled(false)
  }

  // 리소스 이름으로 문자열을 찾고, 찾지 못하면 이름을 그대로 반환한다
  fun getStringResourceByName(key: String): String {
    try {
      // getIdentifier returns 0 when no string of that name exists, and then the key itself is
      // returned.
      val resId = resources.getIdentifier(key, "string", packageName)
      return if (resId == 0) {
        key
      } else {
        resources.getString(resId)
      }
    } catch (e: Exception) {
      return key
    }
  }
}
