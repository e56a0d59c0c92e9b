package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;
import static stubserver.Reply.str;

/** module=letter (the older screens' mail box, mid and chkKey): list, a letter, the reply form, replying, deleting, saving their jobs. */
public final class LetterModule implements Module {
    private final Store store;

    public LetterModule(Store store) {
        this.store = store;
    }

    @Override
    public Map<String, Object> handle(String action, Request req) {
        Map<String, Object> member = req.member();
        if (member == null) return map("result", false, "noData", true, "msg", "請重新登入");
        switch (action) {
            case "getLetterList": {
                // One page (page, perPage) of the member's letters, keyed by id; sort keeps their order.
                List<Map<String, Object>> all = new ArrayList<>();
                for (Map<String, Object> n : store.findAll("notifications", "m_id", member.get("m_id"))) if ("letter".equals(n.get("kind"))) all.add(n);
                int per = Math.max(1, req.getInt("perPage", 20));
                int from = Math.min(all.size(), (Math.max(1, req.getInt("page", 1)) - 1) * per);
                Map<String, Object> rows = new LinkedHashMap<>();
                for (Map<String, Object> n : all.subList(from, Math.min(all.size(), from + per))) {
                    rows.put(str(n.get("id")), map("reply_status", replied(n, member) ? "1" : "0", "letter_type", n.get("sub_title"), "job_name", n.get("job_name"),
                            "sort", String.valueOf(all.indexOf(n)), "js_id", str(n.get("job_id")), "comp_name", n.get("company_name"), "comp_id", str(n.get("company_id")),
                            "read_status", Reply.bool(n.get("is_readed")) ? "1" : "0", "invit_time", n.get("notification_time")));
                }
                return map("result", true, "noData", rows.isEmpty(), "total", all.size(), "reData", rows);
            }
            case "getLetterDetail": {
                // The letter as rows of a form (section, field, value, text per group); reading it marks it read.
                Map<String, Object> n = letter(req.get("invite_id"), member);
                if (n == null) return map("result", false, "noData", true, "msg", "找不到此信件");
                n.put("is_readed", true);
                boolean open = store.find("jobs", "id", n.get("job_id")) != null;
                boolean saved = false;
                for (Map<String, Object> c : store.findAll("collects", "m_id", member.get("m_id"))) saved |= Store.same(c.get("job_id"), n.get("job_id"));
                List<Object> fields = new ArrayList<>(), values = new ArrayList<>(), texts = new ArrayList<>(), times = new ArrayList<>();
                for (String t : new String[]{"寄件公司", "通知職務", "信件類型", "通知時間"}) fields.add(map("title", t, "type", "text", "required", "0"));
                values.addAll(List.of(str(n.get("company_id")), open ? str(n.get("job_id")) : "", "", ""));
                texts.addAll(List.of(str(n.get("company_name")), str(n.get("job_name")), str(n.get("sub_title")), str(n.get("notification_time"))));
                times.addAll(List.of("", "", "", ""));
                for (Object o : (List<?>) n.getOrDefault("reply_records", List.of())) {
                    Map<?, ?> r = (Map<?, ?>) o;
                    fields.add(map("title", r.get("name"), "type", "text", "required", "0"));
                    values.add("");
                    texts.add(r.get("content"));
                    times.add(r.get("date_time"));
                }
                return map("result", true, "noData", false, "reData", map(str(n.get("id")), map("section", List.of("信件內容"), "field", List.of(fields),
                        "value", List.of(values), "text", List.of(texts), "invite_time", List.of(times), "phone", n.get("contact_phone"), "email", "",
                        "contact", n.get("contact_name"), "alreadySave", saved ? "YES" : "NO")));
            }
            case "getLetterReplyData": {
                // The reply form: a template wheel (the reply samples) and the letter body.
                Map<String, Object> options = new LinkedHashMap<>();
                List<Map<String, Object>> samples = store.table("reply_samples");
                for (int i = 0; i < samples.size(); i++) {
                    options.put(String.valueOf(i + 1), map("sort", String.valueOf(i + 1), "title", samples.get(i).get("title"), "description", samples.get(i).get("content")));
                }
                return map("result", true, "noData", false, "reData", map(req.get("comp_id"), map("section", List.of("回覆信件"),
                        "field", List.of(List.of(map("title", "信件範本：", "type", "wheel", "required", "0"), map("title", "信件內容：", "type", "textarea", "required", "1", "holder", "請輸入回覆內容"))),
                        "value", List.of(List.of("", "")), "text", List.of(List.of("選擇範本", "")), "option", List.of(List.of(Json.write(List.of(options)), "")))));
            }
            case "replyLetter": {
                Map<String, Object> n = letter(req.get("invite_id"), member);
                if (n == null) return map("result", false, "msg", "找不到此信件");
                if (req.get("content").isBlank()) return map("result", false, "msg", "信件內容不可空白");
                ((List<Object>) n.computeIfAbsent("reply_records", k -> new ArrayList<>())).add(map("name", member.get("name"), "date_time", "剛剛", "content", req.get("content")));
                return map("result", true, "noData", false, "msg", "回覆成功");
            }
            case "listAction": {
                // letter_id: one id or a comma list; type del_data deletes the letters, save_job collects their jobs.
                List<Map<String, Object>> letters = new ArrayList<>();
                for (String id : Reply.values(req.get("letter_id"))) if (letter(id, member) != null) letters.add(letter(id, member));
                if (letters.isEmpty()) return map("result", false, "noData", true, "msg", "請選擇信件");
                if ("save_job".equals(req.get("type"))) {
                    for (Map<String, Object> n : letters) {
                        Request add = new Request(store);
                        add.params.putAll(Map.of("mid", str(member.get("m_id")), "chkKey", str(member.get("login_key")), "job_id", str(n.get("job_id"))));
                        new FolderModule(store).handle("collect", add);
                    }
                    return map("result", true, "noData", false, "msg", "收藏工作完成");
                }
                store.table("notifications").removeAll(letters);
                return map("result", true, "noData", false, "msg", "刪除成功");
            }
            default:
                return null;
        }
    }

    private Map<String, Object> letter(String id, Map<String, Object> member) {
        Map<String, Object> n = store.find("notifications", "id", id);
        return n != null && "letter".equals(n.get("kind")) && Store.same(n.get("m_id"), member.get("m_id")) ? n : null;
    }

    /** A letter is answered once the member has replied to it. */
    private static boolean replied(Map<String, Object> n, Map<String, Object> member) {
        for (Object r : (List<?>) n.getOrDefault("reply_records", List.of())) if (Store.same(((Map<?, ?>) r).get("name"), member.get("name"))) return true;
        return false;
    }
}
