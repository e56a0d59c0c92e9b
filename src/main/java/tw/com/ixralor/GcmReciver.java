/*
 * Broadcast receiver that dismisses a notification. onReceive reads cancel_notify_id from the
 * broadcast, cancels that id and shows a toast containing it. It also stores the context and
 * intent in fields, which the nested actionMode activity reads to pick CompDetail, CompJobList or
 * HuntingRecDetail according to the action field.
 */
package tw.com.ixralor;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import tw.com.ixralor.hunting.HuntingRecDetail;

public class GcmReciver extends BroadcastReceiver {
	
	String action;
	Context context;
	Intent intent;
	String letter = "";
	@Override
	public void onReceive(Context context, Intent intent) {
		// Without the extra, id 0 is cancelled. Ids 1 and 2 match the fixed invite and visit ids
		// used in GCMIntentService.
		int notifyID = intent.getIntExtra("cancel_notify_id", 0);

		// Kept in fields because actionMode.go reads context and intent rather than taking
		// parameters.
		this.context = context;
		this.intent = intent;
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
	    notificationManager.cancel(notifyID);  
	    Toast.makeText(context, "1111" + notifyID, Toast.LENGTH_SHORT).show();
	}
	public class actionMode extends Activity{
		Intent intent2 = new Intent();
		Bundle bundle = new Bundle();
		private void go(){
			// action must be set before go runs, or equals throws NullPointerException. An unknown
			// action starts nothing.
			if(action.equals("visitL")){
				intent2.setClass(context, CompDetail.class);
				bundle.putString("comp_id", intent.getStringExtra("comp_id"));
				intent2.putExtras(bundle);
				startActivity(intent2);
			} else if(action.equals("visitR")){
				intent2.setClass(context, CompJobList.class);
				bundle.putString("comp_id", intent.getStringExtra("comp_id"));
				intent2.putExtras(bundle);
				startActivity(intent2);
			} else if (action.equals("inviteL")){
				intent2.setClass(context, CompDetail.class);
				bundle.putString("comp_id", intent.getStringExtra("comp_id"));
				intent2.putExtras(bundle);
				startActivity(intent2);
			} else if(action.equals("inviteR")){
				intent2.setClass(context, HuntingRecDetail.class);   
				bundle.putString("rsaId", intent.getStringExtra("letterId"));
				// inviteR also records letterId in the outer letter field.
				letter = intent.getStringExtra("letterId");
				bundle.putString("action", "huntingRec");
				bundle.putInt("BACK_ACT", R.layout.nothing);
				intent2.putExtras(bundle);
				startActivity(intent2);
			}
		}
	}
}
