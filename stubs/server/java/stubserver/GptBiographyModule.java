package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;
import static stubserver.Reply.str;

/**
 * module=gptBiography: the AI autobiography writer. The member picks a style; the writer composes the text from
 * the resume the server holds (name, the fields saved in its parts, when the member can start) in that style,
 * keeps it as a record, and tells the member's socket connections "GPTBiographyFinish" with the resume id. Each
 * member has MAX_TIMES writes; importing a record saves its text into the resume's autobiography field.
 */
public final class GptBiographyModule implements Module {
    static final int MAX_TIMES = 3;
    /** How long a write takes before the socket is told (the app shows its building page meanwhile). */
    static final long WRITE_MILLIS = 300;
    private static final Object[][] STYLES = {
            {"steady", "穩重踏實", "條理分明，重視責任與承諾"},
            {"lively", "活潑熱情", "語氣輕快，展現個性與熱忱"},
            {"professional", "專業精準", "聚焦能力與成果，用詞精練"},
    };
    private final Store store;
    private final SocketServer socket;

    public GptBiographyModule(Store store, SocketServer socket) {
        this.store = store;
        this.socket = socket;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Object> handle(String action, Request req) {
        Map<String, Object> member = req.member();
        if (member == null) {
            Map<String, Object> out = Reply.expired();
            out.put("message_data", map("content", "請先登入會員", "style", "1", "title", ""));
            return out;
        }
        Object mId = member.get("m_id");
        Map<String, Object> resume = store.find("resumes", "id", req.get("resume_id"));
        if (resume != null && !Store.same(resume.get("m_id"), mId)) resume = null;
        int used = store.findAll("gpt_biographies", "m_id", mId).size();
        int remain = Math.max(0, MAX_TIMES - used);
        switch (action) {
            case "getGPTBiographyStatus": {
                if (resume == null) return notFound();
                return ok(map("first_step", "home", "resume_id", Reply.num(resume.get("id")), "have_new_resume_id", 0));
            }
            case "getGPTBiographyStep1": {
                if (resume == null) return notFound();
                return ok(map("main_title", "讓 AI 依你的履歷寫一篇自傳", "resume_name", str(resume.get("resume_name")),
                        "basic_ok", !str(resume.get("name")).isEmpty(),
                        "education_ok", !((List<?>) resume.getOrDefault("educations", List.of())).isEmpty(),
                        "experience_ok", !((List<?>) resume.getOrDefault("experiences", List.of())).isEmpty(),
                        "condition_ok", !str(resume.get("work_start")).isEmpty(),
                        "remain_times", remain, "max_times", MAX_TIMES));
            }
            case "getGPTBiographyStep2": {
                List<Object> styles = new ArrayList<>();
                for (Object[] s : STYLES) styles.add(map("title", s[1], "sub_title", s[2], "value", s[0]));
                return ok(map("style", styles));
            }
            case "submitGPTBiography": {
                if (resume == null) return notFound();
                Object[] style = style(req.get("style"));
                if (style == null) return fail("請選擇自傳風格");
                if (remain == 0) return fail("AI 自傳的撰寫次數已用完");
                Map<String, Object> record = store.insert("gpt_biographies", map("m_id", mId, "resume_id", str(resume.get("id")),
                        "style", style[0], "biography", ""));
                Map<String, Object> target = resume;
                Thread writer = new Thread(() -> {
                    try {
                        Thread.sleep(WRITE_MILLIS);
                    } catch (InterruptedException ignored) {
                    }
                    synchronized (store) {
                        record.put("biography", write(target, style));
                    }
                    socket.push(mId, "GPTBiographyFinish", map("resume_id", str(target.get("id"))));
                }, "stub-gpt-writer");
                writer.setDaemon(true);
                writer.start();
                Map<String, Object> out = Reply.result(true, true, "");
                out.put("message_data", map("content", "AI 開始撰寫自傳", "style", "1", "title", ""));
                return out;
            }
            case "getGPTBiographyStep3":
                if (resume == null) return notFound();
                return ok(map("description", "AI 正在閱讀「" + str(resume.get("resume_name")) + "」，為你撰寫自傳，完成後會通知你"));
            case "getGPTBiographyResult": {
                if (resume == null) return notFound();
                Map<String, Object> record = latest(mId, str(resume.get("id")));
                if (record == null || str(record.get("biography")).isEmpty()) return fail("自傳尚未完成");
                Map<String, Object> parts = (Map<String, Object>) resume.get("parts");
                return ok(map("biography", record.get("biography"), "record_id", Reply.num(record.get("id")),
                        "resume_name", str(resume.get("resume_name")),
                        "already_have_biography", !str(parts.get("autobiography")).isEmpty(),
                        "is_restart_button_enable", remain > 0));
            }
            case "importGPTBiography": {
                Map<String, Object> record = store.find("gpt_biographies", "id", req.get("record_id"));
                if (record == null || !Store.same(record.get("m_id"), mId)) return fail("找不到這篇自傳");
                String text = req.get("biography").isEmpty() ? str(record.get("biography")) : req.get("biography");
                Map<String, Object> target = store.find("resumes", "id", record.get("resume_id"));
                if (target == null) return notFound();
                ((Map<String, Object>) target.get("parts")).put("autobiography", text);
                Map<String, Object> out = Reply.result(true, true, "");
                out.put("message_data", map("content", "已匯入自傳", "style", "1", "title", ""));
                return out;
            }
            case "restartGPTBiography":
                if (remain == 0) return fail("AI 自傳的撰寫次數已用完");
                return Reply.result(true, true, "");
            default:
                return null;
        }
    }

    /** The autobiography: an opening in the style, then what the resume says, then the style's closing. */
    @SuppressWarnings("unchecked")
    static String write(Map<String, Object> resume, Object[] style) {
        String name = str(resume.get("name"));
        StringBuilder text = new StringBuilder();
        switch (str(style[0])) {
            case "lively":
                text.append("嗨！我是").append(name).append("，一個對工作充滿熱情的人。");
                break;
            case "professional":
                text.append(name).append("，具備明確的職涯目標與執行能力。");
                break;
            default:
                text.append("您好，我是").append(name).append("，做事踏實、負責。");
        }
        List<String> facts = new ArrayList<>();
        for (Object v : ((Map<String, Object>) resume.get("parts")).values()) {
            String s = str(v).trim();
            if (!s.isEmpty() && !(v instanceof Map) && !(v instanceof List)) facts.add(s);
        }
        if (!facts.isEmpty()) text.append("我的經歷包括：").append(String.join("、", facts)).append("。");
        if (!str(resume.get("work_start")).isEmpty()) text.append("我可以").append(resume.get("work_start")).append("到職。");
        switch (str(style[0])) {
            case "lively":
                text.append("期待加入貴公司，和大家一起把事情做得更好！");
                break;
            case "professional":
                text.append("我將以成果為導向，為團隊帶來具體貢獻。");
                break;
            default:
                text.append("若有機會加入，我會全力以赴，謝謝您的閱讀。");
        }
        return text.toString();
    }

    private Map<String, Object> latest(Object mId, String resumeId) {
        Map<String, Object> last = null;
        for (Map<String, Object> r : store.findAll("gpt_biographies", "m_id", mId)) {
            if (Store.same(r.get("resume_id"), resumeId)) last = r;
        }
        return last;
    }

    private static Object[] style(String value) {
        for (Object[] s : STYLES) if (s[0].equals(value)) return s;
        return null;
    }

    private static Map<String, Object> ok(Map<String, Object> data) {
        Map<String, Object> out = Reply.result(true, true, "");
        out.put("data", data);
        return out;
    }

    private static Map<String, Object> fail(String message) {
        Map<String, Object> out = Reply.result(true, false, message);
        out.put("message_style", "1");
        out.put("message_data", map("content", message, "style", "1", "title", ""));
        return out;
    }

    private static Map<String, Object> notFound() {
        return fail("找不到履歷");
    }
}
