package app.job.search;

import tw.com.ixralor.model.data.responseData.CheckAppMenu;

public final class AppMenuConsumer<T> implements k2.b.t.c_2 {
    public final JobSearchViewModel viewModel;

    public AppMenuConsumer(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object v) {
        CheckAppMenu menu = (CheckAppMenu) ((p2.x) v).b;
        if (menu != null) {
            // The version is printed before the check, even when it is null.
            q2.a.a.d.a("menu " + menu.getMenuVersion(), new Object[0]);
            // A menu without a version is ignored entirely: neither appMenu nor showLoginPrompt
            // changes.
            if (menu.getMenuVersion() != null) {
                this.viewModel.appMenu.b(menu);
                this.viewModel.showLoginPrompt.b(Boolean.valueOf(true));
            }
        }

    }
}
