/*
 * Edits the area code and home phone number of a resume. onCreate reads the resume id and an
 * "action:apiName" string from the intent and, only when both are non-empty, asks the view model's
 * API for the current phone data. It binds both input fields with their underline views and
 * observes the view model's phoneData and saveResult. The save and back buttons get their own
 * listeners. On back, handleBackPress compares the fields with areaValue and homePhoneValue. When
 * they match it closes at once; otherwise it shows a confirm dialog that can call close().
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

import base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import bi.BackConfirmDialog;
import bi.BackConfirmListener;

import kotlin.jvm.functions.Function0;

import injection.ActivityInjector;

import input.SalaryInputBinder;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.lifecycle.ViewModelProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;

import phone.BackClickListener;
import phone.PhoneDataObserver;
import phone.SaveClickListener;
import phone.SaveResultObserver;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

import app.util.Utils;

import io.reactivex.schedulers.Schedulers;

import kotlin.text.StringsKt;

import toast.ToastHolder;
import toast.ToastUtil;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.requestParameter.GetHomePhoneData;

import viewmodel.EditPhoneViewModel;
import viewmodel.HomePhoneError;
import viewmodel.HomePhoneSuccess;

import factory.ViewModelFactory;

/**
 * Implements BackConfirmListener so the confirm dialog shown by handleBackPress can end the screen
 * through close().
 */
public final class EditPhoneActivity extends BaseActivity implements BackConfirmListener {
    public static final int defaultCode = 0;

    /**
     * areaValue and homePhoneValue are what handleBackPress compares the inputs against; both
     * start as "".
     */
    public String areaValue;
    public String editApi;
    public String extraValue;
    public String homePhoneValue;
    public String resumeId;
    public HashMap viewCache;

    /**
     * Built on first getViewModel() call, through the activity's ViewModelProvider.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new PhoneViewModelInitializer());

    public EditPhoneActivity() {
        super();
        this.resumeId = "";
        this.editApi = "";
        this.areaValue = "";
        this.homePhoneValue = "";
        this.extraValue = "";
    }

    /**
     * Cancels any toast held in ToastHolder.current and shows the message centred in the blue
     * custom layout.
     */
    public static final void showMessageToast(EditPhoneActivity activity, String message) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(message, "message");
        Toast previous = ToastHolder.current;
        if (previous != null) {
            previous.cancel();
        }

        Toast toast = new Toast(activity);
        ToastHolder.current = toast;
        View layout = activity.getLayoutInflater().inflate(R.layout.custom_blue_toast, (ViewGroup) activity.findViewById(R.id.customBlueToastContainer));
        Intrinsics.checkNotNullExpressionValue(layout, "layout");
        ToastUtil.prepare((TextView) layout.findViewById(R.id.textView), "layout.textView", message, toast, layout, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_edit_phone);
        ActivityInjector.inject(this);
        Intent intent = this.getIntent();
        // Missing extras become "", which the check below treats as no data to load.
        if (intent != null) {
            String extra = intent.getStringExtra("resumeID");
            String value;
            if (extra == null) {
                value = "";
            } else {
                value = extra;
            }

            this.resumeId = value;
            extra = intent.getStringExtra("editApi");
            if (extra == null) {
                value = "";
            } else {
                value = extra;
            }

            this.editApi = value;
        }

        // Both values are needed; if either is empty no request is sent and the fields start
        // empty.
        if (!Intrinsics.areEqual(this.resumeId, "") && !Intrinsics.areEqual(this.editApi, "")) {
            // editApi holds the action and the API name, separated by ":" or ","
            List split = StringsKt.split(this.editApi, new String[]{":", ","}, false, 0);
            String action = (String) CollectionsKt.first(split);
            // "a:3-b" gives action "a" and apiName "3-b"; with no separator both are the whole
            // string.
            String apiName = (String) CollectionsKt.last(split);
            EditPhoneViewModel viewModel = this.getViewModel();
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(action, "action");
            Intrinsics.checkNotNullParameter(apiName, "apiName");
            Intrinsics.checkNotNullParameter(this.resumeId, "resumeID");
            // The API name comes before the action here, the reverse of their order in editApi.
            GetHomePhoneData param = new GetHomePhoneData(apiName, action, "", this.resumeId, "", "", "");
            // The fetch runs on the io scheduler and the handlers run on the main thread.
            Single<JsonObject> homePhoneSingle = viewModel.api.getHomePhone(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            HomePhoneSuccess onSuccess = new HomePhoneSuccess(viewModel);
            Disposable disposable = homePhoneSingle.subscribe(onSuccess, new HomePhoneError(viewModel));
            // The subscription is kept in the view model's CompositeDisposable.
            Utils.addToDisposables(disposable, viewModel.compositeDisposable);
        }

        EditText editText = (EditText) this.findCachedView(R.id.AreaEdit);
        Intrinsics.checkNotNullExpressionValue(editText, "AreaEdit");
        View line = this.findCachedView(R.id.AreaEditLine);
        Intrinsics.checkNotNullExpressionValue(line, "AreaEditLine");
        // The area field and the number field go through the same binder, each with its own
        // underline view.
        SalaryInputBinder.bind(editText, line, this);
        editText = (EditText) this.findCachedView(R.id.homeNumberEdit);
        Intrinsics.checkNotNullExpressionValue(editText, "homeNumberEdit");
        line = this.findCachedView(R.id.homePhoneEditLine);
        Intrinsics.checkNotNullExpressionValue(line, "homePhoneEditLine");
        SalaryInputBinder.bind(editText, line, this);
        // Both observers are tied to this activity's lifecycle.
        EditPhoneViewModel vm = this.getViewModel();
        vm.phoneData.observe(this, new PhoneDataObserver<>(this));
        vm.saveResult.observe(this, new SaveResultObserver<>(this));
        ((TextView) this.findCachedView(R.id.saveEditHomePhone)).setOnClickListener(new SaveClickListener(this));
        ((ImageButton) this.findCachedView(R.id.homePhoneBack)).setOnClickListener(new BackClickListener(this));
    }

    // Finds the view model in the activity's store, or creates and stores it.
    private final class PhoneViewModelInitializer extends Lambda<EditPhoneViewModel> implements Function0<EditPhoneViewModel> {
        PhoneViewModelInitializer() {
            super(0);
        }

        @Override
        public EditPhoneViewModel invoke() {
            ComponentActivity activity = EditPhoneActivity.this;
            ViewModelFactory factory = ViewModelFactory.Holder.instance;
            // One EditPhoneViewModel per activity store, made through the factory the first time.
            EditPhoneViewModel viewModel = new ViewModelProvider(activity, factory).get(EditPhoneViewModel.class);

            return (EditPhoneViewModel) viewModel;
        }
    }

    @Override
    public void close() {
        this.finish();
    }

    /**
     * Caches findViewById results by id; a missing id stores null and is looked up again next
     * time.
     */
    public View findCachedView(int n) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = (View) this.viewCache.get(n);
        if (view == null) {
            view = this.findViewById(n);
            this.viewCache.put(n, view);
        }

        return view;
    }

    public final EditPhoneViewModel getViewModel() {
        return (EditPhoneViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Leaves at once when nothing has changed; otherwise asks first.
     */
    public final void handleBackPress() {
        EditText view = (EditText) this.findCachedView(R.id.AreaEdit);
        Intrinsics.checkNotNullExpressionValue(view, "AreaEdit");
        boolean equalsA;
        // Despite its name, equalsA is true when either field differs from its stored value. For
        // example, stored "02" and "1234" with typed "02" and "1234" give false and the screen
        // finishes.
        if (Intrinsics.areEqual(String.valueOf(view.getText()), this.areaValue)) {
            EditText editText = (EditText) this.findCachedView(R.id.homeNumberEdit);
            Intrinsics.checkNotNullExpressionValue(editText, "homeNumberEdit");
            equalsA = !Intrinsics.areEqual(String.valueOf(editText.getText()), this.homePhoneValue);
        } else {
            equalsA = true;
        }

        if (!equalsA) {
            this.finish();
        } else {
            // The dialog gets this activity as its listener, so confirming comes back through
            // close().
            BackConfirmDialog backDialog = new BackConfirmDialog(this);
            backDialog.showDialog(this.getSupportFragmentManager(), "BackDialog");
        }

    }

    @Override
    public void onBackPressed() {
        this.handleBackPress();
    }
}
