/*
 * Handles a job-match list response. It marks the reload complete and surfaces any server message.
 * Otherwise it sets status 203 when there is no data, or 202 with the total, then replaces the
 * match list in place and asks the view model to load match numbers. Status and total are
 * published before the list is refilled. A response carrying an error body also calls pageMinusOne
 * on searchData.
 */
package app.feature.jobs;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;

import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;
import tw.com.ixralor.model.data.responseData.MatchData;
import tw.com.ixralor.model.data.responseData.MatchListResponse;

public final class MatchListConsumer<T> implements io.reactivex.functions.Consumer {
    public final JobMatchViewModel viewModel;

    public MatchListConsumer(JobMatchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o1) {
        retrofit2.Response response = (retrofit2.Response) o1;
        JobMatchViewModel viewModel = this.viewModel;
        // This is set first, so a null or message-only body still ends the reload.
        viewModel.loadMoreState.setValue(LoadState.RELOAD_COMPLETE);
        MatchListResponse body = (MatchListResponse) response.body();
        if (body != null) {
            timber.log.Timber.d("MatchListResponse: %s", new Object[]{body.toString()});
            if (body.getMessage() != null) {
                viewModel.messageEvent.setValue(body.getMessage());
            } else {
                // Null and empty data both count as empty; for example, null data gives status 203
                // and keeps the old matches.
                Collection data = body.getData();
                boolean empty;
                if (data != null && !data.isEmpty()) {
                    empty = false;
                } else {
                    empty = true;
                }

                if (empty) {
                    viewModel.statusLiveData.setValue(Integer.valueOf(203));
                } else {
                    viewModel.statusLiveData.setValue(Integer.valueOf(202));
                    viewModel.totalCount.setValue(Integer.valueOf(body.getTotal()));
                    // The matchList LiveData must already hold an ArrayList; a null value throws
                    // NullPointerException through Intrinsics.
                    Object matches = viewModel.matchList.getValue();
                    if (matches == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    ((ArrayList) matches).clear();
                    matches = viewModel.matchList.getValue();
                    if (matches == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    ArrayList list = (ArrayList) matches;
                    // getData() is read again here and must still be non-null, or Intrinsics
                    // throws.
                    ArrayList<MatchData> newMatches = body.getData();
                    if (newMatches == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    list.addAll(newMatches);
                    app.util.Utils.refreshObserver(viewModel.matchList);
                    // Reached only after a non-empty list has been loaded; it is a static helper
                    // that takes the view model.
                    JobMatchViewModel.loadMatchNumbers(viewModel);
                }
            }
        }

        // This is checked after the body branch. Retrofit sets errorBody only for non-2xx
        // responses, where body() is null.
        if (response.errorBody() != null) {
            PageItemKt.pageMinusOne(this.viewModel.searchData);
        }
    }
}
