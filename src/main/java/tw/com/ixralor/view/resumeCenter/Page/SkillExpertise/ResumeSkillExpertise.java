/*
 * Screen for editing the skills-and-expertise section of a resume. onCreate reads editApi and
 * resumeID from the intent, asks SkillExpertiseViewModel to load the section, starts a separate
 * recommended-skills request and attaches observers to the view model's observable fields. Row
 * callbacks open child screens for a result: MyWorks, SkillSubPagePublic, KeywordSearchBar,
 * ProfileOtherEditActivity or LanguageEdit. Every returned result first applies any skills or
 * license choice to the row being edited and then reloads the section from the server. A back
 * press compares current row values with originalValues and asks for confirmation before leaving
 * when something changed.
 */
package tw.com.ixralor.view.resumeCenter.Page.SkillExpertise;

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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import base.BaseActivity;

import bi.BackConfirmDialog;
import bi.BackConfirmListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import factory.ViewModelFactory;

import kotlin.jvm.functions.Function0;

import injection.ActivityInjector;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelProvider;

import skillexpertise.AddSkillClickListener;
import skillexpertise.BackClickListener;
import skillexpertise.RecommendSkillsObserver;
import skillexpertise.ResumeContentObserver;
import skillexpertise.ResumeErrorObserver;
import skillexpertise.ResumeFieldObserver;
import skillexpertise.ResumeItemListener;
import skillexpertise.SaveClickListener;
import skillexpertise.SaveResultObserver;

import skilllist.SkillListViewModel;

import kotlin.text.StringsKt;

import toast.ToastHolder;
import toast.ToastUtil;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.requestParameter.RecommendSkillsData;
import tw.com.ixralor.model.data.requestParameter.SkillExpertiseData;
import tw.com.ixralor.model.data.responseData.SkillExpertiseResponse;
import tw.com.ixralor.view.resumeCenter.Page.KeywordSearchBar.KeywordSearchBar;
import tw.com.ixralor.view.resumeCenter.Page.LanguageEdit.LanguageEdit;
import tw.com.ixralor.view.resumeCenter.Page.Profile.ProfileOtherEditActivity;

import viewmodel.RecommendSkillsErrorCallback;
import viewmodel.RecommendSkillsSuccessCallback;
import viewmodel.SkillExpertiseErrorCallback;
import viewmodel.SkillExpertiseSuccessCallback;
import viewmodel.SkillExpertiseViewModel;

public final class ResumeSkillExpertise extends BaseActivity implements ResumeItemListener {

    public static final int DEFAULT_FLAG;
    /**
     * Resolved through the activity's ViewModelProvider, so each access returns the same
     * SkillExpertiseViewModel.
     */
    public final kotlin.Lazy skillViewModelLazy;
    /**
     * Built by SkillListFactory with a plain constructor call, so this SkillListViewModel belongs
     * to this activity instance only. Its contents list is indexed by page in openSubPage and
     * walked in onBackRequested.
     */
    public final kotlin.Lazy resumeContentLazy;
    public String editApi;
    public String resumeId;
    public String pendingApi;
    public String pendingText;
    /**
     * Holds the row being edited in KeywordSearchBar and the TextView that shows it. Both are set
     * only by openKeywordSearch and are written to in onActivityResult when a skills or license
     * result comes back.
     */
    public SkillExpertiseResponse.ResumeData currentResumeData;
    public TextView itemTextView;
    /**
     * Hold the last text/value pairs returned for the skills and license fields; they default to
     * empty strings and are never null.
     */
    public String skillsText;
    public String skillsValue;
    public String licenseText;
    public String licenseValue;
    /**
     * Maps each field name to its value as first loaded. onBackRequested treats any row whose
     * field name is missing here, or whose value differs, as changed.
     */
    public HashMap<String, String> originalValues;
    /**
     * Maps a view ID to its View; created on first use by findCachedView.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.resume_activity_resume_skill_expertise);
        ActivityInjector.inject(this);

        // Both extras fall back to "" when absent. If the intent or its extras are null, the
        // defaults from the instance initializer remain, so the requests below never receive null.
        Intent intentFromMain = this.getIntent();
        if (intentFromMain != null) {
            Bundle bundle = intentFromMain.getExtras();
            if (bundle != null) {
                this.editApi = bundle.getString("editApi");
                if (this.editApi == null) {
                    this.editApi = "";
                }
                this.resumeId = bundle.getString("resumeID");
                if (this.resumeId == null) {
                    this.resumeId = "";
                }
            }
        }

        // The section load and the recommendation request start before any observer is attached.
        // Results are delivered on the main thread through observeOn, so they are handled only
        // after onCreate has finished registering the observers below.
        this.getSkillViewModel().loadSkillExpertise(this.editApi, this.resumeId);
        SkillExpertiseViewModel skillViewModel = this.getSkillViewModel();
        String resumeId = this.resumeId;

        // Only the action name and the resume ID are filled in; every other parameter is sent as
        // an empty string.
        RecommendSkillsData recommendSkillsData = new RecommendSkillsData("", "getRecommendedSkills", "", "", "", "",
                resumeId, "", "", "");
        // The call runs on the io scheduler and delivers success or error on the main thread. The
        // success callback is given the view model; the error callback is a shared instance.
        Disposable disposable = skillViewModel.apiService.postRecommendSkills(recommendSkillsData)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RecommendSkillsSuccessCallback(skillViewModel), RecommendSkillsErrorCallback.INSTANCE);
        // Adding the subscription to the view model's compositeDisposable lets that container
        // dispose it together with the view model's other requests.
        skillViewModel.compositeDisposable.add(disposable);

        // Each observer is given this activity, so content, recommendations, save outcome, field
        // metadata and errors are all handled against this screen.
        getSkillViewModel().resumeContent.observe(this, new ResumeContentObserver<>(this));

        this.getSkillViewModel().recommendSkills.observe(this, new RecommendSkillsObserver<>(this));

        this.getSkillViewModel().saveResult.observe(this, new SaveResultObserver<>(this));

        this.getSkillViewModel().resumeField.observe(this, new ResumeFieldObserver<>(this));

        this.getSkillViewModel().errorMessage.observe(this, new ResumeErrorObserver<>(this));

        ((ImageButton)this.findCachedView(R.id.backImage)).setOnClickListener(new BackClickListener(this));

        ((FloatingActionButton)this.findCachedView(R.id.addSkillEditOtherBtn)).setOnClickListener(new AddSkillClickListener(this));

        ((TextView)this.findCachedView(R.id.saveText)).setOnClickListener(new SaveClickListener(this));
    }

    /**
     * Both getters force their lazy on the first call. With LazyThreadSafetyMode.NONE they must be
     * called from one thread only.
     */
    public final SkillExpertiseViewModel getSkillViewModel() {
        return (SkillExpertiseViewModel)this.skillViewModelLazy.getValue();
    }

    public final SkillListViewModel getResumeContent() {
        return (SkillListViewModel) this.resumeContentLazy.getValue();
    }

    /**
     * A row whose field name is exactly att_file (the comparison is case-sensitive) opens MyWorks
     * with the row's delete and view endpoints, using its text as the title. Any other row opens
     * SkillSubPagePublic with editApi and the row's current text and value. Both paths pass
     * resumeID and use request code 97.
     */
    @Override
    public void openItemEditor(String editApi, SkillExpertiseResponse.ResumeData resumeData, int pageCount) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (StringsKt.equals(resumeData.getField_name(), "att_file", false)) {
            intent.setClass(this, MyWorks.class);
            bundle.putString("deleteApi", resumeData.getDel_api());
            bundle.putString("loadApi", resumeData.getView_api());
            bundle.putString("title", resumeData.getText());
        } else {
            intent.setClass(this, SkillSubPagePublic.class);
            bundle.putString("apiName", editApi);
            bundle.putString("text", resumeData.getText());
            bundle.putString("value", resumeData.getValue());
        }

        bundle.putString("resumeID", this.resumeId);
        intent.putExtras(bundle);
        this.startActivityForResult(intent, 97);
    }

    /**
     * pageCount must be a valid index into the SkillListViewModel contents list, or get throws;
     * the title comes from that page.
     */
    @Override
    public void openSubPage(String editApi, int pageCount) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(this, SkillSubPagePublic.class);
        bundle.putString("apiName", editApi);
        SkillListViewModel resumeContent = this.getResumeContent();
        bundle.putString("title", resumeContent.contents.get(pageCount).getTitle());
        bundle.putString("resumeID", this.resumeId);
        intent.putExtras(bundle);
        this.startActivityForResult(intent, 96);
    }

    /**
     * The row and its TextView are remembered before launching so onActivityResult can write the
     * chosen skills or license back into them.
     */
    @Override
    public void openKeywordSearch(String editApi, SkillExpertiseResponse.ResumeData resumeData, int pageCount, TextView textView) {
        this.currentResumeData = resumeData;
        this.itemTextView = textView;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(this, KeywordSearchBar.class);
        bundle.putString("apiName", editApi);
        bundle.putString("text", resumeData.getText());
        bundle.putString("value", resumeData.getValue());
        bundle.putString("fieldName", resumeData.getField_name());
        bundle.putString("title", resumeData.getTitle());
        bundle.putString("resumeID", this.resumeId);
        intent.putExtras(bundle);
        this.startActivityForResult(intent, 97);
    }

    /**
     * The uploadWorks action is redirected to ProfileOtherEditActivity with the fixed apiName 4-b
     * and action getResumeOtherFieldView. Any other editApi goes to LanguageEdit unchanged, and
     * Objects.equals keeps a null editApi from throwing. Both use request code 98.
     */
    @Override
    public void openOtherEdit(String editApi) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (Objects.equals(editApi, "uploadWorks")) {
            intent.setClass(this, ProfileOtherEditActivity.class);
            bundle.putString("action", "getResumeOtherFieldView");
            editApi = "4-b";
        } else {
            intent.setClass(this, LanguageEdit.class);
        }

        bundle.putString("apiName", editApi);
        bundle.putString("resumeID", this.resumeId);
        intent.putExtras(bundle);
        this.startActivityForResult(intent, 98);
    }

    /**
     * Cancels the toast held in ToastHolder.current before showing a new one, so rapid calls
     * replace earlier toasts instead of queuing. The new toast is stored there for the next call.
     */
    public final void showToast(String message) {
        Toast previousToast = ToastHolder.current;
        if (previousToast != null) {
            previousToast.cancel();
        }
        Toast toast = new Toast(this);
        ToastHolder.current = toast;
        View layout = getLayoutInflater()
                .inflate(R.layout.custom_blue_toast,
                (ViewGroup) findViewById(R.id.customBlueToastContainer));
        ToastUtil.bind((TextView) layout.findViewById(R.id.textView), "layout.textView", message, toast, layout,
                Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so the change check runs instead of the
        // default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.onBackRequested();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    // Asks for confirmation before leaving when any field differs from its original value.
    public final void onBackRequested() {
        // Walks every row of every page. setResult ends true at the first row whose field name is
        // missing from originalValues or whose value differs by Objects.equals, and false once all
        // pages are exhausted. Example: originalValues {skills=a} with one row skills=b gives
        // true, the same row with value a gives false, and no pages at all gives false.
        boolean setResult = false;
        Iterator iterator = this.getResumeContent().contents.iterator();

        // Breaking the innermost loop returns to the middle while(true), which goes on to the next
        // row. An exhausted row iterator jumps back to this loop for the next page.
        outer:
        while(true) {
            if (iterator.hasNext()) {
                SkillExpertiseResponse.ResumeContent content = (SkillExpertiseResponse.ResumeContent)iterator.next();
                Iterator dataIterator = content.getResume_data().iterator();

                while(true) {
                    while(true) {
                        if (!dataIterator.hasNext()) {
                            continue outer;
                        }

                        SkillExpertiseResponse.ResumeData data = (SkillExpertiseResponse.ResumeData)dataIterator.next();
                        if (this.originalValues.containsKey(data.getField_name()) && Objects.equals(this.originalValues.get(data.getField_name()), data.getValue())) {
                            break;
                        }

                        setResult = true;
                        break outer;
                    }
                }
            }

            // Reached only when the page iterator is empty, which means no row was found changed.
            setResult = false;
            break;
        }

        // When something changed, leaving requires confirmation, and confirming sets result 303
        // before finishing. With no change the activity simply finishes with its current result.
        if (setResult) {
            (new BackConfirmDialog(new BackConfirmListener() {
                @Override
                public void onConfirm() {
                    ResumeSkillExpertise.this.setResult(303);
                    ResumeSkillExpertise.this.finish();
                }
            })).show(this.getSupportFragmentManager(), "BackDialog");
        } else {
            this.finish();
        }
    }

    /**
     * requestCode and resultCode are not checked, so results for request codes 96, 97 and 98, and
     * returns without data, all take the same path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                String fieldName = extras.getString("fieldName");
                if (fieldName == null) {
                    fieldName = "";
                }

                // Each case is a precomputed hash followed by an equals check, so only the exact
                // names skills and license_chooseStr are handled. Any other field name falls
                // through and leaves the row untouched.
                switch(fieldName.hashCode()) {
                    case -900562878:
                        if (fieldName.equals("skills")) {
                            this.skillsText = extras.getString("text");
                            if (this.skillsText == null) {
                                this.skillsText = "";
                            }
                            this.skillsValue = extras.getString("value");
                            if (this.skillsValue == null) {
                                this.skillsValue = "";
                            }
                            // Relies on openKeywordSearch having set itemTextView and
                            // currentResumeData. The chosen text is shown at once, and both value
                            // and text are stored on the row so later change checks see them.
                            TextView itemText = this.itemTextView;
                            itemText.setText(this.skillsText);
                            this.currentResumeData.setValue(this.skillsValue);
                            this.currentResumeData.setText(this.skillsText);
                        }
                        break;

                    case -48208356:
                        if (fieldName.equals("license_chooseStr")) {
                            licenseText = extras.getString("text");
                            if (licenseText == null) {
                                licenseText = "";
                            }
                            licenseValue = extras.getString("value");
                            if (licenseValue == null) {
                                licenseValue = "";
                            }
                            // Same handling as skills, with the result kept in the license fields.
                            TextView itemText = this.itemTextView;
                            itemText.setText(licenseText);
                            this.currentResumeData.setValue(licenseValue);
                            this.currentResumeData.setText(licenseText);
                        }
                }
            }
        }

        // The section is always reloaded after returning from a child screen, with the same
        // editApi and resumeID as the first load; the success callback is given the view model.
        SkillExpertiseViewModel viewModel = this.getSkillViewModel();
        String apiName = this.editApi;
        String resumeID = this.resumeId;

        // Only the API name and the resume ID are filled in; the other parameters are empty
        // strings.
        SkillExpertiseData skillExpertiseData = new SkillExpertiseData("", "", "", apiName, "", resumeID);
        Disposable disposable = viewModel.apiService.postSkillExpertise(skillExpertiseData)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SkillExpertiseSuccessCallback(viewModel), SkillExpertiseErrorCallback.INSTANCE);
        viewModel.compositeDisposable.add(disposable);
    }

    /**
     * Same caching as in MyWorks: findViewById runs only on a miss, and a null result is looked up
     * again next time.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View)this.viewCache.get(viewId);
        if (cachedView == null) {
            cachedView = this.findViewById(viewId);
            this.viewCache.put(viewId, cachedView);
        }

        return cachedView;
    }

    static {
        DEFAULT_FLAG = 0;
    }

    {
        // NONE skips synchronization for both lazies; they are read from this activity's lifecycle
        // and UI callbacks, which run on the main thread.
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
        // Looks up the view model in the activity's store, creating and storing it when missing.
        final class SkillViewModelFactory extends Lambda implements Function0 {

            public SkillViewModelFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                ComponentActivity activity = ResumeSkillExpertise.this;
                ViewModelFactory factory = ViewModelFactory.Holder.INSTANCE;
                // One SkillExpertiseViewModel per activity store, made through the factory the first time.
                return new ViewModelProvider(activity, factory).get(SkillExpertiseViewModel.class);
            }
        }

        this.skillViewModelLazy = kotlin.LazyKt.lazy(lazyMode, new SkillViewModelFactory());
        this.resumeContentLazy = kotlin.LazyKt.lazy(lazyMode, SkillListFactory.INSTANCE);
        // String fields start as empty strings so requests and lookups never see null before
        // onCreate fills them.
        this.editApi = "";
        this.resumeId = "";
        this.pendingApi = "";
        this.pendingText = "";
        this.skillsText = "";
        this.skillsValue = "";
        this.licenseText = "";
        this.licenseValue = "";
        this.originalValues = new HashMap<>();
    }

}
