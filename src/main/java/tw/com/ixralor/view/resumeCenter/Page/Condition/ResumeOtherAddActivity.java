package tw.com.ixralor.view.resumeCenter.Page.Condition;

import android.content.Intent;
import android.os.Bundle;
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

import n3.ParamCheckUtil;

import collections.ListUtils;

import functions.NoArgFunction;

import injection.ActivityInjector;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import lambda.BaseLambda;

import lazy.LazyValue;

import lifecycle.KeyedModelFactory;
import lifecycle.ModelBase;
import lifecycle.ModelStore;
import lifecycle.RequeryModelFactory;

import mainthread.UiScheduler;

import resumeitem.ResumeOtherAddObserver;
import resumeitem.ResumeOtherItemListener;

import rx.ResumeSingle;

import rxdisposable.CompositeDisposable;
import rxdisposable.Disposable;

import schedulers.WorkSchedulers;

import strings.StringConcat;

import subscribe.SubscribeUtil;

import text.StringSplitter;

import toast.ToastHolder;
import toast.ToastUtil;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.requestParameter.GetResumeOtherAddData;

import viewmodel.ResumeOtherAddError;
import viewmodel.ResumeOtherAddSuccess;
import viewmodel.ResumeOtherAddViewModel;

import factory.ViewModelFactory;

/**
 * Screen listing "other" resume entries that can be added. Choosing an entry opens
 * ResumeOtherEditActivity, and its result updates that row's checked state.
 */
public final class ResumeOtherAddActivity extends BaseActivity implements ResumeOtherItemListener {
    public static final int defaultCode = 0;

    /**
     * These four fields start as "" and are refilled from the launching intent in onCreate. A
     * missing extra also gives "", so they are never null.
     */
    public String action;
    public String apiName;
    public String jobTypeValue;
    public String resumeId;
    public HashMap viewCache;
    /**
     * Index of the row last sent for editing. onActivityResult reads it back to know which row to
     * update.
     */
    public int position;

    public final LazyValue viewModelLazy = androidx.appcompat.widget.k_2.i(new ResumeOtherViewModelInitializer());
    public final LazyValue adapterLazy = androidx.appcompat.widget.k_2.i(new ResumeOtherAdapterInitializer());

    public ResumeOtherAddActivity() {
        super();
        this.action = "";
        this.apiName = "";
        this.resumeId = "";
        this.jobTypeValue = "";
    }

    /**
     * Caches lookups by view id. A view that is not found is stored as null, which fails the cache
     * check, so it is looked up again on every call.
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

    @Override
    public void onItemEdit(String editApi, int position) {
        // An empty editApi does nothing.
        ParamCheckUtil.checkParameter(editApi, "editApi");
        this.position = position;
        if (!ParamCheckUtil.areEqual(editApi, "")) {
            // editApi holds the action and the API name, separated by ":" or ","
            List list = StringSplitter.split(editApi, new String[]{":", ","}, false, 0, 6);
            // Only the first and last parts are used. For "edit:3-b", action is "edit" and apiName
            // is "3-b".
            String action = (String) ListUtils.first(list);
            String apiName = (String) ListUtils.last(list);
            // Only the five codes 3-a to 3-e open the editor, and any other apiName is ignored.
            // The switch covers the same set, so the extras are always filled before the intent
            // starts.
            if (ParamCheckUtil.areEqual(apiName, "3-a") || ParamCheckUtil.areEqual(apiName, "3-b") || ParamCheckUtil.areEqual(apiName, "3-c") || ParamCheckUtil.areEqual(apiName, "3-d") || ParamCheckUtil.areEqual(apiName, "3-e")) {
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
                        // The extra keys match the ones onCreate reads, including the capitalised
                        // "resumeID".
                        intent.putExtra("resumeID", resumeId);
                        intent.putExtra("jobTypeValue", jobTypeValue);
                        break;
                    }
                }
                // Request code 300 is the one onActivityResult matches.
                this.startActivityForResult(intent, 300);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        ParamCheckUtil.checkParameter(message, "message");
        ParamCheckUtil.checkParameter(this, "activity");
        ParamCheckUtil.checkParameter(message, "message");
        Toast previous = ToastHolder.current;
        if (previous != null) {
            previous.cancel();
        }

        Toast toast = new Toast(this);
        ToastHolder.current = toast;
        View layout = this.getLayoutInflater().inflate(R.layout.custom_blue_toast, (ViewGroup) this.findViewById(R.id.customBlueToastContainer));
        ParamCheckUtil.checkExpression(layout, "layout");
        ToastUtil.prepare((TextView) layout.findViewById(R.id.textView), "layout.textView", message, toast, layout, 0);
        // 17 is Gravity.CENTER (CENTER_VERTICAL 16 | CENTER_HORIZONTAL 1).
        toast.setGravity(17, 0, 0);
        toast.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result 304 with data for request 300 changes a row. A cancel or any other result
        // leaves the list as it is.
        if (requestCode == 300 && resultCode == 304 && data != null) {
            boolean isCheck = data.getBooleanExtra("isCheck", false);
            // The list may have changed since the edit began. An index past the end skips the row
            // update, but the following call still runs.
            if (this.position < this.getAdapter().items.size()) {
                this.getAdapter().items.get(this.position).setCheck(isCheck);
            }
            this.getAdapter().a.b();
        }

        // Always forwarded to super, whether or not the result was handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        i_3.a();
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

        // jobTypeValue is not part of this request; it is only passed on to the editor.
        GetResumeOtherAddData addData = new GetResumeOtherAddData(null, null, this.action, this.apiName, this.resumeId, null, 35, null);
        ResumeOtherAddViewModel viewModel = (ResumeOtherAddViewModel) this.viewModelLazy.getValue();
        Objects.requireNonNull(viewModel);
        // The fetch runs on the background scheduler, and its result is delivered on the UI
        // thread.
        ResumeSingle single = viewModel.api.getResumeOtherAdd(addData).subscribeOn(WorkSchedulers.background).observeOn(UiScheduler.get());
        ResumeOtherAddSuccess observer = new ResumeOtherAddSuccess(viewModel);
        // Runs on every onCreate. A recreated activity fetches again even though the stored view
        // model is reused.
        Disposable disposable = SubscribeUtil.subscribe(single, new ResumeOtherAddError(viewModel), observer);
        CompositeDisposable compositeDisposable = viewModel.compositeDisposable;
        ParamCheckUtil.checkParameter(compositeDisposable, "compositeDisposable");
        // The subscription is held by the view model's composite, not by the activity.
        compositeDisposable.add(disposable);
        ((ResumeOtherAddViewModel) this.viewModelLazy.getValue()).listData.observe(this, new ResumeOtherAddObserver<>(this));
        RecyclerView listView = (RecyclerView) this.findCachedView(R.id.addOtherResumeList);
        ParamCheckUtil.checkExpression(listView, "addOtherResumeList");
        listView.setLayoutManager(new LinearLayoutManager(1, false));
        listView = (RecyclerView) this.findCachedView(R.id.addOtherResumeList);
        ParamCheckUtil.checkExpression(listView, "addOtherResumeList");
        listView.setAdapter(this.getAdapter());
        ((ImageButton) this.findCachedView(R.id.addOtherResumeBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Result 300 is set before leaving.
                ResumeOtherAddActivity.this.setResult(300);
                ResumeOtherAddActivity.this.i_3.a();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // 4 is KeyEvent.KEYCODE_BACK. It is consumed here, so super's back handling never runs for
        // it.
        if (keyCode == 4) {
            this.setResult(300);
            i_3.a();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    /**
     * The adapter is created on first access and the same instance is returned afterwards.
     */
    public final ResumeOtherAddAdapter getAdapter() {
        return (ResumeOtherAddAdapter) this.adapterLazy.getValue();
    }

    // Finds the view model in the activity's store, or creates and stores it.
    private final class ResumeOtherViewModelInitializer extends BaseLambda implements NoArgFunction {
        ResumeOtherViewModelInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            ComponentActivity activity = ResumeOtherAddActivity.this;
            ViewModelFactory factory = ViewModelFactory.Holder.instance;
            ModelStore store = activity.F0();
            // getCanonicalName returns null for local and anonymous classes, which cannot be
            // stored under a stable key.
            String canonicalName = ResumeOtherAddViewModel.class.getCanonicalName();
            if (canonicalName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            Class<ResumeOtherAddViewModel> modelClass = ResumeOtherAddViewModel.class;
            // Uses the same key format as androidx ViewModelProvider's default key, so both
            // resolve to one entry.
            String key = StringConcat.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
            ModelBase viewModel = store.map.get(key);
            // isInstance is false for null, so a missing entry falls through to creation.
            if (modelClass.isInstance(viewModel)) {
                if ((Object) factory instanceof RequeryModelFactory) {
                    ((RequeryModelFactory) (Object) factory).onRequery(viewModel);
                }
            } else {
                viewModel = (Object) factory instanceof KeyedModelFactory ? ((KeyedModelFactory) (Object) factory).create(key, ResumeOtherAddViewModel.class) : factory.create(ResumeOtherAddViewModel.class);
                // If the slot held a model of another type, that model is cleared after being
                // replaced.
                ModelBase previous = store.map.put(key, viewModel);
                if (previous != null) {
                    previous.clear();
                }
            }

            return (ResumeOtherAddViewModel) viewModel;
        }
    }

    private final class ResumeOtherAdapterInitializer extends BaseLambda implements NoArgFunction {
        ResumeOtherAdapterInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new ResumeOtherAddAdapter(ResumeOtherAddActivity.this);
        }
    }
}
