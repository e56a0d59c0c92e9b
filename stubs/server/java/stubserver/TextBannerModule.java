package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;

/** module=textBanner: the ad slots (each get…Ad / getAidFees_n action is a slot), impressions and clicks. */
public final class TextBannerModule implements Module {
    private final Store store;

    public TextBannerModule(Store store) {
        this.store = store;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Object> handle(String action, Request req) {
        if (action.equals("adImpressionCount") || action.equals("addAidClick")) {
            Map<String, Object> ad = store.find("ads", "a_id", req.get("a_id"));
            if (ad == null) return map("success", false, "message", "找不到廣告");
            String counter = action.equals("addAidClick") ? "clicks" : "impressions";
            ad.put(counter, Reply.num(ad.get(counter)) + 1);
            return map("success", true, "url", ad.get("adUrl"));
        }
        if (!action.startsWith("get")) return null;
        List<Object> ads = new ArrayList<>();
        for (Map<String, Object> ad : store.findAll("ads", "slot", action)) {
            ads.add(Reply.pick(ad, "title", "adUrl", "adImageURL", "a_id", "target", "content", "side"));
        }
        Map<String, Object> out = map("isShow", !ads.isEmpty(), "ads", ads, "success", true, "data", ads);
        // The older full-screen ad (FullVersion) reads its one ad's fields at the top.
        if (action.equals("getAidFees_2") && !ads.isEmpty()) out.putAll((Map<String, Object>) ads.get(0));
        return out;
    }
}
