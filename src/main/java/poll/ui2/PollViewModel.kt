/*
 * Holds the poll tabs for a paged list and loads their pages through RequestFacade. The
 * constructor fills pagers with one Poll for in-progress polls and one for completed polls, in
 * that order. fetchPolls sets loading and requests the next slice for a given Poll.
 * PollPagesCallback then parses the JSON reply, appends the content to that Poll and updates its
 * pager before clearing loading and forwarding to the caller's callback. invalidatePages marks
 * every pager to restart from the first page.
 */
package poll.ui2

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api2.RequestFacade
import app.apiutil.ApiUtil
import app.shared.PollStatus
import app.ui2.RequestResultCallback
import app.viewmodel2.BaseViewModel
import com.google.gson.Gson
import com.fensatra.gartevex.application.GartevexApplication
import poll.Poll
import poll.PollData
import poll.response.ContentResponse

class PollViewModel constructor(
    handle: SavedStateHandle) : BaseViewModel(handle) {

    val loading = MutableLiveData<Boolean>(false)

    /**
     * Index 0 is IN_PROGRESS and index 1 is COMPLETED; the titles come from string resources
     * looked up by name.
     */
    val pagers = arrayListOf<Poll>()

    init {
        initPagerData()
    }

    private fun initPagerData() {
        var pagerData: Poll
        PollStatus.IN_PROGRESS.apply {
            pagerData = Poll(
                code,
                GartevexApplication.instance.getStringResourceByName("poll_hot_issue"),
                screenName
            )
            pagers.add(pagerData)
        }

        PollStatus.COMPLETED.apply {
            pagerData = Poll(
                code,
                GartevexApplication.instance.getStringResourceByName("poll_out_of_date_issue"),
                screenName
            )
            pagers.add(pagerData)
        }
    }

    /**
     * Looks up the first poll with the same id and swaps in a copy converted by ApiUtil. When no
     * id matches or the conversion gives null, the list is unchanged.
     */
    internal fun replacePollData(pollPagerData : Poll, targetPollData : PollData) {
        pollPagerData.polls.find { it.id == targetPollData.id }?.also { pollData ->
            val index = pollPagerData.polls.indexOf(pollData)
            ApiUtil.getInstance().convertObject(targetPollData, PollData::class.java)?.also {
                pollPagerData.polls[index] = it
            }
        }
    }

    override fun releaseResources() {

    }

    /**
     * Only the cursors are reset. The lists are cleared by the callback when the next successful
     * page arrives, so old items stay in place until then.
     */
    fun invalidatePages(){
        pagers.forEach {
            it.pager.cursor = -1
        }
    }

    class PollPagesCallback(private val targetPollPagerData :Poll,
                            private val viewModel : PollViewModel,
                            private val result: RequestResultCallback) : RequestResultCallback{

        override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
            viewModel.loading.value = false
            result.onRequestError(requestId, errorCode, errorMsg)
        }

        override fun onRequestSuccess(requestId: Int, data: Bundle) {
            try{
                val gson = Gson()
                val responseData = gson.fromJson(data.getString("data"), ContentResponse::class.java)

                // network_result carries the server code back to the caller in the same Bundle.
                data.putInt("network_result", responseData.code)

                if (responseData.code == 200) {
                    // 커서가 -1이면 첫 페이지부터 다시 채운다
                    if (targetPollPagerData.pager.cursor == -1) {
                        targetPollPagerData.polls.clear()
                    }

                    // 마지막 폴을 변환된 폴 데이터로 교체
                    if (targetPollPagerData.polls.isNotEmpty()) {
                        viewModel.replacePollData(
                            targetPollPagerData,
                            targetPollPagerData.polls.last()
                        )
                    }

                    val result = responseData.getResult()
                    targetPollPagerData.polls.addAll(result.getContent())
                    // The cursor is the offset plus the items received; for example, offset 20
                    // with 10 items gives 30. fetchPolls only reads the cursor to test for -1.
                    targetPollPagerData.pager.cursor = result.getPage().offset + result.getContent().size
                    targetPollPagerData.pager.count = targetPollPagerData.polls.size
                    targetPollPagerData.pager.totalCount = result.getPage().totalCount

                }
            }
            catch (exception : Exception) {
                // Any exception while parsing or applying the reply still reaches
                // onRequestSuccess, with this code in network_result instead of the server's.
                data.putInt("network_result", 2000000)
            }

            // loading is cleared and the caller is notified on every path, including codes other
            // than 200.
            viewModel.loading.value = false
            result.onRequestSuccess(requestId, data)
        }
    }

    /**
     * A cursor of -1 asks for offset 0. Otherwise the offset is the number of polls already held;
     * for example, 25 loaded polls request from 25.
     */
    fun fetchPolls(requestId : Int, result: RequestResultCallback, targetPollPagerData: Poll) {
        loading.value = true

        val callback = PollPagesCallback(targetPollPagerData, this, result)

        RequestFacade.getInstance().loadPollList(requestId, callback, targetPollPagerData.code,
            if (targetPollPagerData.pager.cursor == -1) 0 else targetPollPagerData.polls.size)
    }
}
