/*
 * Gathers app-wide UI and navigation helpers behind one lazily created singleton: match status and
 * score rendering for several sports, keyboard, mail, browser, store and share intents, number and
 * text formatting, RecyclerView scroll helpers, and small config accessors. Most screen actions
 * look up the foreground activity through ActivityStack and do nothing when there is none. The
 * only state held is the saved address and the update-needed flag. Both are reset when
 * clearInstance drops the singleton, so the next getInstance builds a fresh object. Popups are
 * built with PopupBuilder and shown through the current layer fragment, and several OK callbacks
 * end by calling exitGartevex.
 */
package app.apiutil

import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ActivityStack
import app.baseball.BaseballStrings
import app.login.LoginManager
import app.res.StringResources
import app.shared.NetworkType
import app.ui2.TypedCallback
import app.web.content.ShareHeader
import com.google.gson.Gson
import com.fensatra.gartevex.application.GartevexApplication
import com.fensatra.gartevex.ui.activities.ErrorActivity
import com.fensatra.gartevex.ui.activities.WebViewActivity
import network.NetworkState
import config.ConfigManager
import config.ServerConfig
import status.StatusCodeMap
import dialog.PopupBuilder
import layer.BaseLayerFragment2
import match.MatchSummary
import image.ImageUtil
import app.userdata.LeagueRepository
import popup.DataUseAlertPopup
import popup.YesPopupFragment
import toast.ToastManager
import sports.game.GameInfo
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Type
import java.text.DecimalFormat
import java.util.regex.Pattern
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ApiUtil {
    companion object {
        /**
         * Cached singleton, created by the first getInstance call and cleared by clearInstance.
         */
        private var shared: ApiUtil? = null

        val instance: ApiUtil
            @JvmName("instance") get() = getInstance()
        fun getInstance() : ApiUtil{
            // Creates the object on first access. After clearInstance, the next call builds a new
            // object whose address is read again from ServerConfig and whose update flag starts
            // false.
            if(shared == null) shared = ApiUtil()
            return shared!!
        }
    }

    // The CDN address; the CDN is served under the same base URL as the API.
    private var savedAddress = ServerConfig.getCdnUrl()
    /**
     * Update-needed flag. It starts false and is read and written through setNeedUpdate,
     * isNeedUpdate and updateRequired, which all share it.
     */
    private var isUpdateNeeded = false

    /**
     * 플레이 스테이터스 텍스트를 표시한다.
     * @param textView 상태를 표시할 뷰
     * @param matchData 매치 데이터
     */
    fun setMatchStatusText(textView: TextView, matchData: MatchSummary){
        // 이벤트 경기
        if(matchData.matchType.code == 3) {
            // Returns before the per-sport dispatch, so these matches never show inning, set,
            // quarter or minute text.
            textView.setText(StringResources.match_type_event_playing)
            return
        }
        // Chooses the formatter by the sport key. Any key not listed, including an empty one,
        // falls back to the plain playing text.
        when(matchData.welriTiaValue){
            "kbaseball", "wbaseball" -> setBaseScoreText(textView, matchData)
            "basketball" -> setBasketballText(textView, matchData)
            "worldcup", "kfootball", "wfootball" -> setSoccerText(textView, matchData)
            "golf" -> setGolfText(textView, matchData)
            "volleyball" -> setVolleyballText(textView, matchData)
            else -> textView.setText(StringResources.gamestatus_playing)
        }
    }
    private fun setBaseScoreText(view: TextView, matchData: MatchSummary){
        if(matchData.inning.isNotEmpty()){
            // Appends the label for the top/bottom code directly after the inning number, with no
            // space between them.
            view.text = matchData.inning + BaseballStrings.getBaseballString(matchData.topBottomType.code)
        } else {
            view.setText(StringResources.gamestatus_playing)
        }
    }
    private fun setVolleyballText(view: TextView, matchData: MatchSummary){
        if(matchData.set.isNotEmpty()){
            // Appends the label from the string resource volleyball_string_set, so set "2" becomes
            // "2" followed by that label.
            view.text = matchData.set + GartevexApplication.getInstance().getStringResourceByName("volleyball_string_set")
        } else {
            view.setText(StringResources.gamestatus_playing)
        }
    }
    private fun setGolfText(view: TextView, matchData: MatchSummary){
        // Always shows the generic playing text; matchData is not read.
        view.setText(StringResources.gamestatus_playing)
    }
    private fun setBasketballText(view: TextView, matchData: MatchSummary){
        // isDigitsOnly guards the toInt calls below, so a quarter such as "OT" falls through to
        // the playing text instead of throwing.
        if(matchData.quarter.isNotEmpty() && TextUtils.isDigitsOnly(matchData.quarter)) {
            // Quarters above 4 are shown as extension periods counted from 1. Quarter "6" gives
            // "2" plus the extension label, while "3" gives "3" plus the quarter label.
            if(matchData.quarter.toInt() > 4){
                view.text = (matchData.quarter.toInt() - 4).toString() + GartevexApplication.getInstance().getStringResourceByName("basketball_string_quarter_extend")
            } else {
                view.text = matchData.quarter + GartevexApplication.getInstance().getStringResourceByName("basketball_string_quarter")
            }
        } else {
            view.setText(StringResources.gamestatus_playing)
        }
    }
    private fun setSoccerText(view: TextView, matchData: MatchSummary){
        // Looks up the display text for the play status code. Codes absent from StatusCodeMap show
        // the playing text instead.
        val statusValue = StatusCodeMap.getInstance()[matchData.playStatus.code]
        if(statusValue != null) {
            view.setText(statusValue)
            when(matchData.playStatus.code){
                // Only codes 1 to 4 get a minute suffix; other mapped codes keep the mapped text
                // alone.
                1, 2, 3, 4 -> {
                    // Runs only when playTime contains a colon, so the split always yields at
                    // least one part.
                    if(matchData.playTime.contains(":") && matchData.playTime.split(":").isNotEmpty()){
                        // An empty minute part, or a one-character "0", throws on indexing, and
                        // the catch replaces the whole text, status included, with the playing
                        // text.
                        try{
                            // Takes the part before the first colon as the minutes.
                            val splitTimeData = matchData.playTime.split(":")[0]
                            // Strips a single leading zero. "07:30" appends " 7'" to the status
                            // text and "45:00" appends " 45'".
                            view.text = view.text.toString() + " " + (if(splitTimeData[0] == '0') splitTimeData[1] else splitTimeData) + "'"
                        } catch (e : Exception){
                            view.setText(StringResources.gamestatus_playing)
                        }
                    }
                }
            }
        } else {
            view.setText(StringResources.gamestatus_playing)
        }
    }


    /**
     * Shows the soft keyboard for the view with no flags. Does nothing when no activity is in the
     * foreground.
     */
    fun showKeyboard(view: View) {
        ActivityStack.getInstance().getCurrentActivity()?.let {
            val inputMethodManager = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(view, 0)
        }
    }
    /**
     * 시스템 가상키보드를 숨긴다.
     */
    fun hideKeyboard() {
        ActivityStack.getInstance().getCurrentActivity()?.let { activity ->
            try {
                val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val currentFocusedView = activity.currentFocus
                currentFocusedView?.let {
                    // With no focused view, the second call uses the window's decor view token.
                    // Exceptions are swallowed.
                    inputManager.hideSoftInputFromWindow(it.windowToken, 0)
                } ?: run {
                    inputManager.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
                }
            } catch (e: Exception) {
            }
        }
    }

    fun removeSpecialChars(input:String):String{
        // Keeps only ASCII letters and digits, Hangul syllables and jamo, and whitespace, so "a!b
        // c#" becomes "ab c".
        val removePattern = Regex("[^a-zA-Z0-9가-힣ㄱ-ㅎㅏ-ㅣ\\s]")
        return removePattern.replace(input,"")
    }

    // 앞쪽 공백을 제거한다.
    fun removeLeadingSpaces(str: String): String {
        return str.trimStart()
    }

    fun trimStart(str: String): String = removeLeadingSpaces(str)

    // 뒤쪽 공백을 제거한다.
    fun removeTrailingSpaces(str: String): String {
        return str.trimEnd()
    }

    /**
     * 문의 메일 작성 화면을 연다. Gmail 이 없으면 선택 화면을 띄운다.
     */
    fun sendHelpEmail() {
        ActivityStack.getInstance().getCurrentActivity()?.let { activity ->
            val emailIntent = Intent(Intent.ACTION_SEND)
            // The message/rfc822 type narrows matching apps to mail clients.
            emailIntent.type = "message/rfc822"
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, GartevexApplication.getInstance().getStringResourceByName("send_help_email_subject"))
            emailIntent.putExtra(Intent.EXTRA_TEXT, "")
            try {
                // Pinning the package makes startActivity throw when that app is absent, which
                // triggers the fallback below. The package must be cleared again there or the
                // chooser would have no target.
                emailIntent.setPackage("com.google.android.gm")
                activity.startActivity(emailIntent)
            } catch (e: Exception) {
                try {
                    emailIntent.setPackage(null)
                    activity.startActivity(Intent.createChooser(emailIntent, GartevexApplication.getInstance().getStringResourceByName("send_help_email_subject")))
                } catch (e2: Exception) {
                }
            }
        }
    }

    /**
     * 에러 액티비티를 실행한다.
     */
    fun showErrorActivity(){
        ActivityStack.getInstance().getCurrentActivity()?.let{
            // onBeforeExit runs on the old activity before its task is replaced.
            it.onBeforeExit()
            val errorIntent = Intent(it, ErrorActivity::class.java)
            // NEW_TASK together with CLEAR_TASK discards the existing task. ErrorActivity becomes
            // the only activity, and Back cannot return to the previous screen.
            errorIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            errorIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            it.startActivity(errorIntent)
        }
    }


    /**
     * 표준 네트웍 에러 팝업을 구성한다
     */
    fun showNetworkErrorPopup(appendMsg:String){
        var popupInfo = PopupBuilder().apply {
            setButtonType(ToastManager.ToastType.BUTTON_YES)
            // Server errors show the server-error text with appendMsg in parentheses on a new
            // line. Any other case shows the generic network text and drops appendMsg.
            if(NetworkState.getInstance().isServerError()){
                setTitle(GartevexApplication.getInstance().getStringResourceByName("popup_network_server_error_title"))
                setMessage(GartevexApplication.getInstance().getStringResourceByName("popup_network_server_error_msg") + "\n(" + appendMsg + ")")
            }else{
                setTitle(GartevexApplication.getInstance().getStringResourceByName("popup_network_error_title"))
                setMessage(GartevexApplication.getInstance().getStringResourceByName("popup_network_error_msg"))
            }
            setPositiveButtonText(GartevexApplication.getInstance().getStringResourceByName("ok"))
            // Pressing OK exits through whichever activity is current when the button is pressed.
            setCallback(object: TypedCallback{
                override fun onCallback(callbackType:Int) {
                    ActivityStack.getInstance().getCurrentActivity()?.exitGartevex()
                }
            })
        }
        // With no current layer fragment, no popup can be shown. A toast with the generic network
        // message appears instead and the app exits at once.
        ActivityStack.getInstance().getCurrentActivity()?.currentLayerFragment?.let { fragment ->
            fragment.showDialogPopup(YesPopupFragment::class.java, popupInfo)
        } ?: run {
            ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_TOAST, GartevexApplication.getInstance().getStringResourceByName("popup_network_error_msg"))
            ActivityStack.getInstance().getCurrentActivity()?.exitGartevex()
        }
    }

    /**
     * 지정된 urld을 연다.
     */
    fun openUrl(sendurl:String){
        ActivityStack.getInstance().getCurrentActivity()?.let {
            try {
                // Passes the input through ensureUrlScheme before parsing, so paths without a
                // known scheme are turned into absolute URLs first.
                val weburl = Uri.parse(ApiUtil.getInstance().ensureUrlScheme(sendurl))
                val urlLauncher = Intent(Intent.ACTION_VIEW, weburl)
                urlLauncher.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
                it.startActivity(urlLauncher)
            } catch (e: Exception) {
                // Any failure, such as no app being able to view the URI, shows the incorrect-URL
                // toast instead of propagating.
                ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_TOAST, GartevexApplication.getInstance().getStringResourceByName("notcorrecturl"))
            }
        }
    }

    fun setStatusBarBackground(drawable:Drawable){
        ActivityStack.getInstance().getCurrentActivity()?.window?.let { window ->
            window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            window.setBackgroundDrawable(drawable)
        }
    }

    fun getVersionName(context: Context): String? {
        // Falls back to "1.0" when the package is not found. It can still return null if the
        // package info carries no version name.
        var versionName: String? = "1.0"
        try { versionName = GartevexApplication.getInstance().getPackageInfoCompat(context.packageName, 0).versionName } catch (e: PackageManager.NameNotFoundException) {
        }
        return versionName
    }
    fun getVersionCode(context: Context): Long {
        var ver: Long = 1
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // longVersionCode exists from API 28; older devices read the int versionCode and widen
            // it to Long.
            ver = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { packageInfo.longVersionCode } else packageInfo.versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
        }

        return ver
    }

    /**
     * 스토어 업데이트 팝업을 보여준다.
     */
    fun showUpdatePopup(layerFragment:BaseLayerFragment2){
        layerFragment.let{
            // Returns without showing anything when the fragment is not added, is being removed,
            // is detached or is destroyed. The dialog is only requested from an attached, live
            // fragment.
            if(!it.isAdded() || it.isRemoving() || it.isDetached() || it.lifecycle.currentState == androidx.lifecycle.Lifecycle.State.DESTROYED) return
            var popupInfo = PopupBuilder().apply {
                setButtonType(ToastManager.ToastType.BUTTON_YES)
                setTitle(GartevexApplication.getInstance().getStringResourceByName("popup_update_title"))
                // Not cancelable, so the update button is the only way to dismiss it.
                setCancelable(false)
                setPositiveButtonText(GartevexApplication.getInstance().getStringResourceByName("update"))
                setMessage(GartevexApplication.getInstance().getStringResourceByName("popup_update_msg"))
                setCallback(object : TypedCallback{
                    override fun onCallback(callbackType:Int) {
                        // The store chooser is started before exitGartevex runs on the
                        // then-current activity.
                        openStoreChooser()
                        ActivityStack.getInstance().getCurrentActivity()?.exitGartevex()
                    }
                })
            }
            it.showDialogPopup(YesPopupFragment::class.java, popupInfo)
        }
    }

    /**
     * 상점(구글/원스토어) 선택 화면을 보여준다.
     */
    fun openStoreChooser() {
        try {
            ActivityStack.getInstance().getCurrentActivity()?.let { activity ->
                val intentList = ArrayList<Intent>()
                val playStoreIntent = Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id="+activity.packageName))
                val oneStoreIntent = Intent(Intent.ACTION_VIEW).setData(Uri.parse("onestore://common/product/ONESTORE_PRODUCT_ID"))
                intentList.add(playStoreIntent)
                intentList.add(oneStoreIntent)
                // The chooser wraps an empty intent. The first store intent is passed as
                // EXTRA_INTENT and both store intents as EXTRA_INITIAL_INTENTS.
                val chooserIntent = Intent.createChooser(Intent(), GartevexApplication.getInstance().getStringResourceByName("select_stroe")).apply {
                    putExtra(Intent.EXTRA_TITLE, GartevexApplication.getInstance().getStringResourceByName("select_stroe"))
                    putExtra(Intent.EXTRA_INTENT, intentList[0])
                    putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray())
                }
                activity.startActivity(chooserIntent)
            }
        } catch (e: Exception) {
            // Any exception while building or starting the chooser shows the can't-connect-store
            // toast.
            ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_TOAST, GartevexApplication.getInstance().getStringResourceByName("cantconnectstore"))
        }
    }
    fun openMarketPage(packageName: String) {
        // An empty package name does nothing.
        if(packageName.isEmpty()) return
        try {
            ActivityStack.getInstance().getCurrentActivity()?.let { activity ->
                val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                // NEW_TASK lets the store page open in its own task.
                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(myAppLinkToMarket)
            }
        } catch (e: Exception) {
            ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_TOAST, GartevexApplication.getInstance().getStringResourceByName("cantconnectstore"))
        }
    }

    // 공유 선택 팝업을 띄운다.
    fun showSharePopup(extra:String, subject:String, type:String = "text/plain"){
        ActivityStack.getInstance().getCurrentActivity()?.let { activity ->
            CoroutineScope(Dispatchers.Main).launch {
                var isReady = false
                var intent = Intent(Intent.ACTION_SEND)
                when(type){
                    "image/*" -> {
                        withContext(Dispatchers.IO){
                            // A null bitmap, or any failure while writing the file, leaves isReady
                            // false, and no chooser opens.
                            val sharedBitmap: Bitmap? = ImageUtil.loadBitmap(extra)
                            if(sharedBitmap != null){
                                try {
                                    // Every image share reuses the same file in filesDir, so the
                                    // previously shared image is replaced.
                                    val file = File(activity.filesDir, "imageShare.png")
                                    if (file.exists()) file.delete()
                                    FileOutputStream(file).use { out ->
                                        sharedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                                        out.flush()
                                    }
                                    // The package name is used as the FileProvider authority. The
                                    // read grant lets the receiving app open the content URI.
                                    var uri = FileProvider.getUriForFile(activity, activity.packageName, file)
                                    intent.setDataAndType(uri, type)
                                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    isReady = true
                                } catch (e: Exception) { }
                            }
                        }
                    }
                    "text/plain" -> {
                        intent.type = type
                        intent.putExtra(Intent.EXTRA_TEXT, extra)
                        isReady = true
                    }
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
                if(isReady) activity.startActivity(Intent.createChooser(intent, subject))
            }
        }
    }
    fun formatNumber(inputMoney: Long):String {
        // Groups digits with the locale's grouping separator, so 1234567 becomes "1,234,567".
        // Returns "0" if formatting throws.
        val decFormatter = DecimalFormat("###,###")
        var ret = "0"
        try{
            ret = decFormatter.format(inputMoney)
        }catch(e: Exception){
        }
        return ret
    }
    // 만단위 숫자 포멧
    fun formatTenThousand(number: Long): String {
        // Below 10,000 the full grouped number is shown, so 9999 gives "9,999".
        return if(number < 10000){
            formatNumber(number)
        } else if(number < 1000000){
            // From 10,000 to 999,999 the value is shown in units of ten thousand with one decimal,
            // so 25000 gives "2.5" plus the unit text.
            var retString = String.format("%.1f", number/10000.0)
            // A trailing .0 is cut off, so 30000 gives "3" plus the unit text rather than "3.0".
            if(retString.contains(".0")){
                var forceValue = String.format("%.1f", number/10000.0)
                forceValue.substring(0, forceValue.lastIndexOf(".")) + GartevexApplication.getInstance().getStringResourceByName("ten_thousand")
            } else {
                String.format("%.1f", number/10000.0) + GartevexApplication.getInstance().getStringResourceByName("ten_thousand")
            }
        } else {
            // From 1,000,000 up, the decimal part is truncated. 1234567 gives "123" and 12345678
            // gives "1,234", each followed by the unit text.
            formatNumber((number/10000.0).toInt().toLong()) + GartevexApplication.getInstance().getStringResourceByName("ten_thousand")
        }
    }

    fun startWebViewActivity(url:String, webViewHeaderData:ShareHeader = ShareHeader()){
        ActivityStack.getInstance().getCurrentActivity()?.let{
            val webViewActivity = Intent(it, WebViewActivity::class.java)
            // The URL goes in as the intent data and the header as JSON under the "data" extra. A
            // default ShareHeader is sent when none is given.
            webViewActivity.data = Uri.parse(url)
            webViewActivity.putExtra("data", Gson().toJson(webViewHeaderData))
            it.startActivity(webViewActivity)
        }
    }

    fun checkOverSizeText(targetView:View, compareString:String, textSize:Float, typeface:Typeface?, checkLineChangeChar:Boolean = true):Boolean{
        // Any line break counts as overflow without measuring, unless checkLineChangeChar is
        // false.
        if(checkLineChangeChar && Regex("[\n\r]").containsMatchIn(compareString)) return true
        val rect = Rect()
        // Compares against the view's on-screen visible rectangle, so a partly clipped view is
        // measured only by its visible width.
        targetView.getGlobalVisibleRect(rect)
        val paint = Paint()
        // Converts the sp size to pixels with the view's display metrics, so the measured text
        // width is in the same unit as the rectangle.
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, targetView.resources.displayMetrics)
        paint.typeface = typeface
        val textWidth = paint.measureText(compareString)
        return textWidth > rect.width()
    }


    /**
     * 네트워크 상태에 따라 모바일 데이터 사용 확인 팝업을 띄우고 처리 리스너 연결
     */
    fun checkToUseMobileData(dialogCallBack:TypedCallback, requestPause:Boolean=false){
        when(NetworkState.getInstance().getNetworkType()){
            // Wi-Fi calls back with 0 at once. Mobile goes through the mobile-data permission
            // check. The callback gets 0 when use is already allowed. If there is no current layer
            // fragment, no popup is shown and the callback never fires.
            NetworkType.WIFI -> dialogCallBack.onCallback(0)
            NetworkType.MOBILE -> {
                if(LeagueRepository.getInstance().isMobileDataAllowed()){
                    dialogCallBack.onCallback(0)
                } else {
                    val dialogInfo = PopupBuilder()
                    dialogInfo.setCallback(dialogCallBack)
                    dialogInfo.setCancelable(false)
                    ActivityStack.getInstance().getCurrentActivity()?.currentLayerFragment?.let { fragment ->
                        fragment.showDialogPopup(DataUseAlertPopup::class.java, dialogInfo, requestPause)
                    }
                }
            }
            else -> {
                // With no usable network the callback is not called; only a toast is shown.
                ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_TOAST, GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
            }
        }
    }

    fun isValidName(str:String):Boolean{
        val pattern: Pattern
        // matches() must cover the whole string and the class ends in +. An empty string fails,
        // and so does any string holding a space or a character outside the listed set.
        val nameRegex = "[a-zA-Z0-9가-힣ㄱ-ㅎㅏ-ㅣ\\u318D\\u119E\\u11A2\\u2022\\u2025a\\u00B7\\uFE55]+$"
        pattern = Pattern.compile(nameRegex)
        return pattern.matcher(str).matches()
    }
    fun setTabTouchListener(
        tabLayoutChildren: List<View>, onTouchListener: View.OnTouchListener? = null){
        // Only the direct children of ViewGroup items in the list get listeners; non-ViewGroup
        // items are skipped.
        tabLayoutChildren.forEach { it ->
            if (it is ViewGroup) {
                for (vg in it.children) {
                    // Clears any earlier listener before the new one is set.
                    vg.setOnTouchListener(null)
                    if (onTouchListener != null) {
                        vg.setOnTouchListener(onTouchListener)
                    } else {
                        // Default listener: on ACTION_UP it consumes the touch when the activity
                        // has touches disabled, and otherwise starts the touch delay. Returning
                        // false lets the normal click handling still run.
                        vg.setOnTouchListener { view, event ->
                            if (event.action == MotionEvent.ACTION_UP) {
                                val currentActivity =
                                    ActivityStack.getInstance().getCurrentActivity()
                                if (currentActivity?.isTouchEnabled == false) {
                                    return@setOnTouchListener true
                                }
                                ActivityStack.getInstance().getCurrentActivity()
                                    ?.startTouchDelay()
                            }
                            false
                        }
                    }
                }
            }
        }
    }
    fun copyDrawable(imageView: ImageView): Drawable? = getCopyDrawable(imageView)

    fun getCopyDrawable(imageView: ImageView) : Drawable? {
        var ret: Drawable? = null
        imageView.drawable?.let {
            val result = when(it){
                is BitmapDrawable -> {
                    // Bitmap drawables get a new mutable ARGB_8888 bitmap, so edits to the copy do
                    // not touch the displayed image.
                    val bitmapCopy = it.bitmap.copy(Bitmap.Config.ARGB_8888, true)
                    BitmapDrawable(imageView.context.resources, bitmapCopy)
                }
                else -> {
                    // Other drawables are cloned from their constant state and mutated, so state
                    // changes on the copy are not shared with the original. A drawable without
                    // constant state, or an empty ImageView, gives null.
                    it.constantState?.let{
                        val drawableCopy = it.newDrawable()
                        drawableCopy?.mutate()
                    }
                }
            }
            result?.let{
                ret = it
            }
        }
        return ret
    }

    fun setScrollTopButton(recyclerView: RecyclerView, imageView: ImageView){
        // The button starts hidden until a scroll event shows it.
        imageView.visibility = View.GONE
        recyclerView.let{
            // Visibility is written only when it actually changes.
            it.addOnScrollListener(object:RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = recyclerView.layoutManager
                    // LinearLayoutManager layouts use a first fully visible position of 0 to hide the button. Other layouts
                    // use a scroll offset of zero.
                    if(layoutManager is LinearLayoutManager){
                        if(layoutManager.findFirstCompletelyVisibleItemPosition() == 0){
                            if(imageView.visibility == View.VISIBLE) imageView.visibility = View.GONE
                        } else {
                            if(imageView.visibility != View.VISIBLE) {
                                imageView.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        val scrollOffset = recyclerView.computeVerticalScrollOffset()
                        if (scrollOffset == 0) {
                            if(imageView.visibility == View.VISIBLE) imageView.visibility = View.GONE
                        } else if (scrollOffset > 0) {
                            if(imageView.visibility != View.VISIBLE) {
                                imageView.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            })
        }
        // A tap runs the touch-disabled check and starts the touch delay before scrolling back to
        // the top.
        imageView.setOnClickListener {
            onScrollTopClick(imageView, recyclerView, it)
        }
    }

    private fun onScrollTopClick(
        imageView: ImageView,
        recyclerView: RecyclerView,
        view: View
    ) {

        val currentActivity = ActivityStack.getInstance().getCurrentActivity()
        // Ignores the tap while the activity has touches disabled; otherwise it starts the touch
        // delay before hiding the button and scrolling.
        if (currentActivity?.isTouchEnabled == false)
            return
        ActivityStack.getInstance().getCurrentActivity()?.startTouchDelay()

        // Hides the button at once. Scroll events during the smooth scroll then show or hide it by
        // the rules above.
        imageView.visibility = View.GONE
        recyclerView.smoothScrollToPosition(0)
    }
    fun <T> convertObject(obj:T, type:Type):T?{
        try {
            // Copies by serializing to JSON and parsing the result back as the given type, so only
            // fields Gson handles survive the copy. Any failure returns null.
            return Gson().fromJson<T>(Gson().toJson(obj), type)
        } catch (e: Exception) {
        }
        return null
    }
    fun clearInstance(){
        // Drops the singleton so the next getInstance creates a fresh object with the address and
        // update flag reset.
        ApiUtil.shared = null
    }
    fun setAddress(address: String){
        savedAddress = address
    }
    fun getAddress(): String {
        return savedAddress
    }
    /**
     * address, getAddress and setAddress all share savedAddress. The JvmName gives this getter its
     * own name for Java callers.
     */
    val address: String
        @JvmName("address") get() = savedAddress
    fun setNeedUpdate(update: Boolean){
        isUpdateNeeded = update
    }
    /**
     * updateRequired, setNeedUpdate and isNeedUpdate all read and write the same flag.
     */
    var updateRequired: Boolean
        @JvmName("updateRequiredValue") get() = isUpdateNeeded
        @JvmName("updateRequiredValue") set(value) { isUpdateNeeded = value }
    fun isNeedUpdate(): Boolean {
        return isUpdateNeeded
    }
    /**
     * Does nothing when matchData is null. Otherwise it sets the view's visibility by status code
     * and, for some codes, recolors the text when changeColor is set and the view is a TextView.
     */
    fun setMatchScoreView(view:View, matchData: GameInfo?, teamSeq: Int, isPenalty:Boolean, visibleStatus:Int, visibleOffStatus:Int, changeColor:Boolean, winTextColor:String = "#e11956", loseTextColor:String = "#999999"){
        matchData?.let{ data ->
            when(data.gameStatus.code){
                1, 4, 8 -> {
                    view.visibility = visibleOffStatus
                }
                // These codes use a fixed dark text color whatever the score.
                2, 6, 9, 10 -> {
                    applyVisibility(view, data, isPenalty, visibleStatus, visibleOffStatus)
                    if(changeColor){
                        (view as? TextView)?.let { tv ->
                            tv.setTextColor(Color.parseColor("#222222"))
                        }
                    }
                }
                // Only code 3 colors the score by result, through setTeamScoreColor.
                3 -> {
                    applyVisibility(view, data, isPenalty, visibleStatus, visibleOffStatus)
                    if(changeColor){
                        (view as? TextView)?.let { tv ->
                            setTeamScoreColor(tv, data, teamSeq, winTextColor, loseTextColor)
                        }
                    }
                }
                // These codes always use the lose color.
                5, 7 -> {
                    applyVisibility(view, data, isPenalty, visibleStatus, visibleOffStatus)
                    if(changeColor){
                        (view as? TextView)?.setTextColor(Color.parseColor(loseTextColor))
                    }
                }
                else -> {
                    // Any unlisted code applies visibleOffStatus.
                    view.visibility = visibleOffStatus
                }
            }
        }
    }
    private fun applyVisibility(targetView:View, matchDetailInfo: GameInfo, isPenalty:Boolean, visibleStatus:Int, visibleOffStatus:Int){
        if(isPenalty){
            // For penalty views, the off state is used only when both penalty scores are negative:
            // -1 and -1 hide the view, while 0 and -1 show it.
            if(0 > matchDetailInfo.homeTeamPenaltyScore && 0 > matchDetailInfo.awayTeamPenaltyScore){
                targetView.visibility = visibleOffStatus
            } else {
                targetView.visibility = visibleStatus
            }
        } else {
            // Non-penalty views always get visibleStatus.
            targetView.visibility = visibleStatus
        }
    }
    fun setTeamScoreColor(textView:TextView, matchData: GameInfo, teamSeq: Int, winTextColor:String, loseTextColor:String){
        // Outside code 3, every team gets the win color.
        if(3 == matchData.gameStatus.code){
            // A draw makes computeWinnerSeq return -1, so both teams get the lose color unless
            // teamSeq itself is -1.
            if(computeWinnerSeq(matchData) == teamSeq){
                textView.setTextColor(Color.parseColor(winTextColor))
            } else {
                textView.setTextColor(Color.parseColor(loseTextColor))
            }
        } else {
            textView.setTextColor(Color.parseColor(winTextColor))
        }
    }

    fun computeWinnerSeq(matchData: GameInfo):Int{
        val homeSeq = matchData.homeTeamSeq
        // Penalty scores are added to regular scores. Home 1+4 against away 1+3 gives 5 to 4, so
        // homeTeamSeq is returned.
        val homeScore = matchData.homeTeamScore + matchData.homeTeamPenaltyScore
        val awaySeq = matchData.awayTeamSeq
        val awayScore = matchData.awayTeamScore + matchData.awayTeamPenaltyScore
        if (homeScore > awayScore) {
            return homeSeq
        } else if (homeScore < awayScore) {
            return awaySeq
        }
        // Equal totals return -1.
        return -1
    }

    fun buildNotificationAction(action:String, extraName:String, iconResId:Int, controlType:Int, context: Context):RemoteAction {
        val icon = Icon.createWithResource(context, iconResId)

        // Uses request code 0 and the action string, with the control type as an int extra under
        // extraName. FLAG_IMMUTABLE stops receivers from filling in or changing the intent.
        val pendingIntent = PendingIntent.getBroadcast(context, 0,
            Intent(action).apply {
                putExtra(extraName, controlType)
            }, PendingIntent.FLAG_IMMUTABLE)

        // Title and content description are empty strings; only the icon and the pending intent
        // carry content.
        return RemoteAction(icon, "", "", pendingIntent)
    }
    fun attachRecyclerView(recyclerView: RecyclerView) = disableItemAnimator(recyclerView)

    fun disableItemAnimator(recyclerView: RecyclerView){
        // A null animator turns off add, remove, move and change animations.
        recyclerView.setItemAnimator(null)
    }
    fun setSwipeRefreshEnabled(layout: View?, enable: Boolean) {
        layout?.let {
            // Views that are null or not a SwipeRefreshLayout are ignored.
            if (it is SwipeRefreshLayout) {
                try {
                    // Writes only when the value differs. If the write throws, refresh is set to
                    // enabled instead.
                    if (it.isEnabled != enable) {
                        it.isEnabled = enable
                    }
                } catch (e: Exception) {
                    it.isEnabled = true
                }
            }
        }
    }
    fun setCookie(domain:String, value:String){
        // Trims whitespace and control characters at or below the space character from both ends.
        val finalValue = value.trim { it <= ' ' }
        // The trimmed value is written as the cookie name, with an empty value and a fixed Expires
        // attribute, for the given domain.
        CookieManager.getInstance().setCookie(domain, finalValue + "=; Expires=Wed, 29 Dec 2021 23:59:59 GMT")
    }
    /**
     * Polls every 10 ms on the view's message queue until the holder at position exists, then
     * resumes once with it. If it never does, the coroutine is never resumed.
     */
    suspend fun awaitViewHolder(recyclerView: RecyclerView, position: Int) = suspendCoroutine<RecyclerView.ViewHolder> { continuation ->
        val runnable = object :Runnable{
            override fun run() {
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
                if(viewHolder != null){
                    continuation.resume(viewHolder)
                } else {
                    recyclerView.postDelayed(this, 10)
                }
            }
        }
        recyclerView.removeCallbacks(null)
        // The first check runs from the message queue, not synchronously inside this call.
        recyclerView.post(runnable)
    }
    
    fun isAlarmOn(alarmType: String) : Boolean{
        var ret = false
        // A logged-out user or a missing profile always gives false.
        if(LoginManager.getInstance().isLoggedIn()){
            LoginManager.getInstance().getUserProfileData()?.let{ pData ->
                val sub = if(alarmType == "matchAlarmStatus"){
                    pData.alarm.game
                } else if(alarmType == "mykboAlarmStatus"){
                    pData.alarm.mykbo
                } else {
                    pData.alarm.team
                }
                // The user's flag counts only while ConfigManager reports the feature as enabled.
                ret = ConfigManager.getInstance().isFeatureEnabled() && sub
            }
        }
        return ret
    }

    fun ensureUrlScheme(url: String): String {
        return if (!(
                    url.startsWith("http://") || url.startsWith("https://") || url.startsWith("appscheme://")
                    )
        )
            ImageUtil.toAbsoluteUrl(url)
        else
            url
    }

    fun buildSportsUrl(welriTiaValue:String, subAddress: String): String {
        val leagueRepo = LeagueRepository.getInstance()
        // Concatenates the base URL, the sport's path and subAddress with no separators added, so
        // any slashes must come from those parts.
        return ServerConfig.baseUrl + "${leagueRepo.getSportsPath(welriTiaValue)}$subAddress"
    }

    fun getStatusBarHeight(): Int{
        var result = 0
        ActivityStack.getInstance().getCurrentActivity()?.let{
            // Reads the platform's status_bar_height dimension. The result is 0 when there is no
            // activity or the resource is absent.
            val resourceId = it.getResources().getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = it.getResources().getDimensionPixelSize(resourceId)
            }
        }
        return result
    }

    /**
     * 호스트명 가져오기
     */
    fun getHost(url: String): String {
        // Returns an empty string when the URL has no host, such as a bare relative path, or when
        // parsing throws.
        var host = ""
        try {
            var uri = Uri.parse(url)
            uri.host?.let{
                host = it
            }
        }catch (e: Exception){ }
        return host
    }
}
