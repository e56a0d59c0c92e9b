/*
 * Replaces JobMatchViewModel.matchNumbers with the numbers from a non-null response body, logging
 * the body first. A null body leaves the list unchanged.
 */
package app.feature.jobs;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

import tw.com.ixralor.model.data.responseData.MatchListNumberResponse;

public final class MatchCountConsumer<T> implements io.reactivex.functions.Consumer {
    public final JobMatchViewModel viewModel;

    public MatchCountConsumer(JobMatchViewModel jobMatchViewModel) {
        this.viewModel = jobMatchViewModel;
    }

    @Override
    public void accept(Object value) {
        MatchListNumberResponse matchListNumberResponse = (MatchListNumberResponse) ((retrofit2.Response) value).body();
        if (matchListNumberResponse != null) {
            String text = matchListNumberResponse.toString();
            timber.log.Timber.d("MatchListNumberResponse: %s", new Object[]{text});
            ArrayList numbers = this.viewModel.matchNumbers.getValue();
            if (numbers != null) {
                // clear followed by addAll keeps the list instance, so matchNumbers holds exactly
                // this response's numbers. getData() must be non-null, or addAll throws.
                numbers.clear();
                numbers = this.viewModel.matchNumbers.getValue();
                if (numbers != null) {
                    numbers.addAll(matchListNumberResponse.getData());
                    app.util.Utils.refreshObserver(this.viewModel.matchNumbers);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                // matchNumbers starts with an empty list, so this throws only if something set it
                // to null.
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
