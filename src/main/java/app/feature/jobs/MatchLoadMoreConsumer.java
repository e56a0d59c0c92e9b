/*
 * Handles a load-more page for JobMatchViewModel. It posts LOAD_MORE_COMPLETE and then does one of
 * three things: forwards a server message, posts END for null or empty data, or appends the page
 * to matchList and requests the match numbers again. An error body also sends searchData through
 * pageMinusOne.
 */
package app.feature.jobs;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;

import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;
import tw.com.ixralor.model.data.responseData.MatchListResponse;

public final class MatchLoadMoreConsumer<T> implements io.reactivex.functions.Consumer {
    public final JobMatchViewModel viewModel;

    public MatchLoadMoreConsumer(JobMatchViewModel jobMatchViewModel) {
        this.viewModel = jobMatchViewModel;
    }

    @Override
    public void accept(Object value) {
        retrofit2.Response response = (retrofit2.Response) value;
        this.viewModel.loadMoreState.setValue(LoadState.LOAD_MORE_COMPLETE);
        MatchListResponse matchListResponse = (MatchListResponse) response.body();
        if (matchListResponse != null) {
            String text = matchListResponse.toString();
            timber.log.Timber.d("MatchListResponse: %s", new Object[]{text});
            if (matchListResponse.getMessage() != null) {
                this.viewModel.messageEvent.setValue(matchListResponse.getMessage());
            } else {
                // i stays 1 for null or empty data and becomes 0 otherwise. For example, an empty
                // list keeps 1 and posts END, while two matches set 0 and are appended.
                int i = 1;
                Collection data = matchListResponse.getData();
                if (data != null && !data.isEmpty()) {
                    i = 0;
                }
                if (i != 0) {
                    this.viewModel.loadMoreState.setValue(LoadState.END);
                } else {
                    ArrayList matches = this.viewModel.matchList.getValue();
                    if (matches != null) {
                        matches.addAll(matchListResponse.getData());
                        app.util.Utils.refreshObserver(this.viewModel.matchList);
                        // Each page with data starts another numbers request with the same
                        // searchData.
                        JobMatchViewModel.loadMatchNumbers(this.viewModel);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            }
        }
        // Independent of the body branches: Retrofit sets an error body only for non-2xx
        // responses, where body() is null.
        if (response.errorBody() != null) {
            PageItemKt.pageMinusOne(this.viewModel.searchData);
        }
    }
}
