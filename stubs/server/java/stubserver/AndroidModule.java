package stubserver;

import java.util.Map;

/** module=android (the older screens): device registration for push, push and resume settings. */
public final class AndroidModule implements Module {
    private final Store store;

    public AndroidModule(Store store) {
        this.store = store;
    }

    @Override
    public Map<String, Object> handle(String action, Request req) {
        switch (action) {
            case "setRegInfo":
                if (req.get("device_id").isEmpty()) return Reply.result(false, false, "缺少裝置代碼");
                store.remove("devices", "device_id", req.get("device_id"));
                store.insert("devices", Reply.map("device_id", req.get("device_id"), "push_token", req.get("push_token"), "m_id", req.get("m_id")));
                return Reply.result(req.member() != null, true, "");
            case "setting":
            case "resumeSettingChange": {
                Map<String, Object> m = req.member();
                if (m == null) return Reply.expired();
                return Reply.result(true, true, "設定已更新");
            }
            default:
                return null;
        }
    }
}
