/*
 * Turns Firebase Cloud Messaging messages into system notifications that reopen Index carrying the
 * message data. onMessageReceived copies each known data key into the shared bundle field and
 * marks it as coming from a push. It then picks a title and body from the notification part, with
 * fallbacks, and calls sendNotification, which attaches the bundle to the launch intent. Because
 * the bundle is a field reused for every message, it is cleared first on each call. The sent,
 * deleted and error callbacks are empty.
 */
package tw.com.ixralor;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.WorkerThread;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.socks.library.KLog;

public class FCMService extends FirebaseMessagingService {
    /**
     * Filled by onMessageReceived and read by sendNotification in the same call; it is not a
     * per-message object.
     */
    private Bundle bundle = new Bundle();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        KLog.d("shawn3366", "remoteMessage:" + remoteMessage.getData());
        KLog.d("shawn3366", "remoteMessage:" + remoteMessage.getMessageId());
        // Clearing stops keys from an earlier message from riding along on this one.
        bundle.clear();
        String title;
        // Only the data payload is copied; a message without data still gets is_push and a
        // notification.
        if (remoteMessage.getData().size() > 0) {
            // The shared AppPublic.fcmClick collection is emptied whenever a message with data
            // arrives.
            AppPublic.fcmClick.clear();
            bundle.putString("google.message_id", remoteMessage.getMessageId());

            if (remoteMessage.getData().get("target_id") != null) {
                bundle.putString("target_id", remoteMessage.getData().get("target_id"));
            }
            // The key is read as spelled, taregtName. invite, talk and visit map to targets 35, 39
            // and 10; other names set no target. A target key in the data, copied later, overrides
            // this: taregtName=talk with target=7 leaves "7".
            if (remoteMessage.getData().get("taregtName") != null) {
                bundle.putString("taregtName", remoteMessage.getData().get("taregtName"));
                switch (remoteMessage.getData().get("taregtName")) {
                    case "invite":
                    	bundle.putString("target", "35");
                        break;
                    case "talk":
                    	bundle.putString("target", "39");
                        break;
                    case "visit":
                        bundle.putString("target", "10");
                        break;
                }
            }
            if (remoteMessage.getData().get("target_page") != null) {
                bundle.putString("target_page", remoteMessage.getData().get("target_page"));
            }
            if (remoteMessage.getData().get("a_id") != null) {
                bundle.putString("a_id", remoteMessage.getData().get("a_id"));
            }
            if (remoteMessage.getData().get("a_id_time") != null) {
                bundle.putString("a_id_time", remoteMessage.getData().get("a_id_time"));
            }
            if (remoteMessage.getData().get("target") != null) {
                bundle.putString("target", remoteMessage.getData().get("target"));
            }
            if (remoteMessage.getData().get("message") != null) {
                bundle.putString("message", remoteMessage.getData().get("message"));
            }
            if (remoteMessage.getData().get("targetTitle") != null) {
                bundle.putString("targetTitle", remoteMessage.getData().get("targetTitle"));
            }
            if (remoteMessage.getData().get("push_id") != null) {
                bundle.putString("push_id", remoteMessage.getData().get("push_id"));
            }
            if (remoteMessage.getData().get("click_type") != null) {
                bundle.putString("click_type", remoteMessage.getData().get("click_type"));
            }
            if (remoteMessage.getData().get("schedule_id") != null) {
                bundle.putString("schedule_id", remoteMessage.getData().get("schedule_id"));
            }
            if (remoteMessage.getData().get("active_id") != null) {
                bundle.putString("active_id", remoteMessage.getData().get("active_id"));
            }
            if (remoteMessage.getData().get("push_type") != null) {
                bundle.putString("push_type", remoteMessage.getData().get("push_type"));
            }
            if (remoteMessage.getData().get("fld_id") != null) {
                bundle.putString("fld_id", remoteMessage.getData().get("fld_id"));
            }
            if (remoteMessage.getData().get("js_id") != null){ 
                bundle.putString("js_id", remoteMessage.getData().get("js_id"));
            }
            if (remoteMessage.getData().get("content") != null){ 
                bundle.putString("content", remoteMessage.getData().get("content"));
            }
            if (remoteMessage.getData().get("title") != null){ 
                bundle.putString("title", remoteMessage.getData().get("title"));
            }
            if (remoteMessage.getData().get("url") != null){ //連結
                bundle.putString("url", remoteMessage.getData().get("url"));
            }
            // Each paired key copies its _string companion only when the base key is present; a
            // missing companion is stored as null.
            if (remoteMessage.getData().get("aa") != null){ 
                bundle.putString("aa", remoteMessage.getData().get("aa"));
                bundle.putString("aa_string", remoteMessage.getData().get("aa_string"));
            }
            if (remoteMessage.getData().get("ab") != null){
                bundle.putString("ab", remoteMessage.getData().get("ab"));
                bundle.putString("ab_string", remoteMessage.getData().get("ab_string"));
            }
            if (remoteMessage.getData().get("al") != null){
                bundle.putString("al", remoteMessage.getData().get("al"));
                bundle.putString("al_string", remoteMessage.getData().get("al_string"));
            }
            if (remoteMessage.getData().get("ai") != null){
                bundle.putString("ai", remoteMessage.getData().get("ai"));
            }
            if (remoteMessage.getData().get("ah") != null){
                bundle.putString("ah", remoteMessage.getData().get("ah"));
            }
            if (remoteMessage.getData().get("ag") != null){
                bundle.putString("ag", remoteMessage.getData().get("ag"));
                bundle.putString("ag_string", remoteMessage.getData().get("ag_string"));
            }
            if (remoteMessage.getData().get("an") != null){
                bundle.putString("an", remoteMessage.getData().get("an"));
                bundle.putString("an_string", remoteMessage.getData().get("an_string"));
            }
            if (remoteMessage.getData().get("ap") != null){
                bundle.putString("ap", remoteMessage.getData().get("ap"));
                bundle.putString("ap_string", remoteMessage.getData().get("ap_string"));
            }
            if (remoteMessage.getData().get("as") != null) {
                bundle.putString("as", remoteMessage.getData().get("as"));
                bundle.putString("as_string", remoteMessage.getData().get("as_string"));
            }
            if (remoteMessage.getData().get("ak") != null) {
                bundle.putString("ak", remoteMessage.getData().get("ak"));
                bundle.putString("ak_string", remoteMessage.getData().get("ak_string"));
            }
            if (remoteMessage.getData().get("ak_min") != null){ 
                bundle.putString("ak_min", remoteMessage.getData().get("ak_min"));
                bundle.putString("ak_min", remoteMessage.getData().get("ak_min"));
            }
            if (remoteMessage.getData().get("ak_max") != null){ 
                bundle.putString("ak_max", remoteMessage.getData().get("ak_max"));
                bundle.putString("ak_max", remoteMessage.getData().get("ak_max"));
            }
            if (remoteMessage.getData().get("comp_id") != null){ 
                bundle.putString("comp_id", remoteMessage.getData().get("comp_id"));
            }
            if (remoteMessage.getData().get("ps_id") != null){ 
                bundle.putString("ps_id", remoteMessage.getData().get("ps_id"));
            }
            if (remoteMessage.getData().get("letter_id") != null){ 
                bundle.putString("letter_id", remoteMessage.getData().get("letter_id"));
            }          
            if (remoteMessage.getData().get("match_id") != null) {
                bundle.putString("match_id", remoteMessage.getData().get("match_id"));
            }
            if (remoteMessage.getData().get("ca") != null) {
                bundle.putString("ca", remoteMessage.getData().get("ca"));
            }
            if (remoteMessage.getData().get("cb") != null){ 
            	bundle.putString("cb", remoteMessage.getData().get("cb"));
            }
            if (remoteMessage.getData().get("cc") != null) {
            	bundle.putString("cc", remoteMessage.getData().get("cc"));
            }
            if (remoteMessage.getData().get("cd") != null) {
            	bundle.putString("cd", remoteMessage.getData().get("cd"));
            }
            if (remoteMessage.getData().get("ad") != null) {
            	bundle.putString("ad", remoteMessage.getData().get("ad"));
            }
			if (remoteMessage.getData().get("resume_id") != null) {
				bundle.putString("resume_id", remoteMessage.getData().get("resume_id"));
			}
			if (remoteMessage.getData().get("action") != null) {
				bundle.putString("action", remoteMessage.getData().get("action"));
			}
			if (remoteMessage.getData().get("diff_param") != null) {
				bundle.putString("diff_param", remoteMessage.getData().get("diff_param"));
			}
			if (remoteMessage.getData().get("push_track") != null) {
				bundle.putString("push_track", remoteMessage.getData().get("push_track"));
			}

        }
		// Set for every message, with or without data, so the opened screen can tell it came from
		// a push.
		bundle.putBoolean("is_push", true);//代表來源是PUSH
		// data-only messages carry no notification part
		RemoteMessage.Notification notification = remoteMessage.getNotification();
		title = notification == null ? null : notification.getTitle();
		// A missing or empty title falls back to the fixed app title, so the notification always
		// has a title.
		if (title == null || title.equals("")) {
			title = "518 找工作";
		}
		final String body = notification == null ? null : notification.getBody();
		// A null or empty body becomes "", so the notification text is never null.
		final String message = (body == null || body.equals("")) ? ""	: body;
		sendNotification(title, message);
    }

    /**
     * commit writes synchronously, so the value is on disk when this returns.
     */
    public void setPreferences(String Crt, String Key, String arg2) {
        getSharedPreferences(Crt, Context.MODE_PRIVATE).edit()
                .putString(Key, arg2).commit();
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageInGs FCM message received.
     */

    private void sendNotification(final String title, final String messageInGs) {
        Intent intent = new Intent(this, Index.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK is required to start an activity from a service context; CLEAR_TASK together
        // with it makes Index the only activity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // unique action so each PendingIntent keeps its own extras
        intent.setAction(String.valueOf(System.currentTimeMillis()));
    	intent.putExtras(bundle);
        String action = intent.getAction();
        
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // 設定NotificationManager
        NotificationCompat.Builder notificationBuilder ;

        // From Android O a channel is required. Re-creating the channel "chickPT" on every message
        // is allowed, since creating an existing channel changes no user settings. The vibration
        // pattern alternates wait and vibrate for 1000 ms each, starting with a one-second wait.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
             NotificationChannel notificationChannel = new NotificationChannel("chickPT", "my_chickPT",NotificationManager.IMPORTANCE_HIGH);
             notificationChannel.enableLights(true);
             notificationChannel.setLightColor(Color.rgb(255,108,0));
             notificationChannel.setVibrationPattern(new long[]{1000, 1000, 1000, 1000, 1000});
             notificationManager.createNotificationChannel(notificationChannel);
             notificationBuilder = new NotificationCompat.Builder(this, "chickPT");
        }
        else {
            // Before Android O, lights and vibration are set on the builder itself; the lights
            // blink 300 ms on and 300 ms off.
            notificationBuilder = new NotificationCompat.Builder(this);
            notificationBuilder.setDefaults(Notification.DEFAULT_LIGHTS).setDefaults(Notification.DEFAULT_VIBRATE).setLights(Color.rgb(255,108,0), 300, 300)
                  .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
        }
        // FLAG_ONE_SHOT lets the PendingIntent fire once; the unique action set above keeps each
        // one from matching an earlier intent with request code 0.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        notificationBuilder.setSmallIcon(R.drawable.status_white)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher))
                .setContentTitle(title)
                .setContentText(messageInGs)
                .setAutoCancel(true)
                .setColor(getResources().getColor(R.color.black))
                .setContentIntent(contentIntent);

        // The id is a random number from 0 to 9999, so each message usually gets its own
        // notification; for example, 0.12345 gives 1234. A repeated id replaces the older
        // notification.
        int notiID = Integer.valueOf((int) (Math.random() * 10000));
        notificationManager.notify(notiID, notificationBuilder.build());
      	 
    }

    /**
     * Ignores the given intent, sends the contact_instant broadcast through the given context, and
     * always returns true.
     */
    public boolean InstantPushProcess(Context context, Intent intent) {
        Intent i = new Intent("contact_instant");
        context.sendBroadcast(i);
        return true;
    }

	/**
	 * No action is taken for sent, deleted or failed upstream messages.
	 */
	@Override
	@WorkerThread
	public void onMessageSent(String msgId) {
	}

	@Override
	@WorkerThread
	 public void onDeletedMessages() {
	 }

	@Override
	@WorkerThread
    public void onSendError(String msgId, Exception exception) {
    }
}
