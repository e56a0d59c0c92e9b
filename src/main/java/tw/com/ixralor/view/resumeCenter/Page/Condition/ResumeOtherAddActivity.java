/*
 * Shows a resume's other-condition list for the action, API name, resume id and job-type value
 * passed in the launching intent. onCreate reads those extras, with missing ones becoming "", and
 * fetches the list through the view model's API. It observes the view model's listData and fills a
 * vertical RecyclerView through a lazily made adapter. Tapping an item (onItemEdit) opens
 * ResumeOtherEditActivity with request code 300 and remembers the item's index in position.
 * onActivityResult uses that index to set the returned check flag. Leaving through the back button
 * or the Back key sets result 300 first.
 */
package tw.com.ixralor.view.resumeCenter.Page.Condition;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ResumeOtherAddAdapter;

import base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import injection.ActivityInjector;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import resumeitem.ResumeOtherAddObserver;
import resumeitem.ResumeOtherItemListener;

import io.reactivex.Single;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.text.StringsKt;

import toast.ToastHolder;
import toast.ToastUtil;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.requestParameter.GetResumeOtherAddData;
import tw.com.ixralor.model.data.responseData.GetResumeOtherAddResponse;

import viewmodel.ResumeOtherAddError;
import viewmodel.ResumeOtherAddSuccess;
import viewmodel.ResumeOtherAddViewModel;

import factory.ViewModelFactory;

/**
 * The adapter is built with this activity, and this activity is the ResumeOtherItemListener that
 * receives its edit taps.
 */
public final class ResumeOtherAddActivity extends BaseActivity implements ResumeOtherItemListener {
    public static final int defaultCode = 0;

    /**
     * The four strings below start as "" and are filled from the intent in onCreate, so they are
     * never null after construction.
     */
    public String action;
    public String apiName;
    public String jobTypeValue;
    public String resumeId;
    public HashMap viewCache;
    /**
     * Index of the item last sent for editing; onItemEdit writes it and onActivityResult reads it,
     * so it stays valid only while the list keeps the same order.
     */
    public int position;

    /**
     * Both lazies run their initializer on first getValue(), so nothing is built before onCreate
     * asks for it.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new ResumeOtherViewModelInitializer());
    public final Lazy adapterLazy = LazyKt.lazy(new ResumeOtherAdapterInitializer());

    public ResumeOtherAddActivity() {
        super();
        this.action = "";
        this.apiName = "";
        this.resumeId = "";
        this.jobTypeValue = "";
    }

    /**
     * Caches findViewById results by id, so repeated lookups of the same view skip the view tree
     * walk.
     */
    public View findCachedView(int n) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(n);
        // A missing id is stored as null and so gets looked up again on every call.
        if (view == null) {
            view = this.findViewById(n);
            this.viewCache.put(n, view);
        }
        return view;
    }

    @Override
    public void onItemEdit(String editApi, int position) {
        Intrinsics.checkNotNullParameter(editApi, "editApi");
        this.position = position;
        // An empty editApi opens nothing, but position has already been updated.
        if (!Intrinsics.areEqual(editApi, "")) {
            // editApi holds the action and the API name, separated by ":" or ","
            List list = StringsKt.split(editApi, new String[]{":", ","}, false, 0);
            // With limit 0 the split always has at least one element, so first and last never
            // throw; "a:3-b" gives action "a" and apiName "3-b", and a string with no separator
            // gives the same string for both.
            String action = (String) CollectionsKt.first(list);
            String apiName = (String) CollectionsKt.last(list);
            // Only these five API names open the edit screen; any other name does nothing.
            if (Intrinsics.areEqual(apiName, "3-a") || Intrinsics.areEqual(apiName, "3-b") || Intrinsics.areEqual(apiName, "3-c") || Intrinsics.areEqual(apiName, "3-d") || Intrinsics.areEqual(apiName, "3-e")) {
                Intent intent = new Intent();
                intent.setClass(this, ResumeOtherEditActivity.class);
                switch (apiName) {
                    case "3-a":
                    case "3-b":
                    case "3-c":
                    case "3-d":
                    case "3-e": {
                        intent.putExtra("action", action);
                        intent.putExtra("apiName", apiName);
                        intent.putExtra("resumeID", resumeId);
                        intent.putExtra("jobTypeValue", jobTypeValue);
                        break;
                    }
                }
                // Request code 300 is the one onActivityResult checks, together with result code
                // 304.
                this.startActivityForResult(intent, 300);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(this, "activity");
        Intrinsics.checkNotNullParameter(message, "message");
        // The shared ToastHolder.current is cancelled and replaced, so a new message hides an
        // earlier one still on screen.
        Toast previous = ToastHolder.current;
        if (previous != null) {
            previous.cancel();
        }

        Toast toast = new Toast(this);
        ToastHolder.current = toast;
        View layout = this.getLayoutInflater().inflate(R.layout.custom_blue_toast, (ViewGroup) this.findViewById(R.id.customBlueToastContainer));
        Intrinsics.checkNotNullExpressionValue(layout, "layout");
        ToastUtil.prepare((TextView) layout.findViewById(R.id.textView), "layout.textView", message, toast, layout, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three conditions are needed; any other result, including one without data, leaves
        // the list as it is.
        if (requestCode == 300 && resultCode == 304 && data != null) {
            boolean isCheck = data.getBooleanExtra("isCheck", false);
            // The bounds check keeps a list that has shrunk since the tap from throwing; the item
            // is then skipped but the list is still redrawn.
            if (this.position < this.getAdapter().items.size()) {
                this.getAdapter().items.get(this.position).setCheck(isCheck);
            }
            this.getAdapter().notifyDataSetChanged();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_resume_other_add);
        ActivityInjector.inject(this);
        Intent intent = this.getIntent();
        if (intent != null) {
            String extra = intent.getStringExtra("action");
            String value;
            if (extra == null) {
                value = "";
            } else {
                value = extra;
            }

            this.action = value;
            extra = intent.getStringExtra("apiName");
            if (extra == null) {
                value = "";
            } else {
                value = extra;
            }

            this.apiName = value;
            extra = intent.getStringExtra("resumeID");
            if (extra == null) {
                value = "";
            } else {
                value = extra;
            }

            this.resumeId = value;
            extra = intent.getStringExtra("jobTypeValue");
            if (extra == null) {
                value = "";
            } else {
                value = extra;
            }

            this.jobTypeValue = value;
        }

        // The three intent values go into the request; the other three arguments are "".
        GetResumeOtherAddData addData = new GetResumeOtherAddData("", "", this.action, this.apiName, this.resumeId, "");
        ResumeOtherAddViewModel viewModel = (ResumeOtherAddViewModel) this.viewModelLazy.getValue();
        Objects.requireNonNull(viewModel);
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the success and error handlers update the view model.
        Single<GetResumeOtherAddResponse> single = viewModel.api.getResumeOtherAdd(addData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ResumeOtherAddSuccess observer = new ResumeOtherAddSuccess(viewModel);
        Disposable disposable = single.subscribe(observer, new ResumeOtherAddError(viewModel));
        CompositeDisposable compositeDisposable = viewModel.compositeDisposable;
        Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
        // Adding the subscription to the view model's CompositeDisposable ties it to the view
        // model rather than to this activity.
        compositeDisposable.add(disposable);
        ((ResumeOtherAddViewModel) this.viewModelLazy.getValue()).listData.observe(this, new ResumeOtherAddObserver<>(this));
        RecyclerView listView = (RecyclerView) this.findCachedView(R.id.addOtherResumeList);
        Intrinsics.checkNotNullExpressionValue(listView, "addOtherResumeList");
        // Lays the list out top to bottom, not reversed; the adapter is attached right after.
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listView = (RecyclerView) this.findCachedView(R.id.addOtherResumeList);
        Intrinsics.checkNotNullExpressionValue(listView, "addOtherResumeList");
        listView.setAdapter(this.getAdapter());
        ((ImageButton) this.findCachedView(R.id.addOtherResumeBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The result has to be set before the back dispatch ends the screen, or the caller
                // would not receive 300.
                ResumeOtherAddActivity.this.setResult(300);
                ResumeOtherAddActivity.this.getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Back is consumed here, so super's back handling never runs for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same as the back button: result 300, then the normal back dispatch.
            this.setResult(300);
            getOnBackPressedDispatcher().onBackPressed();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    /**
     * The first call creates the adapter; every later call returns that same instance.
     */
    public final ResumeOtherAddAdapter getAdapter() {
        return (ResumeOtherAddAdapter) this.adapterLazy.getValue();
    }

    // Finds the view model in the activity's store, or creates and stores it.
    private final class ResumeOtherViewModelInitializer extends Lambda implements Function0 {
        ResumeOtherViewModelInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            ComponentActivity activity = ResumeOtherAddActivity.this;
            ViewModelFactory factory = ViewModelFactory.Holder.instance;
            // The provider keeps one view model per activity store (under the class's canonical
            // name) and makes it through the factory the first time.
            ResumeOtherAddViewModel viewModel = new ViewModelProvider(activity, factory).get(ResumeOtherAddViewModel.class);
            return (ResumeOtherAddViewModel) viewModel;
        }
    }

    /**
     * Makes the list adapter with this activity as its item listener.
     */
    private final class ResumeOtherAdapterInitializer extends Lambda implements Function0 {
        ResumeOtherAdapterInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new ResumeOtherAddAdapter(ResumeOtherAddActivity.this);
        }
    }
}
