/*
 * Drives the match-subscription screen of a MatchSubscriptionActivity from two LiveData streams.
 * With switchIndex 0, an Integer state code picks what shows: a shimmer, the result list with its
 * count bar, an empty panel linking to the resume centre, or an error panel whose picture, button
 * label and action depend on whether the network is active. With switchIndex 1, an Integer count
 * is formatted into the count label. Each view is fetched again through findCachedView on every
 * change. The empty and error states share one panel, image, text and button, so each state sets
 * all of them.
 */
package unnamed;

import android.view.View;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.Arrays;

import app.ids.ViewIds;
import account.matchSubscription.ui.ResumeCenterClickListener;
import account.matchSubscription.ui.RetryClickListener;
import account.matchSubscription.ui.WifiSettingsClickListener;
import app.ui.permission.DialogHelper;
import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.matchSubscription.MatchSubscriptionActivity;

public final class MatchSubscriptionStateObserver<T> implements Observer {
    /**
     * 0 for state codes and 1 for the match count. Any other value fails on the first change with
     * a NullPointerException from throw null.
     */
    public final int switchIndex;
    /**
     * Held as Object and cast to MatchSubscriptionActivity at every use.
     */
    public final Object activity;

    @Override
    public final void onChanged(Object it) {
        switch (switchIndex) {
            case 0:
                // 201: loading, 202: results, 203: no matches, 204: load failed
                if (it == null || ((Integer) it).intValue() != 201) {
                    if (it == null || ((Integer) it).intValue() != 202) {
                        if (it == null || ((Integer) it).intValue() != 203) {
                            if (it != null && ((Integer) it).intValue() == 204) {
                                // Each of the 202, 203 and 204 branches calls hideShimmer first,
                                // ending the shimmer that 201 started.
                                MatchSubscriptionActivity.hideShimmer((MatchSubscriptionActivity) this.activity);
                                // Both network branches show the same pleaseCheckNetWork text.
                                // With a connection they show the database-shutdown picture and a
                                // reload button using RetryClickListener. Without one they show
                                // the interrupted-network picture and a button that opens the
                                // network settings through WifiSettingsClickListener.
                                if (DialogHelper.isActivityNetworkActive((MatchSubscriptionActivity) this.activity)) {
                                    // The failure case leaves the list and count bar at whatever
                                    // visibility they already had.
                                    ViewGroup consLayoutNoMatchSubscription = (ConstraintLayout) ((MatchSubscriptionActivity) this.activity).findCachedView(ViewIds.consLayoutNoMatchSubscription);
                                    Intrinsics.checkNotNullExpressionValue(consLayoutNoMatchSubscription, "consLayoutNoMatchSubscription");
                                    consLayoutNoMatchSubscription.setVisibility(View.VISIBLE);
                                    ((ImageView) ((MatchSubscriptionActivity) this.activity).findCachedView(ViewIds.imageNoMatchSubscription)).setImageResource(R.drawable.illustration_database_shutdown);
                                    TextView textDescription = (TextView) ((MatchSubscriptionActivity) this.activity).findCachedView(ViewIds.textDescription);
                                    Intrinsics.checkNotNullExpressionValue(textDescription, "textDescription");
                                    textDescription.setText(((MatchSubscriptionActivity) this.activity).getString(R.string.pleaseCheckNetWork));
                                    Button btnNoData = (Button) ((MatchSubscriptionActivity) this.activity).findCachedView(ViewIds.btnNoData);
                                    Intrinsics.checkNotNullExpressionValue(btnNoData, "btnNoData");
                                    // setOnClickListener replaces the button's previous listener,
                                    // so the button always runs the action of the last state
                                    // shown.
                                    btnNoData.setText(((MatchSubscriptionActivity) this.activity).getString(R.string.reload));
                                    ((Button) ((MatchSubscriptionActivity) this.activity).findCachedView(ViewIds.btnNoData)).setOnClickListener(new RetryClickListener((MatchSubscriptionActivity) this.activity));
                                } else {
                                    ViewGroup consLayoutNoMatchSubscription2 = (ConstraintLayout) ((MatchSubscriptionActivity) this.activity).findCachedView(ViewIds.consLayoutNoMatchSubscription);
                                    Intrinsics.checkNotNullExpressionValue(consLayoutNoMatchSubscription2, "consLayoutNoMatchSubscription");
                                    consLayoutNoMatchSubscription2.setVisibility(View.VISIBLE);
                                    ((ImageView) ((MatchSubscriptionActivity) this.activity).findCachedView(ViewIds.imageNoMatchSubscription)).setImageResource(R.drawable.illustration_interrupt_network);
                                    TextView textDescription2 = (TextView) ((MatchSubscriptionActivity) this.activity).findCachedView(ViewIds.textDescription);
                                    Intrinsics.checkNotNullExpressionValue(textDescription2, "textDescription");
                                    textDescription2.setText(((MatchSubscriptionActivity) this.activity).getString(R.string.pleaseCheckNetWork));
                                    Button btnNoData2 = (Button) ((MatchSubscriptionActivity) this.activity).findCachedView(ViewIds.btnNoData);
                                    Intrinsics.checkNotNullExpressionValue(btnNoData2, "btnNoData");
                                    btnNoData2.setText(((MatchSubscriptionActivity) this.activity).getString(R.string.setNetWork));
                                    ((Button) ((MatchSubscriptionActivity) this.activity).findCachedView(ViewIds.btnNoData)).setOnClickListener(new WifiSettingsClickListener((MatchSubscriptionActivity) this.activity));
                                }
                            }
                        } else {
                            // No matches: the list and count bar go GONE, not INVISIBLE, so
                            // the empty panel gets their space.
                            MatchSubscriptionActivity.hideShimmer((MatchSubscriptionActivity) this.activity);
                            ViewGroup recyclerViewMatchSubscription = (XRecyclerView) ((MatchSubscriptionActivity) this.activity).findCachedView(ViewIds.recyclerViewMatchSubscription);
                            Intrinsics.checkNotNullExpressionValue(recyclerViewMatchSubscription, "recyclerViewMatchSubscription");
                            recyclerViewMatchSubscription.setVisibility(View.GONE);
                            ViewGroup consLayoutMatchSubscriptionCount = (ConstraintLayout) ((MatchSubscriptionActivity) this.activity).findCachedView(ViewIds.consLayoutMatchSubscriptionCount);
                            Intrinsics.checkNotNullExpressionValue(consLayoutMatchSubscriptionCount, "consLayoutMatchSubscriptionCount");
                            consLayoutMatchSubscriptionCount.setVisibility(View.GONE);
                            ViewGroup consLayoutNoMatchSubscription3 = (ConstraintLayout) ((MatchSubscriptionActivity) this.activity).findCachedView(ViewIds.consLayoutNoMatchSubscription);
                            Intrinsics.checkNotNullExpressionValue(consLayoutNoMatchSubscription3, "consLayoutNoMatchSubscription");
                            consLayoutNoMatchSubscription3.setVisibility(View.VISIBLE);
                            ((ImageView) ((MatchSubscriptionActivity) this.activity).findCachedView(ViewIds.imageNoMatchSubscription)).setImageResource(R.drawable.illustration_match);
                            TextView textDescription3 = (TextView) ((MatchSubscriptionActivity) this.activity).findCachedView(ViewIds.textDescription);
                            Intrinsics.checkNotNullExpressionValue(textDescription3, "textDescription");
                            textDescription3.setText(((MatchSubscriptionActivity) this.activity).getString(R.string.matchSubscriptionEmpty));
                            Button btnNoData3 = (Button) ((MatchSubscriptionActivity) this.activity).findCachedView(ViewIds.btnNoData);
                            Intrinsics.checkNotNullExpressionValue(btnNoData3, "btnNoData");
                            // ResumeCenterClickListener replaces any retry or network-settings
                            // listener set by an earlier 204.
                            btnNoData3.setText(((MatchSubscriptionActivity) this.activity).getString(R.string.matchSubscriptionGoResumeCenter));
                            ((Button) ((MatchSubscriptionActivity) this.activity).findCachedView(ViewIds.btnNoData)).setOnClickListener(new ResumeCenterClickListener((MatchSubscriptionActivity) this.activity));
                        }
                    } else {
                        // Shows the list and count bar, hides the shared panel left by an earlier
                        // 203 or 204, and then scrolls to position 0, so new results start at the
                        // top rather than at the old scroll offset.
                        MatchSubscriptionActivity.hideShimmer((MatchSubscriptionActivity) this.activity);
                        ViewGroup recyclerViewMatchSubscription2 = (XRecyclerView) ((MatchSubscriptionActivity) this.activity).findCachedView(ViewIds.recyclerViewMatchSubscription);
                        Intrinsics.checkNotNullExpressionValue(recyclerViewMatchSubscription2, "recyclerViewMatchSubscription");
                        recyclerViewMatchSubscription2.setVisibility(View.VISIBLE);
                        ViewGroup consLayoutMatchSubscriptionCount2 = (ConstraintLayout) ((MatchSubscriptionActivity) this.activity).findCachedView(ViewIds.consLayoutMatchSubscriptionCount);
                        Intrinsics.checkNotNullExpressionValue(consLayoutMatchSubscriptionCount2, "consLayoutMatchSubscriptionCount");
                        consLayoutMatchSubscriptionCount2.setVisibility(View.VISIBLE);
                        ViewGroup consLayoutNoMatchSubscription4 = (ConstraintLayout) ((MatchSubscriptionActivity) this.activity).findCachedView(ViewIds.consLayoutNoMatchSubscription);
                        Intrinsics.checkNotNullExpressionValue(consLayoutNoMatchSubscription4, "consLayoutNoMatchSubscription");
                        consLayoutNoMatchSubscription4.setVisibility(View.GONE);
                        ((XRecyclerView) ((MatchSubscriptionActivity) this.activity).findCachedView(ViewIds.recyclerViewMatchSubscription)).scrollToPosition(0);
                    }
                } else {
                    // Code 201 only starts the shimmer. The list and panel keep their visibility
                    // until a later code sets it.
                    MatchSubscriptionActivity.showShimmer((MatchSubscriptionActivity) this.activity);
                }
                break;
            case 1:
                // Case 1 runs for every value with no null check. The value is cast to Integer and
                // passed to String.format as it is.
                TextView textMatchSubscriptionCount = (TextView) ((MatchSubscriptionActivity) this.activity).findCachedView(ViewIds.textMatchSubscriptionCount);
                Intrinsics.checkNotNullExpressionValue(textMatchSubscriptionCount, "textMatchSubscriptionCount");
                String string = ((MatchSubscriptionActivity) this.activity).getString(R.string.matchSubscriptionCount);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.matchSubscriptionCount)");
                // The count is the only format argument, so matchSubscriptionCount needs one
                // placeholder for it. For example, with the pattern "%d" and a count of 12 the
                // label reads "12". String.format without a Locale uses the default locale.
                String formatted = String.format(string, Arrays.copyOf(new Object[]{(Integer) it}, 1));
                Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(format, *args)");
                textMatchSubscriptionCount.setText(formatted);
                break;
            default:
                throw null;
        }
    }

    public MatchSubscriptionStateObserver(int switchIndex, Object activity) {
        this.switchIndex = switchIndex;
        this.activity = activity;
    }

}
