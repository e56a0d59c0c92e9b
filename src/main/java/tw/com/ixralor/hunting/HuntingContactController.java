/*
 * Builds the contact block (phone, email, contact person) that the detail screen attaches under
 * its rows. getView inflates a fresh layout_contact view into the fields, then setData shows each
 * row only when its string is non-empty and turns the phone and email into underlined tappable
 * spans. The span click handlers launch the dialer or an email chooser through the shared
 * AppPublic activity. hasPhone and the label strings kept by setData feed getPhoneText for callers
 * that want a plain-text copy.
 */
package tw.com.ixralor.hunting;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.R;
import tw.com.ixralor.utils.NoLineClickSpan;

public class HuntingContactController {
	
	/**
	 * Set by setData when a non-empty phone arrives; read through hasPhone() and getPhoneText().
	 */
	private boolean hasPhone = false;
	private TextView content_person, phone, email;
	private LinearLayout lin_content_person, lin_email, lin_phone;
	/**
	 * Full labelled strings from the last setData, kept so getPhoneText can rebuild the text
	 * without reading the views.
	 */
	private String phone_test = "", phone_person = "";
	private AppPublic mActivity;
	View lin_contact;
	
	public HuntingContactController(AppPublic activity){
		this.mActivity = activity;
	}
	
	/**
	 * Inflates anew on every call, so each returned view is a separate instance for the caller;
	 * all three arguments must be non-null because setData calls equals on them.
	 */
	public View getView(String _phone, String _email, String _content_person){
		initLinContact(mActivity);
		setData(_phone, _email, _content_person);
		
		return lin_contact;
	}
	
	private void initLinContact(Activity mContext){
		lin_contact = mContext.getLayoutInflater().inflate(R.layout.layout_contact, null);
		
		lin_content_person = (LinearLayout) lin_contact.findViewById(R.id.lin_content_person);
		lin_email = (LinearLayout) lin_contact.findViewById(R.id.lin_email);
		lin_phone = (LinearLayout) lin_contact.findViewById(R.id.lin_phone);
		
		email = (TextView) lin_contact.findViewById(R.id.email);
		phone = (TextView) lin_contact.findViewById(R.id.phone);
		content_person = (TextView) lin_contact.findViewById(R.id.content_person);
	}
	
	public void setData(String _phone, String _email, String _content_person) {
		// The label prefix is five characters (four ideographs plus the full-width colon), so
		// spans starting at index 5 cover only the number: for phone "0212345678" the string has
		// length 15 and the spans run from 5 to 15.
		if (!_phone.equals("")) {
			hasPhone = true;
			lin_phone.setVisibility(View.VISIBLE);
			phone.setVisibility(View.VISIBLE);
			phone.setTextColor(mActivity.getResources().getColor(R.color.coffee));
			final String ph_str = _phone;
			phone_test = "聯絡電話：" + _phone;
			SpannableString content = new SpannableString(phone_test);
			content.setSpan(new UnderlineSpan(), 5, phone_test.length(),
					SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
			// Underline, click handler and color spans share one range; the LinkMovementMethod set
			// below is what routes taps to the ClickableSpan.
			content.setSpan(setSpanClick(ph_str), 5, phone_test.length(),
					SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
			content.setSpan(new NoLineClickSpan(mActivity.getResources().getColor(R.color.text_blue_water)), 5,
					phone_test.length(),
					SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
			phone.setText(content);
			phone.setMovementMethod(LinkMovementMethod.getInstance());
		} else {
			lin_phone.setVisibility(View.GONE);
		}
		
		
		if (!_email.equals("")) {
			lin_email.setVisibility(View.VISIBLE);
			email.setTextColor(mActivity.getResources().getColor(R.color.coffee));
			email.setVisibility(View.VISIBLE);
			final String email_str = _email;
			String email_test = "聯絡信箱：" + _email;
			SpannableString content2 = new SpannableString(email_test);
			content2.setSpan(new UnderlineSpan(), 5, email_test.length(),
					SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
			content2.setSpan(setSpanClick_mail(email_str), 5,
					email_test.length(),
					SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
			content2.setSpan(new NoLineClickSpan(mActivity.getResources().getColor(R.color.text_blue_water)), 5,
					email_test.length(),
					SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
			email.setText(content2);
			email.setMovementMethod(LinkMovementMethod.getInstance());
		} else {
			lin_email.setVisibility(View.GONE);
		}

		if (!_content_person.equals("")) {
			lin_content_person.setVisibility(View.VISIBLE);
			content_person.setVisibility(View.VISIBLE);
			phone_person = "連絡窗口：" + _content_person;
			content_person.setText(phone_person);
			content_person
					.setTextColor(mActivity.getResources().getColor(R.color.coffee));
		} else {
			lin_content_person.setVisibility(View.GONE);
		}
		
		// The whole block collapses only when none of the three rows has data.
		if(lin_phone.getVisibility() == View.GONE && lin_email.getVisibility() == View.GONE && lin_content_person.getVisibility() == View.GONE){
			lin_contact.setVisibility(View.GONE);
		}
		
	}

	/**
	 * ACTION_DIAL opens the dialer with the number filled in and places no call; a device with no
	 * dialer throws ActivityNotFoundException, which is shown as a toast instead.
	 */
	public ClickableSpan setSpanClick(final String link) {
		ClickableSpan clickSpan = new ClickableSpan() {
			public void onClick(View widget) {
				try {
					Intent it = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
							+ link));
					mActivity.startActivity(it);
				} catch (ActivityNotFoundException p) {
					mActivity.showToast("很抱歉，您的裝置沒有電話功能");
				}
			}
		};
		return clickSpan;
	}

	public ClickableSpan setSpanClick_mail(final String mail) {
		ClickableSpan clickSpan = new ClickableSpan() {
			public void onClick(View widget) {
				// Passing true to chkConnection gates the launch on a network check; without a
				// connection nothing is launched.
				if (mActivity.chkConnection(true)) {
					Intent email = new Intent(Intent.ACTION_SEND);
					email.putExtra(Intent.EXTRA_EMAIL, new String[] { mail });
					email.putExtra(Intent.EXTRA_TEXT, "請輸入內容");
					email.putExtra(Intent.EXTRA_SUBJECT, "請輸入主旨");
					// The message/rfc822 type narrows the chooser to mail apps; subject and body
					// carry placeholder prompts for the user to replace.
					email.setType("message/rfc822");
					mActivity.startActivity(Intent.createChooser(email, "Choose Email Client"));
					mActivity.pageChange(2);
				}
				
			}
		};
		return clickSpan;
	}

	public boolean hasPhone(){
		return hasPhone;
	}
	public String getPhoneText(){
		// Returns an empty string when there is no phone; otherwise two blank lines, then the
		// contact-person line and the phone line, each ending the previous line. If no contact
		// person was given, that middle line is empty.
		return hasPhone() ? "\n\n" + phone_person + "\n" + phone_test : "";
	}
}
