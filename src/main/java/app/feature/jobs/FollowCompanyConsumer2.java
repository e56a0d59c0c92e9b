/*
 * Handles a follow-company response for FollowingCompaniesViewModel. It logs the body and posts
 * any server message to messageEvent. On success it passes the company id to remove on the stored
 * follow-company ids, saves them and refreshes companies. The loading flag that
 * LoadingFlagConsumer sets is cleared at the end, even for a null body.
 */
package app.feature.jobs;

import app.version2.CheckVersionManager;
import app.util.Utils;
import tw.com.ixralor.model.data.responseData.BaseResponse;

public final class FollowCompanyConsumer2<T> implements io.reactivex.functions.Consumer {
    public final FollowingCompaniesViewModel viewModel;
    /**
     * Kotlin ObjectRef whose element is the company id as a String; it is parsed only when the
     * response succeeds.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef $companyIdRef;

    public FollowCompanyConsumer2(FollowingCompaniesViewModel viewModel, kotlin.jvm.internal.Ref.ObjectRef companyIdRef) {
        this.viewModel = viewModel;
        this.$companyIdRef = companyIdRef;
    }

    @Override
    public void accept(Object value) {
        retrofit2.Response it = (retrofit2.Response) value;
        if (it.body() != null) {
            Object[] args = new Object[1];
            args[0] = ((BaseResponse) it.body()).toString();
            timber.log.Timber.d("followingCompaniesResponse: %s", args);
            String message = ((BaseResponse) it.body()).getMessage();
            if (message != null) {
                this.viewModel.messageEvent.setValue(message);
            }

            if (((BaseResponse) it.body()).getSuccess()) {
                CheckVersionManager accountsStore = CheckVersionManager.Holder.instance;
                // Integer.parseInt throws NumberFormatException for a non-numeric id, which skips
                // the save, the refresh and the loading reset.
                int companyId = Integer.parseInt((String) this.$companyIdRef.element);
                accountsStore.checkVersion.getFollowCompanyIds().remove(companyId);
                accountsStore.saveCheckVersion();
                Utils.refreshObserver(this.viewModel.companies);
            }
        }

        this.viewModel.loading = false;
    }

}
