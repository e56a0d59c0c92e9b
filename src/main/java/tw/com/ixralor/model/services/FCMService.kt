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

import h2.i.e.h

import kotlin.random.Random

import m2.x

import tw.com.ixralor.FindJobApplication
import tw.com.ixralor.R
import tw.com.ixralor.model.data.account.AccountData
import tw.com.ixralor.view.main.MainActivity

import unnamed.ErrorConsumer

class FCMService : FirebaseMessagingService() {

    companion object {
        val urlKey = "url"
    }

    lateinit var channel: NotificationChannel
    lateinit var oNotificationBuilder: h
    lateinit var beforeONotificationBuilder: h
    lateinit var notificationManager: NotificationManager

    override fun onMessageReceived(pushItem: RemoteMessage?) {

        q2.a.a.d.a("message ${pushItem?.data}")

        val pushType = pushItem?.data?.get("push_type")
        val pushListId = pushItem?.data?.get("push_list_id")
        val notificationKey = Random.nextInt()

        val jsonLocalDataSource = JsonLocalDataSource.getInstance()

        val findJobApi = ApiClient.api

        val accountLocalDataSource = AccountLocalDataSource.getInstance()
        val findJobApplication = FindJobApplication.getContext()
        val cDisposables = k2.b.r.a()

        accountLocalDataSource.loadAccount()
            .a(k2.b.x.a.c)
            .a(k2.b.q.a.a.a())
            .a(
                PushReceiptConsumer<AccountData>(pushType, pushListId, cDisposables),
                ErrorIgnoringConsumer
            )
            .let { cDisposables.c(it) }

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
                    PendingIntent.FLAG_ONE_SHOT
                )


            val bm = BitmapFactory.decodeResource(resources, R.drawable.notification_large_icon);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val builder = oNotificationBuilder
                    .a(true)
                if (!SaveState.isSaving) {
                    builder.f = contentIntent
                }
                builder.b(pushTitle)
                    .a(pushMessageContent)
                builder.O.icon = R.drawable.status_white
                builder.a(bm)
                builder.C = h2.i.f.a.a(this, R.color.colorPrimary)
                notificationManager.notify(notificationKey, builder.a())
            } else {
                beforeONotificationBuilder
                    .a(true)
                if (!SaveState.isSaving) {
                    beforeONotificationBuilder.f = contentIntent
                }
                beforeONotificationBuilder.b(pushTitle)
                    .a(pushMessageContent)
                beforeONotificationBuilder.O.icon = R.drawable.status_white
                beforeONotificationBuilder.a(bm)
                beforeONotificationBuilder.C = h2.i.f.a.a(this, R.color.colorPrimary)
                notificationManager.notify(notificationKey, beforeONotificationBuilder.a())
            }

            if (targetPage.isNullOrEmpty()) {
                return
            }

            when (targetPage.toInt()) {
                PageDestination.ChatPage.code -> {
                    val intentChat = Intent()
                    intentChat.action = "reloadOnlineInquriyKeepState"
                    h2.q.a.a.a(this).a(intentChat)
                }
                PageDestination.OnlineInquiryPage.code, PageDestination.NotificationMailPage.code, PageDestination.NotificationVisitedPage.code -> {
                    val intentReload = Intent()
                    intentReload.action = "reloadOnlineInquriyAndNotification"
                    h2.q.a.a.a(this).a(intentReload)
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        q2.a.a.d.a("Hello FCMService")

        notificationManager =
            this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            q2.a.a.d.a("Hello FCMService Android O")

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

            oNotificationBuilder = h(this, "NumberTechChannelAdjustV1")
        } else {
            q2.a.a.d.a("Hello FCMService before Android O")

            beforeONotificationBuilder = h(this, "")
            beforeONotificationBuilder.l = 2
            beforeONotificationBuilder.O.defaults = 1
            beforeONotificationBuilder.O.vibrate = longArrayOf(
                0,
                1000
            )
        }
    }

    private class PushReceiptConsumer<T> internal constructor(
        internal val pushType: String?,
        internal val pushListId: String?,
        internal val cDisposables: k2.b.r.a
    ) : k2.b.t.c<T> {

        override fun a(getT: T) {

            val accountData: AccountData = getT as AccountData

            val findJobApi = ApiClient.api

            val bodyBuilder = x.a()
                .a(x.f)
                .a("m_id", accountData.mId)
                .a("device_id", accountData.deviceId)
                .a("push_type", pushType.toString())
                .a("push_list_id", pushListId.toString())
                .a("service", "fcm")
            val body = i2.a.a.a.a.a(bodyBuilder, "module", "other", "action", "pushReceiveCount")

            val pushReceiptDispose = findJobApi.reportPushReceiveCount(body)
                .b(k2.b.x.a.c)
                .a(k2.b.q.a.a.a())
                .a(EmptyResponseConsumer, ErrorConsumer.DEFAULT_ERROR_HANDLER)

            i2.e.b.n.d.a(pushReceiptDispose, cDisposables)

            val bodyUnReadCountBuilder = x.a()
                .a(x.f)
                .a("m_id", accountData.mId)
                .a("device_id", accountData.deviceId)
                .a("login_key", accountData.loginKey)
                .a("os_type", accountData.osType)
                .a("module", "other")
            val bodyUnReadCount = i2.a.a.a.a.a(bodyUnReadCountBuilder, "action", "getUnreadNum", "ver", "2")

            findJobApi.getUnReadCount(bodyUnReadCount)
                .b(k2.b.x.a.c)
                .a(k2.b.q.a.a.a())
                .a(UnReadCountConsumer, ErrorConsumer.SECONDARY_ERROR_HANDLER)
        }
    }

    internal object ErrorIgnoringConsumer : k2.b.t.c<Throwable> {
        override fun a(throwable: Throwable) {

            // Do nothing except to mute this error.
        }
    }
}
