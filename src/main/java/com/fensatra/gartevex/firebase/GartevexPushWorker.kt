/*
 * Runs one queued push as a worker. doWork parses the "msg" input into PushData, drops a push
 * whose uid matches the last uid kept in PreferenceStore, assigns it a notification id from 1 to
 * 20, and then posts it. With no imageUrl it posts a text notification; otherwise it starts a
 * Glide load whose ImageLoadTarget posts an image notification or falls back to text. Both posting
 * methods share createChannel, groupKey, a dismiss broadcast and a content intent keyed by the
 * notification id, and doWork finishes by posting a group summary under id 0. Posting runs in
 * coroutines launched on the main dispatcher, so doWork can return before the notifications
 * appear.
 */
package com.fensatra.gartevex.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.core.app.NotificationCompat
import androidx.work.WorkerParameters
import androidx.work.Worker
import app.debuglog.DebugLog
import push.PushData
import preference.PreferenceStore
import app.res.DrawableRes
import app.res.StringResources
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.fensatra.gartevex.receiver.NotificationDismissedReceiver
import com.fensatra.gartevex.ui.activities.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GartevexPushWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    /**
     * Shared by every individual notification and by the id-0 summary, so the system bundles them
     * together.
     */
    private val groupKey = "GARTEVEX_NOTIFICATION_GROUP"
    /**
     * On Android O and later, this channel is deleted if it still exists, and notifications are
     * posted on badgeOffChannelId instead.
     */
    private val legacyChannelId = "스포키"
    private val badgeOffChannelId = "스포키_BADGE_OFF"

    // 알림 채널 생성 최근 API에선 필수
    private fun createChannel(context: Context, notificationManager: NotificationManager): String {
        val channelId = badgeOffChannelId
        // Channels exist only from Android O, so on older versions the id is returned without
        // touching the manager.
        if (SDK_INT >= Build.VERSION_CODES.O) {

            //기존 사용하위 채널 지움...
            try {
                val oldChannel = notificationManager.getNotificationChannel(legacyChannelId)
                if (oldChannel != null) {
                    notificationManager.deleteNotificationChannel(oldChannel.id)
                }
            } catch (ex: Exception) {
            }


            // 기존 채널 가져오기 및 배지 끄기
            var channel: NotificationChannel? = null
            try {
                channel = notificationManager.getNotificationChannel(channelId)
                if (channel != null) {
                    channel.setShowBadge(false)
                }
            } catch (ex: Exception) {
            }
            // 채널하위 생성
            if (channel == null) {
                val channel = NotificationChannel(
                    channelId,
                    context.getString(StringResources.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                channel.setShowBadge(false)
                notificationManager.createNotificationChannel(channel)
            }
        }
        return channelId
    }

    /**
     * The notification id is the request code, so each slot gets its own broadcast;
     * FLAG_UPDATE_CURRENT replaces the uid extra when a slot is reused by a later push.
     */
    private fun createDismissIntent(context: Context, notificationId: Int, uid: String): PendingIntent {
        val broadcastIntent = Intent(context, NotificationDismissedReceiver::class.java).apply {
            putExtra("uid", uid) // 알림 ID 또는 식별자 전달
        }
        return PendingIntent.getBroadcast(
            context.applicationContext,
            notificationId, // requestCode
            broadcastIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * The id-0 summary and id 21 are left out of the limit count. Example: 22 active with ids 0
     * and 21 among them gives 22 - 1 - 1 = 20, which is >= 20, so the oldest by postTime is
     * cancelled and its id reused. If that oldest is the summary, the free-slot search runs
     * instead. With ids 0, 1, 2, 3 and 5 active, the search returns 4.
     */
    private fun pickNotificationId(notificationManager: NotificationManager): Int {
        // 현재 활성화 된 모든 알림의 ID 목록을 가져옵니다.
        val activeNotifications = notificationManager.getActiveNotifications()
        val total = activeNotifications.size - activeNotifications.count { it.id == 0 }
        if(total - activeNotifications.count { it.id == 21 } >= 20) {
            val oldestNotification = activeNotifications
                .minByOrNull { it.postTime }
            if(oldestNotification != null && oldestNotification.id >= 1) {
                DebugLog.logInfo("!!!!!!!!!! FIREBASE PUSH CANCEL ID : " + oldestNotification.id)
                notificationManager.cancel(oldestNotification.id)
                return oldestNotification.id
            }
        }

        // 1부터 20까지 순차적으로 확인하여 비어있는 ID를 찾습니다.
        for (i in 1..20) {
            // activeNotifications 목록에 현재 ID(i)가 없으면 사용 가능한 ID입니다.
            if (activeNotifications.none { it.id == i }) {
                return i
            }
        }

        // 예외 상황: 1~20번 ID가 모두 사용 중인 경우
        return 1
    }

    /**
     * Posts a text notification with BigTextStyle. pushData.notificationId serves as the notify id
     * and as the request code of both pending intents, so it must already be set, which doWork
     * does before calling this.
     */
    fun showNotification(context: Context, pushData: PushData) {
        CoroutineScope(Dispatchers.Main).launch {

            val intent = Intent(applicationContext, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val contentIntent = createContentIntent(intent, pushData)
            val channelId = createChannel(context, notificationManager)
            // 알림 빌더 생성
            val notificationBuilder =
                NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(DrawableRes.noti_icon)
                    .setContentTitle(pushData.title)
                    .setColor(Color.parseColor("#e11956"))
                    .setContentText(pushData.body)
                    .setNumber(32)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setGroup(groupKey)
                    .setDeleteIntent(
                        createDismissIntent(
                            context,
                            pushData.notificationId,
                            pushData.uid
                        )
                    )
                    .setAutoCancel(true)

            // The subtext repeats the title only when the title is non-empty.
            if(pushData.title.length > 0) {
                notificationBuilder.setSubText(pushData.title)
            }


            if (SDK_INT >= Build.VERSION_CODES.O) {
                // With GROUP_ALERT_SUMMARY, only the group summary plays sound or vibration, and
                // the individual notifications in the group stay silent.
                notificationBuilder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
                notificationBuilder.setChannelId(channelId)
            }

            val bigTextStyle = NotificationCompat.BigTextStyle()
            bigTextStyle.setBigContentTitle(pushData.title)
            bigTextStyle.bigText(pushData.body)
            notificationBuilder.setStyle(bigTextStyle)
            // 알림을 클릭 했을때 실행될 동작을 지정
            notificationBuilder.setContentIntent(contentIntent)
            notificationManager.notify(
                pushData.notificationId,
                notificationBuilder.build()
            )
        }
    }


    /**
     * Builds the same notification as showNotification but with BigPictureStyle on the loaded
     * bitmap; ImageLoadTarget calls it once Glide has the image.
     */
    fun showImageNotification(context: Context, pushData: PushData, bitmap: Bitmap) {
       CoroutineScope(Dispatchers.Main).launch {

           val intent = Intent(applicationContext, SplashActivity::class.java)
           intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
           intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
           intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)

           val notificationManager =
               context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
           val contentIntent = createContentIntent(intent, pushData)
            val channelId = createChannel(context, notificationManager)
           // 알림 빌더 생성
           val notificationBuilder =
               NotificationCompat.Builder(context, channelId)
                   .setSmallIcon(DrawableRes.noti_icon)
                   .setContentTitle(pushData.title)
                   .setColor(Color.parseColor("#e11956"))
                   .setContentText(pushData.body)
                   .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                   .setNumber(32)
                   .setGroup(groupKey)
                   .setDeleteIntent(
                        createDismissIntent(
                            context,
                            pushData.notificationId,
                            pushData.uid
                        )
                    )
                   .setAutoCancel(true)
           if(pushData.title.length > 0) {
               notificationBuilder.setSubText(pushData.title)
           }

           if (SDK_INT >= Build.VERSION_CODES.O) {
               notificationBuilder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
               notificationBuilder.setChannelId(channelId)
           }

           val bigPictureStyle = NotificationCompat.BigPictureStyle()
           bigPictureStyle.setBigContentTitle(pushData.title)
           bigPictureStyle.bigPicture(bitmap)
           notificationBuilder.setStyle(bigPictureStyle)
           // 알림을 클릭 했을때 실행될 동작을 지정
           notificationBuilder.setContentIntent(contentIntent)
           notificationManager.notify(
               pushData.notificationId,
               notificationBuilder.build()
           )
       }

    }

    override fun doWork(): Result {
        val data = inputData
        DebugLog.logInfo("!!!!!!! FIREBASE PUSH COMMING : $data")
        // This key matches the one enqueuePush writes.
        val jsonData = data.getString("msg")
        if (jsonData != null) {
            try {
                val gson = Gson()
                val pushData = gson.fromJson(jsonData, PushData::class.java)
                // 알림 매니저 가져오기
                val notificationManager =
                    applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                //같은 UID 푸시는 컷.
                if(PreferenceStore.getInstance().getString("last_receive_push_uid") == pushData.uid) {
                    return Result.success()
                }
                // This must run before either show call, because both read notificationId for the
                // notify id and the pending-intent request codes.
                pushData.notificationId = pickNotificationId(notificationManager)
                DebugLog.logInfo("!!!!!!! FIREBASE notificationId : " + pushData.notificationId)
                // The uid is stored before the notification is posted, so a later failure still
                // marks this push as received.
                PreferenceStore.getInstance().putString("last_receive_push_uid", pushData.uid)
                if(pushData.imageUrl.length <= 0) {
                    showNotification(applicationContext, pushData)
                }else{
                    try {

                        // The load is not awaited here; the result arrives later in
                        // ImageLoadTarget, which decides between the image and text notification.
                        CoroutineScope(Dispatchers.IO).launch {
                            Glide.with(applicationContext)
                                .asBitmap()
                                .load(Uri.parse(pushData.imageUrl))
                                .into(ImageLoadTarget(this@GartevexPushWorker, pushData))
                        }
                    }catch (ex: Exception) {
                        try {
                            showNotification(applicationContext, pushData) // 이미지 로딩 실패 시 기존 메서드 호출
                        }catch (ex: Exception){
                            return Result.failure()
                        }
                    }
                }
            } catch (ex: Exception) {
                return Result.failure()
            }
            // The summary is re-posted under id 0 after every push, which is why
            // pickNotificationId leaves id 0 out of its count.
            try {
                val notificationManager =
                    applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                val channel_id = createChannel(applicationContext, notificationManager)
                val notificationBuilder =
                    NotificationCompat.Builder(applicationContext, channel_id)
                        .setSubText(applicationContext.getString(StringResources.app_name))
                        .setSmallIcon(DrawableRes.noti_icon)
                        .setColor(Color.parseColor("#e11956"))
                        .setGroup(groupKey)
                        .setGroupSummary(true) // 이것이 요약 알림 역할을 합니다.

                // Reposting id 0 replaces the existing summary, so there is at most one.
                notificationManager.notify(0, notificationBuilder.build())
            }catch (ex: Exception){
                return Result.failure()
            }
            return Result.success()
        } else {
            return Result.failure()
        }
    }

    /**
     * The whole PushData is serialised to JSON and set as the intent's data URI with ACTION_VIEW,
     * so SplashActivity receives it on tap. If that serialisation throws, the intent goes out
     * without data or action. The request code is the notification id, so each slot gets its own
     * activity intent.
     */
    fun createContentIntent(intent: Intent, pushData: PushData) : PendingIntent{
        try {
            intent.data = Uri.parse(Gson().toJson(pushData))
            intent.setAction(Intent.ACTION_VIEW)
        }catch (ex: Exception) {
            //parsing error
        }
        return PendingIntent.getActivity( applicationContext, pushData.notificationId, intent, PendingIntent.FLAG_IMMUTABLE)
    }

}
