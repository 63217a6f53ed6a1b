package app.ui2

import app.restriction.RestrictionInfo
import app.talk.TalkItem

interface VelviTroListener {
    fun onTalkRemoved(talkData: TalkItem)
    fun onTalkReceived(talkData: TalkItem)
    fun onListCleared()
    fun onListRefreshed()
    fun onRestrictionChecked(isRestrictionUser: Boolean, restrictionData: RestrictionInfo)
    fun onRestrictionReceived(restrictionData: RestrictionInfo)
    /**
     * setToFirstIndex defaults to false; overriding implementations cannot redeclare that default
     * value.
     */
    fun requestVelviTroList(talkData:TalkItem?, setToFirstIndex:Boolean = false)
    fun onMoreRequested()
    // Another user's talk was tapped; the cheer view offers nothing for it unless the listener does.
    fun onOtherTalkClicked(talkData: TalkItem) {}
}
