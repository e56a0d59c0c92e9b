/*
 * Logs each Retrofit response body for JsonService, then treats the body as a CheckAppMenu. It
 * stores the menu through the service's otherRepository only when the body and its menu version
 * are non-null.
 */
package app.subscribers;

import retrofit2.Response;
import timber.log.Timber;
import io.reactivex.functions.Consumer;

import tw.com.ixralor.model.data.responseData.CheckAppMenu;
import tw.com.ixralor.model.services.JsonService;

/**
 * 成功後收集由 json server 傳回的 CheckAppMenu
 */
public final class JsonServiceConsumer<T> implements Consumer {

    public final JsonService jsonService;

    public JsonServiceConsumer(JsonService jsonService) {
        super();
        this.jsonService = jsonService;
    }

    @Override
    public void accept(Object o) {

        Response response = (Response) o;

        // String.valueOf lets a null body log as "null" before the null check below skips it.
        Object[] args = {String.valueOf(response.body())};
        Timber.d("JsonService: %s", args);

        CheckAppMenu it = (CheckAppMenu) response.body();

        if (it != null) {

            if (it.getMenuVersion() != null) {
                jsonService.otherRepository.saveMenu(it);
            }
        }
    }
}
