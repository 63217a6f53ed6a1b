/*
 * Binds cheer-talk data to TextViews. makeVelviTroCount writes a formatted count. makecheertalkmsg
 * picks the message text and colour from the talk's status code and report flags, then builds the
 * final styled text through TagTextBuilder. setVelviTroShowMsgBtnVisible shows or hides a button
 * under the text using the same status codes. A hidden message is replaced by a string resource in
 * grey #5e5e5e, while shown text is white.
 */
package velvitro

import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.apiutil.ApiUtil
import com.fensatra.gartevex.application.GartevexApplication
import app.res.DrawableRes
import tagtext.TagTextBuilder
import app.talk.TalkItem

object VelviTroBinder {

    //응원톡 갯수 텍스트에 설정
    @JvmStatic
    fun makeVelviTroCount(textView : TextView , talkCount : Int){
        // Zero and above are formatted by ApiUtil.formatTenThousand; any negative count, such as
        // -1, clears the text.
        if(talkCount > -1){
            textView.text = "" + ApiUtil.getInstance().formatTenThousand(talkCount.toLong())
        }else{
            textView.text = ""
        }
    }

    // 응원톡 내용 텍스트에 설정
    @JvmStatic
    fun makecheertalkmsg(textView : TextView, talkData : TalkItem?){
        if (talkData != null) {
            var message : String?
            var user_text : String?
            var textColor : Int
            // Every branch assigns both user_text and textColor before they are used. Code 1 and
            // the else branch apply the same rule: a talk with isReport set shows its own text
            // only when isReportTalkShowStatus is also set, and otherwise shows the reported-by-me
            // string.
            when(talkData.status.code){
                1 ->    //일반상태
                    if(talkData.isReport) {  //신고상태
                        if (talkData.isReportTalkShowStatus) {  //신고처리상태
                             user_text = talkData.text
                             textColor = Color.parseColor("#ffffff")
                        } else {
                            message = GartevexApplication.getInstance().getStringResourceByName("cheer_talk_reported_by_me")
                            user_text = message
                            textColor = Color.parseColor("#5e5e5e")
                        }
                    }else{ //신고상태 아닌경우
                        user_text = talkData.text
                        textColor = Color.parseColor("#ffffff")
                    }
                // Code 2 shows the deleted string whoever the author is.
                2 -> {
                    message = GartevexApplication.getInstance().getStringResourceByName("cheer_talk_has_been_deleted")
                    user_text = message
                    textColor = Color.parseColor("#5e5e5e")
                }
                3 -> {  //스택 신고
                    // Codes 3 and 4 show the original text only to the author and only when
                    // isReportTalkShowStatus is set; everyone else sees that code's system-report
                    // string.
                    if(talkData.isMine && talkData.isReportTalkShowStatus){ //글쓴이이면서 신고처리 결과를 출력해야 하는 경우
                        user_text = talkData.text
                        textColor = Color.parseColor("#ffffff")
                    }else{
                        message = GartevexApplication.getInstance().getStringResourceByName("cheer_talk_reported_by_system_stack")
                        user_text = message
                        textColor = Color.parseColor("#5e5e5e")
                    }
                }
                4 -> {  //시스템 신고
                    if(talkData.isMine && talkData.isReportTalkShowStatus){ //글쓴이이면서 신고처리 결과를 출력해야 하는 경우
                        user_text = talkData.text
                        textColor = Color.parseColor("#ffffff")
                    }else {
                        message = GartevexApplication.getInstance().getStringResourceByName("cheer_talk_reported_by_system_rule")
                        user_text = message
                        textColor = Color.parseColor("#5e5e5e")
                    }
                }
                else ->{    //일반상태
                    if(talkData.isReport){  //신고상태
                        if(talkData.isReportTalkShowStatus){    //신고처리상태
                            user_text = talkData.text
                            textColor = Color.parseColor("#ffffff")
                        }else{
                            message = GartevexApplication.getInstance().getStringResourceByName("cheer_talk_reported_by_me")
                            user_text = message
                            textColor = Color.parseColor("#5e5e5e")
                        }
                    }else{
                        user_text = talkData.text
                        textColor = Color.parseColor("#ffffff")
                    }
                }
            }
            // Builds the styled text from the user name, the chosen message and colour, the tag_me
            // drawable and isMine, and the result replaces the whole text.
            val total_text = TagTextBuilder.buildText(
                textView!!.context,
                DrawableRes.tag_me,
                24,
                16,
                6,
                2,
                talkData.userName,
                user_text,
                textColor,
                talkData.isMine
            )
            textView!!.text = total_text
        }
    }

    //텍스트 하단 표시버튼 설정함수
    @JvmStatic
    fun setVelviTroShowMsgBtnVisible(textView: TextView, talkData: TalkItem?){

        if (talkData != null) {
            // Unlike makecheertalkmsg, there is no else branch, so any other code leaves the
            // current visibility unchanged, as a null talkData does.
            when(talkData.status.code){
                1 ->    //일반상태
                    if(talkData.isReport) {  //신고상태
                        textView.setVisibility(View.VISIBLE)
                    }else{ //신고상태 아닌경우
                        textView.setVisibility(View.GONE)
                    }
                2 -> { //사용자 삭제
                    textView.setVisibility(View.GONE)
                }
                3 -> {  //스택 신고
                    // Codes 3 and 4 show the button only to the author.
                    if(talkData.isMine){ //글쓴이,
                        textView.setVisibility(View.VISIBLE)
                    }else{
                        textView.setVisibility(View.GONE)
                    }
                }
                4 -> {  //시스템 신고
                    if(talkData.isMine){    //글쓴이
                        textView.setVisibility(View.VISIBLE)
                    }else {
                        textView.setVisibility(View.GONE)
                    }
                }
            }
        }
    }
}
