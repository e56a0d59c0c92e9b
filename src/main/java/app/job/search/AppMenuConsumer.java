/*
 * Success handler for the app-menu check. It logs the menu version, then publishes the menu and
 * raises showLoginPrompt, which HideConsumer lowers again when a request is subscribed.
 */
package app.job.search;

import io.reactivex.functions.Consumer;
import retrofit2.Response;
import timber.log.Timber;

import tw.com.ixralor.model.data.responseData.CheckAppMenu;

public final class AppMenuConsumer implements Consumer<Object> {
    public final JobSearchViewModel viewModel;

    public AppMenuConsumer(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object v) {
        CheckAppMenu menu = (CheckAppMenu) ((Response) v).body();
        if (menu != null) {
            Timber.d("menu " + menu.getMenuVersion(), new Object[0]);
            // A menu is accepted only when it has a non-null version. A null body or a null
            // version changes neither appMenu nor showLoginPrompt.
            if (menu.getMenuVersion() != null) {
                this.viewModel.appMenu.setValue(menu);
                this.viewModel.showLoginPrompt.setValue(Boolean.valueOf(true));
            }
        }

    }
}
