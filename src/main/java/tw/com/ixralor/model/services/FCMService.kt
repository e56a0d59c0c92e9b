package tw.com.ixralor.model.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build

import app.api.ApiClient
import app.subscribers.EmptyResponseConsumer
import app.subscribers.PageDestination
import app.subscribers.UnReadCountConsumer
import app.datasource.AccountLocalDataSource
import app.datasource.JsonLocalDataSource
import app.version.SaveState

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import kotlin.random.Random

import okhttp3.MultipartBody

import timber.log.Timber

import tw.com.ixralor.FindJobApplication
import tw.com.ixralor.R
import tw.com.ixralor.model.data.account.AccountData
import tw.com.ixralor.view.main.MainActivity

import unnamed.ErrorConsumer

class FCMService : FirebaseMessagingService() {

    companion object {
        val urlKey = "url"
        val isDebug = false
    }

    lateinit var channel: NotificationChannel
    lateinit var oNotificationBuilder: NotificationCompat.Builder
    lateinit var beforeONotificationBuilder: NotificationCompat.Builder
    lateinit var notificationManager: NotificationManager

    override fun onMessageReceived(pushItem: RemoteMessage) {

        Timber.d("message ${pushItem?.data}")

        val pushType = pushItem?.data?.get("push_type")
        val pushListId = pushItem?.data?.get("push_list_id")
        val notificationKey = Random.nextInt()

        val jsonLocalDataSource = JsonLocalDataSource.Holder.DEFAULT

        val findJobApi = ApiClient.api

        val accountLocalDataSource = AccountLocalDataSource.Holder.DEFAULT
        val findJobApplication = FindJobApplication.getContext()
        val cDisposables = CompositeDisposable()

        accountLocalDataSource.loadAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                PushReceiptConsumer<AccountData>(pushType, pushListId, cDisposables),
                ErrorIgnoringConsumer
            )
            .let { cDisposables.add(it) }

        pushItem?.data?.let {
            val pushMessage: MutableMap<String, String> = it

            val pushTitle: String = pushMessage["title"] ?: ""
            val pushMessageContent: String = pushMessage["message"] ?: ""
            val aId: String? = pushMessage["a_id"]
            val targetPage: String? = pushMessage["target_page"]
            val jobId: String? = pushMessage["job_id"]
            val url: String? = pushMessage["url"]

            val aa: String? = pushMessage["aa"]
            val ab: String? = pushMessage["ab"]
            val ai: String? = pushMessage["ai"]
            val an: String? = pushMessage["an"]
            val ap: String? = pushMessage["ap"]
            val al: String? = pushMessage["al"]
            val `as`: String? = pushMessage["as"]
            val ag: String? = pushMessage["ag"]
            val ak: String? = pushMessage["ak"]
            val ak_min: String? = pushMessage["ak_min"]
            val ak_max: String? = pushMessage["ak_max"]
            val ah: String? = pushMessage["ah"]
            val advertisement: String? = pushMessage["adervertisement"]

            val companyId: String? = pushMessage["company_id"]
            val matchId: String? = pushMessage["match_id"]


            val letterId: String? = pushMessage["letter_id"]
            val applyId: String? = pushMessage["apply_id"]
            val interviewId: String? = pushMessage["interview_id"]

            val alert_title: String = pushMessage["alert_title"] ?: ""
            val alert_message: String? = pushMessage["alert_message"]

            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("target_page", targetPage)

            intent.putExtra("a_id", aId)
            intent.putExtra("job_id", jobId)
            intent.putExtra("company_id", companyId)
            intent.putExtra("match_id", matchId)

            intent.putExtra("aa", aa)
            intent.putExtra("ab", ab)
            intent.putExtra("ai", ai)
            intent.putExtra("an", an)
            intent.putExtra("ap", ap)
            intent.putExtra("al", al)
            intent.putExtra("as", `as`)
            intent.putExtra("ag", ag)
            intent.putExtra("ak", ak)
            intent.putExtra("ak_min", ak_min)
            intent.putExtra("ak_max", ak_max)
            intent.putExtra("ah", ah)
            intent.putExtra("adervertisement", advertisement)


            intent.putExtra("letter_id", letterId)
            intent.putExtra("apply_id", applyId)
            intent.putExtra("interview_id", interviewId)
            intent.putExtra("alert_title", alert_title)
            intent.putExtra("alert_message", alert_message)

            intent.putExtra("url", url)
            intent.putExtra("push_type", pushType)
            intent.putExtra("push_list_id", pushListId)
            intent.action = System.currentTimeMillis().toString()

            val contentIntent =
                PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )


            val bm = BitmapFactory.decodeResource(resources, R.drawable.notification_large_icon);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val builder = oNotificationBuilder
                    .setAutoCancel(true)
                if (!SaveState.isSaving) {
                    builder.setContentIntent(contentIntent)
                }
                builder.setContentTitle(pushTitle)
                    .setContentText(pushMessageContent)
                builder.setSmallIcon(R.drawable.status_white)
                builder.setLargeIcon(bm)
                builder.setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                notificationManager.notify(notificationKey, builder.build())
            } else {
                beforeONotificationBuilder
                    .setAutoCancel(true)
                if (!SaveState.isSaving) {
                    beforeONotificationBuilder.setContentIntent(contentIntent)
                }
                beforeONotificationBuilder.setContentTitle(pushTitle)
                    .setContentText(pushMessageContent)
                beforeONotificationBuilder.setSmallIcon(R.drawable.status_white)
                beforeONotificationBuilder.setLargeIcon(bm)
                beforeONotificationBuilder.setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                notificationManager.notify(notificationKey, beforeONotificationBuilder.build())
            }

            if (targetPage.isNullOrEmpty()) {
                return
            }

            when (targetPage.toInt()) {
                PageDestination.ChatPage.code -> {
                    val intentChat = Intent()
                    intentChat.action = "reloadOnlineInquriyKeepState"
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intentChat)
                }
                PageDestination.OnlineInquiryPage.code, PageDestination.NotificationMailPage.code, PageDestination.NotificationVisitedPage.code -> {
                    val intentReload = Intent()
                    intentReload.action = "reloadOnlineInquriyAndNotification"
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intentReload)
                }
                else -> Unit
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        Timber.d("Hello FCMService")

        notificationManager =
            this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Timber.d("Hello FCMService Android O")

            channel = NotificationChannel(
                "NumberTechChannelAdjustV1",
                "NumberTech",
                NotificationManager.IMPORTANCE_HIGH
            )

            channel.description = "NumberTech"
            channel.enableLights(true)
            channel.enableVibration(true)
            channel.vibrationPattern = longArrayOf(
                0,
                1000
            )

            notificationManager.createNotificationChannel(channel)

            oNotificationBuilder = NotificationCompat.Builder(this, "NumberTechChannelAdjustV1")
        } else {
            Timber.d("Hello FCMService before Android O")

            beforeONotificationBuilder = NotificationCompat.Builder(this, "")
            beforeONotificationBuilder.priority = NotificationCompat.PRIORITY_MAX
            beforeONotificationBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND)
            beforeONotificationBuilder.setVibrate(longArrayOf(
                0,
                1000
            ))
        }
    }

    private class PushReceiptConsumer<T> internal constructor(
        internal val pushType: String?,
        internal val pushListId: String?,
        internal val cDisposables: CompositeDisposable
    ) : Consumer<T> {

        override fun accept(getT: T) {

            val accountData: AccountData = getT as AccountData

            val findJobApi = ApiClient.api

            val bodyBuilder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("m_id", accountData.mId)
                .addFormDataPart("device_id", accountData.deviceId)
                .addFormDataPart("push_type", pushType.toString())
                .addFormDataPart("push_list_id", pushListId.toString())
                .addFormDataPart("service", "fcm")
            val body = bodyBuilder.addFormDataPart("module", "other").addFormDataPart("action", "pushReceiveCount").build()

            val pushReceiptDispose = findJobApi.reportPushReceiveCount(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(EmptyResponseConsumer.INSTANCE, ErrorConsumer.DEFAULT_ERROR_HANDLER)

            pushReceiptDispose.addTo(cDisposables)

            val bodyUnReadCountBuilder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("m_id", accountData.mId)
                .addFormDataPart("device_id", accountData.deviceId)
                .addFormDataPart("login_key", accountData.loginKey)
                .addFormDataPart("os_type", accountData.osType)
                .addFormDataPart("module", "other")
            val bodyUnReadCount = bodyUnReadCountBuilder.addFormDataPart("action", "getUnreadNum").addFormDataPart("ver", "2").build()

            findJobApi.getUnReadCount(bodyUnReadCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UnReadCountConsumer.INSTANCE, ErrorConsumer.SECONDARY_ERROR_HANDLER)
        }
    }

    internal object ErrorIgnoringConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {

            // Do nothing except to mute this error.
        }
    }
}
