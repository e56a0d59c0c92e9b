/*
 * Shows a verification dialog that cannot be dismissed with Back, using the phone layout when type
 * is 0 and the mail layout otherwise, and collects a code typed by the user. Building the object
 * builds and shows the dialog at once and starts a background countdown that ticks once a second
 * and updates the resend label. When the countdown reaches zero, resend becomes available. Call
 * setVerifyOnClickListener before the user can tap next or resend, because those taps call the
 * listener directly. The cancel buttons, the OK button and verifyOk all stop the countdown and
 * dismiss the dialog.
 */
package tw.com.ixralor.Resume;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.R;

public class ResumeVerifyChkDialog {

	private Context context;
	private VerifyOnClickListener mVerifyOnClickListener;
	private AppPublic mAppPublic;
	private Dialog dialog;
	private int type;
	// 按鈕
	private ImageButton imgbtn_cancel, imgbtn_sub_cancel;
	private Button btn_go_next, btn_ok;
	// 編輯文字
	private EditText edit_input;
	private ScrollView scroll_main, scroll_sub;
	// 重新發送
	private TextView txtv_resend;
	private AsyncTask mConutDown;
	private boolean canReSend = false;

	/**
	 * Seconds left before resend is allowed; the constructor subtracts delay_reduce_num, so a
	 * delay of 30 starts the count at 570.
	 */
	private int mCountDown = 600;

	public ResumeVerifyChkDialog(Context context, int type,
			int delay_reduce_num) {
		super();
		this.context = context;
		// The context must be an AppPublic; any other Context fails this cast.
		this.mAppPublic = (AppPublic) context;
		this.type = type;
		mCountDown = mCountDown - delay_reduce_num;
		// With a delay of exactly 600 the count is 0, so resend is allowed at once; the countdown
		// loop then does no ticks and only publishes 0.
		if (mCountDown == 0) {
			canReSend = true;
		}
		showVerifyDialog();
	}

	public void showVerifyDialog() {
		dialog = new Dialog(mAppPublic, R.style.selectorDialog);
		if (type == 0) {
			// 手機驗證
			dialog.setContentView(R.layout.dialog_mobilechk);
		} else {
			dialog.setContentView(R.layout.dialog_mailchk);
		}

		dialog.setCancelable(false);
		DisplayMetrics metrics = new DisplayMetrics();
		mAppPublic.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		dialog.getWindow().setGravity(Gravity.CENTER);

		imgbtn_cancel = (ImageButton) dialog.findViewById(R.id.imgbtn_cancel);
		imgbtn_sub_cancel = (ImageButton) dialog
				.findViewById(R.id.imgbtn_sub_cancel);
		btn_go_next = (Button) dialog.findViewById(R.id.btn_go_next);
		btn_ok = (Button) dialog.findViewById(R.id.btn_ok);

		scroll_main = (ScrollView) dialog.findViewById(R.id.scroll_main);
		scroll_sub = (ScrollView) dialog.findViewById(R.id.scroll_sub);
		edit_input = (EditText) dialog.findViewById(R.id.edit_input);
		edit_input.addTextChangedListener(mTextWatcher());
		if (type == 0) {
			try {
				InputFilter[] FilterArray = new InputFilter[1];
				// 設置編輯框的最大長度
				FilterArray[0] = new InputFilter.LengthFilter(4);
				edit_input.setFilters(FilterArray);
			} catch (Exception e) {

			}
		}

		txtv_resend = (TextView) dialog.findViewById(R.id.txtv_resend);

		// 開始跑秒數
		if (mConutDown == null) {
			mConutDown = new ConutDown().execute();
		} else {
			mConutDown.cancel(false);
		}

		// 點擊事件
		imgbtn_cancel.setOnClickListener(onClickListener(dialog));
		imgbtn_sub_cancel.setOnClickListener(onClickListener(dialog));
		btn_go_next.setOnClickListener(onClickListener(dialog));
		btn_ok.setOnClickListener(onClickListener(dialog));
		txtv_resend.setOnClickListener(onClickListener(dialog));

		try {
			// If the activity's window token is no longer valid, the failure is printed and the
			// dialog stays unshown.
			dialog.show();
		} catch (WindowManager.BadTokenException e) {
			e.printStackTrace();
		}
	}

	/** 檢查數字是否已經滿足 */
	private TextWatcher mTextWatcher() {

		return new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
				// The next button turns orange only at exactly four characters and is gray at any
				// other length.
				if (s.length() == 4) {
					btn_go_next.setBackgroundColor(mAppPublic.getResources()
							.getColor(R.color.resume_center_orange));
				} else {
					btn_go_next.setBackgroundColor(mAppPublic.getResources()
							.getColor(R.color.gray));
				}
			}
		};
	}

	private View.OnClickListener onClickListener(final Dialog dialog) {
		return new View.OnClickListener() {
			public void onClick(View v) {

				switch (v.getId()) {
				case R.id.imgbtn_cancel:
				case R.id.imgbtn_sub_cancel:
				case R.id.btn_ok:
					// cancel(true) interrupts the sleep in doInBackground; the loop then sees the
					// cancel and stops without updating the label.
					mConutDown.cancel(true);
					dialog.dismiss();
					break;
				case R.id.btn_go_next:
					// Shorter input is ignored and the listener is not called.
					if (edit_input.getText().toString().length() >= 4)
						mVerifyOnClickListener.onVerifyClick(type, edit_input
								.getText().toString());
					break;
				case R.id.txtv_resend:
					// Taps before the countdown ends do nothing.
					if (canReSend)
						mVerifyOnClickListener.onVerifyReSend();
					break;

				default:
					break;
				}

			}
		};
	}

	public void setVerifyOnClickListener(VerifyOnClickListener l) {
		mVerifyOnClickListener = l;
	}

	public void verifyOk() {
		mConutDown.cancel(true);
		dialog.dismiss();
	}

	public boolean isShowing() {
		return dialog.isShowing();
	}

	class ConutDown extends AsyncTask<Void, Integer, Boolean> {

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected Boolean doInBackground(Void... params) {

			// Counts from mCountDown down to 1 and sleeps one second before each publish, so with
			// 570 the first label shows 570s after one second.
			for (int i = mCountDown; i > 0; i--) {
				try {
					new Thread();
					Thread.sleep(1000);
				} catch (Exception e) {
					e.printStackTrace();
				}
				publishProgress(i);
				// Checks cancellation through the outer field, which holds this task once execute
				// has returned.
				if (mConutDown.isCancelled()) {
					break;
				}
			}
			// 倒數結束，通知可重新發送
			if (!mConutDown.isCancelled()) {
				publishProgress(0);
			}
			return true;
		}

		@Override
		protected void onProgressUpdate(Integer... count) {
			// Updates that arrive after a cancel are dropped, so a cancelled dialog never enables
			// resend.
			if (!mConutDown.isCancelled()) {
				txtv_resend.setText("重新發送(" + count[0] + "s)");
				if (count[0] == 0) {
					// 可以重新發送
					canReSend = true;
					txtv_resend.setText("重新發送");
					txtv_resend.setTextColor(mAppPublic.getResources().getColor(
							R.color.resume_center_orange));
				}
			}
		}

		@Override
		protected void onPostExecute(Boolean result) {

		}
	}

	/**
	 * onVerifyClick receives the dialog type and the entered text; onVerifyReSend fires only after
	 * the countdown has finished.
	 */
	public interface VerifyOnClickListener {
		void onVerifyClick(int type, String input);

		void onVerifyReSend();
	}
}
