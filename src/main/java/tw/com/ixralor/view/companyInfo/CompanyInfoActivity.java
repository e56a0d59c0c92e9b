/*
 * Shows one company's details for the company id passed in the launching intent. onCreate creates
 * the loading dialog and starts a fetch through the view model's repository, which runs on an IO
 * thread and reports back on the main thread. It then observes the view model's LiveData fields
 * and attaches touch and click listeners. bindCompanyInfo fills the views from a response and
 * hides each section whose data is empty. It builds a photo pager, page dots and feature chips
 * along the way. The static helpers take the activity as an argument so code outside the class can
 * reach its state and actions. findCachedView memoizes view lookups for every step.
 */
package tw.com.ixralor.view.companyInfo;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.ids.ViewIds;
import app.company.follow.CompanyDetailViewModel;
import app.company.follow.CompanyInfoError;
import app.company.follow.CompanyInfoResult;
import app.company.follow.CompanyInfoStart;
import app.viewmodel.factory.JobViewModelFactory;
import app.version2.CheckVersionManager;
import app.company.listeners.BannerPageChangeListener;
import app.company.listeners.CompanyLinkClickListener;
import app.company.listeners.CompanyPhotoPagerAdapter;
import app.company.listeners.CompanyResponseConsumer;
import app.company.listeners.IgnoreBooleanConsumer;
import app.company.listeners.MessageToastConsumer;
import app.company.listeners.NetworkErrorToastConsumer;
import app.company.listeners.ShareCompanyClickListener;
import app.ui.permission.DialogHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexboxLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.Utils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.requestParameter.pageItem.CompanyData;
import tw.com.ixralor.model.data.responseData.CompanyInfoResponse;
import tw.com.ixralor.model.data.responseData.EnvironmentPhoto;
import tw.com.ixralor.view.CheckAPIActivity;
import tw.com.ixralor.view.upAndDownScrollView.UpAndDownScrollView;

import unnamed.CompanyInfoClickListener;
import unnamed.CompanyInfoObserver;
import unnamed.CompanyInfoTouchListener;

/**
 * Depends on the company id extra being present; onCreate fails fast without it, and onStart
 * parses it as an integer.
 */
public final class CompanyInfoActivity extends CheckAPIActivity {

    /**
     * Built in onCreate from DialogHelper and then only stored here.
     */
    public Dialog loadingDialog;
    /**
     * Set once in onCreate from the intent extra and never reassigned. A null value here means
     * onCreate has not run yet, which is why every reader throws the uninitialized-property
     * exception.
     */
    public String companyId;

    /**
     * Replaced by a fresh adapter over photoViews each time bindCompanyInfo sees at least one
     * photo.
     */
    public CompanyPhotoPagerAdapter photosPagerAdapter;

    /**
     * Resolves the view model on first use. NONE skips locking, so every access must stay on the
     * main thread, as all the lifecycle callbacks here do.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer());
    /**
     * Filled by loadPhotos in the same order as the response's photo list. The pager adapter is
     * built over this list, so its order is the page order.
     */
    public ArrayList<ImageView> photoViews = new ArrayList<>();
    /**
     * Kept in step with photoViews by index. Dot 0 starts focused, matching the pager's first
     * photo.
     */
    public ArrayList<ImageView> dotViews = new ArrayList<>();


    /**
     * Supplies the lazy view model. ViewModelProvider scopes it to this activity, so a recreated
     * activity gets back the same instance and its pending disposables.
     */
    private final class ViewModelInitializer extends Lambda<CompanyDetailViewModel> implements Function0<CompanyDetailViewModel> {
        ViewModelInitializer() {
            super(0);
        }

        @Override
        public CompanyDetailViewModel invoke() {
            return (CompanyDetailViewModel) new ViewModelProvider(CompanyInfoActivity.this, JobViewModelFactory.instance).get(CompanyDetailViewModel.class);
        }
    }

    /**
     * Reads the id, starts the request and then wires observers. The observers are attached after
     * the request starts, so they must cope with the loading state already being set before they
     * subscribe.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.company_detail_activity);
        this.loadingDialog = DialogHelper.getLoadingDialog(this);
        String stringExtra = getIntent().getStringExtra("companyId");
        // Throws right away if the intent has no companyId, so the null branch at the end of this
        // method is never reached after this line.
        Intrinsics.checkNotNullExpressionValue(stringExtra, "intent.getStringExtra(COMPANY_ID)");
        this.companyId = stringExtra;
        CompanyDetailViewModel viewModel = getViewModel();
        String str = this.companyId;
        if (str != null) {
            CompanyData companyData = new CompanyData();
            companyData.setCompanyId(str);
            // doOnSubscribe, doOnSuccess and doOnError all run their view-model callbacks, and
            // subscribe() supplies no handlers of its own. Results reach the UI only through the
            // LiveData fields observed below. Because of observeOn, those callbacks run on the
            // main thread.
            Disposable disposable = viewModel.companyRepository.fetchCompanyInfo(companyData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new CompanyInfoStart(viewModel)).doOnSuccess(new CompanyInfoResult<>(viewModel))
                    .doOnError(new CompanyInfoError(viewModel)).subscribe();
            Intrinsics.checkNotNullExpressionValue(disposable, "companyRepository.getCom\u2026            }.subscribe()");
            // Ties the request's disposable to viewModel.disposables instead of to this
            // activity.
            Utils.addTo(disposable, viewModel.disposables);
            // Each observer is tied to this activity's lifecycle, so it only gets updates while
            // the activity is started and is dropped on destroy. The integer argument picks which
            // behaviour the shared observer class applies.
            getViewModel().isLoading.observe(this, new CompanyInfoObserver(0, this));
            getViewModel().isFollowed.observe(this, IgnoreBooleanConsumer.INSTANCE);
            getViewModel().isCompanyLoading.observe(this, new CompanyInfoObserver(1, this));
            getViewModel().isFollowedState.observe(this, new CompanyInfoObserver(2, this));
            getViewModel().hasJob.observe(this, new CompanyInfoObserver(3, this));
            getViewModel().isRequesting.observe(this, new CompanyInfoObserver(4, this));
            getViewModel().showError.observe(this, new NetworkErrorToastConsumer(this));
            getViewModel().messageText.observe(this, new MessageToastConsumer(this));
            getViewModel().companyInfo.observe(this, new CompanyResponseConsumer(this));
            ((ConstraintLayout) findCachedView(ViewIds.consLayoutFollowCompany)).setOnTouchListener(new CompanyInfoTouchListener(0, this));
            ((ConstraintLayout) findCachedView(ViewIds.consLayoutGarreTro)).setOnTouchListener(new CompanyInfoTouchListener(1, this));
            ((ConstraintLayout) findCachedView(ViewIds.consLayoutFollowCompany)).setOnClickListener(new CompanyInfoClickListener(0, this));
            ((ConstraintLayout) findCachedView(ViewIds.consLayoutGarreTro)).setOnClickListener(new CompanyInfoClickListener(1, this));
            ((ImageButton) findCachedView(ViewIds.backImage)).setOnClickListener(new CompanyInfoClickListener(2, this));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("companyId");
        throw null;
    }

    /**
     * Runs each time the activity becomes visible, so the follow state is recomputed after
     * returning from another screen that may have changed the followed set.
     */
    @Override
    public void onStart() {
        super.onStart();
        CompanyDetailViewModel viewModel = getViewModel();
        String str = this.companyId;
        if (str != null) {
            // Converts the string id to an int and checks it against the followed ids held by the
            // CheckVersionManager singleton. For example, id "42" is followed when that set
            // contains 42. An id that is not numeric throws NumberFormatException here.
            viewModel.isFollowedState.setValue(Boolean.valueOf(CheckVersionManager.Holder.instance.checkVersion.getFollowCompanyIds().contains(Integer.valueOf(Integer.parseInt(str)))));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("companyId");
            throw null;
        }
    }

    /**
     * Fills the page from one response. Each section is hidden when its value is empty, and no
     * branch ever makes it visible again. A section shows only if the layout left it visible and
     * its value is non-empty.
     */
    public static final void bindCompanyInfo(CompanyInfoActivity companyInfoActivity, final CompanyInfoResponse companyInfoResponse) {
        ((ImageButton) companyInfoActivity.findCachedView(ViewIds.shareImage)).setOnClickListener(new ShareCompanyClickListener(companyInfoActivity, companyInfoResponse));

        TextView textView = (TextView) companyInfoActivity.findCachedView(ViewIds.textCompanyName);
        Intrinsics.checkNotNullExpressionValue(textView, "textCompanyName");
        textView.setText(companyInfoResponse.getCompanyName());

        // z through z9 hold "has any contact field been shown so far". The setPlainText call sits
        // on the left of each ||, so it always runs, even once an earlier field has already set
        // the flag.
        boolean z = companyInfoActivity.setPlainText((TextView) companyInfoActivity.findCachedView(ViewIds.textCompanyType), (TextView) companyInfoActivity.findCachedView(ViewIds.textCompanyTypeContent), companyInfoResponse.getIndustry());

        // This `X || z ? true : z` form is the same as X || z. For example, an empty staffs field
        // and a non-empty industry field still give z2 = true.
        boolean z2 = (companyInfoActivity.setPlainText((TextView) companyInfoActivity.findCachedView(ViewIds.textCompanyEmployeeNumber), (TextView) companyInfoActivity.findCachedView(ViewIds.textCompanyEmployeeNumberContent), companyInfoResponse.getStaffs()) || z) ? true : z;
        boolean z3 = (companyInfoActivity.setPlainText((TextView) companyInfoActivity.findCachedView(ViewIds.textCompanyCapital), (TextView) companyInfoActivity.findCachedView(ViewIds.textCompanyCapitalContent), companyInfoResponse.getCapital()) || z2) ? true : z2;
        boolean z4 = (companyInfoActivity.setPlainText((TextView) companyInfoActivity.findCachedView(ViewIds.textCompanyContactPerson), (TextView) companyInfoActivity.findCachedView(ViewIds.textCompanyContactPersonContent), companyInfoResponse.getContactName()) || z3) ? true : z3;
        boolean z5 = (companyInfoActivity.setPlainText((TextView) companyInfoActivity.findCachedView(ViewIds.textCompanyTelephone), (TextView) companyInfoActivity.findCachedView(ViewIds.textCompanyTelephoneContent), companyInfoResponse.getPhone()) || z4) ? true : z4;
        boolean z6 = (companyInfoActivity.setPlainText((TextView) companyInfoActivity.findCachedView(ViewIds.textCompanyFax), (TextView) companyInfoActivity.findCachedView(ViewIds.textCompanyFaxContent), companyInfoResponse.getFax()) || z5) ? true : z5;

        TextView textView2 = (TextView) companyInfoActivity.findCachedView(ViewIds.textCompanyWebsite);
        Intrinsics.checkNotNullExpressionValue(textView2, "textCompanyWebsite");
        TextView textView3 = (TextView) companyInfoActivity.findCachedView(ViewIds.textCompanyWebsiteContent);
        Intrinsics.checkNotNullExpressionValue(textView3, "textCompanyWebsiteContent");
        // The website row is handled inline rather than through setPlainText, because a non-empty
        // URL also needs either a click handler or a colour change.
        boolean z7 = true;
        if (!Intrinsics.areEqual(companyInfoResponse.getWebUrl(), "")) {
            textView3.setText(companyInfoResponse.getWebUrl());
            // When the URL contains this marker text it is shown as plain opaque black text (ARGB
            // 0xFF000000) with no click handler. Any other non-empty value opens through
            // CompanyLinkClickListener.
            if (companyInfoResponse.getWebUrl().contains("暫不提供")) {
                textView3.setTextColor(-16777216);
            } else {
                textView3.setOnClickListener(new CompanyLinkClickListener(companyInfoActivity, companyInfoResponse.getWebUrl()));
            }
        } else {
            textView2.setVisibility(View.GONE);
            textView3.setVisibility(View.GONE);
            z7 = false;
        }
        boolean z8 = (z7 || z6) ? true : z6;
        boolean z9 = (companyInfoActivity.setPlainText((TextView) companyInfoActivity.findCachedView(ViewIds.textCompanyAddress), (TextView) companyInfoActivity.findCachedView(ViewIds.textCompanyAddressContent), companyInfoResponse.getAddress()) || z8) ? true : z8;
        // The contact-info header shows when at least one of the eight fields above (industry
        // through address) was non-empty, and hides when all of them were empty.
        if (z9) {
            TextView textView4 = (TextView) companyInfoActivity.findCachedView(ViewIds.textCompanyInfoBar);
            Intrinsics.checkNotNullExpressionValue(textView4, "textCompanyInfoBar");
            textView4.setVisibility(View.VISIBLE);
        } else {
            TextView textView5 = (TextView) companyInfoActivity.findCachedView(ViewIds.textCompanyInfoBar);
            Intrinsics.checkNotNullExpressionValue(textView5, "textCompanyInfoBar");
            textView5.setVisibility(View.GONE);
        }
        // Each HTML section hides its own header and content when empty. Their return values are
        // ignored here because these headers belong to their own sections.
        companyInfoActivity.setHtmlText((TextView) companyInfoActivity.findCachedView(ViewIds.textCompanyDescriptionBar), (TextView) companyInfoActivity.findCachedView(ViewIds.textCompanyDescriptionContent), companyInfoResponse.getIntro());
        companyInfoActivity.setHtmlText((TextView) companyInfoActivity.findCachedView(ViewIds.textCompanyProductAndServiceBar), (TextView) companyInfoActivity.findCachedView(ViewIds.textCompanyProductAndServiceContent), companyInfoResponse.getServices());

        // With no photos, the header, pager and dots are all hidden, and photosPagerAdapter keeps
        // whatever value it had before.
        if (companyInfoResponse.getEnvPhotos().isEmpty()) {
            TextView textView6 = (TextView) companyInfoActivity.findCachedView(ViewIds.textCompanyEnvironmentPhotoBar);
            Intrinsics.checkNotNullExpressionValue(textView6, "textCompanyEnvironmentPhotoBar");
            textView6.setVisibility(View.GONE);
            ViewPager viewPager = (ViewPager) companyInfoActivity.findCachedView(ViewIds.companyPhotosViewPager);
            Intrinsics.checkNotNullExpressionValue(viewPager, "companyPhotosViewPager");
            viewPager.setVisibility(View.GONE);
            LinearLayout linearLayout = (LinearLayout) companyInfoActivity.findCachedView(ViewIds.companyPhotosDots);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "companyPhotosDots");
            linearLayout.setVisibility(View.GONE);
        } else {
            ArrayList<EnvironmentPhoto> envPhotos = companyInfoResponse.getEnvPhotos();
            int size = envPhotos.size();
            // Must run before the adapter is built, because the adapter is given photoViews, which
            // this call fills.
            companyInfoActivity.loadPhotos(envPhotos);
            // Dots and the page listener are added only for two or more photos. A single photo
            // gets a bare adapter with no indicator.
            if (size > 1) {
                int size2 = envPhotos.size();
                for (int i = 0; i < size2; i++) {
                    ImageView imageView = new ImageView(companyInfoActivity);
                    imageView.setImageResource(i == 0 ? R.drawable.dot_focus : R.drawable.dot_normal);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Uses the same pixel offset for left and right, so adjacent dots sit two
                    // offsets apart.
                    layoutParams.setMargins(companyInfoActivity.getResources().getDimensionPixelOffset(R.dimen.three_dp), 0, companyInfoActivity.getResources().getDimensionPixelOffset(R.dimen.three_dp), 0);
                    imageView.setLayoutParams(layoutParams);
                    ((LinearLayout) companyInfoActivity.findCachedView(ViewIds.companyPhotosDots)).addView(imageView);
                    companyInfoActivity.dotViews.add(imageView);
                }
                companyInfoActivity.photosPagerAdapter = new CompanyPhotoPagerAdapter(companyInfoActivity.photoViews);
                ViewPager viewPager2 = (ViewPager) companyInfoActivity.findCachedView(ViewIds.companyPhotosViewPager);
                Intrinsics.checkNotNullExpressionValue(viewPager2, "companyPhotosViewPager");
                CompanyPhotoPagerAdapter companyPhotoPagerAdapter = companyInfoActivity.photosPagerAdapter;
                if (companyPhotoPagerAdapter != null) {
                    viewPager2.setAdapter(companyPhotoPagerAdapter);
                    ViewPager viewPager3 = (ViewPager) companyInfoActivity.findCachedView(ViewIds.companyPhotosViewPager);
                    Intrinsics.checkNotNullExpressionValue(viewPager3, "companyPhotosViewPager");
                    // Starts at a large multiple of the photo count. For example, 3 photos give
                    // item 3000. That index leaves the pager far from item 0 so it can page left,
                    // and 3000 % 3 = 0 matches the first dot, which is marked focused above.
                    viewPager3.setCurrentItem(envPhotos.size() * 1000);
                    ((ViewPager) companyInfoActivity.findCachedView(ViewIds.companyPhotosViewPager)).addOnPageChangeListener(new BannerPageChangeListener(companyInfoActivity));
                } else {
                    // Cannot be reached, because the adapter was assigned just above. It comes
                    // from the null-check pattern used for lateinit fields.
                    Intrinsics.throwUninitializedPropertyAccessException("companyPhotosPagerAdapter");
                    throw null;
                }
            } else {
                companyInfoActivity.photosPagerAdapter = new CompanyPhotoPagerAdapter(companyInfoActivity.photoViews);
                ViewPager viewPager4 = (ViewPager) companyInfoActivity.findCachedView(ViewIds.companyPhotosViewPager);
                Intrinsics.checkNotNullExpressionValue(viewPager4, "companyPhotosViewPager");
                CompanyPhotoPagerAdapter companyPhotoPagerAdapter2 = companyInfoActivity.photosPagerAdapter;
                if (companyPhotoPagerAdapter2 != null) {
                    viewPager4.setAdapter(companyPhotoPagerAdapter2);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("companyPhotosPagerAdapter");
                    throw null;
                }
            }
        }
        // hasFeatures is combined with the welfare text to decide the benefits header, in the same
        // way as the contact flags above.
        ArrayList<String> companyFeatures = companyInfoResponse.getCompanyFeatures();
        boolean hasFeatures;
        if (companyFeatures.isEmpty()) {
            TextView textView7 = (TextView) companyInfoActivity.findCachedView(ViewIds.textCompanyFeatures);
            Intrinsics.checkNotNullExpressionValue(textView7, "textCompanyFeatures");
            textView7.setVisibility(View.GONE);
            FlexboxLayout flexboxLayout = (FlexboxLayout) companyInfoActivity.findCachedView(ViewIds.flexBoxCompanyFeatures);
            Intrinsics.checkNotNullExpressionValue(flexboxLayout, "flexBoxCompanyFeatures");
            flexboxLayout.setVisibility(View.GONE);
            hasFeatures = false;
        } else {
            ((FlexboxLayout) companyInfoActivity.findCachedView(ViewIds.flexBoxCompanyFeatures)).removeAllViews();
            LayoutInflater from = LayoutInflater.from(companyInfoActivity);
            for (String str : companyFeatures) {
                // Inflating with a null parent drops the root's layout params. That is why
                // FlexboxLayout params are set by hand before the chip is added.
                View inflate = from.inflate(R.layout.job_detail_feature_item, null, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "view");
                TextView textView8 = (TextView) inflate.findViewById(ViewIds.textFeature);
                Intrinsics.checkNotNullExpressionValue(textView8, "view.textFeature");
                textView8.setText(str);
                inflate.setLayoutParams(new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT));
                ((FlexboxLayout) companyInfoActivity.findCachedView(ViewIds.flexBoxCompanyFeatures)).addView(inflate);
            }
            hasFeatures = true;
        }
        // The benefits-and-rules header shows if either the welfare text or the feature list is
        // non-empty. setHtmlText is still called first, so it hides its own row when the welfare
        // text is empty.
        boolean z10 = (companyInfoActivity.setHtmlText((TextView) companyInfoActivity.findCachedView(ViewIds.textCompanyRule), (TextView) companyInfoActivity.findCachedView(ViewIds.textRuleContent), companyInfoResponse.getWelfare()) || hasFeatures) ? true : hasFeatures;
        TextView textView9 = (TextView) companyInfoActivity.findCachedView(ViewIds.textCompanyBenefitAndRuleBar);
        Intrinsics.checkNotNullExpressionValue(textView9, "textCompanyBenefitAndRuleBar");
        if (z10) {
            textView9.setVisibility(View.VISIBLE);
        } else {
            textView9.setVisibility(View.GONE);
        }
    }

    /**
     * Appends one ImageView per photo to photoViews without clearing the list first. Glide loads
     * each URL asynchronously, so a view may show the loading placeholder, or the error drawable
     * on failure, until its image arrives.
     */
    public final void loadPhotos(ArrayList<EnvironmentPhoto> arrayList) {
        Iterator<EnvironmentPhoto> it = arrayList.iterator();
        while (it.hasNext()) {
            EnvironmentPhoto environmentPhoto = it.next();
            ImageView imageView = new ImageView(this);
            // The Glide request manager is bound to this activity, so the loads are cancelled when
            // the activity is destroyed.
            RequestManager a3 = Glide.with(this);
            RequestOptions a4 = new RequestOptions().placeholder(R.drawable.ic_photo_loading).error(R.drawable.ic_photo_error);
            a3.applyDefaultRequestOptions(a4);
            a3.load(environmentPhoto.getPhotoUrl()).into(imageView);
            Timber.d("CompanyImage " + environmentPhoto.getPhotoUrl(), new Object[0]);
            this.photoViews.add(imageView);
        }
    }

    /**
     * Returns true and shows the text when the value is not "". Otherwise it hides both the label
     * and the content views and returns false. Callers OR these results together to decide whether
     * a section header is shown.
     */
    public final boolean setPlainText(TextView textView, TextView textView2, String str) {
        boolean z;
        if (!Intrinsics.areEqual(str, "")) {
            textView2.setText(str);
            z = true;
        } else {
            textView.setVisibility(View.GONE);
            textView2.setVisibility(View.GONE);
            z = false;
        }
        return z;
    }

    /**
     * Works like setPlainText, but renders the value as HTML. Line breaks are turned into <br>
     * first, because HTML rendering would otherwise fold them into spaces.
     */
    public final boolean setHtmlText(TextView textView, TextView textView2, String str) {
        if (!Intrinsics.areEqual(str, "")) {
            // "\r\n" must be replaced before "\n". In the other order, "a\r\nb" would become
            // "a\r<br>b" and leave a stray carriage return.
            String replaceWithDefault = str.replace("\r\n", "<br>").replace("\n", "<br>");
            Timber.d("text " + replaceWithDefault, new Object[0]);
            Timber.d("text " + Html.fromHtml(replaceWithDefault), new Object[0]);
            // The two-argument Html.fromHtml only exists from API 24.
            if (Build.VERSION.SDK_INT >= 24) {
                textView2.setText(Html.fromHtml(replaceWithDefault, Html.FROM_HTML_MODE_COMPACT));
            } else {
                textView2.setText(Html.fromHtml(replaceWithDefault));
            }
            return true;
        }
        textView.setVisibility(View.GONE);
        textView2.setVisibility(View.GONE);
        return false;
    }

    /**
     * Reveals the share button, the scroll view and the bottom bar. These are hidden in the layout
     * until this is called, and nothing here hides them again.
     */
    public static final void showContent(CompanyInfoActivity companyInfoActivity) {
        ImageButton imageButton = (ImageButton) companyInfoActivity.findCachedView(ViewIds.shareImage);
        Intrinsics.checkNotNullExpressionValue(imageButton, "shareImage");
        imageButton.setVisibility(View.VISIBLE);
        UpAndDownScrollView upAndDownScrollView = (UpAndDownScrollView) companyInfoActivity.findCachedView(ViewIds.scrollViewCompanyInfo);
        Intrinsics.checkNotNullExpressionValue(upAndDownScrollView, "scrollViewCompanyInfo");
        upAndDownScrollView.setVisibility(View.VISIBLE);
        ConstraintLayout constraintLayout = (ConstraintLayout) companyInfoActivity.findCachedView(ViewIds.consLayoutBottom);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "consLayoutBottom");
        constraintLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW for it, using the same slide-in transition
     * pair that onBackPressed reverses.
     */
    public static final void openUrl(CompanyInfoActivity companyInfoActivity, String str) {
        companyInfoActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
        companyInfoActivity.overridePendingTransition(R.anim.right_in, R.anim.no_change);
    }

    /**
     * Static accessor that throws when onCreate has not yet set the id.
     */
    public static final String getCompanyId(CompanyInfoActivity companyInfoActivity) {
        String str = companyInfoActivity.companyId;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("companyId");
            throw null;
        }
        return str;
    }

    /**
     * Static bridge so code outside the class can call the inherited getAnalytics on a given
     * activity.
     */
    public static final FirebaseAnalytics getAnalytics(CompanyInfoActivity companyInfoActivity) {
        return companyInfoActivity.getAnalytics();
    }

    /**
     * Static bridge to the lazily created view model, for code outside the class.
     */
    public static final CompanyDetailViewModel getViewModel(CompanyInfoActivity companyInfoActivity) {
        return companyInfoActivity.getViewModel();
    }

    public final CompanyDetailViewModel getViewModel() {
        return (CompanyDetailViewModel) this.viewModelLazy.getValue();
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        super.onBackPressed();
        // no_change/right_out mirrors the right_in/no_change pair used when opening links.
        overridePendingTransition(R.anim.no_change, R.anim.right_out);
    }

    /**
     * Memoizes findViewById by id for the current content view. A null result is stored too, but
     * it is looked up again on the next call, because a cached null reads the same as a miss.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    /**
     * Created on first lookup. It holds references to the views, so it stays valid only while
     * setContentView is not called again.
     */
    public HashMap viewCache;
}
