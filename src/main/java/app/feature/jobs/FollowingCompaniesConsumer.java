package app.feature.jobs;

import java.util.ArrayList;

import tw.com.ixralor.model.data.responseData.FollowingCompaniesResponse;

/**
 * Handles a reload response for the following-companies list by replacing the whole companies
 * list, never appending to it.
 */
public final class FollowingCompaniesConsumer<T> implements k2.b.t.c_2 {
    public final FollowingCompaniesViewModel viewModel;

    public FollowingCompaniesConsumer(FollowingCompaniesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o1) {
        p2.x response = (p2.x) o1;
        // Reload is marked complete before the body is checked, so a null body still ends the
        // reload state.
        this.viewModel.loadMoreState.b(LoadState.RELOAD_COMPLETE);
        FollowingCompaniesResponse body = (FollowingCompaniesResponse) response.b;
        if (body != null) {
            q2.a.a.d.a("followingCompaniesResponse: %s", new Object[]{body.toString()});
            // A server message takes precedence; companies is then left as it was.
            if (body.getMessage() != null) {
                this.viewModel.messageEvent.b(body.getMessage());
            } else {
                // getData() is used without a null check, so a body without a message must carry a
                // data list. An empty list still runs the clear below, leaving companies empty.
                if (body.getData().isEmpty()) {
                    this.viewModel.statusLiveData.b(Integer.valueOf(203));
                }

                Object companies = this.viewModel.companies.a();
                if (companies == null) {
                    l2.r.b.d.a();
                    throw null;
                }

                ((ArrayList) companies).clear();
                companies = this.viewModel.companies.a();
                if (companies == null) {
                    l2.r.b.d.a();
                    throw null;
                }

                ((ArrayList) companies).addAll(body.getData());
                i2.e.b.n.d.a(this.viewModel.companies);
            }
        }
    }
}
