package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;
import static stubserver.Reply.str;

/**
 * module=skillMate: the skill-swap channel. Posts (seed skill_posts: the skills a member offers and wants to learn,
 * how and where, open or closed) and each member's skill profile (seed skill_profiles: nickname, gender, own skills).
 * A post's detail marks the skills that match the viewer: those it offers that the viewer wants to learn (the
 * viewer's open posts), and those it wants that the viewer has (the viewer's profile). Skill names come from the
 * seed's menu "skill" tree, which is also the list to pick skills from. Saving a profile checks the nickname (1 to 10
 * characters) and the gender; saving own skills takes 1 to 5 known skill codes. A member's card is edited from its form
 * (getSkillPostEdit: a new one starts with the member's own skills) and saved (savePost: 1 to 5 known skills each way,
 * a text, at most 3 open cards).
 */
public final class SkillMateModule implements Module {
    private static final Map<String, String> GENDERS = Map.of("1", "男", "2", "女", "3", "不公開");
    private final Store store;

    public SkillMateModule(Store store) {
        this.store = store;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Object> handle(String action, Request req) {
        Map<String, Object> member = req.member();
        if (member == null) return map("is_login", false, "status", false, "message", "請重新登入");
        Object mId = member.get("m_id");
        Map<String, Object> profile = store.find("skill_profiles", "m_id", mId);
        switch (action) {
            case "getSkillPostDetail": {
                Map<String, Object> post = store.find("skill_posts", "id", req.get("post_id"));
                if (post == null) return map("is_login", true, "data", null, "is_prompt", true);
                Map<String, Object> owner = store.find("skill_profiles", "m_id", post.get("m_id"));
                List<String> wanted = new ArrayList<>();
                for (Map<String, Object> p : store.findAll("skill_posts", "m_id", mId)) {
                    if ("open".equals(p.get("state"))) wanted.addAll((List<String>) p.get("learn_skills"));
                }
                List<String> had = profile == null ? List.of() : (List<String>) profile.get("own_skills");
                return map("is_login", true, "is_prompt", false, "data", map(
                        "user_id", str(post.get("m_id")), "user_photo", "", "user_nick_name", owner == null ? "" : owner.get("nickname"),
                        "user_gender", owner == null ? "" : GENDERS.getOrDefault(str(owner.get("gender")), ""), "user_last_login_at", "",
                        "own_skills", skills((List<String>) post.get("own_skills"), wanted),
                        "learn_skills", skills((List<String>) post.get("learn_skills"), had),
                        "method", post.get("method"), "location", post.get("location"), "detail", post.get("detail"),
                        "skill_images", List.of(), "post_at", post.get("post_at"), "likes", post.get("likes"), "is_like", false, "share_url", ""));
            }
            case "getSkillPostEdit": {
                Map<String, Object> post = store.find("skill_posts", "id", req.get("post_id"));
                if (post != null && !Store.same(post.get("m_id"), mId)) post = null;
                List<String> own = post != null ? (List<String>) post.get("own_skills")
                        : profile == null ? List.of() : (List<String>) profile.get("own_skills");
                String start = post == null ? LocalDate.now().toString() : str(post.get("post_at"));
                String end = post == null ? LocalDate.now().plusMonths(2).toString() : str(post.get("expire_at"));
                return map("is_login", true, "data", map("own_skills", skills(own, List.of()),
                        "learn_skills", skills(post == null ? List.of() : (List<String>) post.get("learn_skills"), List.of()),
                        "method", map("value", List.of(), "text", post == null ? "" : post.get("method")),
                        "location", map("value", List.of(), "text", post == null ? "" : post.get("location")),
                        "detail", map("value", "", "text", post == null ? "" : post.get("detail")),
                        "post_at", map("start_date", map("value", start, "text", start), "end_date", map("value", end, "text", end)),
                        "skill_images", List.of()));
            }
            case "savePost": {
                if (profile == null) return map("is_login", true, "status", false, "message_data", map("content", "請先建立技能交換的個人資料"));
                Map<String, Object> post = store.find("skill_posts", "id", req.get("post_id"));
                if (!req.get("post_id").isEmpty() && (post == null || !Store.same(post.get("m_id"), mId))) {
                    return map("is_login", true, "status", false, "message_data", map("content", "找不到這張交換卡"));
                }
                boolean open = "1".equals(req.get("state"));
                long opened = store.findAll("skill_posts", "m_id", mId).stream().filter(p -> "open".equals(p.get("state")) && p != post).count();
                if (open && opened >= 3) return map("is_login", true, "status", false, "message_data", map("content", "刊登中的交換卡最多 3 張"));
                List<String> own = Reply.values(req.get("own_skills"));
                List<String> learn = Reply.values(req.get("learn_skills"));
                String detail = req.get("detail").trim();
                Map<String, Object> messages = map("own_skills", skillsError(own, "請選擇會的技能"), "learn_skills", skillsError(learn, "請選擇想學的技能"),
                        "method", "", "location", "", "detail", detail.isEmpty() ? "請輸入內容" : "", "post_at", "", "skill_images", "");
                if (messages.values().stream().anyMatch(m -> !"".equals(m))) {
                    return map("is_login", true, "status", false, "message_data", map("content", ""), "messages", messages);
                }
                Map<String, Object> saved = post != null ? post : store.insert("skill_posts", map("m_id", mId, "likes", 0));
                String start = req.get("start_date").isEmpty() ? LocalDate.now().toString() : req.get("start_date");
                saved.putAll(map("own_skills", own, "learn_skills", learn, "method", req.get("method").trim(), "location", req.get("location").trim(),
                        "detail", detail, "post_at", start, "state", open ? "open" : "closed",
                        "expire_at", req.get("end_date").isEmpty() ? LocalDate.parse(start).plusMonths(2).toString() : req.get("end_date")));
                return map("is_login", true, "status", true, "message_data", map("content", "已刊登"), "messages", messages, "topic_code", List.of());
            }
            case "getSkillProfile": {
                if (profile == null) return map("is_login", true, "is_have_user_basic", false, "is_limit_reached", false, "status", true,
                        "data", map("user_nick_name", "", "user_photo", "", "user_gender", map("value", "", "text", ""), "own_skill", List.of()));
                List<Object> own = new ArrayList<>();
                for (String code : (List<String>) profile.get("own_skills")) own.add(map("value", code, "text", skillName(code)));
                String gender = str(profile.get("gender"));
                return map("is_login", true, "is_have_user_basic", true, "is_limit_reached",
                        store.findAll("skill_posts", "m_id", mId).stream().filter(p -> "open".equals(p.get("state"))).count() >= 3, "status", true,
                        "data", map("user_nick_name", profile.get("nickname"), "user_photo", "",
                                "user_gender", map("value", gender, "text", GENDERS.getOrDefault(gender, "")), "own_skill", own));
            }
            case "getMySkillPosts": {
                List<Object> open = new ArrayList<>();
                List<Object> closed = new ArrayList<>();
                for (Map<String, Object> p : store.findAll("skill_posts", "m_id", mId)) {
                    Map<String, Object> row = map("id", str(p.get("id")), "own_skill", names((List<String>) p.get("own_skills")),
                            "learn_skill", names((List<String>) p.get("learn_skills")), "detail", p.get("detail"), "skill_images", List.of(),
                            "post_at", p.get("post_at"), "expire_at", p.get("expire_at"), "state", p.get("state"));
                    ("open".equals(p.get("state")) ? open : closed).add(row);
                }
                return map("is_login", true, "state", true, "total", open.size() + closed.size(), "data_open", open, "data_close", closed);
            }
            case "getSkillList": {
                List<Object> categories = new ArrayList<>();
                for (Object c : (List<Object>) store.settings("menu").getOrDefault("skill", List.of())) {
                    Map<String, Object> category = (Map<String, Object>) c;
                    List<Object> skills = new ArrayList<>();
                    List<Object> stack = new ArrayList<>((List<Object>) category.getOrDefault("list", List.of()));
                    while (!stack.isEmpty()) {
                        Map<String, Object> node = (Map<String, Object>) stack.remove(0);
                        if (node.get("list") instanceof List && !((List<Object>) node.get("list")).isEmpty()) stack.addAll((List<Object>) node.get("list"));
                        else skills.add(map("code", node.get("value"), "name", node.get("text")));
                    }
                    categories.add(map("category_code", category.get("value"), "category_name", category.get("text"), "skills", skills));
                }
                return map("status", true, "data", categories);
            }
            case "getOwnSkills": {
                List<Object> own = new ArrayList<>();
                if (profile != null) for (String code : (List<String>) profile.get("own_skills")) own.add(map("skills", code, "name", skillName(code)));
                return map("status", true, "skills", own);
            }
            case "saveOwnSkills": {
                if (profile == null) return map("is_login", true, "status", false, "message", "請先建立技能交換的個人資料");
                List<String> codes = Reply.values(req.get("skills"));
                if (codes.isEmpty() || codes.size() > 5) return map("is_login", true, "status", false, "message", "請選擇 1 到 5 項技能");
                for (String code : codes) if (skillName(code).equals(code)) return map("is_login", true, "status", false, "message", "沒有這項技能：" + code);
                profile.put("own_skills", new ArrayList<>(codes));
                return map("is_login", true, "status", true, "message", "已儲存", "topic_code", List.of());
            }
            case "getSkillProfileEdit": {
                String gender = profile == null ? "" : str(profile.get("gender"));
                return map("is_login", true, "status", true, "data", map("user_nick_name", profile == null ? "" : profile.get("nickname"),
                        "user_photo", map("photo_id", "", "photo_url", ""), "user_gender", map("value", gender, "text", GENDERS.getOrDefault(gender, ""))));
            }
            case "saveSkillProfile": {
                String nickname = req.get("nickname").trim();
                String gender = req.get("gender");
                String nicknameError = nickname.isEmpty() ? "請輸入暱稱" : nickname.length() > 10 ? "暱稱最多 10 個字" : "";
                String genderError = GENDERS.containsKey(gender) ? "" : "請選擇性別";
                if (!nicknameError.isEmpty() || !genderError.isEmpty()) {
                    return map("is_login", true, "status", false, "message", "", "messages", map("nickname", nicknameError, "gender", genderError));
                }
                if (profile == null) profile = store.insert("skill_profiles", map("m_id", mId, "own_skills", new ArrayList<>()));
                profile.put("nickname", nickname);
                profile.put("gender", gender);
                return map("is_login", true, "status", true, "message", "已儲存", "messages", map("nickname", "", "gender", ""));
            }
            default:
                return null;
        }
    }

    private List<Object> skills(List<String> codes, List<String> matching) {
        List<Object> out = new ArrayList<>();
        for (String code : codes) out.add(map("code", code, "name", skillName(code), "is_match", matching.contains(code)));
        return out;
    }

    /** A skill field's message: it takes 1 to 5 skills of the menu's "skill" tree. */
    private String skillsError(List<String> codes, String empty) {
        if (codes.isEmpty()) return empty;
        if (codes.size() > 5) return "最多 5 項技能";
        for (String code : codes) if (skillName(code).equals(code)) return "沒有這項技能：" + code;
        return "";
    }

    private String names(List<String> codes) {
        List<String> out = new ArrayList<>();
        for (String code : codes) out.add(skillName(code));
        return String.join("、", out);
    }

    /** The name of a skill code in the menu's "skill" tree (the code itself when it is not there). */
    @SuppressWarnings("unchecked")
    private String skillName(String code) {
        List<Object> stack = new ArrayList<>((List<Object>) store.settings("menu").getOrDefault("skill", List.of()));
        while (!stack.isEmpty()) {
            Map<String, Object> node = (Map<String, Object>) stack.remove(stack.size() - 1);
            if (code.equals(node.get("value"))) return str(node.get("text"));
            if (node.get("list") instanceof List) stack.addAll((List<Object>) node.get("list"));
        }
        return code;
    }
}
