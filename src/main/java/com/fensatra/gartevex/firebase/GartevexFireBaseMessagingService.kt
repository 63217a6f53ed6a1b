/*
 * Turns incoming data messages into queued notification work. onMessageReceived copies the
 * message's key/value data into one JSON object, drops it when its "uid" equals the last uid this
 * service instance accepted, and passes the JSON string to enqueuePush. enqueuePush drops
 * night-time pushes for users whose alarm is disabled, then hands the payload to
 * GartevexPushWorker through WorkManager. lastUid is the only state and lives only as long as the
 * service instance.
 */
package com.fensatra.gartevex.firebase

import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.datetime.DateTimeUtils
import app.debuglog.DebugLog
import preference.PreferenceStore
import app.user.model.UserProfile
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import org.json.JSONObject

class GartevexFireBaseMessagingService : FirebaseMessagingService() {

    /**
     * Only the most recent accepted uid is kept, so only a repeat of the immediately preceding
     * message is caught, and it starts as null when the instance is recreated.
     */
    private var lastUid: String? = null
    private fun enqueuePush(intentMSG: String) {
        try {
            val now = DateTimeUtils.getNowMillis()
            val formatted = DateTimeUtils.formatTimestamp(now, "HH")
            DebugLog.logInfo("!!!!!!!!!!!!!!! FIREBASE CHECK NIGHTPUSH TIME : $formatted")
            val userProfile =
                Gson().fromJson(PreferenceStore.getInstance().getString("userprofile"), UserProfile::class.java)
            if(userProfile != null) {
                if(userProfile.alarm.enabled == false) { //야간푸시 체크
                    // Hour example: "07" gives 7 < 8 and "21" gives 21 >= 21, so both are dropped,
                    // while "20" is enqueued; if the profile is missing or reading it throws, the
                    // push goes through.
                    if(formatted.toInt() < 8 || formatted.toInt() >= 21) {
                        return
                    }
                }
            }
        }catch (ex: Exception){

        }

        // The whole payload travels as JSON under "msg", which GartevexPushWorker.doWork reads.
        val workData = Data.Builder().putString("msg", intentMSG).build()
        val pushWorkRequest = OneTimeWorkRequestBuilder<GartevexPushWorker>()
            .setInputData(workData)
            .build()
        WorkManager.getInstance(this).enqueue(pushWorkRequest)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if(remoteMessage.data.isNotEmpty()) {
            var jsonObj = JSONObject()
            try {
                for ((key, value) in remoteMessage.data) {
                    jsonObj.put(key, value)
                }
            } catch (e: Exception) {
            }
            // The object can be empty here only if every put failed, since the data map was
            // non-empty.
            if (jsonObj.length() > 0) {

                if (jsonObj.has("uid")) {
                    try {
                        val uid = jsonObj.getString("uid")
                        if (uid == lastUid) {
                            return //중복 고유 uid 값 있으면 에러리턴...무시한다.
                        }
                    } catch (ex: Exception) {
                    }
                    // Recorded after the comparison, so the next message with this uid is the one
                    // that gets dropped.
                    lastUid = jsonObj.getString("uid")
                }

                val intentMsg = jsonObj.toString()
                enqueuePush(intentMsg)
            }
        }
    }

    /**
     * The token is only passed to the superclass and is not stored here.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

}
