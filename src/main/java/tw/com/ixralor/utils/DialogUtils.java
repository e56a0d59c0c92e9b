/*
 * Builds and shows the app's custom dialogs: date pickers limited to a year range, and one-button,
 * two-button and text-input alerts built from layouts with the selectorDialog style. Most public
 * entry points are thin wrappers. They forward to showOkDialog, showOkCancelDialog or
 * showOkCancleResumeEditDialog with a listener that passes each click straight through. Each alert
 * wires its buttons so that the caller's listener runs first and the dialog is dismissed after it.
 * It then shows the dialog, and if the window token is invalid it logs the BadTokenException and
 * carries on. Whether an alert can be closed without a button press is decided inside each builder
 * from its layout and its sub_title text.
 */
package tw.com.ixralor.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import tw.com.ixralor.R;

public class DialogUtils {
	/**
	 * Callback pair for two-button dialogs: ok fires for the right button and cancel for the left
	 * one.
	 */
	public interface DialogListener {
		void ok();

		void cancel();
	}
	/**
	 * Single-button callback used by showOkDialog.
	 */
	public interface OkDialogListener {
		void ok();
	}
	/**
	 * Two-button callback whose ok receives the EditText contents as they are at the moment the
	 * right button is tapped.
	 */
	public interface InputDialogListener {
		void ok(String text);

		void cancel();
	}
	public interface PhotoDialogListener {
		public void photo();
		public void camera();
	}



	/**
	 * Shows a CustomDatePickerDialog opened on year/month/day and returns it after styling. The
	 * month is 1-based and is shifted to the 0-based value Calendar uses, so 5 opens on index 4,
	 * May. The selectable range runs from 1 January of min_year to 31 December of max_year; for
	 * 1950 and 2000 the picker stops at those two days.
	 */
	public static DatePickerDialog showDatePickerDialog(
			Activity activity,
			OnDateSetListener callback,
			int year, int month, int day,
			int min_year,
			int max_year,
			boolean isCancelable) {
		Calendar c = Calendar.getInstance();
		// Calendar.getInstance keeps the current time of day, so both bounds carry it; only their
		// dates are set here.
		c.set(min_year, Calendar.JANUARY, 1);
		Long minDate = c.getTime().getTime();
		c.set(max_year, Calendar.DECEMBER, 31);
		Long maxDate = c.getTime().getTime();
		CustomDatePickerDialog dateTimePicker =new CustomDatePickerDialog(
				activity, 
				callback, 
				year, month-1, day, 
				minDate, maxDate,
				3,
				isCancelable);
		dateTimePicker.setCancelable(true);
		dateTimePicker.show();
		// Buttons are recoloured only after show(), since an AlertDialog creates its buttons while
		// it is being shown and getButton returns null before that.
		dateTimePicker.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.new_orange));
		dateTimePicker.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.status_gray));
		dateTimePicker.changeDividerColor();
		dateTimePicker.changeTitleStyle();
		return dateTimePicker;
	}

	/**
	 * Same as showDatePickerDialog, but it passes 2 instead of 3 to CustomDatePickerDialog and
	 * leaves a month of 0 as it is. So both 0 and 1 open on January, while 5 still opens on index
	 * 4, May.
	 */
	public static DatePickerDialog showDatePickerDialogTwo(
			Activity activity,
			OnDateSetListener callback,
			int year, int month, int day,
			int min_year,
			int max_year,
			boolean isCancelable) {
		Calendar c = Calendar.getInstance();
		c.set(min_year, Calendar.JANUARY, 1);
		Long minDate = c.getTime().getTime();
		c.set(max_year, Calendar.DECEMBER, 31);
		Long maxDate = c.getTime().getTime();
		if(month != 0){
			month = month - 1;
		}
		CustomDatePickerDialog dateTimePicker = new CustomDatePickerDialog(
				activity,
				callback,
				year, month, day,
				minDate, maxDate,
				2,
				isCancelable);
		dateTimePicker.setCancelable(true);
		dateTimePicker.show();
		dateTimePicker.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.new_orange));
		dateTimePicker.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.status_gray));
		dateTimePicker.changeDividerColor();
		dateTimePicker.changeTitleStyle();
		return dateTimePicker;
	}

	/**
	 * Forwards to showOkCancelDialog; listener must not be null, because the wrapper calls it
	 * without a check on either button.
	 */
	public static void showDialog_two(Activity activity, String title, String sub_title, String leftBtn, String rightBtn, final DialogListener listener) {
		showOkCancelDialog(activity, title, sub_title, leftBtn, rightBtn, new DialogListener() {
			@Override
			public void ok() {
				listener.ok();
			}

			@Override
			public void cancel() {
				listener.cancel();
			}
		}, true);
	}

	/**
	 * Forwards to showOkCancleResumeEditDialog, with the same rule that listener must not be null.
	 */
	public static void showResumeDialog(Activity activity, String title, String sub_title, String leftBtn, String rightBtn, final DialogListener listener) {
		showOkCancleResumeEditDialog(activity, title, sub_title, leftBtn, rightBtn, new DialogListener() {
			@Override
			public void ok() {
				listener.ok();
			}

			@Override
			public void cancel() {
				listener.cancel();
			}
		}, true);
	}

	/**
	 * Fixed network-retry prompt: the left button reports cancel and the right one reports ok, so
	 * ok means the caller should retry.
	 */
	public static void showDialog_two(Activity activity, final DialogListener listener) {
		showOkCancelDialog(activity, "網路連線不穩", "請檢查你的網路或到訊號良好的地方", "取消", "重試", new DialogListener() {
			@Override
			public void ok() {
				listener.ok();
			}

			@Override
			public void cancel() {
				listener.cancel();
			}
		}, true);
	}

	/**
	 * Single-button shortcut to the six-argument showOkDialog; listener must not be null.
	 */
	public static void showOkDialog(Activity activity, String title, String sub_title, String rightBtn, final OkDialogListener listener) {
		showOkDialog(activity, title, sub_title, rightBtn, new OkDialogListener() {
			@Override
			public void ok() {
				listener.ok();
			}
		}, true);
	}

	/**
	 * Asks the user to turn on GPS. Ok starts the system location settings screen from activity,
	 * and cancel only closes the dialog.
	 */
	public static void showOpenGpsDialog(final Activity activity) {
		showOkCancelDialog(activity, "提醒您", "請先開啟GPS功能!", "取消", "開啟", new DialogListener() {
			@Override
			public void ok() {
				Intent myIntent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS );
				activity.startActivity(myIntent);
			}

			@Override
			public void cancel() {
			}
		}, true);
	}

	/**
	 * Shows a single-button alert with title and sub_title; the button runs listener (skipped when
	 * null) and then dismisses. Only a sub_title containing 紅包 lets the dialog be cancelled
	 * without the button, and then listener is not called. sub_title must not be null, since
	 * contains is called on it.
	 */
	public static void showOkDialog(final Activity activity, String title, String sub_title, String rightBtn, final OkDialogListener listener, boolean isCancelable) {
		final Dialog dialog;
		dialog = new Dialog(activity, R.style.selectorDialog);
		dialog.setContentView(R.layout.alert_2016dialog_single);
		dialog.setCancelable(false);
		if(sub_title.contains("紅包")){
			dialog.setCancelable(true);
		}
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		Button okButton = (Button) dialog.findViewById(R.id.btn_right);
		okButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener runs before dismiss, so the dialog is still showing while it
				// executes.
				if (listener != null)
					listener.ok();
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});
		okButton.setText(rightBtn);
		TextView txtv_title = (TextView) dialog.findViewById(R.id.txtv_base_title);
		txtv_title.setText(title);
		TextView txtv_sub_title = (TextView) dialog.findViewById(R.id.txtv_text);
		txtv_sub_title.setText(sub_title);
		// show() throws BadTokenException when the activity's window token is no longer valid, for
		// example after the activity has finished; the dialog is then just not shown.
		try {
			dialog.show();
		} catch(WindowManager.BadTokenException e) {
			Log.d("devuser01","e:"+e);
			e.printStackTrace();
		}
	}

	/**
	 * Shows a two-button alert: the right button calls listener.ok and the left calls
	 * listener.cancel, each followed by dismiss. A sub_title containing 離開 gets the half layout
	 * and can be cancelled. One containing 紅包 keeps the full layout but can be cancelled, and any
	 * other uses the full layout and blocks cancel. title and sub_title must not be null.
	 */
	public static void showOkCancelDialog(final Activity activity, String title, String sub_title, String leftBtn, String rightBtn, final DialogListener listener, boolean isCancelable) {
		final Dialog dialog;
		dialog = new Dialog(activity, R.style.selectorDialog);
		// 離開 is tested first, so a sub_title containing both texts gets the half layout.
		if(sub_title.contains("離開")){
			dialog.setContentView(R.layout.alert_2016dialog_half);
			dialog.setCancelable(true);
		}else{
			if(sub_title.contains("紅包")){
				dialog.setContentView(R.layout.alert_2016dialog);
				dialog.setCancelable(true);
			}else{
				dialog.setContentView(R.layout.alert_2016dialog);
				dialog.setCancelable(false);
			}
		}
		
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		Window dialogWindow = dialog.getWindow();
		dialogWindow.getAttributes();
		
		dialogWindow.setGravity(Gravity.CENTER);
		Button okButton = (Button) dialog.findViewById(R.id.btn_right);
		okButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.ok();
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});
		okButton.setText(rightBtn);
		Button cancelButton = (Button) dialog.findViewById(R.id.btn_left);
		cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.cancel();
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});
		cancelButton.setText(leftBtn);
		LinearLayout title_view  = (LinearLayout) dialog.findViewById(R.id.lin_title);
		TextView txtv_title = (TextView) dialog.findViewById(R.id.txtv_base_title);
		// An empty title hides the whole title row instead of leaving a blank line above the text.
		if(title.equals("")){
			title_view.setVisibility(View.GONE);
		}else{
			txtv_title.setText(title);
		}
		TextView txtv_sub_title = (TextView) dialog.findViewById(R.id.txtv_text);
		txtv_sub_title.setText(sub_title);
		try {
			dialog.show();
		} catch(WindowManager.BadTokenException e) {
			Log.d("devuser01","e:"+e);
			e.printStackTrace();
		}
		
	}

	/**
	 * Two-button variant on the resume edit layout that can always be cancelled. title is always
	 * set, into txtv_title rather than txtv_base_title, while an empty sub_title hides its text
	 * view.
	 */
	public static void showOkCancleResumeEditDialog(final Activity activity, String title, String sub_title, String leftBtn, String rightBtn, final DialogListener listener,boolean isCancelable) {
		final Dialog dialog;
		dialog = new Dialog(activity, R.style.selectorDialog);
		dialog.setContentView(R.layout.alert_resume_edit_half);
		dialog.setCancelable(true);

		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.getAttributes();

		dialogWindow.setGravity(Gravity.CENTER);
		Button okButton = (Button) dialog.findViewById(R.id.btn_right);
		okButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.ok();
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});
		okButton.setText(rightBtn);
		Button cancelButton = (Button) dialog.findViewById(R.id.btn_left);
		cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.cancel();
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});
		cancelButton.setText(leftBtn);
		TextView txtv_title = (TextView) dialog.findViewById(R.id.txtv_title);
		txtv_title.setText(title);
		TextView txtv_sub_title = (TextView) dialog.findViewById(R.id.txtv_text);
		txtv_sub_title.setText(sub_title);
		if(sub_title.equals("")){
			txtv_sub_title.setVisibility(View.GONE);
		}
		try {
			dialog.show();
		} catch(WindowManager.BadTokenException e) {
			Log.d("devuser01","e:"+e);
			e.printStackTrace();
		}
		
	}


	/**
	 * Same buttons as showOkCancelDialog, but sub_title is shown as the hint of the input field
	 * rather than as text, and the confirm button hands the typed text to the listener.
	 */
	public static void showInputOkCancleDialog(final Activity activity, String title, String sub_title, String leftBtn, String rightBtn, final InputDialogListener listener,boolean isCancelable) {
		final Dialog dialog;
		dialog = new Dialog(activity, R.style.selectorDialog);
		dialog.setContentView(R.layout.alert_2016_input_dialog_half);
		// Always cancellable; closing it with the back key calls neither listener method.
		dialog.setCancelable(true);

		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		Window dialogWindow = dialog.getWindow();
		dialogWindow.getAttributes();

		dialogWindow.setGravity(Gravity.CENTER);
		Button okButton = (Button) dialog.findViewById(R.id.btn_right);
		okButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The EditText is looked up again at click time, so ok gets whatever the user
				// typed; an empty field gives an empty string.
				if (listener != null)
					listener.ok(((EditText) dialog.findViewById(R.id.editText)).getText().toString());
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});
		okButton.setText(rightBtn);
		Button cancelButton = (Button) dialog.findViewById(R.id.btn_left);
		cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.cancel();
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});
		cancelButton.setText(leftBtn);
		LinearLayout title_view  = (LinearLayout) dialog.findViewById(R.id.lin_title);
		TextView txtv_title = (TextView) dialog.findViewById(R.id.txtv_base_title);
		// As in showOkCancelDialog, an empty title hides the title row.
		if(title.equals("")){
			title_view.setVisibility(View.GONE);
		}else{
			txtv_title.setText(title);
		}
		EditText editText = (EditText) dialog.findViewById(R.id.editText);
		editText.setHint(sub_title);

		try {
			dialog.show();
		} catch(WindowManager.BadTokenException e) {
			Log.d("devuser01","e:"+e);
			e.printStackTrace();
		}

	}
}
