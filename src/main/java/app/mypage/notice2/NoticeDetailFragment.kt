/*
 * Shows one notice. onCreateView reads the layer's "seq" state as an Int and requests the notice's
 * detail, or shows an error popup when the value is missing or not numeric. onRequestSuccess
 * parses the JSON under the bundle key "data", fills in the subject and adds a web view for the
 * notice's url. It keeps that web view in detailView so onDestroy can destroy it.
 */
package app.mypage.notice2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ActivityStack
import app.api2.RequestFacade
import app.databinding.FenteNorLayoutBinding
import app.errorpopup.ErrorPopup
import app.res.ViewIds
import app.ui2.RequestResultCallback
import app.web.bridge.WebJsBridge
import app.webview.GartevexWebView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.JsonParser
import io.BaseWebViewClient
import layer.BaseFragment

/**
 * Notice detail screen ("mypage_notice_detail"): loads the notice whose "seq" the layer holds
 * (GET /board/v1/notice/{seq}), shows its subject and opens its page in the web view.
 */
class NoticeDetailFragment : BaseFragment(), View.OnClickListener, RequestResultCallback {

    private val binding by viewBinding(FenteNorLayoutBinding::class.java, CreateMethod.INFLATE, emptyVbCallback())
    private var detailView: GartevexWebView? = null

    override fun canCancel(): Boolean = true

    override fun onRelease() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.setClickListener(this)
        // For example "12" gives 12, while an absent or non-numeric value such as "abc" gives
        // null.
        val seq = layerFragment.recyclerStates["seq"]?.toString()?.toIntOrNull()
        if (seq == null) ErrorPopup.getInstance().showErrorMsg(-9999, "")
        else RequestFacade.getInstance().loadNoticeDetail(0, this, seq)
        return binding.root
    }

    override fun onRequestSuccess(requestId: Int, data: Bundle) {
        // The reply can arrive after the fragment is detached, and requireContext below would then
        // throw.
        if (!isAdded) return
        val reply = try { JsonParser.parseString(data.getString("data")).asJsonObject } catch (e: Exception) { null }
        // An unparseable reply or one without a code falls back to 2000000. That is not 200, so
        // the error popup shows.
        val code = reply?.get("code")?.asInt ?: 2000000
        if (code != 200) return ErrorPopup.getInstance().showErrorMsg(code, "")
        val notice = reply!!.getAsJsonObject("result").getAsJsonObject("content")
        binding.contentText.text = notice.get("noticeSubject").asString
        val url = notice.get("url").asString
        binding.footerPanel.addView(GartevexWebView(requireContext(), url, WebJsBridge(), BaseWebViewClient(url)).also { detailView = it })
    }

    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
        if (isAdded) ErrorPopup.getInstance().showErrorMsg(errorCode, errorMsg)
    }

    override fun onClick(v: View?) {
        // Only the back button reacts; other clicks are ignored.
        if (v?.id == ViewIds.mypage_notice_detail_btn_back) ActivityStack.getInstance().currentActivity?.dispatchBackPress()
    }

    override fun onDestroy() {
        // Destroys the web view before the fragment goes and drops the reference.
        detailView?.destroyWebView()
        detailView = null
        super.onDestroy()
    }
}
