/*
 * Handles a followed-folders response and drives the view model's status code. The code is 204
 * when the server sends a message, 203 when there is no company data, and 202 after the company
 * list has been replaced in place. The emptyState flag comes from the folders list, apart from the
 * company-data check. A null body changes nothing.
 */
package app.feature.jobs;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;

import tw.com.ixralor.model.data.responseData.FollowingCompaniesResponse;

public final class FollowingFoldersConsumer<T> implements io.reactivex.functions.Consumer {
    public final FollowingCompaniesViewModel viewModel;

    public FollowingFoldersConsumer(FollowingCompaniesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o1) {
        FollowingCompaniesResponse body = (FollowingCompaniesResponse) ((retrofit2.Response) o1).body();
        if (body != null) {
            timber.log.Timber.d("followingCompaniesResponse: %s", new Object[]{body.toString()});
            if (body.getMessage() != null) {
                this.viewModel.messageEvent.setValue(body.getMessage());
                this.viewModel.statusLiveData.setValue(Integer.valueOf(204));
            } else {
                // getFolders() must be non-null here or isEmpty() throws, since unlike getData()
                // it is not null-checked.
                this.viewModel.emptyState.setValue(Boolean.valueOf(body.getFolders().isEmpty()));
                Collection data = body.getData();
                boolean empty;
                // Null data and an empty list are treated alike; for example, a body with null
                // data yields status 203 and leaves the current companies untouched.
                if (data != null && !data.isEmpty()) {
                    empty = false;
                } else {
                    empty = true;
                }

                if (empty) {
                    this.viewModel.statusLiveData.setValue(Integer.valueOf(203));
                } else {
                    // The companies LiveData must already hold an ArrayList; a null value throws
                    // through Intrinsics before anything is cleared.
                    Object companies = this.viewModel.companies.getValue();
                    if (companies == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else {
                        ((ArrayList) companies).clear();
                        companies = this.viewModel.companies.getValue();
                        if (companies != null) {
                            ((ArrayList) companies).addAll(body.getData());
                            app.util.Utils.refreshObserver(this.viewModel.companies);
                            // Status 202 comes after the refill and refresh, so it is the last
                            // signal of a successful load.
                            this.viewModel.statusLiveData.setValue(Integer.valueOf(202));
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                }
            }
        }
    }
}
