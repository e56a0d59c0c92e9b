/*
 * Handles the resume-import calls for a logged-in member, using the store's resume_imports rows;
 * the member's last row drives the status, loading and result screens. No model reads the upload
 * here. After a fixed delay, a daemon thread reads the file as UTF-8 and copies each "label:
 * value" line into the resume's parts. It then marks the row done and pushes GPTResumeImportFinish
 * to the member's sockets.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;
import static stubserver.Reply.str;

/**
 * module=resumeImport: importing a resume made on another site. The member uploads the file (importAIResume); the
 * reader takes each "label: value" line of its text (full-width colons too) into the member's resume, and tells the
 * member's socket connections "GPTResumeImportFinish". A file with no such line (a picture, a scan) imports nothing
 * and its result says so. Each member has MAX_TIMES imports. The import from the partner site is closed here.
 */
public final class ResumeImportModule implements Module {
    static final int MAX_TIMES = 3;
    /** How long reading a file takes before the socket is told (the app shows its loading page meanwhile). */
    static final long READ_MILLIS = 300;
    private final Store store;
    private final SocketServer socket;

    public ResumeImportModule(Store store, SocketServer socket) {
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
        List<Map<String, Object>> imports = store.findAll("resume_imports", "m_id", mId);
        Map<String, Object> last = imports.isEmpty() ? null : imports.get(imports.size() - 1);
        int remain = Math.max(0, MAX_TIMES - imports.size());
        switch (action) {
            case "getAIResumeImportStatus": {
                String step = last == null || "read".equals(last.get("status")) ? "type" : "done".equals(last.get("status")) ? "result" : "loading";
                Map<String, Object> resume = resume(member, "");
                return ok(map("first_step", step, "remain_times", remain, "resume_id", resume == null ? 0 : Reply.num(resume.get("id")),
                        "have_id_number", !str(member.get("account")).isEmpty()));
            }
            case "getResumeImportCloseStatus":
                // Both flags are fixed here, whatever the member or settings: the AI import is
                // always reported open and the partner-site import always closed.
                return ok(map("ai_is_close", false, "chickpt_is_close", true));
            case "importAIResume": {
                Map<String, Object> resume = resume(member, req.get("resume_id"));
                if (resume == null) return fail("找不到履歷");
                if (remain == 0) return fail("履歷匯入的次數已用完");
                byte[] file = req.fileBytes.isEmpty() ? null : req.fileBytes.values().iterator().next();
                if (file == null || file.length == 0) return fail("沒有收到檔案");
                String fileName = req.get("file_name").isEmpty() ? "履歷" : req.get("file_name");
                Map<String, Object> record = store.insert("resume_imports", map("m_id", mId, "resume_id", str(resume.get("id")),
                        "file_name", fileName, "status", "reading", "fields", new LinkedHashMap<>()));
                Thread reader = new Thread(() -> {
                    try {
                        Thread.sleep(READ_MILLIS);
                    } catch (InterruptedException ignored) {
                    }
                    Map<String, Object> fields = read(file);
                    synchronized (store) {
                        ((Map<String, Object>) resume.get("parts")).putAll(fields);
                        record.put("fields", fields);
                        record.put("status", "done");
                    }
                    socket.push(mId, "GPTResumeImportFinish", map("resume_id", str(resume.get("id"))));
                }, "stub-resume-reader");
                reader.setDaemon(true);
                reader.start();
                Map<String, Object> out = Reply.result(true, true, "");
                out.put("message_data", map("content", "已收到「" + fileName + "」，AI 開始讀取", "style", "1", "title", ""));
                return out;
            }
            case "getAILoadingText":
                return ok(map("title", "AI 正在讀取你的履歷", "sub_title",
                        last == null ? "" : "「" + last.get("file_name") + "」讀取完成後會通知你"));
            case "readAIResumeImportResult": {
                if (last == null || !"done".equals(last.get("status")) && !"read".equals(last.get("status"))) return fail("履歷還在讀取中");
                last.put("status", "read");
                Map<String, Object> fields = (Map<String, Object>) last.get("fields");
                if (fields.isEmpty()) return fail("「" + last.get("file_name") + "」裡沒有讀到履歷內容，請上傳文字檔或 PDF 轉成的文字");
                Map<String, Object> out = Reply.result(true, true, "");
                out.put("message_style", "1");
                out.put("message_data", map("title", "匯入完成", "style", "1",
                        "content", "已從「" + last.get("file_name") + "」匯入 " + fields.size() + " 個欄位：" + String.join("、", fields.keySet())));
                return out;
            }
            default:
                return null;
        }
    }

    /** The "label: value" lines of a text file, in order (the first of a repeated label wins). */
    static Map<String, Object> read(byte[] file) {
        Map<String, Object> fields = new LinkedHashMap<>();
        String text = new String(file, StandardCharsets.UTF_8);
        if (text.indexOf('\uFFFD') >= 0 || text.indexOf('\0') >= 0) return fields;
        for (String line : text.split("\\r?\\n")) {
            String[] kv = line.split("[:：]", 2);
            if (kv.length < 2) continue;
            String label = kv[0].trim();
            String value = kv[1].trim();
            if (!label.isEmpty() && label.length() <= 20 && !value.isEmpty()) fields.putIfAbsent(label, value);
        }
        return fields;
    }

    private Map<String, Object> resume(Map<String, Object> member, String id) {
        List<Map<String, Object>> all = new ArrayList<>(store.findAll("resumes", "m_id", member.get("m_id")));
        for (Map<String, Object> r : all) if (Store.same(r.get("id"), id.isEmpty() ? member.get("default_resume_id") : id)) return r;
        return all.isEmpty() ? null : all.get(0);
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
}
