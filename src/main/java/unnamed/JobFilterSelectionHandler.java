/*
 * A one-argument Kotlin function that applies a filter chip's new selected state in the job filter
 * screen. It calls clearChildSelectExcept on one FlexboxLayout of the binder's activity, passing
 * the view held in selectedViewRef, and then stores the flag on the Data item. Variant 0 uses the
 * job-nature layout and variant 1 the job-update layout. Because the view comes from a
 * Ref.ObjectRef, it is read when the function runs, not when it is built.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import android.view.View;

import app.ids.ViewIds;
import app.job.banner.JobFilterMenuBinder;

import com.google.android.flexbox.FlexboxLayout;

import tw.com.ixralor.model.data.responseData.Data;
import tw.com.ixralor.view.job.JobFilterActivity;

public final class JobFilterSelectionHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final int variant;
    public final Object selectedViewRef;
    public final Object item;
    public final Object binder;

    @Override
    public final Unit invoke(Boolean o) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                boolean booleanValue = ((Boolean) o).booleanValue();
                JobFilterActivity jobFilterActivity = ((JobFilterMenuBinder) this.binder).activity;
                FlexboxLayout jobUpdateFlexboxLayout = (FlexboxLayout) jobFilterActivity.findCachedViewById(ViewIds.jobUpdateFlexboxLayout);
                Intrinsics.checkNotNullExpressionValue(jobUpdateFlexboxLayout, "jobUpdateFlexboxLayout");
                // The ref's element is read at invoke time, so a view assigned to it after
                // construction is the one passed as the exception.
                jobFilterActivity.clearChildSelectExcept(jobUpdateFlexboxLayout, (View) ((Ref.ObjectRef) this.selectedViewRef).element);
                ((Data) this.item).setSelected(booleanValue);
                return Unit.INSTANCE;
            }
            // Any variant other than 0 or 1 throws NullPointerException through throw null.
            throw null;
        } else {
            boolean booleanValue2 = ((Boolean) o).booleanValue();
            JobFilterActivity jobFilterActivity2 = ((JobFilterMenuBinder) this.binder).activity;
            FlexboxLayout jobNatureFlexboxLayout = (FlexboxLayout) jobFilterActivity2.findCachedViewById(ViewIds.jobNatureFlexboxLayout);
            Intrinsics.checkNotNullExpressionValue(jobNatureFlexboxLayout, "jobNatureFlexboxLayout");
            jobFilterActivity2.clearChildSelectExcept(jobNatureFlexboxLayout, (View) ((Ref.ObjectRef) this.selectedViewRef).element);
            ((Data) this.item).setSelected(booleanValue2);
            return Unit.INSTANCE;
        }
    }

    public JobFilterSelectionHandler(int i, Object obj, Object obj2, Object obj3) {
        // super(1) gives the Kotlin Lambda an arity of one, matching Function1.
        super(1);
        this.variant = i;
        this.selectedViewRef = obj;
        this.item = obj2;
        this.binder = obj3;
    }
}
