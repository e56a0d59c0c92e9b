/*
 * Handles a followed-companies response by replacing the view model's company list in place and
 * notifying observers. It first marks the reload complete. Then, if the body is present, it either
 * surfaces the server message or copies the new data over the old entries.
 */
package app.feature.jobs;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

import tw.com.ixralor.model.data.responseData.FollowingCompaniesResponse;

public final class FollowingCompaniesConsumer<T> implements io.reactivex.functions.Consumer {
    public final FollowingCompaniesViewModel viewModel;

    public FollowingCompaniesConsumer(FollowingCompaniesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o1) {
        retrofit2.Response response = (retrofit2.Response) o1;
        // This is set before the body check, so a null body still ends the reload state.
        this.viewModel.loadMoreState.setValue(LoadState.RELOAD_COMPLETE);
        FollowingCompaniesResponse body = (FollowingCompaniesResponse) response.body();
        if (body != null) {
            timber.log.Timber.d("followingCompaniesResponse: %s", new Object[]{body.toString()});
            if (body.getMessage() != null) {
                this.viewModel.messageEvent.setValue(body.getMessage());
            } else {
                // Empty data sets status 203 but does not return, so the list is still cleared and
                // left empty.
                if (body.getData().isEmpty()) {
                    this.viewModel.statusLiveData.setValue(Integer.valueOf(203));
                }

                // The companies LiveData must already hold an ArrayList; a null value throws
                // NullPointerException through Intrinsics.
                Object companies = this.viewModel.companies.getValue();
                if (companies == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                ((ArrayList) companies).clear();
                companies = this.viewModel.companies.getValue();
                if (companies == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                ((ArrayList) companies).addAll(body.getData());
                // The list was changed in place rather than replaced, so observers are prompted
                // here through refreshObserver.
                app.util.Utils.refreshObserver(this.viewModel.companies);
            }
        }
    }
}
