package app.subscribers;

import p2.x;

import tw.com.ixralor.model.data.responseData.CheckAppMenu;
import tw.com.ixralor.model.services.JsonJobIntentService;

public final class CheckMenuConsumer<T> implements k2.b.t.c_2 {

    public final JsonJobIntentService jobIntentService;

    public CheckMenuConsumer(JsonJobIntentService jobIntentService) {
        super();
        this.jobIntentService = jobIntentService;
    }

    @Override
    public void a(Object o) {

        CheckAppMenu it = (CheckAppMenu) ((x) o).b;

        // A null body skips both the logging and the save.
        if (it != null) {

            q2.a.a.d.a("Hello CheckMenu " + it, new Object[0]);
            q2.a.a.d.a("Hello CheckMenu " + it.getGrade(), new Object[0]);

            // A menu with no version is only logged and never saved.
            if (it.getMenuVersion() != null) {
                jobIntentService.otherRepository.saveMenu(it);
            }
        }
    }
}
