/*
 * Kotlin-style one-argument function run on a view click in a list of collected jobs. switchIndex
 * chooses between reporting the job's id and toggling its collected state, both through a
 * JobCollectionCallback.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.jobcollection.JobCollectionCallback;
import tw.com.ixralor.model.data.responseData.CollectingJobData;

// switchIndex 0: item is the callback and listener the job; 1: the other way round
public final class CollectingJobClickLambda extends Lambda<Unit> implements Function1<View, Unit> {
    public final int switchIndex;
    public final Object item;
    public final Object listener;

    @Override
    public final Unit invoke(View it) {
        switch (switchIndex) {
            // The id goes through String.valueOf, so onJobIdSelected gets text whatever type getId
            // returns.
            case 0:
                // A null view makes checkNotNullParameter throw before any callback runs, so the
                // throw null after it is never reached.
                if (it == null) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    throw null;
                } else {
                    ((JobCollectionCallback) this.item).onJobIdSelected(String.valueOf(((CollectingJobData) this.listener).getId()));
                    return Unit.INSTANCE;
                }
            case 1:
                if (it == null) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    throw null;
                } else {
                    // A job that is already collected goes to onUncollectJob and any other goes to
                    // onCollectJob. This class only reads the flag, so changing it is left to the
                    // callback.
                    if (((CollectingJobData) item).isCollecting()) {
                        ((JobCollectionCallback) listener).onUncollectJob((CollectingJobData) item);
                    } else {
                        ((JobCollectionCallback) listener).onCollectJob((CollectingJobData) item);
                    }
                    return Unit.INSTANCE;
                }
                default:
                    throw null;
        }
    }

    public CollectingJobClickLambda(int switchIndex, Object item, Object listener) {
        // Arity 1 for the Kotlin Lambda base, matching the single argument of invoke.
        super(1);
        this.switchIndex = switchIndex;
        this.item = item;
        this.listener = listener;
    }

}
