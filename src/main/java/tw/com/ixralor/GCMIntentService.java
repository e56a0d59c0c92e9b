/*
 * Turns incoming GCM push messages into system notifications. onMessage reads string extras from
 * the push, looks up the activity to open in the activitys table by target name, and copies
 * recognised extras into the shared bundle field. It then branches on the target name. invite and
 * visit get a builder notification with two action buttons. talk is posted only when
 * InstantPushProcess and the stored login key allow it. noShow posts nothing, and any other name
 * gets a plain notification if it carries message text. The bundle, LeftBundle, RightBundle and
 * notificationIntent fields are shared state: onMessage must clear the bundles and create
 * notificationIntent before getNotifyDefault, getNotifyInvite or getNotifyVisit run, because those
 * helpers add extras to that intent instead of building their own.
 */
package tw.com.ixralor;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;

import com.google.android.gcm.GCMBaseIntentService;

import java.util.HashMap;
import java.util.Map;

import tw.com.ixralor.hunting.HuntingNotifyDetail;

public class GCMIntentService extends GCMBaseIntentService {
	/**
	 * Handed to the base class constructor and also returned by senderId().
	 */
	private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
	/**
	 * Maps a push target name to the activity its notification opens. Lookups are exact and
	 * case-sensitive, and several names share Index; onMessage replaces a miss with Index.
	 */
	private static final Map<String, Class<?>> activitys = new HashMap<String, Class<?>>() {
		// Needed because the double-brace initializer creates an anonymous HashMap subclass, and
		// HashMap is Serializable.
		private static final long serialVersionUID = 1L;
		{
			put("News", Index.class);
			put("invite", HuntingNotifyDetail.class);
			put("match", Index.class);
			put("visit", Visit.class);
			put("bbs", Index.class);
			put("resume_center", Index.class);
			put("8591game", Index.class);
			put("admin", Index.class);
			put("talk", OnlineContactDetail.class);
		}
	};
	/**
	 * Extras attached to the tap intent of the current message. Being a field, it keeps its keys
	 * between messages until onMessage clears it.
	 */
	private Bundle bundle = new Bundle();
	private Intent LeftIntent;
	private Intent RightIntent;
	/**
	 * Extras for the left and right action buttons of invite and visit notifications, cleared at
	 * the start of every onMessage.
	 */
	private Bundle LeftBundle = new Bundle();
	private Bundle RightBundle = new Bundle();
	/**
	 * Tap intent for the notification being built; set in onMessage or getNotification and read by
	 * the getNotify helpers, which throw NullPointerException if it was never set.
	 */
	protected Intent notificationIntent;
	
	public GCMIntentService() {
		super(SENDER_ID);
	}

	@Override
	protected void onError(Context context, String errorId) {}

	/**
	 * Defaults hold when an extra is absent: the fixed title string, and empty target name, target
	 * and message.
	 */
	@Override
	protected void onMessage(Context context, Intent intent) {
		final NotificationManager mNotificationManager = (NotificationManager) getSystemService(android.content.Context.NOTIFICATION_SERVICE);

		Notification notification = null;
		int icon = R.drawable.ic_launcher;
        String targetTitle = "518找工作";
        String taregtName = "";
        String target = "";
        CharSequence contentText = "";
        CharSequence tickerText = "";
        
        try {
        	if(intent.getStringExtra("taregtName") != null){
        		taregtName = intent.getStringExtra("taregtName").toString();
        	}
        	if(intent.getStringExtra("target") != null){
        		target = intent.getStringExtra("target").toString();
        	}
        	if(intent.getStringExtra("message") != null){
        		contentText = intent.getStringExtra("message");
        		tickerText = intent.getStringExtra("message");
        	}
        	if(intent.getStringExtra("targetTitle") != null){
        		targetTitle = intent.getStringExtra("targetTitle");
        	}
        	// The targetName key is read only when taregtName left the name empty, so a push
        	// carrying both keys keeps the taregtName value.
        	if(taregtName.equals("") && intent.getStringExtra("targetName") != null){
        		taregtName = intent.getStringExtra("targetName").toString();
        	}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		
        long when = System.currentTimeMillis();	
        CharSequence contentTitle = targetTitle;
        // For example "invite" gives HuntingNotifyDetail, while "Invite" or "" gives null and
        // falls back to Index.
        Class<?> act = activitys.get(taregtName);
        if (act == null) {
        	act = Index.class;
        }
        
    	final SharedPreferences userData = getSharedPreferences(
    			"loginData", Context.MODE_PRIVATE);
    	
        // A non-empty chkKey in the loginData preferences counts as logged in; isTarget is
        // consulted only in the talk branch.
        boolean isTarget = false;
        if(	!userData.getString("chkKey", "").equals("")) {
        	isTarget = true;
        }
        
		// Clearing here stops extras left over from the previous message from leaking into this
		// one, since the bundles are reused fields.
		bundle.clear();
		LeftBundle.clear();
		RightBundle.clear();
		// Built before branching so getNotifyDefault and the invite and visit helpers can attach
		// bundle to it.
		notificationIntent = new Intent(this, act);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		notificationIntent.setAction(  String.valueOf( System.currentTimeMillis() ) ); // 每次都可避免打開一樣的 Activity
		// Set for every message; the invite and visit helpers set it again on the same bundle.
		bundle.putBoolean("is_push", true);
		
        // Copies each optional extra that is present. The block shares one catch, so a
        // NullPointerException stops copying where it occurs. For example, a push with aa but no
        // aa_string throws on aa_string, so ab through ad are skipped while earlier keys stay.
        try {
        	bundle.putString("taregtName", taregtName);
			bundle.putString("target", target);
	        if(intent.getStringExtra("push_id") != null){
		        bundle.putString("push_id", intent.getStringExtra("push_id").toString());
	        }
	        if(intent.getStringExtra("target_id") != null){
		        bundle.putString("target_id", intent.getStringExtra("target_id").toString());
	        }
	        if(intent.getStringExtra("click_type") != null){
		        bundle.putString("click_type", intent.getStringExtra("click_type").toString());
	        }
	        if(intent.getStringExtra("schedule_id") != null){
		        bundle.putString("schedule_id", intent.getStringExtra("schedule_id").toString());
	        }
	        if(intent.getStringExtra("active_id") != null){
		        bundle.putString("active_id", intent.getStringExtra("active_id").toString());
	        }
	        if(intent.getStringExtra("push_type") != null){
		        bundle.putString("push_type", intent.getStringExtra("push_type").toString());
	        }
	        if(intent.getStringExtra("fld_id") != null){
		        bundle.putString("fld_id", intent.getStringExtra("fld_id").toString());
	        }
	        if(intent.getStringExtra("js_id") != null){
		        bundle.putString("js_id", intent.getStringExtra("js_id").toString());
	        }
	        
	        if(intent.getStringExtra("content") != null){
		        bundle.putString("content", intent.getStringExtra("content").toString());
	        }
	        if(intent.getStringExtra("title") != null){
		        bundle.putString("title", intent.getStringExtra("title").toString());
	        }
	        
	        if(intent.getStringExtra("aa") != null){
		        bundle.putString("aa", intent.getStringExtra("aa").toString());
		        bundle.putString("aa_string", intent.getStringExtra("aa_string").toString());
	        }
	        if(intent.getStringExtra("ab") != null){
		        bundle.putString("ab", intent.getStringExtra("ab").toString());
		        bundle.putString("ab_string", intent.getStringExtra("ab_string").toString());
	        }
	        if(intent.getStringExtra("al") != null){
		        bundle.putString("al", intent.getStringExtra("al").toString());
		        bundle.putString("al_string", intent.getStringExtra("al_string").toString());
	        }
	        if(intent.getStringExtra("ag") != null){
		        bundle.putString("ag", intent.getStringExtra("ag").toString());
		        bundle.putString("ag_string", intent.getStringExtra("ag_string").toString());
	        }
	        if(intent.getStringExtra("an") != null){
		        bundle.putString("an", intent.getStringExtra("an").toString());
		        bundle.putString("an_string", intent.getStringExtra("an_string").toString());
	        }
	        if(intent.getStringExtra("ap") != null){
		        bundle.putString("ap", intent.getStringExtra("ap").toString());
		        bundle.putString("ap_string", intent.getStringExtra("ap_string").toString());
	        }
	        if(intent.getStringExtra("as") != null){
		        bundle.putString("as", intent.getStringExtra("as").toString());
		        bundle.putString("as_string", intent.getStringExtra("as_string").toString());
	        }
	        if(intent.getStringExtra("ak") != null){
		        bundle.putString("ak", intent.getStringExtra("ak").toString());
		        bundle.putString("ak_string", intent.getStringExtra("ak_string").toString());
	        }
	        if(intent.getStringExtra("ak_min") != null){
		        bundle.putString("ak_min", intent.getStringExtra("ak_min").toString());
		        bundle.putString("ak_min", intent.getStringExtra("ak_min").toString());
	        }
	        if(intent.getStringExtra("ak_max") != null){
		        bundle.putString("ak_max", intent.getStringExtra("ak_max").toString());
		        bundle.putString("ak_max", intent.getStringExtra("ak_max").toString());
	        }
	        if(intent.getStringExtra("comp_id") != null){
	        	bundle.putString("comp_id", intent.getStringExtra("comp_id").toString());
	        }
	        if(intent.getStringExtra("ps_id") != null){
	        	bundle.putString("ps_id", intent.getStringExtra("ps_id").toString());
	        }
	        if(intent.getStringExtra("letter_id") != null){
	        	bundle.putString("letter_id", intent.getStringExtra("letter_id").toString());
	        }
	        if(intent.getStringExtra("match_id") != null){
	        	bundle.putString("match_id", intent.getStringExtra("match_id").toString());
	        }
	        if(intent.getStringExtra("ca") != null){
	        	bundle.putString("ca", intent.getStringExtra("ca").toString());
	        }
	        if(intent.getStringExtra("cb") != null){
	        	bundle.putString("cb", intent.getStringExtra("cb").toString());
	        }
	        if(intent.getStringExtra("cc") != null){
	        	bundle.putString("cc", intent.getStringExtra("cc").toString());
	        }
	        if(intent.getStringExtra("cd") != null){
	        	bundle.putString("cd", intent.getStringExtra("cd").toString());
	        }
	        if(intent.getStringExtra("ad") != null){
	        	bundle.putString("ad", intent.getStringExtra("ad").toString());
	        }
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		
        // Random id from 0 to 9999, used by the default branch. Two messages drawing the same id
        // show as one, with the later replacing the earlier.
        int notifyID = (int)(Math.random()*10000);

        // gcm_id stays 0 except for invite, so a visit bundle carries cancel_notify_id 0 while its
        // button bundles carry 2.
        int gcm_id = 0;
        // Invite always posts under id 1, so a new invite replaces the previous one instead of
        // stacking. If the helper throws, for example on a missing compId extra, a plain
        // notification is posted instead. The same fallback applies to an Error, such as platforms
        // lacking the builder methods it uses.
        if(taregtName.equals("invite")){
        	gcm_id = 1;
        	notifyID = gcm_id;
        	try {
                notification = getNotifyInvite(intent, gcm_id, contentText);
			} catch (Exception e) {
				notification = getNotifyDefault(context, contentTitle, contentText, icon, tickerText, when);
			} catch (Error v) {
				notification = getNotifyDefault(context, contentTitle, contentText, icon, tickerText, when);
			}
        	mNotificationManager.notify(notifyID, notification);
        } else if(taregtName.equals("visit")){
        	// Visit always posts under id 2. A missing comp_id makes getNotifyVisit throw, which
        	// falls back to getNotifyDefault.
        	notifyID = 2;
        	try {
                notification = getNotifyVisit(intent, notifyID, gcm_id, contentText);
			} catch (Exception e) {
				notification = getNotifyDefault(context, contentTitle, contentText, icon, tickerText, when);
			} catch (Error v) {
				notification = getNotifyDefault(context, contentTitle, contentText, icon, tickerText, when);
			}
        	mNotificationManager.notify(notifyID, notification);
        } else if(taregtName.equals("talk")) {
        	//talk message
        	notification = getNotification(context, act, icon, tickerText, when, contentTitle, contentText);
        	notifyID = (int)(Math.random()*10000);
        	boolean needPush = InstantPushProcess(context, intent);
        	// The posted id comes from js_id, so messages sharing a js_id replace one another. It
        	// falls back to a random id when js_id is absent or not a number.
        	int id = getNotifyId(intent, "js_id");
        	// Even when InstantPushProcess allows it, nothing is shown without a stored chkKey.
        	if(!isTarget) needPush = false;
        	if( needPush ) {
		        mNotificationManager.notify(id, notification);
	        }
        } else if(taregtName.equals("noShow")) {
			// silent push, nothing is shown
        } else {
        	// A message with empty text posts nothing in this branch.
        	if(contentText != null && !contentText.equals("")) {
        		notification = getNotifyDefault(context, contentTitle, contentText, icon, tickerText, when);
        		mNotificationManager.notify(notifyID, notification);
        	}
        }
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
		
	}
	
	public static String senderId(){
		return SENDER_ID;
	}
	
	/**
	 * Legacy-style notification that opens act with the current bundle, auto-cancels and plays the
	 * default sound. Unlike getNotifyDefault it creates notificationIntent itself, so it does not
	 * rely on onMessage having set it.
	 */
	public Notification getNotification(Context context, Class<?> act, int icon, CharSequence tickerText, long when, CharSequence contentTitle, CharSequence contentText) {
		notificationIntent = new Intent(this, act);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		notificationIntent.setAction(  String.valueOf( System.currentTimeMillis() ) ); // 每次都可避免打開一樣的 Activity
		notificationIntent.putExtras(bundle);
		notificationIntent.getAction();
		
		// With request code 0 and no flags, an existing PendingIntent whose intent matches (same
		// component and action) would be returned with its old extras. The unique action set above
		// prevents that match.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

		Notification notification = new Notification(icon, tickerText, when);
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.defaults = Notification.DEFAULT_SOUND;
		notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
		return notification;
	}
	
	/**
	 * Uses notificationIntent as onMessage left it. putExtras merges, so keys an invite or visit
	 * helper added to bundle before throwing also reach this intent. The icon is forced to the
	 * launcher icon and priority to maximum.
	 */
	public Notification getNotifyDefault(Context context, CharSequence contentTitle, CharSequence contentText, int icon, CharSequence tickerText, long when) {
        
        notificationIntent.putExtras(bundle);
		notificationIntent.getAction();	
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
		
		Notification notification = new Notification(icon, tickerText, when);
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.defaults = Notification.DEFAULT_SOUND;
		notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
		notification.icon = R.drawable.ic_launcher;
		notification.priority = Notification.PRIORITY_MAX;
		return notification;
	}
	
	/**
	 * Builds three PendingIntents. A tap opens notificationIntent with bundle plus jbid (from
	 * letterId), action and cancel_notify_id = gcm_id. The right button opens HuntingNotifyDetail
	 * with the same keys, and the left button opens CompDetail for compId. Throws
	 * NullPointerException when compId is absent; onMessage catches it.
	 */
	public Notification getNotifyInvite(Intent intent, int gcm_id, CharSequence contentText) throws Exception {
		bundle.putString("jbid", intent.getStringExtra("letterId"));
		bundle.putString("action", "notify");
		bundle.putBoolean("is_push", true);
		bundle.putInt("BACK_ACT", R.layout.nothing);
		bundle.putInt("cancel_notify_id", gcm_id);
		
		RightIntent = new Intent(this, HuntingNotifyDetail.class);
		RightBundle.putString("jbid", intent.getStringExtra("letterId"));
		RightBundle.putString("action", "notify");
		RightBundle.putBoolean("is_push", true);
		RightBundle.putInt("BACK_ACT", R.layout.nothing);
		RightBundle.putInt("cancel_notify_id", gcm_id);
		
		RightIntent.setAction(  String.valueOf( System.currentTimeMillis() ) ); // 每次都可避免打開一樣的 Activity
		RightIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		RightIntent.putExtras(RightBundle);
		RightIntent.getAction();
		// FLAG_CANCEL_CURRENT discards any earlier matching PendingIntent, so the button carries
		// this message's extras. The two buttons use different request codes (0 and gcm_id) and
		// different targets, so they never match each other.
		PendingIntent RightPendingIntent = PendingIntent.getActivity(this, 0, RightIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		
        LeftIntent = new Intent(this, CompDetail.class);
        LeftIntent.putExtra("comp_id", intent.getStringExtra("compId").toString());
		LeftBundle.putString("rsaId", intent.getStringExtra("letterId"));
		LeftBundle.putBoolean("is_push", true);
        LeftBundle.putString("action", "huntingRec");
        LeftBundle.putInt("BACK_ACT", R.layout.nothing);
        LeftBundle.putInt("cancel_notify_id", gcm_id);
        LeftIntent.putExtras(LeftBundle);
        PendingIntent LeftPendingIntent = PendingIntent.getActivity(this, gcm_id, LeftIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		
		notificationIntent.putExtras(bundle);
		notificationIntent.getAction();	
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
        
		Notification notification = new Notification.Builder(getApplicationContext())
		.setSmallIcon(R.drawable.ic_launcher)
		.setContentTitle("518找工作")
		.setContentIntent(contentIntent)
		.setDefaults(Notification.DEFAULT_ALL)
		.setContentText(contentText)
		.setLights(Color.rgb(255, 108, 0), 300, 300)
		.addAction(R.drawable.push_comp, "公司介紹", LeftPendingIntent)
		.addAction(R.drawable.push_letter, "查看內容", RightPendingIntent)
		.setPriority(Notification.PRIORITY_MAX)
		.setAutoCancel(true)
		.build();
		return notification;
	}
	
	/**
	 * Same layout as invite, but both buttons key off comp_id: left opens CompDetail and right
	 * opens CompJobList. A missing comp_id throws on the first line, before bundle is touched. The
	 * button bundles get cancel_notify_id = notifyID (2), while the tap bundle gets gcm_id (0).
	 */
	public Notification getNotifyVisit(Intent intent, int notifyID, int gcm_id, CharSequence contentText) throws Exception {
		bundle.putString("comp_id", intent.getStringExtra("comp_id").toString());
		bundle.putBoolean("is_push", true);
		bundle.putInt("BACK_ACT", R.layout.nothing);
		bundle.putInt("cancel_notify_id", gcm_id);
		
		RightIntent = new Intent(this, CompJobList.class);
		RightBundle.putString("comp_id", intent.getStringExtra("comp_id").toString());
		RightBundle.putBoolean("is_push", true);
		RightBundle.putInt("BACK_ACT", R.layout.nothing);
		RightBundle.putInt("cancel_notify_id", notifyID);
		RightIntent.setAction(  String.valueOf( System.currentTimeMillis() ) ); // 每次都可避免打開一樣的 Activity
		RightIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        RightIntent.putExtras(RightBundle);
		RightIntent.getAction();
		PendingIntent RightPendingIntent = PendingIntent.getActivity(this, 0, RightIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		
        LeftIntent = new Intent(this, CompDetail.class);
        LeftIntent.putExtra("comp_id", intent.getStringExtra("comp_id").toString());
        LeftBundle.putInt("BACK_ACT", R.layout.nothing);
        LeftBundle.putInt("cancel_notify_id", notifyID);
        LeftIntent.putExtras(LeftBundle);
        PendingIntent LeftPendingIntent = PendingIntent.getActivity(this, notifyID, LeftIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		
		notificationIntent.putExtras(bundle);
		notificationIntent.getAction();	
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
        
		Notification notification = new Notification.Builder(getApplicationContext())
		.setSmallIcon(R.drawable.ic_launcher)
		.setContentTitle("518找工作")
		.setContentIntent(contentIntent)
		.setDefaults(Notification.DEFAULT_ALL)
		.setContentText(contentText)
		.setLights(Color.rgb(255, 108, 0), 300, 300)
		.addAction(R.drawable.push_comp, "公司介紹", LeftPendingIntent)
		.addAction(R.drawable.push_joblist, "公司職缺", RightPendingIntent)
		.setPriority(Notification.PRIORITY_MAX)
		.setAutoCancel(true)
		.build();
		return notification;
	}
	
	/**
	 * Parses the extra as a decimal int. For example "42" gives 42, while "abc", an out-of-range
	 * number or an absent key keeps the random id from 0 to 9999.
	 */
	public int getNotifyId(Intent intent, String key) {
		int notifyID = (int)(Math.random()*10000); 
		try {
			if(intent.getStringExtra(key) != null){
		        notifyID = Integer.parseInt( intent.getStringExtra(key).toString() , 10);
	        }
		} catch (Exception ex) {
		    ex.printStackTrace();
		}
		return notifyID; 
	}
	
	/**
	 * Returns true when the js_id extra is absent. When it is present, the result is true only if
	 * both chkKey and mid are non-empty and OnlineContactDetail.isCurrentUse(js_id) is false.
	 */
	public boolean InstantPushProcess(Context context, Intent intent) {
		String js_id; boolean chklogin = false; boolean needPush = true;
		if(intent.getStringExtra("js_id") != null){
			js_id = intent.getStringExtra("js_id").toString();
			if(!getSharedPreferences(
	    			"loginData", Context.MODE_PRIVATE).getString("chkKey", "").equals("") && 
	    		!getSharedPreferences(
	    				"loginData", Context.MODE_PRIVATE).getString("mid", "").equals("")) {
				chklogin = true;
			}
			if( !( OnlineContactDetail.isCurrentUse(js_id) ) && chklogin ) {
				needPush = true;
			} else { needPush = false; }
			// The contact_instant broadcast goes out whenever the user is logged in, even if the
			// notification is suppressed.
			if(chklogin) {
		    	Intent contact_instant = new Intent("contact_instant");
		        context.sendBroadcast(contact_instant);
	    	}
		}
		return needPush;
	}
}
