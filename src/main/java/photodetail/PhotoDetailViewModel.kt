/*
 * Holds the state of a photo detail screen and runs its network calls through RequestFacade. Each
 * request method wraps the caller's RequestResultCallback in its own callback. That callback
 * parses the JSON string under the "data" key with Gson and writes the response code into
 * "network_result", or 2000000 when parsing throws. It then updates shared state and forwards to
 * the caller. currentGroup is the shared page buffer: loadGroupPage creates or extends it,
 * loadGroupItemsPaged extends it near the list end, and toggleLike searches it.
 * selectedItemLiveData holds the item that toggleFavorite edits and buildDetailUrl reads.
 */
package photodetail

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import api.live.LiveResponse
import app.api2.RequestFacade
import app.contents.ListItem
import app.login.LoginManager
import app.ui2.RequestResultCallback
import app.viewmodel2.BaseViewModel
import com.google.gson.Gson
import config.ServerConfig
import contents.ContentsResponse
import response.GroupBody
import response.GroupResponse
import response.SingleResponse

/**
 * The init block and every callback here assign MutableLiveData values through setValue, which
 * must run on the main thread.
 */
class PhotoDetailViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    /**
     * Starts empty, so changeScreenName returns true on its first call with any non-empty name and
     * false with an empty one.
     */
    private var lastScreenName = ""
    //사진 상세정보
    var currentGroup: GroupBody? = null

    /**
     * isTouchAllowed accepts counts 0 and 1, because the limit is 1, and refuses counts from 2 on;
     * resetState sets the count back to 0.
     */
    var touchCount = 0 //중복클릭 방지 카운트
    var isLoading = false //로딩 체크
    var timestamp: Long = 0
    /**
     * Set only by loadContentsItem from a response with code 200; resetState leaves it unchanged.
     */
    var isRefreshing = false
    val moreAvailableLiveData =
        MutableLiveData<Boolean>() //로딩 더보기 업데이트 소스
    /**
     * Mirrors moreAvailableLiveData; change both through updateMoreAvailable, since isTouchAllowed
     * requires the two to be equal.
     */
    var moreAvailable = true
    var isSavePrevUiStatus = false
    var prevUiVisibleStatus = true

    val selectedItemLiveData =
        MutableLiveData<ListItem>() //선택객체
    val loadingLiveData =
        MutableLiveData(false) //default loading
    val titleLiveData =
        MutableLiveData<String>() //Title Update for binding
        

    companion object {
        const val UI_TOUCH_COUNT_LIMIT = 1
    }

    /**
     * updateMoreAvailable(true) puts moreAvailable and its LiveData in step before resetState, so
     * isTouchAllowed starts out true: count 0, not loading, true equals true.
     */
    init {
        selectedItemLiveData.value = null //default
        titleLiveData.value = "" //default
        updateMoreAvailable(true) //default
        resetState()
    }

    override fun releaseResources() {
    }

    //update moreAvailable flag/property
    fun updateMoreAvailable(moreAvailableValue: Boolean) {
        // The plain field and the LiveData get the same value so that isTouchAllowed sees them as
        // equal.
        this.moreAvailable = moreAvailableValue
        moreAvailableLiveData.value = moreAvailableValue
    }

    /**
     * Returns an empty string when no item is selected; for groupSeq 12 and contentId 345 the path
     * appended to ServerConfig.getHttpServer() is contsgroup/photos/12/detail?contentId=345.
     */
    fun buildDetailUrl(): String {
        val selectedItem = selectedItemLiveData.value
        if (selectedItem != null) {
            val detailUrl = ServerConfig.getHttpServer() + String.format(
                "contsgroup/photos/%d/detail?contentId=%d",
                selectedItem.groupSeq,
                selectedItem.detail.contentId
            )
            return detailUrl
        } else {
            return ""
        }
    }

    /**
     * All three must hold: touchCount at most 1, no load running, and moreAvailable equal to
     * moreAvailableLiveData.value; a LiveData value set without updateMoreAvailable makes this
     * false whenever the two differ.
     */
    fun isTouchAllowed(): Boolean {
        return touchCount <= UI_TOUCH_COUNT_LIMIT && isLoading == false && moreAvailable == moreAvailableLiveData.value
    }

    /**
     * 컨텐츠 단건 조회 후 refreshing 상태 갱신
     * targetSeq 가 -1 이면 요청 없이 바로 성공 결과 전달
     */
    fun loadContentsItem(
        requestId: Int,
        result: RequestResultCallback,
        groupSeq: Int,
        targetSeq: Int
    ) {
        // With targetSeq -1 no request is sent, and success is reported at once with the caller's
        // requestId.
        if (targetSeq == -1)
        {
            // The bundle carries the same groupSeq and network_result keys as the network path,
            // but no "data" string.
            val data = Bundle()
            data.putInt("groupSeq", groupSeq)
            data.putInt("network_result", 200)
            result.onRequestSuccess(requestId, data)
            return
        }

        // Wraps the caller's callback so that both outcomes reach result.onRequestSuccess with
        // groupSeq and network_result added.
        val callback = object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                // A request error is passed on as a success call whose network_result is the error
                // code, so the caller must check that key rather than wait for onRequestError.
                val data = Bundle()
                data.putInt("groupSeq", groupSeq)
                data!!.putInt("network_result", errorCode)
                result.onRequestSuccess(requestId, data)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                data.putInt("groupSeq", groupSeq)
                try {
                    val jsonString = data.getString("data", "")
                    val singleResponse = Gson().fromJson(
                        jsonString,
                        SingleResponse::class.java
                    )
                    data.putInt("network_result", singleResponse.code)
                    if (singleResponse.code == 200) {
                        // Only a 200 response changes isRefreshing; other codes and parse failures
                        // leave the last value in place.
                        isRefreshing = singleResponse.result.refreshing
                    }
                } catch (e: Exception) {
                    // JSON 파싱 예외 처리
                    data.putInt(
                        "network_result",
                        2000000
                    )
                }
                result.onRequestSuccess(requestId, data)
            }
        }

        RequestFacade.getInstance().loadContentsItem(
            requestId, callback, groupSeq,
            targetSeq
        )
    }

    //save screen name
    private fun setScreenName(screenName: String) {
        this.lastScreenName = screenName
    }

    /**
     * Records the name and returns true only when it differs from the last one; repeating the same
     * name returns false and keeps the state.
     */
    fun changeScreenName(currentScreenName: String): Boolean {
        if (lastScreenName != currentScreenName) {
            setScreenName(currentScreenName)
            return true
        }
        return false
    }

    /**
     * 상세화면 좋아요 상태 갱신
     */
    fun toggleLike(requestId: Int, result: RequestResultCallback, currentData: ListItem) {
        // When not logged in, the method returns without sending a request and without calling
        // result, so the caller gets no callback at all.
        if (false == LoginManager.getInstance().isLoggedIn()) { //로그인매니저 loggedin 여부 확인
            return
        }

        val callback = object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                result.onRequestError(requestId, errorCode, errorMsg)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    val jsonString = data.getString("data", "")
                    val contentsResponse = Gson().fromJson(
                        jsonString,
                        ContentsResponse::class.java
                    )

                    data.putInt("network_result", contentsResponse.code)

                    if (contentsResponse.code == 200) {
                        val currentGroup = currentGroup
                        if (null != currentGroup) {
                            // The item is looked up in currentGroup by both contentId and contents
                            // type code, not taken from selectedItemLiveData, so only items
                            // already loaded into the group can change.
                            val selectedItem = currentGroup.itemList.firstOrNull { item ->
                                item.detail.contentId == contentsResponse.result.contentId &&
                                        item.detail.contentsType
                                            .code == contentsResponse.result.contents.code
                            }
                        
                            if (null != selectedItem) {
                                // like is rewritten only when the response's detail contents type
                                // code is 1; it becomes true when the vodType code is 1.
                                if (contentsResponse.result.detail.contentsType
                                        .code == 1
                                ) {
                                    selectedItem.detail.like =
                                        (contentsResponse.result.detail.vodType
                                            .code == 1)
                                }
                                // 좋아요 구현
                                if (selectedItem.detail.like && selectedItem.detail.likeCount == 0) {
                                    // A liked item never keeps a count of 0: a count of 0 becomes
                                    // 1, and any other count is left as it is.
                                    selectedItem.detail.likeCount += 1
                                }
                                // Assigning the current value back re-emits it, so observers
                                // redraw after the item was changed in place.
                                selectedItemLiveData.value = (selectedItemLiveData.value)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // JSON 파싱 예외 처리
                    data.putInt(
                        "network_result",
                        2000000
                    )
                }

                result.onRequestSuccess(requestId, data)
            }
        }

        // The request is keyed by the content id and contents type code of currentData.
        RequestFacade.getInstance().loadContentsPage(
            requestId, callback, currentData.detail.contentId,
            currentData.detail.contentsType.code
        )
    }

    /**
     * 그룹 페이지 로딩
     */
    fun loadGroupPage(requestId: Int, result: RequestResultCallback, groupSeq: Int) {
        // Loading is raised before the request and lowered in both callbacks; on success it is
        // lowered after parsing, whatever the response code.
        loadingLiveData.value = (true) // 현재 로딩중

        val pageCallback = object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                loadingLiveData.value = (false) // 에러 난 후 로딩 끝
                result.onRequestError(requestId, errorCode, errorMsg)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    val jsonString = data.getString("data", "")
                    val groupResponse = Gson().fromJson(
                        jsonString,
                        GroupResponse::class.java
                    )

                    data.putInt("network_result", groupResponse.code)

                    // 상태관리 저장값을 업데이트 합니다
                    if (groupResponse.code == 200) {
                        // A null currentGroup means the first page, so a new GroupBody is built
                        // that also takes the group info. Otherwise only page counters and items
                        // are appended to the existing one.
                        var groupBody = currentGroup
                        if (null != groupBody) { //// 이전 값이 있을 떄
                            // 현재 page이동을 위한 offset 값 저장
                            groupBody.page.offset += groupResponse.result.itemList.size

                            // 더 로딩 할 컨텐츠 있는지
                            groupBody.page.totalCount = groupResponse.result.page.totalCount

                            // 리스트 넣기
                            groupBody.itemList.addAll(groupResponse.result.itemList)
                        } else {
                            // 단건 전체정보 (page + item) 객체 획득
                            groupBody = GroupBody()

                            //그룹정보 설정
                            groupBody.group = groupResponse.result.group

                            // 현재 page이동을 위한 offset 값 저장
                            groupBody.page.offset += groupResponse.result.itemList.size

                            // 더 로딩 할 컨텐츠 있는지
                            groupBody.page.totalCount = groupResponse.result.page.totalCount

                            // 리스트 넣기
                            groupBody.itemList.addAll(groupResponse.result.itemList)
                        }

                        // Stored back so that the next call reads its offset and last item as the
                        // paging cursor; for example, an offset of 36 plus 36 received items gives
                        // 72.
                        currentGroup = groupBody
                    }
                } catch (e: Exception) {
                    // JSON 파싱 예외 처리
                    data.putInt(
                        "network_result",
                        2000000
                    )
                }
                loadingLiveData.value = (false)
                result.onRequestSuccess(requestId, data)
            }
        }


        // With no group loaded the cursor is offset 0, content id 0, an empty date and seq 0;
        // otherwise each value comes from the list's offset and its last item.
        val nextOffset = currentGroup?.page?.offset ?: 0

        val lastContentId = currentGroup?.itemList?.lastOrNull()?.detail?.contentId ?: 0

        val lastRegisterDate = currentGroup?.itemList?.lastOrNull()?.detail?.registerDate ?: ""

        val lastPagingSeq = currentGroup?.itemList?.lastOrNull()?.detail?.seq ?: 0


        // The last argument is always 36, here and in loadGroupItemsPaged.
        RequestFacade.getInstance().loadGroupItemsPaged(
            requestId, pageCallback, groupSeq, lastPagingSeq, lastContentId, lastRegisterDate, nextOffset, 36
        )
    }

    /**
     * 즐겨찾기 > 단건 좋아요 (상세화면 좋아요)
     */
    fun toggleFavorite(requestId: Int, result: RequestResultCallback, currentData: ListItem) {
        // Same login rule as toggleLike: no request and no callback when logged out.
        if (false == LoginManager.getInstance().isLoggedIn()) { //로그인.
            return
        }

        val callback = object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                result.onRequestError(requestId, errorCode, errorMsg)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    val jsonString = data.getString("data", "")
                    val liveResponse = Gson().fromJson(
                        jsonString,
                        LiveResponse::class.java
                    )

                    data.putInt("network_result", liveResponse.code)
                    if (liveResponse.code == 200) {
                        // 좋아요
                        val selectedItem = selectedItemLiveData.value
                        if (selectedItem != null) {
                            // like becomes true only for a favorite code of 1.
                            selectedItem.detail.like = (liveResponse.result.favorite.code == 1)

                            // 좋아요 구현
                            if (selectedItem.detail.like) {
                                // For a count of 5, a favorite code of 1 gives 6 and any other
                                // code gives 4; a count of 0 is never lowered below 0.
                                selectedItem.detail.likeCount += 1
                            } else if (selectedItem.detail.likeCount > 0) {
                                selectedItem.detail.likeCount -= 1
                            }

                            //업데이트 설정
                            selectedItemLiveData.value = (selectedItem)
                        }
                    }
                } catch (e: Exception) {
                    // JSON 파싱 예외 처리
                    data.putInt(
                        "network_result",
                        2000000
                    )
                }

                result.onRequestSuccess(requestId, data)
            }
        }

        RequestFacade.getInstance().loadContentsByType(
            requestId, callback, currentData.detail.contentId,
            currentData.detail.contentsType.code
        )
    }

    /**
     * 선택 아이템이 목록 끝 10개 안에 있으면 다음 그룹 아이템 조회
     * 받은 첫 아이템이 이미 목록에 있으면 추가하지 않음
     */
    fun loadGroupItemsPaged(
        requestId: Int,
        result: RequestResultCallback,
        currentData: ListItem
    ) {
        val groupBody = currentGroup
        // Fetches only when currentData sits in the last 10 positions: with 50 items, indexes 40
        // to 49 qualify and 39 does not. indexOf returns -1 for an item not in the list, which
        // qualifies only when the list has 9 or fewer items. With no currentGroup, nothing is
        // requested and result is never called.
        if (groupBody != null && groupBody.itemList.indexOf(currentData) >= groupBody.itemList.size - 10) {
            val pageCallback = object : RequestResultCallback {
                override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                    result.onRequestError(requestId, errorCode, errorMsg)
                }

                override fun onRequestSuccess(requestId: Int, data: Bundle) {
                    try {
                        val jsonString = data.getString("data", "")
                        val groupResponse = Gson().fromJson(
                            jsonString,
                            GroupResponse::class.java
                        )

                        data.putInt("network_result", groupResponse.code)

                        if (groupResponse.code == 200) {
                            val firstItem = groupResponse.result.itemList.firstOrNull()
                            // Duplicates are judged only by the first received item's contentId.
                            // If it is already in the list, the whole page is dropped, including
                            // the offset and totalCount updates; an empty page changes nothing.
                            if (firstItem != null) {
                                // 이미 받은 아이템이 아닐 때만 추가
                                if (groupBody.itemList.firstOrNull { item ->
                                        item.detail.contentId == firstItem.detail.contentId
                                    } == null
                                ) {
                                    // 다음을 위한 페이지 설정 업데이트
                                    groupBody.page.totalCount = groupResponse.result.page.totalCount
                                    groupBody.page.offset += groupResponse.result.itemList.size

                                    groupBody.itemList.addAll(groupResponse.result.itemList)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // JSON 파싱 예외 처리
                        data.putInt(
                            "network_result",
                            2000000
                        )
                    }

                    result.onRequestSuccess(requestId, data)
                }
            }

            // Unlike loadGroupPage, the group seq comes from the stored group rather than from a
            // parameter.
            val nextOffset: Int = groupBody.page.offset
            val lastContentId = groupBody.itemList.lastOrNull()?.detail?.contentId ?: 0
            val lastRegisterDate = groupBody.itemList.lastOrNull()?.detail?.registerDate ?: ""
            val lastPagingSeq = groupBody.itemList.lastOrNull()?.detail?.seq ?: 0

            RequestFacade.getInstance().loadGroupItemsPaged(
                requestId,
                pageCallback,
                groupBody.group.seq,
                lastPagingSeq,
                lastContentId,
                lastRegisterDate,
                nextOffset,
                36
            )
        }
    }

    //초기화
    fun resetState() {
        // Clears only timestamp, touchCount and isLoading; currentGroup, moreAvailable,
        // isRefreshing and lastScreenName keep their values.
        timestamp = 0
        touchCount = 0
        isLoading = false
    }

    }//end class
