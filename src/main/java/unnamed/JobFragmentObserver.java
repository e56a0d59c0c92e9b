/*
 * Turns integer values into UI changes on one JobFragment. Types 0, 1 and 4 restyle the filter,
 * category and location tab labels: zero shows the plain label in normal weight and black, and any
 * other value shows a label carrying the count in bold and the primary color. Type 2 stores the
 * value in the fragment's pageIndex and may announce it in a blue toast, but only while the
 * fragment is not hidden. Type 3 treats the value as a status code that switches the vacancy area
 * between shimmer, list and a remind panel. Every view is looked up again through findViewCached
 * on each call, and the observer keeps no state between values.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.ViewIds;
import app.job.banner.JobFilterClickListener;
import app.job.banner.JobFragment;
import app.job.banner.WifiSettingsClickListener;
import app.network.logging.AdPreferences;
import app.ui.permission.DialogHelper;
import app.ui.toast.CustomToast;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import tw.com.ixralor.R;

/**
 * One observer serves five value streams of a JobFragment. The type field picks the branch in onChanged(),
 * and target must be the JobFragment whose views are updated. A type outside 0 to 4 throws
 * NullPointerException on the first value.
 */
public final class JobFragmentObserver implements Observer {
    /**
     * Fixed at construction, so each instance only ever runs one branch of onChanged.
     */
    public final int type;
    /**
     * Held as Object and cast to JobFragment at every use in branches 0 to 4, so any other type
     * fails with ClassCastException on the first value.
     */
    public final Object target;
    public JobFragmentObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }
    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0: {
                // A null Integer is never unboxed here; it fails the zero test, reaches the else
                // branch and is handed to String.format as the count.
                Integer it = (Integer) value;
                if(it != null && it == 0) {
                    TextView textView = (TextView)((JobFragment)this.target).findViewCached(ViewIds.textJobFilter);
                    // Kotlin's null check makes a missing view fail here with an exception naming
                    // textJobFilter, instead of failing later inside setText.
                    Intrinsics.checkNotNullExpressionValue(textView, "textJobFilter");
                    textView.setText(((JobFragment)this.target).getString(R.string.jobFilterTab));
                    ((TextView)((JobFragment)this.target).findViewCached(ViewIds.textJobFilter)).setTypeface(null, Typeface.NORMAL);
                    // The activity is needed for ContextCompat.getColor; a detached fragment has
                    // none, and the branch then stops with NullPointerException after the text and
                    // typeface were already changed.
                    FragmentActivity activity = ((JobFragment)this.target).getActivity();
                    if (activity == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    ((TextView)((JobFragment)this.target).findViewCached(ViewIds.textJobFilter)).setTextColor(ContextCompat.getColor(activity, android.R.color.black));
                } else {
                    ((TextView)((JobFragment)this.target).findViewCached(ViewIds.textJobFilter)).setTypeface(null, Typeface.BOLD);
                    // Same detached-fragment check, but on this path only the bold typeface has
                    // been applied when it throws.
                    FragmentActivity activity = ((JobFragment)this.target).getActivity();
                    if (activity == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    ((TextView)((JobFragment)this.target).findViewCached(ViewIds.textJobFilter)).setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                    TextView textView = (TextView)((JobFragment)this.target).findViewCached(ViewIds.textJobFilter);
                    Intrinsics.checkNotNullExpressionValue(textView, "textJobFilter");
                    // The label is the jobFilterTab text with the countLabel format, filled with
                    // the value, appended directly after it; the code adds no separator of its
                    // own.
                    textView.setText(((JobFragment)this.target).getString(R.string.jobFilterTab)+String.format(((JobFragment)this.target).getString(R.string.countLabel), it));
                }
                return;
            }
            // Same zero and non-zero styling as type 0, applied to the category label, with two
            // differences: the colors come from Color.BLACK and getResources().getColor, so no
            // activity check is needed, and a non-zero value fills the single jobCategoryAndCount
            // format instead of appending to the tab text. Both paths then call
            // updateJobCategoryArrow.
            case 1: {
                Integer it = (Integer)value;
                if(it != null && it == 0) {
                    TextView textView = (TextView)((JobFragment)this.target).findViewCached(ViewIds.textJobCategory);
                    Intrinsics.checkNotNullExpressionValue(textView, "textJobCategory");
                    textView.setText(((JobFragment)this.target).getString(R.string.jobCategory));
                    ((TextView)((JobFragment)this.target).findViewCached(ViewIds.textJobCategory)).setTypeface(null, Typeface.NORMAL);
                    ((TextView)((JobFragment)this.target).findViewCached(ViewIds.textJobCategory)).setTextColor(Color.BLACK);
                } else {
                    // 顯示說明字後增加(N)
                    TextView textView = (TextView)((JobFragment)this.target).findViewCached(ViewIds.textJobCategory);
                    Intrinsics.checkNotNullExpressionValue(textView, "textJobCategory");
                    String format = String.format(((JobFragment)this.target).getString(R.string.jobCategoryAndCount), it);
                    Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                    textView.setText(format);
                    ((TextView)((JobFragment)this.target).findViewCached(ViewIds.textJobCategory)).setTypeface(null, Typeface.BOLD);
                    ((TextView)((JobFragment)this.target).findViewCached(ViewIds.textJobCategory)).setTextColor(((JobFragment)this.target).getResources().getColor(R.color.colorPrimary));
                }
                ((JobFragment)this.target).updateJobCategoryArrow();
                return;
            }
            // When the fragment is hidden the value is ignored entirely, and pageIndex keeps its
            // old value.
            case 2: {
                Integer it = (Integer) value;
                if (!((JobFragment)this.target).isHidden()) {
                    ((JobFragment)this.target).pageIndex = it;

                    // The toast is skipped while AdPreferences.quietMode is set; pageIndex has
                    // already been updated in that case.
                    if (!AdPreferences.quietMode) {
                        CustomToast customToast = ((JobFragment)this.target).toastHelper;
                        FragmentActivity activity = ((JobFragment)this.target).getActivity();
                        // The toast formats jobCountToast with the pageIndex just stored. Without
                        // an activity the method throws NullPointerException, but pageIndex has
                        // already been written by then.
                        if(activity != null) {
                            customToast.showBlueToast(activity, String.format(((JobFragment)this.target).getString(R.string.jobCountToast), ((JobFragment)this.target).pageIndex));
                        }
                        else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                }
                return;
            }
            // Status codes 201 to 204 decide which of shimmer, list and remind panel is visible.
            // Any other value, including null, leaves every view as it was.
            case 3: {
                Integer it = (Integer)value;
                // 201 shows only the shimmer. The list and remind panel are hidden so that a
                // previous result or error does not stay visible during the load.
                if(it != null && it == 201) {
                    // 201: show the loading shimmer
                    ((XRecyclerView)((JobFragment)this.target).findViewCached(ViewIds.recyclerViewJobVacanciesList)).setNoMore(false);
                    ShimmerFrameLayout shimmer = (ShimmerFrameLayout)((JobFragment)this.target).findViewCached(ViewIds.shimmerJobVacancies);
                    Intrinsics.checkNotNullExpressionValue(shimmer, "shimmerJobVacancies");
                    shimmer.setVisibility(View.VISIBLE);
                    XRecyclerView recyclerView = (XRecyclerView)((JobFragment)this.target).findViewCached(ViewIds.recyclerViewJobVacanciesList);
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerViewJobVacanciesList");
                    recyclerView.setVisibility(View.GONE);
                    ConstraintLayout constraintLayout = (ConstraintLayout)((JobFragment)this.target).findViewCached(ViewIds.consLayoutRemind);
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "consLayoutRemind");
                    constraintLayout.setVisibility(View.GONE);
                }
                // 202: show the list
                else if(it != null && it == 202) {
                    // 202 hides the shimmer and remind panel before the list is shown.
                    ShimmerFrameLayout shimmer = (ShimmerFrameLayout)((JobFragment)this.target).findViewCached(ViewIds.shimmerJobVacancies);
                    Intrinsics.checkNotNullExpressionValue(shimmer, "shimmerJobVacancies");
                    shimmer.setVisibility(View.GONE);
                    ConstraintLayout constraintLayout = (ConstraintLayout)((JobFragment)this.target).findViewCached(ViewIds.consLayoutRemind);
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "consLayoutRemind");
                    constraintLayout.setVisibility(View.GONE);
                    // The list becomes visible and is scrolled to position 0, so a fresh result
                    // starts at its top rather than at the old scroll offset.
                    XRecyclerView recyclerView = (XRecyclerView)((JobFragment)this.target).findViewCached(ViewIds.recyclerViewJobVacanciesList);
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerViewJobVacanciesList");
                    recyclerView.setVisibility(View.VISIBLE);
                    ((XRecyclerView)((JobFragment)this.target).findViewCached(ViewIds.recyclerViewJobVacanciesList)).scrollToPosition(0);
                // 無資料狀態
                } else if(it != null && it == 203){
                    // 203 is the empty result. Shimmer and list are hidden, and the remind panel
                    // shows the no-result text and image with the reload button hidden, so no
                    // retry is offered.
                    ShimmerFrameLayout shimmer = (ShimmerFrameLayout)((JobFragment)this.target).findViewCached(ViewIds.shimmerJobVacancies);
                    Intrinsics.checkNotNullExpressionValue(shimmer, "shimmerJobVacancies");
                    shimmer.setVisibility(View.GONE);
                    XRecyclerView recyclerView = (XRecyclerView)((JobFragment)this.target).findViewCached(ViewIds.recyclerViewJobVacanciesList);
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerViewJobVacanciesList");
                    recyclerView.setVisibility(View.GONE);
                    ConstraintLayout constraintLayout = (ConstraintLayout)((JobFragment)this.target).findViewCached(ViewIds.consLayoutRemind);
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "consLayoutRemind");
                    constraintLayout.setVisibility(View.VISIBLE);
                    TextView textView = (TextView)((JobFragment)this.target).findViewCached(ViewIds.textRemind);
                    Intrinsics.checkNotNullExpressionValue(textView, "textRemind");
                    textView.setText(((JobFragment)this.target).getString(R.string.jobNoSearchResult));
                    ((ImageView)((JobFragment)this.target).findViewCached(ViewIds.imageRemind)).setImageResource(R.drawable.illustration_no_result);
                    Button button = (Button)((JobFragment)this.target).findViewCached(ViewIds.buttonReload);
                    Intrinsics.checkNotNullExpressionValue(button, "buttonReload");
                    button.setVisibility(View.GONE);
                // 204: loading failed
                } else if(it != null && it == 204){
                    // 204 is a failed load. hasLoaded is reset to false before any view changes.
                    // This branch hides the shimmer but does not touch the list's visibility.
                    JobFragment self = ((JobFragment)this.target);

                    self.hasLoaded = false;

                    ShimmerFrameLayout shimmer = (ShimmerFrameLayout)((JobFragment)this.target).findViewCached(ViewIds.shimmerJobVacancies);
                    Intrinsics.checkNotNullExpressionValue(shimmer, "shimmerJobVacancies");
                    shimmer.setVisibility(View.GONE);
                    // 檢查網路
                    if (DialogHelper.isNetworkActive(((JobFragment)this.target))) {
                        // With an active network, the panel shows the try-again text and the
                        // database illustration, and the reload button is labelled reload and
                        // given a JobFilterClickListener on this fragment.
                        ConstraintLayout constraintLayout = (ConstraintLayout)((JobFragment)this.target).findViewCached(ViewIds.consLayoutRemind);
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "consLayoutRemind");
                        constraintLayout.setVisibility(View.VISIBLE);
                        TextView textView = (TextView)((JobFragment)this.target).findViewCached(ViewIds.textRemind);
                        Intrinsics.checkNotNullExpressionValue(textView, "textRemind");
                        textView.setText(((JobFragment)this.target).getString(R.string.networkConnectFailedPleaseTryAgain));
                        ((ImageView)((JobFragment)this.target).findViewCached(ViewIds.imageRemind)).setImageResource(R.drawable.illustration_database_shutdown);
                        // Each failure path sets the shared button's visibility, text and listener
                        // together, so the button never keeps the label from one path with the
                        // handler from the other.
                        Button button = (Button)((JobFragment)this.target).findViewCached(ViewIds.buttonReload);
                        Intrinsics.checkNotNullExpressionValue(button, "buttonReload");
                        button.setVisibility(View.VISIBLE);
                        Button button2 = (Button)((JobFragment)this.target).findViewCached(ViewIds.buttonReload);
                        Intrinsics.checkNotNullExpressionValue(button2, "buttonReload");
                        button2.setText(((JobFragment)self).getString(R.string.reload));
                        ((Button)((JobFragment)this.target).findViewCached(ViewIds.buttonReload)).setOnClickListener(new JobFilterClickListener(self));
                    } else {
                        // Without an active network, the panel asks the user to check the network
                        // and shows the interrupted-network illustration. The same button is
                        // relabelled setNetWork and given a WifiSettingsClickListener.
                        ConstraintLayout constraintLayout = (ConstraintLayout)((JobFragment)this.target).findViewCached(ViewIds.consLayoutRemind);
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "consLayoutRemind");
                        constraintLayout.setVisibility(View.VISIBLE);
                        TextView textView = (TextView)((JobFragment)this.target).findViewCached(ViewIds.textRemind);
                        Intrinsics.checkNotNullExpressionValue(textView, "textRemind");
                        textView.setText(((JobFragment)this.target).getString(R.string.networkConnectFailedPleaseCheckNetWork));
                        ((ImageView)((JobFragment)this.target).findViewCached(ViewIds.imageRemind)).setImageResource(R.drawable.illustration_interrupt_network);
                        Button button = (Button)((JobFragment)this.target).findViewCached(ViewIds.buttonReload);
                        Intrinsics.checkNotNullExpressionValue(button, "buttonReload");
                        button.setVisibility(View.VISIBLE);
                        Button button1 = (Button)((JobFragment)this.target).findViewCached(ViewIds.buttonReload);
                        Intrinsics.checkNotNullExpressionValue(button1, "buttonReload");
                        button1.setText(((JobFragment)self).getString(R.string.setNetWork));
                        ((Button)((JobFragment)this.target).findViewCached(ViewIds.buttonReload)).setOnClickListener(new WifiSettingsClickListener(self));
                    }
                }
                return;
            }
            // The location label mirrors type 1. Zero restores the plain jobLocation text in
            // normal weight and black, and any other value fills jobLocationAndCount in bold
            // primary color. Both paths end with updateJobLocationArrow.
            case 4: {
                Integer it = (Integer) value;

                if(it != null && it == 0) {
                    // 標準定位文字
                    TextView textView = (TextView) ((JobFragment) this.target).findViewCached(ViewIds.textJobLocation);
                    Intrinsics.checkNotNullExpressionValue(textView, "textJobLocation");
                    textView.setText(((JobFragment) this.target).getString(R.string.jobLocation));
                    ((TextView) ((JobFragment) this.target).findViewCached(ViewIds.textJobLocation)).setTypeface(null, Typeface.NORMAL);
                    ((TextView) ((JobFragment) this.target).findViewCached(ViewIds.textJobLocation)).setTextColor(Color.BLACK);
                } else {
                    // 顯示說明字後增加(N)
                    TextView textView = (TextView) ((JobFragment) this.target).findViewCached(ViewIds.textJobLocation);
                    Intrinsics.checkNotNullExpressionValue(textView, "textJobLocation");
                    String result = String.format(((JobFragment) this.target).getResources().getString(R.string.jobLocationAndCount), it);
                    textView.setText(result);
                    ((TextView) ((JobFragment) this.target).findViewCached(ViewIds.textJobLocation)).setTypeface(null, Typeface.BOLD);
                    ((TextView) ((JobFragment) this.target).findViewCached(ViewIds.textJobLocation)).setTextColor(((JobFragment) this.target).getResources().getColor(R.color.colorPrimary));
                }
                ((JobFragment) this.target).updateJobLocationArrow();
                return;
            }
            default:
                throw null;
        }
    }
}
