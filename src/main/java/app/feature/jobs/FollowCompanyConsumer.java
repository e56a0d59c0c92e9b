/*
 * Handles the response to following a company. It logs the body and forwards any message. On
 * success it adds the company id to the CheckVersionManager holder's followed ids, saves them and
 * refreshes companies. The loading flag is cleared at the end, whatever the body held.
 */
package app.feature.jobs;

import app.version2.CheckVersionManager;

import tw.com.ixralor.model.data.responseData.BaseResponse;

public final class FollowCompanyConsumer<T> implements io.reactivex.functions.Consumer {
    public final FollowingCompaniesViewModel viewModel;
    /**
     * Shared Kotlin ref whose element must hold a numeric String by the time a successful response
     * arrives.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef companyId;

    public FollowCompanyConsumer(FollowingCompaniesViewModel followingCompaniesViewModel, kotlin.jvm.internal.Ref.ObjectRef companyIdRef) {
        this.viewModel = followingCompaniesViewModel;
        this.companyId = companyIdRef;
    }

    @Override
    public void accept(Object value) {
        BaseResponse baseResponse = (BaseResponse) ((retrofit2.Response) value).body();
        if (baseResponse != null) {
            String text = baseResponse.toString();
            timber.log.Timber.d("followingCompaniesResponse: %s", new Object[]{text});
            text = baseResponse.getMessage();
            if (text != null) {
                this.viewModel.messageEvent.setValue(text);
            }
            if (baseResponse.getSuccess()) {
                CheckVersionManager manager = CheckVersionManager.Holder.instance;
                // Integer.parseInt turns "123" into 123 but throws NumberFormatException for "" or
                // non-digits, and loading then stays true because the last line is skipped.
                int id = Integer.parseInt((String) this.companyId.element);
                manager.checkVersion.getFollowCompanyIds().add(id);
                manager.saveCheckVersion();
                app.util.Utils.refreshObserver(this.viewModel.companies);
            }
        }
        // Also runs for a null body, so only an exception above leaves loading set.
        this.viewModel.loading = false;
    }
}
