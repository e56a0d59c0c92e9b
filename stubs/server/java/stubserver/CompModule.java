package stubserver;

import java.util.Map;

/** module=comp (the older screens' company page): details and jobs, as module=company answers them. */
public final class CompModule implements Module {
    private final Store store;

    public CompModule(Store store) {
        this.store = store;
    }

    @Override
    public Map<String, Object> handle(String action, Request req) {
        String id = req.get("company_id").isEmpty() ? req.get("id") : req.get("company_id");
        switch (action) {
            case "getCompDetail":
                return CompanyModule.info(store, id, req.member());
            case "getCompJobs":
                req.params.put("company_id", id);
                return CompanyModule.jobs(store, req, req.member());
            default:
                return null;
        }
    }
}
