/*
 * Edits the contact details of one resume. onCreate takes the resume id, edit API name and title
 * from the launching intent, asks the ContactViewModel to load the contact info, then attaches
 * click listeners, text watchers, a focus listener and two LiveData observers to the views. Every
 * view lookup goes through findCachedViewById, which keeps each result in viewCache. The view
 * model is fetched lazily from the activity's ViewModelStore on the first getViewModel call. Back
 * presses run confirmExit, which compares the contact-time field with originalTimeText, and a
 * result for request code 300 reloads the contact info.
 */
package tw.com.ixralor.view.resumeCenter.Page.Contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import input.SalaryInputBinder;

import contact.BackClickListener;
import contact.ContactView;
import contact.EmailFocusListener;
import contact.EmailTextClickListener;
import contact.EmailTextWatcher;
import contact.EmailVerifyClickListener;
import contact.HomePhoneClickListener;
import contact.PhoneTextWatcher;
import contact.PhoneVerifyClickListener;
import contact.ResumeDataObserver;
import contact.SaveClickListener;
import contact.VerifyStateObserver;

import bi.BackConfirmDialog;

import factory.ViewModelFactory;

import injection.ActivityInjector;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;

import toast.ToastHolder;
import toast.ToastUtil;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.ContentInfoResponse;

import viewmodel.ContactViewModel;


/**
 * ## ResumeContactActivity - 履歷聯絡資訊編輯頁面
 *
 * 讓使用者編輯自己的聯絡方式（電話、Email、聯絡時間、市話）。
 * 電話和 Email 欄位有各自的驗證按鈕。
 */
public final class ResumeContactActivity extends AppCompatActivity implements ContactView {

    public static final int NO_RESULT;

    /** findViewById 的結果快取 */
    public HashMap viewCache;

    public final Lazy viewModelLazy;

    public String title = "";
    /** 履歷 ID */
    public String resumeId = "";
    /** 載入聯絡資訊時使用的 API 名稱 */
    public String editApi = "";
    public String pendingPhone = "";
    public String pendingEmail = "";
    public String pendingHomePhone = "";
    public String pendingTime = "";
    public final int stepSendCode = 1;
    public final int stepVerified = 2;
    public String pendingContent = "";
    /** 原始聯絡時間文字（用來比對使用者是否有修改） */
    public String originalTimeText = "";
    public String originalPhone = "";
    public String originalEmail = "";
    public String originalHomePhone = "";

    static {
        NO_RESULT = 0;
    }

    // 依驗證狀態更新電話或 Email 的驗證按鈕，並回傳按鈕上的文字
    public static final String updateVerificationButton(ResumeContactActivity activity, ContentInfoResponse.ResumeData data) {
        String menuDefault = data.getMenu_default();
        String sendCodeText = "發送驗證碼";
        // A switch on a String throws NullPointerException when getMenu_default returns null, so
        // menu_default must be set. Case "1" marks the button verified, "2" and "3" fall through
        // to the send-code styling below, and any other value returns "" without touching either
        // button.
        switch (menuDefault) {
            case "1":
                {
                    TextView button;
                    // areEqual is a null-safe comparison, so any field name other than
                    // "ceil_phone", null included, selects the email button.
                    if (Intrinsics.areEqual(data.getField_name(), "ceil_phone")) {
                        button = (TextView) activity.findCachedViewById(R.id.inputPhoneVerificationCode);
                    } else {
                        button = (TextView) activity.findCachedViewById(R.id.inputEmailVerificationCode);
                    }
                    activity.markVerified(button);
                    return "已驗證";
                }
            case "2":
                break;
            case "3":
                break;
            default:
                return "";
        }
        // Example: field_name "ceil_phone" with menu_default "2" sets the phone button to 發送驗證碼 in
        // pink and returns that text; any other field name gives the email button 發送驗證信 instead.
        if (Intrinsics.areEqual(data.getField_name(), "ceil_phone")) {
            TextView button = (TextView) activity.findCachedViewById(R.id.inputPhoneVerificationCode);
            button.setText("發送驗證碼");
            button.setTextColor(ContextCompat.getColor(activity, R.color.pink_red_700));
            return sendCodeText;
        }
        TextView button = (TextView) activity.findCachedViewById(R.id.inputEmailVerificationCode);
        button.setText("發送驗證信");
        button.setTextColor(ContextCompat.getColor(activity, R.color.pink_red_700));
        return "發送驗證信";
    }

    @Override
    public void showToast(String message) {
        // ToastHolder.currentToast is a static slot shared by the activities in these files, so
        // cancelling it first keeps a new message from queueing behind an older one, and the new
        // toast is stored before it is shown.
        Toast previousToast = ToastHolder.currentToast;
        if (previousToast != null) {
            previousToast.cancel();
        }
        Toast toast = new Toast(this);
        ToastHolder.currentToast = toast;
        View layout = getLayoutInflater()
                .inflate(R.layout.custom_blue_toast,
                (ViewGroup) findViewById(R.id.customBlueToastContainer));
        ToastUtil.setupToast((TextView) layout.findViewById(R.id.textView), "layout.textView", message, toast, layout,
                Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_contact);
        ActivityInjector.inject(this);
        Intent intent = getIntent();
        // With no intent, every field keeps its "" default and the title stays empty. With an
        // intent, a missing resumeID or editApi extra becomes "" and a missing title falls back to
        // the contactInfo string resource.
        if (intent != null) {
            String resumeIdExtra = intent.getStringExtra("resumeID");
            resumeId = resumeIdExtra == null ? "" : resumeIdExtra;
            String editApiExtra = intent.getStringExtra("editApi");
            editApi = editApiExtra != null ? editApiExtra : "";
            String titleExtra = intent.getStringExtra("title");
            if (titleExtra == null) {
                titleExtra = getString(R.string.contactInfo);
            }
            title = titleExtra;
        }
        TextView titleText = (TextView) findCachedViewById(R.id.ResumeContactTitleText);
        titleText.setText(title);
        // The load starts before the observers are registered below; LiveData hands its latest
        // value to an observer when it becomes active, so a result that arrives first is still
        // delivered.
        getViewModel().loadContactInfo(editApi, resumeId);
        ((TextView) findCachedViewById(R.id.inputPhoneVerificationCode)).setOnClickListener(new PhoneVerifyClickListener(this));
        ((TextView) findCachedViewById(R.id.inputEmailVerificationCode)).setOnClickListener(new EmailVerifyClickListener(this));
        ((ImageButton) findCachedViewById(R.id.ResumeContactBack)).setOnClickListener(new BackClickListener(this));
        ((TextView) findCachedViewById(R.id.saveEditContentInfo)).setOnClickListener(new SaveClickListener(this));
        ((EditText) findCachedViewById(R.id.editHomePhoneContent)).setOnClickListener(new HomePhoneClickListener(this));
        ContactViewModel viewModel = getViewModel();
        viewModel.resumeData.observe(this, new ResumeDataObserver<>(this));
        viewModel.verifyState.observe(this, new VerifyStateObserver<>(this));
        ((EditText) findCachedViewById(R.id.editPhoneContent)).addTextChangedListener(new PhoneTextWatcher(this));
        ((EditText) findCachedViewById(R.id.editEmailContent)).addTextChangedListener(new EmailTextWatcher(this));
        EditText timeEdit = (EditText) findCachedViewById(R.id.editTimeContent);
        View timeLine = findCachedViewById(R.id.editTimeContentLine);
        // The same binder is applied to three field and underline pairs: contact time, phone and
        // home phone.
        SalaryInputBinder.bind(timeEdit, timeLine, this);
        EditText phoneEdit = (EditText) findCachedViewById(R.id.editPhoneContent);
        View phoneLine = findCachedViewById(R.id.editPhoneContentLine);
        SalaryInputBinder.bind(phoneEdit, phoneLine, this);
        EditText homePhoneEdit = (EditText) findCachedViewById(R.id.editHomePhoneContent);
        View homePhoneLine = findCachedViewById(R.id.editHomePhoneContentLine);
        SalaryInputBinder.bind(homePhoneEdit, homePhoneLine, this);
        ((EditText) findCachedViewById(R.id.editEmailContent)).setOnFocusChangeListener(new EmailFocusListener(this));
        ((TextView) findCachedViewById(R.id.editEmailText)).setOnClickListener(new EmailTextClickListener(this));
    }

    /**
     * Only the lazy holder is built here; the ViewModelProvider call runs on the first
     * getViewModel, after the activity is attached, because the ViewModelStore is not available
     * during construction.
     */
    public ResumeContactActivity() {
        // 從 ViewModelStore 取得或建立 ViewModel
        final class ViewModelInitializer extends Lambda<ContactViewModel> implements Function0<ContactViewModel> {
            @Override
            public ContactViewModel invoke() {
                ComponentActivity activity = ResumeContactActivity.this;
                ViewModelFactory factory = ViewModelFactory.Holder.instance;
                // The provider keeps one ContactViewModel per activity store (its default key is
                // the class's canonical name) and makes it through the factory the first time.
                ContactViewModel viewModel = new ViewModelProvider(activity, factory).get(ContactViewModel.class);
                return (ContactViewModel) viewModel;
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        viewModelLazy = LazyKt.lazy(new ViewModelInitializer());
    }

    @Override
    public void shareResume() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "");
        intent.setType("text/plain");
        startActivity(intent);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    /**
     * Fills viewCache lazily, keyed by the boxed id. Example: the first call for
     * ResumeContactTitleText runs findViewById and stores the view, and later calls return the
     * stored one. A null lookup is stored too, but it reads back as null, so that id is searched
     * again on every call.
     */
    public View findCachedViewById(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    /**
     * Sets the verified label in sky blue; updateVerificationButton uses it for menu_default "1".
     * The returned view is the argument itself.
     */
    public final TextView markVerified(TextView view) {
        view.setText("已驗證");
        view.setTextColor(ContextCompat.getColor(this, R.color.sky_blue_700));
        return view;
    }

    public final ContactViewModel getViewModel() {
        return (ContactViewModel) viewModelLazy.getValue();
    }

    /**
     * Only the contact-time field decides whether to ask; phone, email and home phone edits are
     * not compared here. Example: originalTimeText "" and a typed value "9-18" differ, so the
     * dialog opens under tag "BackDialog"; an unchanged field finishes at once.
     */
    public final void confirmExit() {
        EditText timeEdit = (EditText) findCachedViewById(R.id.editTimeContent);
        if (!Intrinsics.areEqual(String.valueOf(timeEdit.getText()), originalTimeText)) {
            new BackConfirmDialog(this).showDialog(getSupportFragmentManager(), "BackDialog");
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code, cancel included, reloads when the request code is 300; super runs
        // afterwards.
        if (requestCode == 300) {
            getViewModel().loadContactInfo(editApi, resumeId);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The system back key goes through the same unsaved-time check instead of finishing directly.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public void refreshView() {}
}
