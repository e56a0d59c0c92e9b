/*
 * Runs the resume center screen. It reads a resume id from the launch intent, asks
 * ResumeCenterViewModel to load that resume, and attaches observers to six of the view model's
 * streams: profile, photo, content, error, loading and delete. Two adapters, built lazily with
 * this activity as their constructor argument, feed the profile list and the content list. User
 * actions come back through the callback methods, which call the view model, open a dialog, or
 * start an editor page for a result. When an editor returns, onActivityResult empties the static
 * ResumeConditionState fields and reloads. The photo picker is created on demand, and picker
 * results and permission results are only forwarded once it exists.
 */
package tw.com.ixralor.view.resumeCenter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import be.ResumeConditionState;

import bi.DeleteResumeDialog;
import bi.ResumeChangeProfileNameDialog;

import app.util.Utils;

import i6.ActivityNavigator;

import injection.ActivityInjector;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import toast.ToastHolder;
import toast.ToastUtil;

import java.io.File;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import me.ResumeCenterHost;

import qh.ResumeCenterCallback;
import qh.ResumeContentObserver;
import qh.ResumeDeleteObserver;
import qh.ResumeErrorObserver;
import qh.ResumeLoadingObserver;
import qh.ResumePhotoObserver;
import qh.ResumeProfileObserver;
import qh.ResumeLabelClickListener;
import qh.BackClickListener;
import qh.ShadowClickListener;
import qh.SettingClickListener;
import qh.AddProfileClickListener;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.emptyPage.EmptyPage;
import tw.com.ixralor.view.resumeBear.resumeCenter.ResumePreviewActivity;
import tw.com.ixralor.view.resumeCenter.Page.Biography.AutoBiographyMoreActivity;
import tw.com.ixralor.view.resumeCenter.Page.Condition.ResumeConditionActivity;
import tw.com.ixralor.view.resumeCenter.Page.Contact.ResumeContactActivity;
import tw.com.ixralor.view.resumeCenter.Page.Profile.PersonEditActivity;
import tw.com.ixralor.view.resumeCenter.Page.SchoolAssociations.SchoolClubActivity;
import tw.com.ixralor.view.resumeCenter.Page.SkillExpertise.ResumeSkillExpertise;
import tw.com.ixralor.view.resumeCenter.Page.WorkExp.ResumeCanterWorkExpActivity;

import ue.OnPhotoSelectedListener;
import ue.PhotoPicker;

import uh.ContentAdapter;
import uh.ProfileAdapter;

import vj.ResumeCenterViewModel;
import vj.SaveResultHandler;
import vj.ResumeLoadHandler;

import factory.ViewModelFactory;

/**
 * The adapters, the empty page, the photo picker and the dialogs all receive this activity as
 * `this` and reach the screen through the two interfaces it implements.
 */
public final class ResumeCenterActivity extends AppCompatActivity implements ResumeCenterCallback, ResumeCenterHost {
    public static final int defaultIndex = 0;
    /**
     * Created lazily by _$_findCachedViewById. It maps view ids to the views found for them.
     */
    public HashMap viewCache;
    public Dialog loadingDialog;
    /**
     * Null until setupPhotoPicker runs. While it is null, onActivityResult and
     * onRequestPermissionsResult skip forwarding. Each call to setupPhotoPicker replaces it with a
     * new picker.
     */
    public PhotoPicker photoPicker;
    /**
     * Stays 0 unless the launch intent carries a "resumeId" extra, and this class assigns it only
     * in onCreate. Its string form goes to loadResumeCenter, to reloadResumeCenter and to every
     * editor started from onPageSelected.
     */
    public int resumeId;
    /**
     * Each Lazy builds its value on the first getValue. The view model comes from
     * ViewModelProvider, so it is kept across configuration changes of this activity. The adapters
     * are built once per activity instance.
     */
    public final Lazy viewModel = LazyKt.lazy(new ViewModelInit());
    public final Lazy contentAdapter = LazyKt.lazy(new ContentAdapterInit());
    public final Lazy profileAdapter = LazyKt.lazy(new ProfileAdapterInit());

    /**
     * A Kotlin lambda object that supplies the first value of the viewModel Lazy. super(0)
     * declares that it takes no arguments.
     */
    private final class ViewModelInit extends Lambda implements Function0 {
        ViewModelInit() {
            super(0);
        }

        public Object invoke() {
            ComponentActivity activity = ResumeCenterActivity.this;
            // The provider uses this shared factory only when no ResumeCenterViewModel is stored
            // for this activity yet.
            ViewModelFactory factory = ViewModelFactory.instance;
            return new ViewModelProvider(activity, factory).get(ResumeCenterViewModel.class);
        }
    }

    /**
     * Both adapter initializers pass the enclosing activity to the adapter constructor. They run
     * on the first getValue, which onCreate triggers when it attaches the adapters to the lists.
     */
    private final class ContentAdapterInit extends Lambda implements Function0 {
        ContentAdapterInit() {
            super(0);
        }

        public Object invoke() {
            return new ContentAdapter(ResumeCenterActivity.this);
        }
    }

    private final class ProfileAdapterInit extends Lambda implements Function0 {
        ProfileAdapterInit() {
            super(0);
        }

        public Object invoke() {
            return new ProfileAdapter(ResumeCenterActivity.this);
        }
    }

    /**
     * These static accessors take the activity explicitly, so any caller holding an activity
     * reference can reach the lazily built adapters. Calling one forces the adapter to be built if
     * it was not built yet.
     */
    public static final ContentAdapter getContentAdapter(ResumeCenterActivity activity) {
        return (ContentAdapter) activity.contentAdapter.getValue();
    }

    public static final ProfileAdapter getProfileAdapter(ResumeCenterActivity activity) {
        return (ProfileAdapter) activity.profileAdapter.getValue();
    }

    /**
     * Forces the Lazy on first use. onCreate calls this before it registers any observer, so the
     * same view model serves the rest of the activity's life.
     */
    public final ResumeCenterViewModel getViewModel() {
        return (ResumeCenterViewModel) this.viewModel.getValue();
    }

    /**
     * Request codes come from this activity: 81 and 82 from the photo picker, 301 from the add
     * page, 300, 302 and 333 from startEditActivity. resultCode is checked for 301 alone, so a
     * cancelled editor still triggers the reloads below. super is called exactly once on every path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker codes take the else branch. Every other code goes through the switch, and only
        // 300 and 333 reach the reset block and the reloadResumeCenter call below.
        if (requestCode != 81 && requestCode != 82) {
            if (requestCode != 333) {
                switch (requestCode) {
                    // 300 leaves the switch and falls into the same reset-and-reload path as 333.
                    case 300:
                        break;
                    case 301:
                        // Without a new resume (the add page left by its back: RESULT_CANCELED, an
                        // empty resume_id) the current one stays loaded.
                        if (data != null && resultCode == RESULT_OK) {
                            // Example: the extra ` "42" ` has its quote characters removed and is
                            // trimmed to 42 before parseInt. Anything left that is not an integer
                            // throws NumberFormatException.
                            String str = data.getStringExtra("resume_id");
                            // Throws right here if the result has no "resume_id" extra, before
                            // replace is ever called with null.
                            Intrinsics.checkNotNullExpressionValue(str, "it.getStringExtra(\"resume_id\")");
                            getViewModel().loadResume(Integer.parseInt(StringsKt.trim((CharSequence) StringsKt.replace(str, "\"", "", false)).toString()));
                        }
                        super.onActivityResult(requestCode, resultCode, data);
                        return;
                    case 302:
                        // Empties the static ResumeConditionState fields, which outlive this
                        // activity and any editor, before the current resume is fetched again.
                        ResumeConditionState.name = "";
                        ResumeConditionState.gender = "";
                        ResumeConditionState.birthday = "";
                        ResumeConditionState.email = "";
                        ResumeConditionState.phone = "";
                        ResumeConditionState.mobile = "";
                        ResumeConditionState.address = "";
                        ResumeConditionState.zipCode = "";
                        ResumeConditionState.city = "";
                        ResumeConditionState.district = "";
                        ResumeConditionState.identity = "";
                        ResumeConditionState.militaryService = "";
                        ResumeConditionState.educationLevel = "";
                        ResumeConditionState.schoolName = "";
                        ResumeConditionState.departmentName = "";
                        ResumeConditionState.graduationStatus = "";
                        ResumeConditionState.jobStatus = "";
                        ResumeConditionState.workYears = "";
                        ResumeConditionState.desiredJobTitle = "";
                        ResumeConditionState.desiredJobCategory = "";
                        ResumeConditionState.desiredJobCategoryCode = "";
                        ResumeConditionState.desiredLocation = "";
                        ResumeConditionState.desiredLocationCode = "";
                        ResumeConditionState.desiredIndustry = "";
                        ResumeConditionState.desiredIndustryCode = "";
                        ResumeConditionState.desiredSalary = "";
                        ResumeConditionState.salaryType = "";
                        ResumeConditionState.workType = "";
                        ResumeConditionState.workShift = "";
                        ResumeConditionState.availableDate = "";
                        ResumeConditionState.contactTime = "";
                        ResumeConditionState.contactMethod = "";
                        ResumeConditionState.lineId = "";
                        ResumeConditionState.skillText = "";
                        ResumeConditionState.certificate = "";
                        ResumeConditionState.language = "";
                        ResumeConditionState.languageLevel = "";
                        ResumeConditionState.drivingLicense = "";
                        ResumeConditionState.vehicle = "";
                        ResumeConditionState.autobiography = "";
                        ResumeConditionState.photoPath = "";
                        // Unlike the 300/333 path, 302 reloads through loadResume with the int id
                        // rather than through reloadResumeCenter with its string form.
                        getViewModel().loadResume(this.resumeId);
                        super.onActivityResult(requestCode, resultCode, data);
                        return;
                    default:
                        super.onActivityResult(requestCode, resultCode, data);
                        return;
                }
            }
            // This block clears the same list of fields as the 302 case. A field added to
            // ResumeConditionState has to be cleared in both blocks.
            ResumeConditionState.name = "";
            ResumeConditionState.gender = "";
            ResumeConditionState.birthday = "";
            ResumeConditionState.email = "";
            ResumeConditionState.phone = "";
            ResumeConditionState.mobile = "";
            ResumeConditionState.address = "";
            ResumeConditionState.zipCode = "";
            ResumeConditionState.city = "";
            ResumeConditionState.district = "";
            ResumeConditionState.identity = "";
            ResumeConditionState.militaryService = "";
            ResumeConditionState.educationLevel = "";
            ResumeConditionState.schoolName = "";
            ResumeConditionState.departmentName = "";
            ResumeConditionState.graduationStatus = "";
            ResumeConditionState.jobStatus = "";
            ResumeConditionState.workYears = "";
            ResumeConditionState.desiredJobTitle = "";
            ResumeConditionState.desiredJobCategory = "";
            ResumeConditionState.desiredJobCategoryCode = "";
            ResumeConditionState.desiredLocation = "";
            ResumeConditionState.desiredLocationCode = "";
            ResumeConditionState.desiredIndustry = "";
            ResumeConditionState.desiredIndustryCode = "";
            ResumeConditionState.desiredSalary = "";
            ResumeConditionState.salaryType = "";
            ResumeConditionState.workType = "";
            ResumeConditionState.workShift = "";
            ResumeConditionState.availableDate = "";
            ResumeConditionState.contactTime = "";
            ResumeConditionState.contactMethod = "";
            ResumeConditionState.lineId = "";
            ResumeConditionState.skillText = "";
            ResumeConditionState.certificate = "";
            ResumeConditionState.language = "";
            ResumeConditionState.languageLevel = "";
            ResumeConditionState.drivingLicense = "";
            ResumeConditionState.vehicle = "";
            ResumeConditionState.autobiography = "";
            ResumeConditionState.photoPath = "";
            // Uses the id read at launch, not an id chosen later in onResumeSelected.
            getViewModel().reloadResumeCenter(String.valueOf(this.resumeId));
        } else {
            // Codes 81 and 82 are handed to the picker. If no picker was created they are dropped,
            // and super still runs below.
            PhotoPicker photoPicker2 = this.photoPicker;
            if (photoPicker2 != null) {
                photoPicker2.handleActivityResult(requestCode, resultCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.resume_activity_resume_center);
        // The empty page receives this activity both as its action callback and as its activity
        // reference.
        EmptyPage emptyPage = (EmptyPage) _$_findCachedViewById(R.id.epResumeCenterMain);
        emptyPage.setActionCallback(this);
        emptyPage.setActivity(this);
        ActivityInjector.inject(this);
        this.loadingDialog = ActivityNavigator.createLoadingDialog(this);
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Bundle bundle = intent.getExtras();
        // A missing extra or a null string leaves resumeId at 0. A string that is not numeric
        // makes parseInt throw, which stops onCreate.
        if (bundle != null && bundle.containsKey("resumeId")) {
            String string = bundle.getString("resumeId");
            this.resumeId = string != null ? Integer.parseInt(string) : 0;
        }
        // The first load is requested before the observers below are attached. It uses the launch
        // id, or 0 when none was given, in string form.
        getViewModel().loadResumeCenter(String.valueOf(this.resumeId));
        ResumeCenterViewModel viewModel2 = getViewModel();
        viewModel2.resumeProfileData.observe(this, new ResumeProfileObserver<>(this));
        viewModel2.photoData.observe(this, new ResumePhotoObserver<>(this));
        viewModel2.contentData.observe(this, new ResumeContentObserver<>(this));
        viewModel2.errorData.observe(this, new ResumeErrorObserver<>(this));
        viewModel2.loadingData.observe(this, new ResumeLoadingObserver<>(this));
        viewModel2.deleteData.observe(this, new ResumeDeleteObserver<>(this));
        ((LinearLayout) _$_findCachedViewById(R.id.resumeLabelLayout)).setOnClickListener(new ResumeLabelClickListener(this));
        ((ImageButton) _$_findCachedViewById(R.id.backImage)).setOnClickListener(new BackClickListener(this));
        _$_findCachedViewById(R.id.viewJobLocationMenuShadow).setOnClickListener(new ShadowClickListener(this));
        ((LinearLayout) _$_findCachedViewById(R.id.settingLayout)).setOnClickListener(new SettingClickListener(this));
        ((ImageView) _$_findCachedViewById(R.id.addResumeProfile)).setOnClickListener(new AddProfileClickListener(this));
        // Both lists get a vertical LinearLayoutManager that is not reversed. The getValue calls
        // here are what first build the two adapters.
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.resumeProfileList);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "resumeProfileList");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.resumeProfileList);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "resumeProfileList");
        recyclerView2.setAdapter((ProfileAdapter) this.profileAdapter.getValue());
        RecyclerView recyclerView3 = (RecyclerView) _$_findCachedViewById(R.id.resumeContentRecyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView3, "resumeContentRecyclerView");
        recyclerView3.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecyclerView recyclerView4 = (RecyclerView) _$_findCachedViewById(R.id.resumeContentRecyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView4, "resumeContentRecyclerView");
        recyclerView4.setAdapter((ContentAdapter) this.contentAdapter.getValue());
    }

    /**
     * Returns the view for an id and calls findViewById only when the id has no cached view. A
     * null result is stored too, but it fails the non-null check, so a missing view is looked up
     * again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(i, findViewById);
        return findViewById;
    }

    @Override
    public void onEditPageRequested(String editApi, String resumeID, String title) {
        Intrinsics.checkNotNullParameter(editApi, "editApi");
        Intrinsics.checkNotNullParameter(resumeID, "resumeID");
        if (editApi.hashCode() == -324193579 && editApi.equals("getResumeBiographyView")) {
            startEditActivity(new Intent(), AutoBiographyMoreActivity.class, 302, editApi, resumeID, title);
        }
    }

    @Override
    public void onEmptyRetry() {
        ((EmptyPage) _$_findCachedViewById(R.id.epResumeCenterMain)).setVisibility(View.GONE);
        getViewModel().loadResumeCenter(String.valueOf(this.resumeId));
    }

    @Override
    public void onPageSelected(String type) {
        Intrinsics.checkNotNullParameter(type, "pageName");
        // "resumePhoto" and "getResumeBasicView" break out to the profile editor call at the end,
        // which uses request 333. Each other listed page starts its own editor and returns.
        // "goSearchListView" leaves the screen, and unknown names do nothing.
        switch (type) {
            case "resumePhoto":
            case "getResumeBasicView":
                break;
            case "getResumeConditionView": {
                Intent intent = new Intent();
                Class<ResumeConditionActivity> cls = ResumeConditionActivity.class;
                String valueOf = String.valueOf(this.resumeId);
                String string = getString(R.string.applicationConditions);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.applicationConditions)");
                // The condition, skill, experience and contact editors use request 302, so their
                // result reloads through loadResume. The student and biography editors below use
                // 300.
                startEditActivity(intent, cls, 302, type, valueOf, string);
                return;
            }
            case "getResumeSkillView": {
                Intent intent2 = new Intent();
                Class<ResumeSkillExpertise> cls2 = ResumeSkillExpertise.class;
                String valueOf2 = String.valueOf(this.resumeId);
                String string2 = getString(R.string.jobSkills);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.jobSkills)");
                startEditActivity(intent2, cls2, 302, type, valueOf2, string2);
                return;
            }
            case "getResumeExpView": {
                Intent intent3 = new Intent();
                Class<ResumeCanterWorkExpActivity> cls3 = ResumeCanterWorkExpActivity.class;
                String valueOf3 = String.valueOf(this.resumeId);
                String string3 = getString(R.string.jobExperience);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.jobExperience)");
                startEditActivity(intent3, cls3, 302, type, valueOf3, string3);
                return;
            }
            case "getResumeStudentView": {
                Intent intent4 = new Intent();
                Class<SchoolClubActivity> cls4 = SchoolClubActivity.class;
                String valueOf4 = String.valueOf(this.resumeId);
                // Unlike the other titles, this one is a literal in code rather than a string
                // resource.
                String string4 = "\u5728\u5b78\u76f8\u95dc";
                startEditActivity(intent4, cls4, 300, type, valueOf4, string4);
                return;
            }
            case "getResumeBiographyView": {
                Intent intent5 = new Intent();
                Class<AutoBiographyMoreActivity> cls5 = AutoBiographyMoreActivity.class;
                String valueOf5 = String.valueOf(this.resumeId);
                String string5 = getString(R.string.moreAutoBiographyTitle);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.moreAutoBiographyTitle)");
                startEditActivity(intent5, cls5, 300, type, valueOf5, string5);
                return;
            }
            case "getResumeContactView": {
                Intent intent6 = new Intent();
                Class<ResumeContactActivity> cls6 = ResumeContactActivity.class;
                String valueOf6 = String.valueOf(this.resumeId);
                String string6 = getString(R.string.contactInfo);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.contactInfo)");
                startEditActivity(intent6, cls6, 302, type, valueOf6, string6);
                return;
            }
            case "goSearchListView":
                // LocalBroadcastManager delivers "intentJob" only to receivers registered in this
                // app process. The screen then closes.
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("intentJob"));
                finish();
                return;
            default:
                return;
        }
        // Reached only by "resumePhoto" and "getResumeBasicView". startEditActivity rewrites
        // "resumePhoto" to "getResumeBasicView", so both open the profile editor with the same
        // editApi and an empty title.
        startEditActivity(new Intent(), PersonEditActivity.class, 333, type, String.valueOf(this.resumeId), "");
    }

    @Override
    public void onResumeMenuAction(int resumeId2, int action) {
        // Action 1 updates the resume directly with an empty name. Action 4 opens the delete
        // dialog, 5 opens the rename dialog and 6 opens the preview page, which gets the id as a
        // string under "resumeId". Any other action is ignored.
        if (action != 1) {
            DialogFragment dialog;
            FragmentManager fragmentManager;
            String tag;
            if (action != 4) {
                if (action != 5) {
                    if (action != 6) {
                        return;
                    }
                    Intent intent = new Intent(this, ResumePreviewActivity.class);
                    intent.putExtra("resumeId", String.valueOf(resumeId2));
                    startActivity(intent);
                    return;
                }
                // Both dialogs get the resume id, the action code and this activity as
                // resumeCallback before show() is called.
                ResumeChangeProfileNameDialog renameDialog = new ResumeChangeProfileNameDialog();
                dialog = renameDialog;
                renameDialog.resumeId = resumeId2;
                renameDialog.action = action;
                renameDialog.resumeCallback = this;
                fragmentManager = getSupportFragmentManager();
                tag = "ResumeChangeProfileNameDialog";
            } else {
                DeleteResumeDialog deleteDialog = new DeleteResumeDialog();
                dialog = deleteDialog;
                deleteDialog.resumeId = resumeId2;
                deleteDialog.action = action;
                deleteDialog.resumeCallback = this;
                fragmentManager = getSupportFragmentManager();
                tag = "DeleteResumeDialog";
            }
            // Added through the support fragment manager under a tag equal to the dialog's class
            // name.
            dialog.show(fragmentManager, tag);
        } else {
            getViewModel().updateResume(resumeId2, action, "");
        }
    }

    @Override
    public void onResumeSelected(int resumeId2) {
        // Collapses the resume list by deselecting the arrow and hiding the list, then loads the
        // chosen resume. The resumeId field is left unchanged.
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.arrorImage);
        Intrinsics.checkNotNullExpressionValue(imageView, "arrorImage");
        imageView.setSelected(false);
        View _$_findCachedViewById = _$_findCachedViewById(R.id.myResumeListProfile);
        Intrinsics.checkNotNullExpressionValue(_$_findCachedViewById, "myResumeListProfile");
        _$_findCachedViewById.setVisibility(View.GONE);
        getViewModel().loadResume(resumeId2);
    }

    @Override
    public void onResumeRenamed(String newName, int resumeId2, int type) {
        Intrinsics.checkNotNullParameter(newName, "newName");
        // Goes through the same updateResume call as action 1 in onResumeMenuAction, but with the
        // entered name in place of the empty string.
        getViewModel().updateResume(resumeId2, type, newName);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only codes 181 and 182 are forwarded, after super. The picker gets the code and the
        // grant results, not the permission names.
        if ((requestCode == 181 || requestCode == 182) && this.photoPicker != null) {
            PhotoPicker photoPicker2 = this.photoPicker;
            if (photoPicker2 != null) {
                photoPicker2.handlePermissionsResult(requestCode, grantResults);
            }
        }
    }

    @Override
    public void setupPhotoPicker(ImageView imageView) {
        // Every call builds a new picker, drops any previous one, stores the target image view on
        // it and shows it. The upload listener is attached after showPicker, within the same call.
        this.photoPicker = new PhotoPicker(this);
        PhotoPicker photoPicker2 = this.photoPicker;
        if (photoPicker2 != null) {
            photoPicker2.imageView = imageView;
            photoPicker2.showPicker();
        }
        PhotoPicker photoPicker3 = this.photoPicker;
        if (photoPicker3 != null) {
            // Uploads the picked photo through the view model.
            photoPicker3.listener = new OnPhotoSelectedListener() {
                @Override
                public void onPhotoSelected(File file) {
                    int index = defaultIndex;
                    // The chosen file is handed to uploadPhoto unchanged.
                    getViewModel().uploadPhoto(file);
                }
            };
        }
    }

    /**
     * Sets the target class, adds the "editApi", "resumeID" and "title" extras, and starts the
     * editor for a result with request code i. That code decides which branch onActivityResult
     * takes. Returns the same intent it was given, now filled in.
     */
    public final <T> Intent startEditActivity(Intent intent, Class<T> cls, int i, String str, String str2, String str3) {
        intent.setClass(this, cls);
        // "resumePhoto" is sent as "getResumeBasicView". Every other page name passes through
        // unchanged.
        if (Intrinsics.areEqual(str, "resumePhoto")) {
            intent.putExtra("editApi", "getResumeBasicView");
        } else {
            intent.putExtra("editApi", str);
        }
        // The resume id is passed as a string under "resumeID".
        intent.putExtra("resumeID", str2);
        intent.putExtra("title", str3);
        startActivityForResult(intent, i);
        return intent;
    }

    @Override
    public void showBlueToast(String resumeMessage) {
        Intrinsics.checkNotNullParameter(resumeMessage, "resumeMessage");
        // The static ToastHolder.currentToast links calls across instances. Cancelling the stored
        // toast before replacing it means a new message does not wait behind the previous one.
        Toast previousToast = ToastHolder.currentToast;
        if (previousToast != null) {
            previousToast.cancel();
        }
        Toast toast = new Toast(this);
        ToastHolder.currentToast = toast;
        View layout = getLayoutInflater()
                .inflate(R.layout.custom_blue_toast,
                (ViewGroup) findViewById(R.id.customBlueToastContainer));
        Intrinsics.checkNotNullExpressionValue(layout, "layout");
        // Fills the layout's text view and sets up the toast with LENGTH_SHORT before it is
        // centred and shown.
        ToastUtil.bind((TextView) layout.findViewById(R.id.textView), "layout.textView", resumeMessage, toast,
                layout, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void fetchEditData(String editApi, int menuId) {
        Intrinsics.checkNotNullParameter(editApi, "editApi");
        ResumeCenterViewModel viewModel2 = getViewModel();
        // The edit page is fetched on the io scheduler and its result is delivered on the main
        // thread.
        io.reactivex.Single single = viewModel2.repository.fetchEditPage(editApi).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        SaveResultHandler successHandler = new SaveResultHandler(viewModel2, menuId, editApi);
        // With rxkotlin's subscribeBy, ResumeLoadHandler is the error handler. SaveResultHandler
        // handles success using the view model, the menu id and the editApi.
        Disposable disposable = SubscribersKt.subscribeBy(single, new ResumeLoadHandler(viewModel2), successHandler);
        // The subscription is added to the view model's composite disposable, so its lifetime
        // follows that composite rather than this activity.
        Utils.addToDisposables(disposable, viewModel2.compositeDisposable);
    }
}
