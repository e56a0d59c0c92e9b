/*
 * Runs a three-page swipe guide. Each page shows one of the drawables in pageImages through
 * GuidePagerAdapter inside a ViewPager, and a row of dots in dotLayout marks the current page.
 * onCreate installs the adapter and gives it a FinishAction that closes the activity when invoked.
 * It also adds a page listener that rebuilds the dots on every selection. The first page's dots
 * are drawn directly, because the listener is not told about the starting page. The back key is
 * ignored.
 */
package tw.com.ixralor.view.onlineInquiry.guide;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.ids.ViewIds;
import app.jobapplication.guide.GuidePagerAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tw.com.ixralor.R;

public final class OnlineInquiryGuideActivity extends AppCompatActivity {
    public HashMap _$_findViewCache;
    /**
     * Fixed page order. Its size sets both the pages given to the adapter and the number of dots
     * drawn.
     */
    public final List<Integer> pageImages;

    public OnlineInquiryGuideActivity() {
        // Arrays.asList returns a fixed-size list backed by the array, so changing the pages means
        // editing this array.
        List<Integer> images = Arrays.asList(new Integer[]{R.drawable.online_inquiry_guide_first_step, R.drawable.online_inquiry_guide_second_step, R.drawable.online_inquiry_guide_third_step});
        Intrinsics.checkNotNullExpressionValue(images, "ArraysUtilJVM.asList(this)");
        this.pageImages = images;
    }

    /**
     * Callback handed to the pager adapter. Invoking it finishes the guide activity and returns
     * Unit, as Function0 requires.
     */
    static final class FinishAction extends Lambda<Unit> implements Function0<Unit> {
        OnlineInquiryGuideActivity getOnlineInquiryGuideActivity() {
            return this.onlineInquiryGuideActivity;
        }

        private final OnlineInquiryGuideActivity onlineInquiryGuideActivity;

        FinishAction(OnlineInquiryGuideActivity o) {
            super(0);
            this.onlineInquiryGuideActivity = o;
        }

        @Override
        public Unit invoke() {
            this.getOnlineInquiryGuideActivity().finish();
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.online_inquiry_guide_activity);
        ViewPager pager = (ViewPager) this._$_findCachedViewById(ViewIds.guideViewPager);
        Intrinsics.checkNotNullExpressionValue(pager, "guideViewPager");
        FinishAction finishAction = new FinishAction(this);
        // The adapter gets the same pageImages list that showPageIndicator counts, so pages and
        // dots stay equal in number.
        pager.setAdapter(new GuidePagerAdapter(pageImages, finishAction));
        ((ViewPager) this._$_findCachedViewById(ViewIds.guideViewPager)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each selection clears and rebuilds the whole dot row for the new position.
                OnlineInquiryGuideActivity.this.showPageIndicator(position);
            }
        });
        // A page-change listener added here is not called for the initial page, so the first dot
        // is marked directly.
        showPageIndicator(0);
    }

    /**
     * Rebuilds the dot indicator and marks the dot of the given page as selected.
     */
    public final void showPageIndicator(int position) {
        // Removes every dot, adds one hollow ○ TextView per image, then replaces the dot at
        // position with ●. For three images and position 1 the row reads ○●○. A position outside
        // 0..size-1 throws ArrayIndexOutOfBoundsException after the hollow dots are already added.
        List<Integer> images = this.pageImages;
        if (images != null) {
            int size = images.size();
            TextView[] dots = new TextView[size];
            ((LinearLayout) this._$_findCachedViewById(ViewIds.dotLayout)).removeAllViews();

            for (int index = 0; index < size; ++index) {
                dots[index] = new TextView(this);
                if (dots[index] == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                dots[index].setText((CharSequence) "○");

                if (dots[index] == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                Resources resources = this.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "resources");
                // A 10dp right margin between dots. At density
                // 3.0 that is 30 px; the int cast truncates fractions.
                layoutParams.setMargins(0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 10, resources.getDisplayMetrics()), 0);

                ((TextView) dots[index]).setLayoutParams(layoutParams);
                if (dots[index] == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                ((TextView) dots[index]).setTextSize(14.0F);
                if (dots[index] == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // -1 is opaque white as an ARGB int; the size of 14 set just above is in sp, the
                // default unit of setTextSize(float).
                dots[index].setTextColor(-1);

                ((LinearLayout) this._$_findCachedViewById(ViewIds.dotLayout)).addView(((View) dots[index]));
            }

            if (dots[position] == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                ((TextView) dots[position]).setText((CharSequence) "●");
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * The empty override does not call super, so pressing back leaves the guide open.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Caches each looked-up view by id; a stored null is looked up again on the next call.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }
        return view;
    }
}
