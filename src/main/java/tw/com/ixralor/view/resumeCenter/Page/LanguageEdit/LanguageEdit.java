/*
 * Edits one language or dialect entry of a résumé. onCreate reads "apiName" and "resumeID" from
 * the extras and picks an add or edit heading from apiName. It then splits apiName on ':' into an
 * action and a diff parameter, and fires the fetch through the view model's API service,
 * delivering results on the main thread. The view model's option, message and edit-result LiveData
 * are observed by helper classes that receive this activity. onSelected is the picker callback: it
 * routes each chosen text/value pair to the matching TextView and selected* field. Choosing a
 * language level fills all four skills at once and swaps the single level row for the per-skill
 * rows.
 */
package tw.com.ixralor.view.resumeCenter.Page.LanguageEdit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import dialog.SelectResultListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import factory.ViewModelFactory;

import kotlin.jvm.functions.Function0;

import injection.ActivityInjector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Lambda;

import languageedit.LanguageCancelClickListener;
import languageedit.LanguageDeleteClickListener;
import languageedit.LanguageEditResultObserver;
import languageedit.LanguageMessageObserver;
import languageedit.LanguageOptionsObserver;
import languageedit.LanguageSaveClickListener;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import kotlin.text.StringsKt;

import toast.ToastHolder;
import toast.ToastUtil;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.requestParameter.LanguageEditData;
import tw.com.ixralor.model.data.responseData.LanguageEditResponse;

import viewmodel.LanguageEditErrorConsumer;
import viewmodel.LanguageEditSuccessConsumer;
import viewmodel.LanguageEditViewModel;

public final class LanguageEdit extends BaseActivity implements SelectResultListener {

    /**
     * Uses LazyThreadSafetyMode.NONE, so there is no locking and the value must be read from one
     * thread only.
     */
    public final kotlin.Lazy viewModelLazy;

    public String apiName = "";
    public String pendingText = "";
    public String pendingValue = "";
    public String resumeId = "";
    /**
     * Captured in the constructor, before onCreate.
     */
    public final FragmentManager fragmentManager;

    public String selectedType = "";
    /**
     * Starts at "0". The other selections start empty and are overwritten only by onSelected.
     */
    public String selectedLevel = "0";
    public String selectedListen = "";
    public String selectedSpeak = "";
    public String selectedRead = "";
    public String selectedWrite = "";

    public LanguageEdit() {
        // 從 ViewModelStore 取得已存在的 ViewModel，否則由工廠建立並存入
        final class ViewModelInitializer extends Lambda<LanguageEditViewModel> implements Function0<LanguageEditViewModel> {
            @Override
            public LanguageEditViewModel invoke() {
                ComponentActivity activity = LanguageEdit.this;
                ViewModelFactory factory = ViewModelFactory.Holder.INSTANCE;
                // One LanguageEditViewModel per activity store, made through the factory the first time.
                LanguageEditViewModel viewModel = new ViewModelProvider(activity, factory).get(LanguageEditViewModel.class);
                return (LanguageEditViewModel) viewModel;
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        // The view model is resolved on the first getViewModel call, which happens in onCreate
        // after the activity is attached.
        viewModelLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelInitializer());
        FragmentManager manager = getSupportFragmentManager();
        // Throws a NullPointerException right away if the support fragment manager is null.
        Intrinsics.checkNotNullExpressionValue(manager, "supportFragmentManager");
        fragmentManager = manager;
    }

    public final void showToast(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Activity activity = this;
        String message = it;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(message, "message");
        // Only one custom toast is on screen at a time. The previous toast kept in
        // ToastHolder.current is cancelled before a new one replaces it.
        Toast toast = ToastHolder.current;
        if (toast != null) {
            toast.cancel();
        }
        toast = new Toast(activity);
        ToastHolder.current = toast;
        // Inflates the custom layout with the activity's customBlueToastContainer as parent. The
        // TextView found inside it is handed to ToastUtil.bind together with the message, the
        // toast, the layout and the short duration.
        View layout = activity.getLayoutInflater().inflate(R.layout.custom_blue_toast, (ViewGroup) activity.findViewById(R.id.customBlueToastContainer));
        Intrinsics.checkNotNullExpressionValue(layout, "layout");
        TextView textView = (TextView) layout.findViewById(R.id.textView);
        ToastUtil.bind(textView, "layout.textView", message, toast, layout, Toast.LENGTH_SHORT);
        // Centers the toast with no offset before showing it.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before any findCachedView call below.
        setContentView(R.layout.act_language_edit);
        ActivityInjector.inject(this);

        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("apiName")) {
                // Extras are read only when their keys are present, so absent keys leave the empty
                // defaults.
                this.apiName = String.valueOf(bundle.getString("apiName"));
            }
            if (bundle.containsKey("resumeID")) {
                this.resumeId = String.valueOf(bundle.getString("resumeID"));
            }

            // "lang" is tested before "dialect", so an apiName containing both gets the language
            // heading. A trailing "0" selects the add heading, and any other ending selects the
            // edit heading. For example, "lang:0" shows "新增語言能力". An apiName matching neither word
            // keeps the layout's heading.
            if (StringsKt.contains(this.apiName, "lang", false)) {
                if (StringsKt.endsWith(this.apiName, "0", false)) {
                    TextView companyText = (TextView) findCachedView(R.id.companyText);
                    Intrinsics.checkNotNullExpressionValue(companyText, "companyText");
                    companyText.setText("新增語言能力");
                } else {
                    TextView companyText = (TextView) findCachedView(R.id.companyText);
                    Intrinsics.checkNotNullExpressionValue(companyText, "companyText");
                    companyText.setText("編輯語言能力");
                }
            } else if (StringsKt.contains(this.apiName, "dialect", false)) {
                if (StringsKt.endsWith(this.apiName, "0", false)) {
                    TextView companyText = (TextView) findCachedView(R.id.companyText);
                    Intrinsics.checkNotNullExpressionValue(companyText, "companyText");
                    companyText.setText("新增方言能力");
                } else {
                    TextView companyText = (TextView) findCachedView(R.id.companyText);
                    Intrinsics.checkNotNullExpressionValue(companyText, "companyText");
                    companyText.setText("編輯方言能力");
                }
            }
        }

        // The code below reads indexes 0 and 1, so apiName must contain at least one ':'. For
        // example, "lang:0" gives the action "lang" and the diff parameter "0".
        List<String> apiNameOrder = StringsKt.split(this.apiName, new String[]{":"}, false, 0);
        LanguageEditViewModel viewModel = getViewModel();
        String option = apiNameOrder.get(0);
        String diffParam = apiNameOrder.get(1);
        String resumeID = this.resumeId;
        // Throws a NullPointerException right away if the view model is null.
        Objects.requireNonNull(viewModel);

        Intrinsics.checkNotNullParameter(option, "action");
        Intrinsics.checkNotNullParameter(diffParam, "diff_param");
        Intrinsics.checkNotNullParameter(resumeID, "resumeID");

        // clear disposes every subscription the view model still holds before the new request is
        // added.
        viewModel.compositeDisposable.clear();

        LanguageEditSuccessConsumer observer = new LanguageEditSuccessConsumer(viewModel);

        // Only the action, the diff parameter and the résumé id are filled in. The other
        // constructor arguments are empty strings.
        LanguageEditData reqBean = new LanguageEditData("", "", "", option, diffParam, resumeID, "");

        // The request runs on the IO scheduler, and its result is posted to the main thread.
        // Success goes to LanguageEditSuccessConsumer bound to this view model, and errors go to
        // the shared LanguageEditErrorConsumer.
        Disposable subscription = viewModel.apiService.fetchLanguageEdit(reqBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer, LanguageEditErrorConsumer.INSTANCE);

        CompositeDisposable compositeDisposable = viewModel.compositeDisposable;
        Intrinsics.checkNotNullParameter(subscription, "$this$addToCompositeDisposable");
        Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
        // Adding the subscription to the composite lets the view model's next clear dispose it.
        compositeDisposable.add(subscription);

        // These observers are attached after the request starts, but they still receive its
        // outcome. The result is posted to the main thread, so it runs only after onCreate
        // returns, and LiveData also hands the latest value to a new observer.
        getViewModel().languageOptions.observe(this, new LanguageOptionsObserver<>(this));
        getViewModel().message.observe(this, new LanguageMessageObserver<>(this));
        getViewModel().editResult.observe(this, new LanguageEditResultObserver<>(this));

        ((ImageButton) findCachedView(R.id.LanguageEditCancel)).setOnClickListener(new LanguageCancelClickListener(this));
        ((TextView) findCachedView(R.id.LanguageEditSave)).setOnClickListener(new LanguageSaveClickListener(this));
        ((TextView) findCachedView(R.id.language_txtv_del_main)).setOnClickListener(new LanguageDeleteClickListener(this));
    }

    public final LanguageEditViewModel getViewModel() {
        return (LanguageEditViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Copies each map key into its item's value field, then returns the items sorted by ascending
     * sort field. For example, {3→A(sort 2), 5→B(sort 1)} gives [B(value 5), A(value 3)]. The
     * items are changed in place, so the map's objects carry the new values too, and an empty map
     * gives an empty list.
     */
    public final ArrayList<LanguageEditResponse.menu_option_item> sortMenuOptions(HashMap<Integer, LanguageEditResponse.menu_option_item> hashMap) {
        ArrayList<LanguageEditResponse.menu_option_item> items = new ArrayList<>();

        for (Map.Entry<Integer, LanguageEditResponse.menu_option_item> entry : hashMap.entrySet()) {
            LanguageEditResponse.menu_option_item item = entry.getValue();
            item.setValue(entry.getKey());
            items.add(item);
        }

        // MenuOptionComparator orders the items by getSort, lowest first.
        Collections.sort(items, MenuOptionComparator.INSTANCE);
        return items;
    }

    @Override
    public void onSelected(int i, String selectResult, int i2, String selectText, String selectValue, String filedName) {
        Intrinsics.checkNotNullParameter(selectResult, "selectResult");
        Intrinsics.checkNotNullParameter(selectText, "selectText");
        Intrinsics.checkNotNullParameter(selectValue, "selectValue");
        Intrinsics.checkNotNullParameter(filedName, "filedName");

        if (StringsKt.contains(filedName, "type", false)) {
            TextView languageEditTextKind = (TextView) findCachedView(R.id.language_edit_text_kind);
            Intrinsics.checkNotNullExpressionValue(languageEditTextKind, "language_edit_text_kind");
            languageEditTextKind.setText(selectText);
            this.selectedType = selectValue;
        } else if (StringsKt.contains(filedName, "level", false)) {
            // A level name without "lang" sets the single level row and selectedLevel. A level
            // name that also contains "lang" applies the chosen text and value to all four skills.
            if (!StringsKt.contains(filedName, "lang", false)) {
                TextView languageEditTextLevel = (TextView) findCachedView(R.id.language_edit_text_level);
                Intrinsics.checkNotNullExpressionValue(languageEditTextLevel, "language_edit_text_level");
                languageEditTextLevel.setText(selectText);
                this.selectedLevel = selectValue;
            } else {
                // Any non-empty argument switches the layout to the four per-skill rows before
                // they are filled.
                updateLevelVisibility("1");

                TextView languageEditTextLevelListen = (TextView) findCachedView(R.id.language_edit_text_level_listen);
                Intrinsics.checkNotNullExpressionValue(languageEditTextLevelListen, "language_edit_text_level_listen");
                languageEditTextLevelListen.setText(selectText);
                this.selectedListen = selectValue;

                TextView languageEditTextLevelSpeak = (TextView) findCachedView(R.id.language_edit_text_level_speak);
                Intrinsics.checkNotNullExpressionValue(languageEditTextLevelSpeak, "language_edit_text_level_speak");
                languageEditTextLevelSpeak.setText(selectText);
                this.selectedSpeak = selectValue;

                TextView languageEditTextLevelRead = (TextView) findCachedView(R.id.language_edit_text_level_read);
                Intrinsics.checkNotNullExpressionValue(languageEditTextLevelRead, "language_edit_text_level_read");
                languageEditTextLevelRead.setText(selectText);
                this.selectedRead = selectValue;

                TextView languageEditTextLevelWrite = (TextView) findCachedView(R.id.language_edit_text_level_write);
                Intrinsics.checkNotNullExpressionValue(languageEditTextLevelWrite, "language_edit_text_level_write");
                languageEditTextLevelWrite.setText(selectText);
                this.selectedWrite = selectValue;
            }
        } else if (StringsKt.contains(filedName, "listen", false)) {
            TextView languageEditTextLevelListen = (TextView) findCachedView(R.id.language_edit_text_level_listen);
            Intrinsics.checkNotNullExpressionValue(languageEditTextLevelListen, "language_edit_text_level_listen");
            languageEditTextLevelListen.setText(selectText);
            this.selectedListen = selectValue;
        } else if (StringsKt.contains(filedName, "speak", false)) {
            TextView languageEditTextLevelSpeak = (TextView) findCachedView(R.id.language_edit_text_level_speak);
            Intrinsics.checkNotNullExpressionValue(languageEditTextLevelSpeak, "language_edit_text_level_speak");
            languageEditTextLevelSpeak.setText(selectText);
            this.selectedSpeak = selectValue;
        } else if (StringsKt.contains(filedName, "read", false)) {
            TextView languageEditTextLevelRead = (TextView) findCachedView(R.id.language_edit_text_level_read);
            Intrinsics.checkNotNullExpressionValue(languageEditTextLevelRead, "language_edit_text_level_read");
            languageEditTextLevelRead.setText(selectText);
            this.selectedRead = selectValue;
        } else if (StringsKt.contains(filedName, "write", false)) {
            TextView languageEditTextLevelWrite = (TextView) findCachedView(R.id.language_edit_text_level_write);
            Intrinsics.checkNotNullExpressionValue(languageEditTextLevelWrite, "language_edit_text_level_write");
            languageEditTextLevelWrite.setText(selectText);
            this.selectedWrite = selectValue;
        }
    }

    public static final int DEFAULT_VALUE = 0;
    public HashMap viewCache;

    /**
     * The cache is created on first use and keyed by the boxed view id. An id that findViewById
     * cannot resolve stores null, so it is looked up again on the next call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    /**
     * The two layouts are mutually exclusive. A non-empty type hides the single level row and
     * shows the listen, speak, read and write rows, while an empty type does the reverse.
     */
    public final void updateLevelVisibility(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        if (!type.equals("")) {
            ConstraintLayout constraintLevel = (ConstraintLayout) findCachedView(R.id.language_edit_cons_level);
            Intrinsics.checkNotNullExpressionValue(constraintLevel, "language_edit_cons_level");
            constraintLevel.setVisibility(View.GONE);

            ConstraintLayout constraintListen = (ConstraintLayout) findCachedView(R.id.language_edit_cons_listen);
            Intrinsics.checkNotNullExpressionValue(constraintListen, "language_edit_cons_listen");
            constraintListen.setVisibility(View.VISIBLE);

            ConstraintLayout constraintSpeak = (ConstraintLayout) findCachedView(R.id.language_edit_cons_speak);
            Intrinsics.checkNotNullExpressionValue(constraintSpeak, "language_edit_cons_speak");
            constraintSpeak.setVisibility(View.VISIBLE);

            ConstraintLayout constraintRead = (ConstraintLayout) findCachedView(R.id.language_edit_cons_read);
            Intrinsics.checkNotNullExpressionValue(constraintRead, "language_edit_cons_read");
            constraintRead.setVisibility(View.VISIBLE);

            ConstraintLayout constraintWrite = (ConstraintLayout) findCachedView(R.id.language_edit_cons_write);
            Intrinsics.checkNotNullExpressionValue(constraintWrite, "language_edit_cons_write");
            constraintWrite.setVisibility(View.VISIBLE);
        } else {
            ConstraintLayout constraintLevel = (ConstraintLayout) findCachedView(R.id.language_edit_cons_level);
            Intrinsics.checkNotNullExpressionValue(constraintLevel, "language_edit_cons_level");
            constraintLevel.setVisibility(View.VISIBLE);

            ConstraintLayout constraintListen = (ConstraintLayout) findCachedView(R.id.language_edit_cons_listen);
            Intrinsics.checkNotNullExpressionValue(constraintListen, "language_edit_cons_listen");
            constraintListen.setVisibility(View.GONE);

            ConstraintLayout constraintSpeak = (ConstraintLayout) findCachedView(R.id.language_edit_cons_speak);
            Intrinsics.checkNotNullExpressionValue(constraintSpeak, "language_edit_cons_speak");
            constraintSpeak.setVisibility(View.GONE);

            ConstraintLayout constraintRead = (ConstraintLayout) findCachedView(R.id.language_edit_cons_read);
            Intrinsics.checkNotNullExpressionValue(constraintRead, "language_edit_cons_read");
            constraintRead.setVisibility(View.GONE);

            ConstraintLayout constraintWrite = (ConstraintLayout) findCachedView(R.id.language_edit_cons_write);
            Intrinsics.checkNotNullExpressionValue(constraintWrite, "language_edit_cons_write");
            constraintWrite.setVisibility(View.GONE);
        }
    }
}
