/*
 * Runs the settings screen. onCreate binds the rows in findViews, gives each row a touch listener
 * in onTouch, and sets up the host/debug switch in optSetting, which onRestart runs again. Each
 * row listener paints a pressed colour on down and move and acts on up: it opens market pages, a
 * share chooser, a web page or other activities, or the password dialog. The dialog checks its
 * input on the UI thread, sends the change from a worker thread in setChgPwd, and mHandler2 shows
 * the result on the main thread. A long horizontal swipe on the safety row turns host mode on or
 * off through isHostDebug, openHost, the inherited debug flag and stored preferences.
 */
package tw.com.ixralor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class Setting extends AppPublic {

	private CheckedTextView set_host;
	/**
	 * Layout id of the caller, read from the BACK_ACT extra; goBack compares it with
	 * R.layout.nothing, and it stays 0 when the intent has no extras.
	 */
	private int back_act;
	private LinearLayout lin_8591game, lin_updata_chk, lin_friend_explanation,
			lin_updata_explanation, lin_gcmSetting;
	private LinearLayout lin_chgpsd, lin_open_host, linGoAboutUs;
	private LinearLayout linlay_merry, linlay_518, linlay_591, linlay_8891, linlay_8591_1, linlay_8591_2, linlay_101, linlay_part518, lin_518funs;
	private LinearLayout linEvaluate, linFeedback;
	private RelativeLayout relate_hr_line1;
	private List<ApplicationInfo> m_appList;
	Drawable img, img2, img3;
	/**
	 * Starts as a copy of the inherited debug flag. optSetting can raise it from stored
	 * preferences, and the set_host click flips it.
	 */
	private boolean isHostDebug = false;
	/**
	 * Each market row in setAppTchListener writes a label here just before it opens the store
	 * page.
	 */
	private String type = "";
	protected Handler handlerResume2 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		} // end handlerMessage
	};

	public static final String PACKAGE_NAME = "jp.naver.line.android";
	public static final String CLASS_NAME = "jp.naver.line.android.activity.selectchat.SelectChatActivity";
	public static final String PACKAGE_NAME_fb = "com.facebook.katana";
	private boolean hasInstallLine = false, hasInstallFb = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_setting, getIntent());
		// Copied before optSetting runs, so a stored "debug" mode can still override it there.
		isHostDebug = debug;
		// findViews must run first, because onTouch and optSetting use the bound fields without
		// null checks.
		findViews();
		onTouch();
		optSetting();
		Bundle bData = this.getIntent().getExtras();
		if (bData != null) {
			back_act = bData.getInt("BACK_ACT");
		}

		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				goBack();
			}
		});

	}

	/**
	 * Compresses the bitmap to JPEG at quality 90 and writes it to a fixed file in the external
	 * storage root, replacing any earlier file. IOExceptions are logged and not rethrown.
	 */
	private void saveBitmap(Bitmap bitmap) {
		try {
			String path = Environment.getExternalStorageDirectory().getPath()
					+ "/decodeImage.jpg";
			Log.d("linc", "path is " + path);

			OutputStream stream = new FileOutputStream(path);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
			stream.close();
			Log.e("linc", "jpg okay!");
		} catch (IOException e) {
			e.printStackTrace();
			Log.e("linc", "failed: " + e.getMessage());
		}
	}

	

	/**
	 * Confirming opens this app's market page, finishes the activity and calls pageChange(16). The
	 * negative button only closes the dialog.
	 */
	protected void createAlertDialog(String AppName, String Strurl) {
		new AlertDialog.Builder(getCont())
				.setTitle(AppName)
				.setMessage(Strurl)
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// cancel
							}
						})
				.setPositiveButton("確定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Uri uri = Uri.parse("market://details?id=tw.com.ixralor");
								Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
								startActivity(myAppLinkToMarket);
								finish();
								pageChange(16);
							}
						}).show();
	}

	/**
	 * A view id missing from act_setting leaves its field null, and onTouch would then throw on
	 * it.
	 */
	private void findViews() {
		set_host = (CheckedTextView) findViewById(R.id.set_host);
		lin_8591game = (LinearLayout) findViewById(R.id.lin_8591game);
		lin_updata_chk = (LinearLayout) findViewById(R.id.lin_updata_chk);
		lin_friend_explanation = (LinearLayout) findViewById(R.id.lin_friend_explanation);
		lin_518funs = (LinearLayout) findViewById(R.id.lin_518funs);
		linEvaluate = (LinearLayout) findViewById(R.id.linEvaluate);
		linEvaluate = (LinearLayout) findViewById(R.id.linEvaluate);
		linFeedback = (LinearLayout) findViewById(R.id.linFeedback);
		lin_chgpsd = (LinearLayout) findViewById(R.id.lin_chgpsd);
		lin_gcmSetting = (LinearLayout) findViewById(R.id.linGcmSetting);

		linlay_518 = (LinearLayout) findViewById(R.id.linlay_518);
		linlay_591 = (LinearLayout) findViewById(R.id.linlay_591);
		linlay_8891 = (LinearLayout) findViewById(R.id.linlay_8891);
		linlay_8591_1 = (LinearLayout) findViewById(R.id.linlay_8591_1);
		linlay_8591_2 = (LinearLayout) findViewById(R.id.linlay_8591_2);
		linlay_101 = (LinearLayout) findViewById(R.id.linlay_101);
		linlay_part518 = (LinearLayout) findViewById(R.id.part518);
		lin_open_host = (LinearLayout) findViewById(R.id.lin_open_host);
		linlay_merry = (LinearLayout) findViewById(R.id.merry);
	}

	/**
	 * The share row gets its own listener. Rows that link to other apps use setAppTchListener. The
	 * rest go through the id chain in setTchListener.
	 */
	private void onTouch() {
		lin_friend_explanation.setOnTouchListener(intent_share());
		lin_updata_chk.setOnTouchListener(setTchListener(R.id.lin_updata_chk));
		linEvaluate.setOnTouchListener(setTchListener(R.id.linEvaluate));
		lin_518funs.setOnTouchListener(setTchListener(R.id.lin_518funs));
		linFeedback.setOnTouchListener(setTchListener(R.id.linFeedback));
		lin_chgpsd.setOnTouchListener(setTchListener(R.id.lin_chgpsd));
		lin_gcmSetting.setOnTouchListener(setTchListener(R.id.linGcmSetting));
		linlay_part518.setOnTouchListener(setAppTchListener(R.id.part518));
		linlay_518.setOnTouchListener(setAppTchListener(R.id.linlay_518));
		linlay_591.setOnTouchListener(setAppTchListener(R.id.linlay_591));
		linlay_8891.setOnTouchListener(setAppTchListener(R.id.linlay_8891));
		linlay_8591_1.setOnTouchListener(setAppTchListener(R.id.linlay_8591_1));
		linlay_8591_2.setOnTouchListener(setAppTchListener(R.id.linlay_8591_2));
		linlay_101.setOnTouchListener(setAppTchListener(R.id.linlay_101));
		linlay_merry.setOnTouchListener(setAppTchListener(R.id.merry));
	}

	// Opens the market page of the app that belongs to the touched row
	private View.OnTouchListener setAppTchListener(final int lLayoutId) {
		return new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Down and move paint the pressed colour and cancel clears it. Only up opens
				// anything, so a press that turns into a scroll does nothing. Returning true
				// consumes every event, so the row receives the whole gesture.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					v.setBackgroundColor(getResources().getColor(
							R.color.itemClick));
					break;
				case MotionEvent.ACTION_UP:
					v.setBackgroundColor(getResources().getColor(
							R.color.transparent));

					String url = "";
					switch (lLayoutId) {
					case R.id.linlay_518:
						url = "tw.com.bankcomp518";
						type = "518_recommend";
						break;
					case R.id.part518:
						url = "tw.com.part518";
						type = "518_parttime_recommend";
						break;
					case R.id.merry:
						url = "tw.com.marry";
						type = "merry_recommend";
						break;
					case R.id.linlay_591:
						url = "com.addcn.android.house591";
						type = "591_recommend";
						break;
					case R.id.linlay_8891:
						url = "com.addcn.car8891";
						type = "8891_recommend";
						break;
					case R.id.linlay_8591_1:
						url = "com.addcn.android_8591";
						type = "8591_recommend";
						break;
					case R.id.linlay_8591_2:
						url = "com.gamehelper";
						type = "8591game_recommend";
						break;
					case R.id.linlay_101:
						url = "com.addcn.tshirt101";
						type = "101_recommend";
						break;
					}

					Intent myAppLinkToMarket = new Intent(
							Intent.ACTION_VIEW);
					myAppLinkToMarket.setData(Uri.parse("market://details?id="+ url));

					startActivity(myAppLinkToMarket);

					break;
				case MotionEvent.ACTION_MOVE:
					v.setBackgroundColor(getResources().getColor(
							R.color.itemClick));
					break;

				case MotionEvent.ACTION_CANCEL:
					v.setBackgroundColor(getResources().getColor(
							R.color.transparent));
					break;
				}
				return true;
			}
		};
	}

	public void onClick1(View v) {
		// Labels and drawable ids pair by index inside ArrayAdapterWithIcon, so both arrays need
		// the same length.
		String[] list = { "From Gallery", "From Camera" };
		Integer[] imageResIds = { R.drawable.share, R.drawable.updata };

		ArrayAdapterWithIcon adapter = new ArrayAdapterWithIcon(this, list,
				imageResIds);

		new AlertDialog.Builder(this).setTitle("請選擇分享方式")
				.setAdapter(adapter, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						// The switch has only a default branch, so either choice shows a toast
						// with its index, 0 or 1.
						switch (which) {
						default:
							Toast.makeText(Setting.this,
									"Item Selected: " + which,
									Toast.LENGTH_SHORT).show();
						}
					}
				}).show();
	}

	// Shares the app download links as plain text
	private View.OnTouchListener intent_share() {
		return new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// The pressed colour works the same as in the other row listeners, and the share
				// happens only on ACTION_UP.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					v.setBackgroundColor(getResources().getColor(
							R.color.itemClick));
					break;
				case MotionEvent.ACTION_UP:
					v.setBackgroundColor(getResources().getColor(
							R.color.transparent));
					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					sendIntent.setType("text/plain");
					sendIntent.putExtra(Intent.EXTRA_SUBJECT, "好友分享");
					sendIntent.putExtra(Intent.EXTRA_TEXT, "『518找工作』求職超方便！隨時隨地接收職缺快訊，工作訊息完全不漏接喔！\n  立即下載>>\nAndroid版:http://jobs.example/4740 \n        iOS版:http://jobs.example/4739");
					// createChooser makes the user pick a target app on every share instead of
					// going to a saved default.
					startActivity(Intent.createChooser(sendIntent, "好友分享"));

					break;
				case MotionEvent.ACTION_MOVE:
					v.setBackgroundColor(getResources().getColor(R.color.itemClick));
					break;

				case MotionEvent.ACTION_CANCEL:
					v.setBackgroundColor(getResources().getColor(R.color.transparent));
					break;
				}
				return true;
			}
		};
	}

	/**
	 * Scans installed applications with flag 0 and sets each flag when a package name matches its
	 * constant. The flags are only ever set to true here and are never cleared.
	 */
	private void checkLineInstalled() {
		m_appList = getPackageManager().getInstalledApplications(0);// 方法得到已经安裝的APK
		for (ApplicationInfo info : m_appList) {
			// 判断是Line 还是 FB..
			if (info.packageName.equals(PACKAGE_NAME)) {
				hasInstallLine = true;
			}
			if (info.packageName.equals(PACKAGE_NAME_fb)) {
				hasInstallFb = true;
			}

		}
	}

	/**
	 * All three icons get the open icon's minimum size divided by 1.5, cut to an int: a 90x60 icon
	 * becomes 60x40. onRestart and mHandler2 call this again, which reloads the drawables and
	 * attaches the listeners again.
	 */
	private void optSetting() {
		img = getResources().getDrawable(R.drawable.btn_resume_open);
		img2 = getResources().getDrawable(R.drawable.btn_resume_close);
		img3 = getResources().getDrawable(R.drawable.btn_resume_nologin);
		int sizewidth = (int) (img.getMinimumWidth() / 1.5);
		int sizeheight = (int) (img.getMinimumHeight() / 1.5);
		img.setBounds(0, 0, sizewidth, sizeheight);
		img2.setBounds(0, 0, sizewidth, sizeheight);
		img3.setBounds(0, 0, sizewidth, sizeheight);

		// 讀取 host 的 SharedPreferences 設定
		if (getPreferencesString("host", "modeopen").equals("yes")) {

			// isHostDebug is only ever raised here, never lowered, so a stored "normal" keeps the
			// value copied from debug in onCreate.
			if (getPreferencesString("host", "debugmode").equals("debug")) {
				isHostDebug = true;
			}
			set_host.setCompoundDrawables(null, null,
					isHostDebug ? img : img2, null);
			lin_open_host.setVisibility(View.VISIBLE);
		}

		// Each click flips the flag, copies it into the inherited debug, saves debugmode, and
		// switches the icon between img and img2.
		set_host.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				isHostDebug = !isHostDebug;
				debug = isHostDebug;
				if (isHostDebug)
					setPreferences("host", "debugmode", "debug");
				else
					setPreferences("host", "debugmode", "normal");
				set_host.setCompoundDrawables(null, null, isHostDebug ? img
						: img2, null);
			}
		});
		// The safety row uses setTchListener, whose ACTION_MOVE branch handles the swipe that
		// turns host mode on or off.
		linGoAboutUs = (LinearLayout) findViewById(R.id.lin_forSafety);
		linGoAboutUs.setOnTouchListener(setTchListener(R.id.lin_forSafety));
	}

	private View.OnTouchListener setTchListener(final int lLayoutId) {
		// On ACTION_UP the specific row ids are checked first. Any other row goes to goNextPag,
		// but only if this gesture has not just switched host mode.
		return new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				// 按下
				case MotionEvent.ACTION_DOWN:
					v.setBackgroundColor(getResources().getColor(
							R.color.itemClick));
					Log.d("shawn300", "down");
					// Every new press clears openHost and records the start X, so the swipe
					// distance is measured from where the finger went down.
					openHost = false;// 解開重设
					xD = event.getX();
					break;
				case MotionEvent.ACTION_UP:
					v.setBackgroundColor(getResources().getColor(
							R.color.transparent));
					Log.d("shawn300", "up");
					// Every branch opens the same fixed web page with ACTION_VIEW. An Error thrown
					// while starting it is caught and ignored, so the listener still returns
					// normally.
					if (lLayoutId == R.id.lin_518funs) {

						try {
							Uri uri = Uri
									.parse("https://www.facebook.com/examplejobs");
							Intent myAppLinkToFb = new Intent(
									Intent.ACTION_VIEW, uri);
							startActivity(myAppLinkToFb);

						} catch (ActivityNotFoundException e) {
							Uri uri = Uri
									.parse("https://www.facebook.com/examplejobs");
							Intent myAppLinkToFb = new Intent(
									Intent.ACTION_VIEW, uri);
							startActivity(myAppLinkToFb);
						} catch (Exception e) {
							Uri uri = Uri
									.parse("https://www.facebook.com/examplejobs");
							Intent myAppLinkToFb = new Intent(
									Intent.ACTION_VIEW, uri);
							startActivity(myAppLinkToFb);
						}

						catch (Error e) {

						}

					}

					else if (lLayoutId == R.id.linEvaluate) {

						// Records evenGo=1 under clientInfo before opening this app's market page.
						setPreferences("clientInfo", "evenGo", "1");
						Uri uri = Uri.parse("market://details?id=tw.com.ixralor");
						Intent myAppLinkToMarket = new Intent(
								Intent.ACTION_VIEW, uri);
						startActivity(myAppLinkToMarket);

					}

					else if (lLayoutId == R.id.linFeedback) {
						Intent intent = new Intent();
						intent.setClass(getCont(), Feedback.class);
						startActivity(intent);
						pageChange(2);
					}

					// 變更密碼
					else if (lLayoutId == R.id.lin_chgpsd) {
						// A logged-out user gets a toast and is sent to reLogin with this layout
						// as the return target, and this activity finishes.
						if (chkLogin()) {
							showInputOkCancleDialog();// 登入密碼
						} else {
							showToast("請先登入!");
							reLogin(R.layout.act_setting);
							pageChange(8);
							finish();

						}
					} else if (lLayoutId == R.id.linGcmSetting) {
						Intent intent = new Intent();
						intent.setClass(getCont(), SettingGcm.class);
						startActivity(intent);
						pageChange(2);
					}

					else if (!openHost) {
						goNextPag(lLayoutId);

					}
					break;
				case MotionEvent.ACTION_MOVE:
					v.setBackgroundColor(getResources().getColor(
							R.color.itemClick));
					Log.d("shawn300", "move");
					// Swiping across the safety row toggles the host/debug option
					if (lLayoutId == R.id.lin_forSafety) {
						xU = event.getX();
						float so = xU - xD;
						// The distance is in raw pixels. With xD=100 and xU=650, so=550 turns host
						// mode on. With xD=700 and xU=150, so=-550 turns it off. Anything between
						// -500 and 500 changes nothing. Every later move event past the threshold
						// writes the preferences again.
						if (so > 500) {
							setPreferences("host", "debugmode", "debug");
							setPreferences("host", "modeopen", "yes");
							debug = true;
							openHost = true;
							lin_open_host.setVisibility(View.VISIBLE);
							set_host.setCompoundDrawables(null, null, img, null);
						} else if (so < -500) {
							// Turning the mode off hides the host row and clears debug, but leaves
							// the stored debugmode and the set_host icon as they were.
							setPreferences("host", "modeopen", "no");
							debug = false;
							openHost = true;
							lin_open_host.setVisibility(View.GONE);
						}
						Log.d("shawn300", "so:" + so);
					}
					break;

				case MotionEvent.ACTION_CANCEL:
					v.setBackgroundColor(getResources().getColor(
							R.color.transparent));
					Log.d("shawn300", "cancel");
					break;
				}
				return true;
			}
		};
	}

	private void goNextPag(int layoutId) {
		Intent intent = new Intent();
		Bundle bData = new Bundle();
		// BACK_ACT tells the opened activity which screen it came from, in the same way this class
		// reads it in onCreate.
		bData.putInt("BACK_ACT", R.layout.act_setting);

		// Only three ids have a target class: lin_updata_chk opens UpdataText, lin_forSafety opens
		// AboutUs, and lin_forMLM opens Feedback.
		switch (layoutId) {
		case R.id.lin_updata_chk:
			intent.setClass(getCont(), UpdataText.class);
			break;
		case R.id.lin_forSafety:
			intent.setClass(getCont(), AboutUs.class);
			break;
		case R.id.lin_forMLM:
			intent.setClass(getCont(), Feedback.class);
			break;
		}

		intent.putExtras(bData);
		startActivity(intent);
		pageChange(2);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Clears the drawable callbacks so the icons stop pointing back at their views. Any
			// exception while doing this is ignored.
			img.setCallback(null);
			img2.setCallback(null);
		} catch (Exception e) {
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key leaves this screen before the default handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			goBack();
		return super.onKeyDown(keyCode, event);
	}

	private void goBack() {
		// When the caller passed R.layout.nothing, Index is started first so the user lands on a
		// screen. Otherwise finishing simply returns to the activity below in the stack.
		if (back_act == R.layout.nothing) {
			Intent intent = new Intent();
			intent.setClass(getCont(), Index.class);
			startActivity(intent);
			finish();
			pageChange(1);
		} else {
			finish();
			pageChange(1);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Reads the host preferences again, so changes made while this screen was stopped show
		// when it comes back.
		optSetting();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	Dialog dialog;

	private void showInputOkCancleDialog() {
		// Kept in a field so the cancel button and mHandler2 can dismiss the dialog that is
		// currently open.
		dialog = new Dialog(Setting.this, R.style.selectorDialog);
		dialog.setContentView(R.layout.alert_2016_input_dialog_chgpsd_half);
		dialog.setCancelable(true);

		// 获取屏幕分辨率
		DisplayMetrics dm = new DisplayMetrics();
		Setting.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenHeigth = dm.heightPixels;
		int screenWidth = dm.widthPixels;

		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);

		final EditText edit_old = (EditText) dialog.findViewById(R.id.edit_old);
		final EditText edit_new = (EditText) dialog.findViewById(R.id.edit_new);
		final EditText edit_chknew = (EditText) dialog
				.findViewById(R.id.edit_chknew);
		final TextView txtv_old = (TextView) dialog.findViewById(R.id.txtv_old);
		final TextView txtv_new = (TextView) dialog.findViewById(R.id.txtv_new);
		final TextView txtv_chknew = (TextView) dialog
				.findViewById(R.id.txtv_chknew);

		Button btn_right = (Button) dialog.findViewById(R.id.btn_right);
		btn_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				final String old_psd = edit_old.getText().toString();
				final String new_psd = edit_new.getText().toString();
				final String chknew_psd = edit_chknew.getText().toString();
				boolean valid = true;

				// Every field is checked before returning, so all error messages show at once.
				if (old_psd.equals("")) {
					txtv_old.setText("請輸入舊密碼");
					txtv_old.setVisibility(View.VISIBLE);
					valid = false;
				} else
					txtv_old.setVisibility(View.GONE);

				if (new_psd.equals("")) {
					txtv_new.setText("請輸入新密碼");
					txtv_new.setVisibility(View.VISIBLE);
					valid = false;
				} else
					txtv_new.setVisibility(View.GONE);

				if (chknew_psd.equals("")) {
					txtv_chknew.setText("請輸入確認密碼");
					txtv_chknew.setVisibility(View.VISIBLE);
					valid = false;
				} else
					txtv_chknew.setVisibility(View.GONE);

				// The mismatch check runs after the empty check and replaces its message. With new
				// "abc" and an empty confirmation, the field shows the mismatch text.
				if (!new_psd.equals(chknew_psd)) {
					txtv_chknew.setText("與新密碼不同，請重新輸入");
					txtv_chknew.setVisibility(View.VISIBLE);
					valid = false;
				}

				if (!valid)
					return;

				// The loading view appears before the worker starts, and mHandler2 closes it
				// whatever message arrives.
				showLoading(Setting.this, "", "變更密碼中");

				// Runs the network call off the main thread. setChgPwd reports back only through
				// mHandler2 messages.
				new Thread() {
					public void run() {
						setChgPwd(old_psd, new_psd, chknew_psd);
					}
				}.start();
			}
		});
		btn_right.setText("確定修改");

		Button btn_left = (Button) dialog.findViewById(R.id.btn_left);
		btn_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});
		btn_left.setText("取消");

		TextView txtv_base_title = (TextView) dialog
				.findViewById(R.id.txtv_base_title);
		txtv_base_title.setText("變更登入密碼");
		try {
			dialog.show();
		} catch (WindowManager.BadTokenException e) {
			e.printStackTrace();
		}
	}

	JSONObject jsonObj;
	JSONObject jsonObject;
	private JSONObject jsonObject4;

	protected void setChgPwd(String old_psd, String new_psd, String chknew_psd) {
		// Sends the old password, the new one and the confirmation, along with the inherited check
		// key and member id.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("module", "members");
		params.put("action", "doModifyPwd");
		params.put("isApp", "true");
		params.put("flag", "2");
		params.put("chkKey", getChkKey());
		params.put("mid", getM_id());
		params.put("o_pwd", old_psd);
		params.put("pwd", new_psd);
		params.put("c_pwd", chknew_psd);

		// Stored in a field so mHandler2 can read the server's msg on the main thread.
		jsonObject = ok_http(params);

		// Sends 0 when result is true, 1 when it is false, and 9 when there is no response.
		if (jsonObject != null) {
			if (jsonObject.optBoolean("result")) {
				mHandler2.sendEmptyMessage(0);
			} else {
				mHandler2.sendEmptyMessage(1);
			}
		} else {
			mHandler2.sendEmptyMessage(9);
		}
	}

	/**
	 * openHost is set by a swipe on the safety row and cleared at each new press. xD and xU hold
	 * the X positions at the press and during the move.
	 */
	boolean openHost = false;
	float xD;
	float xU;
	Handler mHandler2 = new Handler() {
		public void handleMessage(Message msg) {
			int msgID = msg.what;
			closeLoading();
			// optString returns an empty string, not null, when msg is absent, so the toast is
			// shown for every non-null response.
			if (jsonObject != null && jsonObject.optString("msg") != null)
				showToast(jsonObject.optString("msg"));

			// Only message 0 has a case. For 1 and 9 the handler does no more than close the
			// loading view and show the toast.
			switch (msgID) {
			case 0:// 成功
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				// After a successful change the user is logged out, the settings view is
				// refreshed, isChagePwd is set, and the user is sent to log in again with this
				// layout as the return target.
				logout();
				optSetting();
				AppPublic.isChagePwd = true;
				reLogin(R.layout.act_setting);
				pageChange(8);
				finish();

				break;
			}

		}
	};

	/**
	 * Adds a left icon to each row of a standard dialog list item. images is indexed in step with
	 * the items.
	 */
	public class ArrayAdapterWithIcon extends ArrayAdapter<String> {

		private List<Integer> images;

		public ArrayAdapterWithIcon(Context context, List<String> items,
				List<Integer> images) {
			super(context,
					android.R.layout.select_dialog_item, items);
			this.images = images;
		}

		public ArrayAdapterWithIcon(Context context, String[] items,
				Integer[] images) {
			super(context,
					android.R.layout.select_dialog_item, items);
			// Arrays.asList gives a fixed-size list view over the passed array.
			this.images = Arrays.asList(images);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = super.getView(position, convertView, parent);
			TextView textView = (TextView) view
					.findViewById(android.R.id.text1);
			// images.get(position) throws IndexOutOfBoundsException if there are fewer icons than
			// items.
			textView.setCompoundDrawablesWithIntrinsicBounds(
					images.get(position), 0, 0, 0);
			// Converts 12dp to pixels for the current screen density: at a density of 2.0 the
			// padding is 24 pixels.
			textView.setCompoundDrawablePadding((int) TypedValue
					.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
							getContext().getResources().getDisplayMetrics()));
			return view;
		}
	}

}
