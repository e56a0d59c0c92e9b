/*
 * Builds three centered dialogs on the hosting activity: a photo source picker, a delete
 * confirmation and a rename input. Each reports the user's choice through a listener interface set
 * on this object. The context passed to either constructor must be an AppPublic, because it is
 * cast on construction and then used to create the dialogs, read window metrics and show toasts.
 * The picker passes camera and album taps, together with the dialog, to DialogAvatarClickListener
 * and leaves closing it to that listener. The delete and rename confirmations call
 * DialogOkOnClickListener with mode 2 or 1 and then dismiss. A BadTokenException from any show
 * call is printed instead of thrown.
 */
package tw.com.ixralor.Resume;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.R;

public class ResumeCenterDialog implements View.OnClickListener {

	/**
	 * Holds the delete dialog so its button listeners can reach it; the other two dialogs are
	 * local finals.
	 */
	Dialog mDialog;
	private Context mContext;
	private AppPublic mAppPublic;

	private DialogAvatarClickListener mDialogAvatarClickListener;
	private DialogNoOnClickListener mDialogNoClickListener;
	private DialogOkOnClickListener mDialogOkClickListener;

	static final String TAG = "ResumeCenterDialog";

	/**
	 * When false, the picker hides its lin_text option and replaces its title text. The
	 * one-argument constructor leaves it true.
	 */
	private boolean showText = true;

	public ResumeCenterDialog(Context context) {
		mContext = context;
		mAppPublic = ((AppPublic) (context));
	}

	public ResumeCenterDialog(Context context, Boolean showText) {
		mContext = context;
		mAppPublic = ((AppPublic) (context));
		this.showText = showText;
	}

	/**
	 * show avatar photo dialog
	 */
	public void showAvatarPhotoDialog() {
		final Dialog dialog = new Dialog(mAppPublic, R.style.selectorDialog);
		dialog.setContentView(R.layout.alert_avatar);
		// Back and outside taps do not close the picker. Only lin_cancel closes it here, or the
		// avatar listener through the dialog it receives.
		dialog.setCancelable(false);

		DisplayMetrics metrics = new DisplayMetrics();
		mAppPublic.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		final LinearLayout lin_camera = (LinearLayout) dialog
				.findViewById(R.id.lin_camera);
		final LinearLayout lin_album = (LinearLayout) dialog
				.findViewById(R.id.lin_album);
		final LinearLayout lin_text = (LinearLayout) dialog
				.findViewById(R.id.lin_text);
		final TextView txtv_title = (TextView) dialog
				.findViewById(R.id.txtv_title);
		if(!showText){
			lin_text.setVisibility(View.GONE);
			txtv_title.setText("上傳個人作品");
		}

		// Both rows share one listener factory. The type string "camera" or "album" tells the
		// listener which row was tapped, and the dialog is passed along so it can close it.
		lin_camera.setOnClickListener(onClickListener("camera", dialog));
		lin_album.setOnClickListener(onClickListener("album", dialog));

		LinearLayout lin_cancel = (LinearLayout) dialog
				.findViewById(R.id.lin_cancel);
		lin_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog.isShowing()) {
					dialog.dismiss();
					// pushIdBackChk runs only when the dialog was showing, right after it is
					// dismissed.
					mAppPublic.pushIdBackChk();
				}
			}
		});
		try
		{
			dialog.show();
		} catch (WindowManager.BadTokenException e) {
			e.printStackTrace();
		}
	}

	/**
	 * show resume delete dialog
	 */
	public void showResuleDeleteDialog(final String resume_id) {
		mDialog = new Dialog(mAppPublic, R.style.selectorDialog);
		mDialog.setContentView(R.layout.alert_2016dialog_half);
		// Unlike the picker, this dialog can be closed by back or an outside tap, and closing it
		// that way calls no listener.
		mDialog.setCancelable(true);
		DisplayMetrics metrics = new DisplayMetrics();
		mAppPublic.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		Window window = mDialog.getWindow();
		window.setGravity(Gravity.CENTER);

		TextView base_title = (TextView) mDialog
				.findViewById(R.id.txtv_base_title);
		base_title.setText("提醒您");

		TextView text = (TextView) mDialog.findViewById(R.id.txtv_text);
		text.setText("刪除履歷後，企業將無法看見您曾經主動應徵的履歷資料，建議您可使用編輯方式修改履歷資料，您確定要刪除嗎？");
		

		Button btn_confirm = (Button) mDialog.findViewById(R.id.btn_right);
		btn_confirm.setText("確定");
		btn_confirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// The callback runs before dismissal. If it throws, the catch below logs the
					// exception and the dialog stays open.
					mDialogOkClickListener.onDialogOkClick(2, resume_id, "");
					if (mDialog.isShowing()) {
						mDialog.dismiss();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		Button btn_cancel = (Button) mDialog.findViewById(R.id.btn_left);
		btn_cancel.setText("取消");
		btn_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mDialog.isShowing()) {
					mDialog.dismiss();
				}
			}
		});
		try
		{
			mDialog.show();
		} catch (WindowManager.BadTokenException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * show input ok/cancel
	 */
	public void showInputOkCancleDialog(final String resume_id) {
		final Dialog dialog_input = new Dialog(mAppPublic, R.style.selectorDialog);

		dialog_input.setContentView(R.layout.alert_2016_input_dialog_half);
		dialog_input.setCancelable(true);

		DisplayMetrics metrics = new DisplayMetrics();
		mAppPublic.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		Window window = dialog_input.getWindow();
		window.setGravity(Gravity.CENTER);

		final EditText editText = (EditText) dialog_input.findViewById(R.id.editText);
		editText.setHint("履歷名稱");
		
		TextView base_title = (TextView) dialog_input.findViewById(R.id.txtv_base_title);
		base_title.setText("請輸入新的履歷名稱");

		final Button btn_ok = (Button) dialog_input.findViewById(R.id.btn_right);
		btn_ok.setText("確定修改");
		btn_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// An empty name shows a toast and keeps the dialog open. Only the exact empty
					// string counts as empty, so input of just spaces is passed on.
					if(editText.getText().toString().equals("")){
						mAppPublic.showToast("請輸入新名稱!");
					}else{
						// Mode 1 carries the entered name as str, and the dialog closes only after
						// the callback returns normally.
						mDialogOkClickListener.onDialogOkClick(1, resume_id, editText.getText().toString());
						if (dialog_input.isShowing()) {
							dialog_input.dismiss();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		Button btn_cancel = (Button) dialog_input.findViewById(R.id.btn_left);
		btn_cancel.setText("取消");
		btn_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (dialog_input.isShowing()) {
					dialog_input.dismiss();
				}
			}
		});
		
		try
		{
			dialog_input.show();
		} catch (WindowManager.BadTokenException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The listener field is read at click time, not when the row's listener is created, so it can
	 * be set after the picker is shown.
	 */
	private View.OnClickListener onClickListener(final String type, final Dialog dialog) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialogAvatarClickListener.onAvatarClick(type, dialog);
			}
		};
	}

	// Define the event callback method
	public interface DialogAvatarClickListener {
		void onAvatarClick(String type, Dialog dialog);
	}

	public void setmDialogAvatarClickListener(
			DialogAvatarClickListener dialogAvatarClickListener) {
		this.mDialogAvatarClickListener = dialogAvatarClickListener;
	}

	@Override
	public void onClick(View view) {

	}

	/**************************************************************************
	 *** 
	 *** 屬性設定 ***
	 **************************************************************************/

	/**
	 * 屬性: setDialogNoOnClickListener
	 */
	public interface DialogNoOnClickListener {
		void onDialogNoClick();
	}

	public interface DialogOkOnClickListener {
		/**
		 * 
		 * @param mode
		 *            1:重新命名 2:刪除
		 * @param resume_id
		 *            履歷id
		 * @param str
		 *            重新命名時需要
		 */
		void onDialogOkClick(int mode, String resume_id, String str);
	}

	/**
	 * 設定 setDialogNoOnClickListener
	 */
	public void setDialogNoOnClickListener(
			DialogNoOnClickListener dialogClickListener) {
		this.mDialogNoClickListener = dialogClickListener;
	}

	/**
	 * Serves the confirm buttons of both the delete and the rename dialogs, which read this field
	 * at tap time.
	 */
	public void setDialogOkOnClickListener(
			DialogOkOnClickListener dialogOkClickListener) {
		this.mDialogOkClickListener = dialogOkClickListener;
	}
}
