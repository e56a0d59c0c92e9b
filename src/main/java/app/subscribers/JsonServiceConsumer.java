package app.subscribers;

import p2.x;

import tw.com.ixralor.model.data.responseData.CheckAppMenu;
import tw.com.ixralor.model.services.JsonService;

/**
 * 成功後收集由 json server 傳回的 CheckAppMenu
 */
public final class JsonServiceConsumer<T> implements k2.b.t.c_2 {

    public final JsonService jsonService;

    public JsonServiceConsumer(JsonService jsonService) {
        super();
        this.jsonService = jsonService;
    }

    @Override
    public void a(Object o) {

        x response = (x) o;

        // String.valueOf logs "null" for an empty body instead of throwing.
        Object[] args = {String.valueOf(response.b)};
        q2.a.a.d.a("JsonService: %s", args);

        CheckAppMenu it = (CheckAppMenu) response.b;

        // Null body: logged above, but nothing is saved.
        if (it != null) {

            // Only menus that carry a version are persisted.
            if (it.getMenuVersion() != null) {
                jsonService.otherRepository.saveMenu(it);
            }
        }
    }
}
