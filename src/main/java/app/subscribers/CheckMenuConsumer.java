/*
 * Handles a Retrofit response carrying a CheckAppMenu for JsonJobIntentService. It logs the menu
 * and stores it through that service's otherRepository when the menu has a version.
 */
package app.subscribers;

import retrofit2.Response;
import timber.log.Timber;
import io.reactivex.functions.Consumer;

import tw.com.ixralor.model.data.responseData.CheckAppMenu;
import tw.com.ixralor.model.services.JsonJobIntentService;

public final class CheckMenuConsumer<T> implements Consumer {

    public final JsonJobIntentService jobIntentService;

    public CheckMenuConsumer(JsonJobIntentService jobIntentService) {
        super();
        this.jobIntentService = jobIntentService;
    }

    @Override
    public void accept(Object o) {

        CheckAppMenu it = (CheckAppMenu) ((Response) o).body();

        // body() is null for a response without a parsed body, such as an unsuccessful one. A menu
        // with a null version is logged but not stored.
        if (it != null) {

            Timber.d("Hello CheckMenu " + it, new Object[0]);
            Timber.d("Hello CheckMenu " + it.getGrade(), new Object[0]);

            if (it.getMenuVersion() != null) {
                jobIntentService.otherRepository.saveMenu(it);
            }
        }
    }
}
