/*
 * Robolectric tests drive the older resume editing screens (part pages, the item editor, the
 * simple-resume and basic-data editors, the photo and attachment pages) against the shared stub
 * server's in-memory store. Most tests sign the demo member in, seed or change rows of that store
 * (resume "1", member "1001", the "resume_forms" settings), build a screen with the extras its
 * opener passes, and poll with await until the background reply has reached the views.
 * StubServer.shared() keeps one store across tests, so several tests undo what they changed to
 * leave the seeded data for the rest. Failure paths either point a screen at an address that never
 * answers through setApiUrl or clear the member's login key, then check that loading dialogs close
 * and the "try again" toast appears.
 */
package tw.com.ixralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The oldest centre's part pages and their item editor, opened as the centre (ResumeAll_edit_main) opens them, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ResumeAllEditViewTest {
    /** Runs the main looper until the screen's background calls have come back. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 times, idling the main looper and then sleeping 50 ms, which gives
        // background threads about ten seconds of real time to post their replies; idle alone runs
        // only what is already queued, so the sleep is what lets the network threads make
        // progress.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One more idle runs anything posted during the last sleep; the assert then turns a
        // condition that never held into a plain test failure instead of a hang.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /**
     * Seeds a student_chief item with id 71 into resume 1, opens the item editor on it as the
     * student page does, and checks that the fields load from the item's value list and that a
     * save writes the changed position back into that same item.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void editsAStudentPositionAndSavesIt() throws Exception {
        StubServer server = StubServer.shared();
        Map<String, Object> resume = server.store.find("resumes", "id", "1");
        // computeIfAbsent creates the items list when the seeded resume has none; the list belongs
        // to the store, so the server sees the added item.
        List<Object> items = (List<Object>) resume.computeIfAbsent("items", k -> new ArrayList<>());
        // A LinkedHashMap rather than a bare Map.of: the test reads the saved value back from this
        // very map, so the map must stay mutable.
        Map<String, Object> item = new java.util.LinkedHashMap<>(Map.of("id", "71", "type", "student_chief",
                "value", Arrays.asList("台灣大學", "系學會會長", "2015-9", "2016-6", "籌辦迎新")));
        items.add(item);
        Context app = RuntimeEnvironment.getApplication();
        // Signs in before the screen is built, because the screen starts its fetch during setup.
        OldAppMemberTest.signIn("D123456782", "demo1234");

        // As ResumeAll_edit_6 opens an existing slot: item id, "編輯" title, resume, cell and part.
        Intent intent = new Intent(app, ResumeAll_edit_view.class).putExtra("item_id", "71").putExtra("title", "編輯在學職務")
                .putExtra("resume_id", "1").putExtra("x", 0).putExtra("y", 1).putExtra("part", "part6");
        ResumeAll_edit_view screen = Robolectric.buildActivity(ResumeAll_edit_view.class, intent).setup().get();
        EditText position = screen.findViewById(R.id.edit1_2);
        // Waits for the fetch to fill the position; the school and date below come from the same
        // reply, so they can be checked right after.
        await(() -> position.getText().toString().equals("系學會會長"));
        assertEquals("台灣大學", ((EditText) screen.findViewById(R.id.edit1_1)).getText().toString());
        // The stored start "2015-9" is shown as a Republic of China calendar month: 2015 − 1911 =
        // 104, giving 民國104年9月.
        assertEquals("民國104年9月", ((TextView) screen.findViewById(R.id.txtv1_3)).getText().toString());

        position.setText("系學會副會長");
        // btn_to_login is this screen's save button; the screen finishing itself is the sign that
        // the save reply has come back.
        screen.findViewById(R.id.btn_to_login).performClick();
        await(screen::isFinishing);

        // Only index 1 of the value list changes; the other four entries keep their values and
        // their order.
        assertEquals(Arrays.asList("台灣大學", "系學會副會長", "2015-9", "2016-6", "籌辦迎新"), item.get("value"));
    }

    /** A part page as the centre's section row opens it. */
    private static <T extends android.app.Activity> T part(Class<T> page, int n) throws Exception {
        // For n = 5 the extras are "resumePart5" and "part5", the pair the centre's section row
        // passes.
        OldAppMemberTest.signIn("D123456782", "demo1234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page).putExtra("action", "resume").putExtra("resume_id", "1")
                .putExtra("part", "resumePart" + n).putExtra("partSave", "part" + n);
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    /** The screen the given one opened, started as Android would. */
    private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> screen) {
        // getNextStartedActivity takes the intent off Robolectric's record, so a second call
        // returns the next started screen; the new screen is built from that same intent so its
        // extras carry over.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    /** What the resume keeps of the part pages (the biography, the other skills …). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> parts() throws Exception {
        // Returns the store's own "parts" map of resume 1, not a copy: tests read saves straight
        // from it and also write setup values into it.
        return (Map<String, Object>) StubServer.shared().store.find("resumes", "id", "1").get("parts");
    }

    /**
     * The biography page starts empty, its row opens the editor, the editor's save reaches the
     * store, and a fresh page shows the saved text.
     */
    @Test
    public void theBiographyPageShowsTheChineseBiographyItsEditorSaves() throws Exception {
        Map<String, Object> parts = parts();
        // Without ch_words the page shows the placeholder 未填寫 ("not filled in"), which the await
        // below waits for.
        parts.remove("ch_words");
        ResumeAll_edit_5 bio = part(ResumeAll_edit_5.class, 5);
        TextView chinese = bio.findViewById(R.id.resume_chinese);
        await(() -> chinese.getText().toString().equals("未填寫"));

        // Tapping the Chinese biography row starts the item editor, which next() then builds.
        OldAppMemberTest.tap(bio.findViewById(R.id.lin_resume_chi));
        ResumeAll_edit_view editor = next(bio, ResumeAll_edit_view.class);
        EditText textarea = editor.findViewById(R.id.textarea);
        // The text area turns visible only once the editor's form has loaded, so text is entered
        // after that.
        await(() -> textarea.getVisibility() == android.view.View.VISIBLE);
        textarea.setText("我是王小明，喜歡寫程式。");
        editor.findViewById(R.id.btn_to_login).performClick();
        // Success is judged on the store, not on the screen: the server must now hold the new
        // text.
        await(() -> "我是王小明，喜歡寫程式。".equals(parts.get("ch_words")));

        // The page reads the part again when the editor closes.
        ResumeAll_edit_5 again = part(ResumeAll_edit_5.class, 5);
        // A new page instance, so the text shown comes from a fresh read of the part.
        await(() -> ((TextView) again.findViewById(R.id.resume_chinese)).getText().toString().equals("我是王小明，喜歡寫程式。"));
        // Removes the biography again so later tests see the resume without one.
        parts.remove("ch_words");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theWorkExperiencePageAddsAnExperienceThroughItsForm() throws Exception {
        // Clears every existing work experience so the page starts with none and the count after
        // one add is exactly (1/5).
        List<Object> items = (List<Object>) StubServer.shared().store.find("resumes", "id", "1").computeIfAbsent("items", k -> new ArrayList<>());
        items.removeIf(i -> "work_exp".equals(((Map<String, Object>) i).get("type")));
        ResumeAll_edit_3 page = part(ResumeAll_edit_3.class, 3);
        // With no experience saved, the first slot's title is the add label.
        await(() -> ((TextView) page.findViewById(R.id.title1_1)).getText().toString().equals("新增工作經驗"));
        assertEquals("累計工作經驗：", ((TextView) page.findViewById(R.id.title2_6)).getText().toString());

        // Tapping the first, empty slot opens the form for a new experience.
        OldAppMemberTest.tap(page.findViewById(R.id.lin1_1));
        ResumeAll_edit_view form = next(page, ResumeAll_edit_view.class);
        EditText company = form.findViewById(R.id.edit1_1);
        // Waits for the form's first title, since the inputs are built from the reply; typing
        // earlier could land in views the reply then refills.
        await(() -> ((TextView) form.findViewById(R.id.title1_1)).getText().toString().equals("公司名稱："));
        // Only inputs 1, 3, 4 and 6 are filled; the rest are sent empty.
        company.setText("示範科技");
        ((EditText) form.findViewById(R.id.edit1_3)).setText("資訊");
        ((EditText) form.findViewById(R.id.edit1_4)).setText("軟體工程師");
        ((EditText) form.findViewById(R.id.edit1_6)).setText("工程師");
        // Saves; the form finishing itself means the server accepted the new item.
        form.findViewById(R.id.btn_to_login).performClick();
        await(form::isFinishing);

        ResumeAll_edit_3 again = part(ResumeAll_edit_3.class, 3);
        // The list row joins the company (edit1_1) and the job title (edit1_6) with one space:
        // "示範科技" + " " + "工程師".
        await(() -> ((TextView) again.findViewById(R.id.text1_2)).getText().toString().equals("示範科技 工程師"));
        // (1/5): one of the page's five experience slots is now used.
        assertEquals("(1/5)", ((TextView) again.findViewById(R.id.count1)).getText().toString());
        // Removes the added experience so later tests start without it.
        items.removeIf(i -> "work_exp".equals(((Map<String, Object>) i).get("type")));
    }

    @Test
    public void theSkillsPageSavesTheOtherSkillsItsEditorReturns() throws Exception {
        // Clears other_computer so the row starts on the 未填寫 placeholder.
        Map<String, Object> parts = parts();
        parts.remove("other_computer");
        OldAppMemberTest.signIn("D123456782", "demo1234");
        // Keeps the controller, not just the activity, so the page can be taken through stop and
        // restart later.
        org.robolectric.android.controller.ActivityController<ResumeAll_edit_4> controller = Robolectric.buildActivity(ResumeAll_edit_4.class,
                new Intent(RuntimeEnvironment.getApplication(), ResumeAll_edit_4.class).putExtra("action", "resume").putExtra("resume_id", "1")
                        .putExtra("part", "resumePart4").putExtra("partSave", "part4")).setup();
        ResumeAll_edit_4 page = controller.get();
        TextView other = page.findViewById(R.id.text2_1);
        await(() -> other.getText().toString().equals("未填寫"));

        // The row lin2_1 opens the item editor for the other skills.
        OldAppMemberTest.tap(page.findViewById(R.id.lin2_1));
        ResumeAll_edit_view editor = next(page, ResumeAll_edit_view.class);
        EditText textarea = editor.findViewById(R.id.textarea);
        await(() -> textarea.getVisibility() == android.view.View.VISIBLE);
        textarea.setText("Photoshop、Illustrator");
        editor.findViewById(R.id.btn_to_login).performClick();
        // The editor finishing marks the end of its save; the page still has to save the value
        // itself.
        await(editor::isFinishing);

        // Back on the page (restarted), its save keeps what the editor returned.
        controller.pause().stop().restart().start().resume();
        // other is the same TextView as before the restart, so the page updated its view in place
        // rather than being rebuilt.
        await(() -> other.getText().toString().equals("Photoshop、Illustrator"));
        // The page's own save; the await checks that the value it now holds reaches the store.
        page.findViewById(R.id.btn_to_login).performClick();
        await(() -> "Photoshop、Illustrator".equals(parts.get("other_computer")));
        // Removes the value so later tests start with the field empty.
        parts.remove("other_computer");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theStudentPageListsAndDeletesAClub() throws Exception {
        // Adds club 81 with an empty last entry; the row below shows only its school and club
        // name.
        List<Object> items = (List<Object>) StubServer.shared().store.find("resumes", "id", "1").computeIfAbsent("items", k -> new ArrayList<>());
        items.add(new java.util.LinkedHashMap<>(Map.of("id", "81", "type", "student_community",
                "value", Arrays.asList("台灣大學", "吉他社", "社長", "2015-9", "2016-6", ""))));
        ResumeAll_edit_6 page = part(ResumeAll_edit_6.class, 6);
        // The row text joins the school and the club name with one space.
        await(() -> ((TextView) page.findViewById(R.id.text2_1)).getText().toString().equals("台灣大學 吉他社"));
        // (1/3): one of the page's three club slots is used.
        assertEquals("(1/3)", ((TextView) page.findViewById(R.id.text2_0)).getText().toString());

        // The delete icon asks for confirmation; in that dialog the negative button is the one
        // that goes on with the delete, so that button is clicked.
        OldAppMemberTest.tap(page.findViewById(R.id.del2_1));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        // The count drops to (0/3) once the server's reply is in; the store is then checked for
        // the item's removal.
        await(() -> ((TextView) page.findViewById(R.id.text2_0)).getText().toString().equals("(0/3)"));
        assertTrue(items.stream().noneMatch(i -> "81".equals(((Map<String, Object>) i).get("id"))));
    }

    /** The older simple-resume editor (by its manifest entry, with the resume): the gender the ID sets, the contacts and the remark, then a save. */
    @Test
    public void theSimpleResumePageShowsTheGenderAndContactsAndSavesThem() throws Exception {
        // A shallow copy of parts taken before the save, so the test can put every field back
        // afterwards with clear and putAll.
        Map<String, Object> parts = parts(), before = new java.util.HashMap<>(parts);
        OldAppMemberTest.signIn("D123456782", "demo1234");
        ResumeAll_edit_7 page = Robolectric.buildActivity(ResumeAll_edit_7.class,
                new Intent(RuntimeEnvironment.getApplication(), ResumeAll_edit_7.class).putExtra("resume_id", "1")).setup().get();
        // The gender shows as the word 男生 ("male") once the reply is in; the phone and remark come
        // from the same reply.
        await(() -> ((TextView) page.findViewById(R.id.txtv1_3)).getText().toString().equals("男生"));
        // The phone input is filled from the member's stored contacts.
        assertEquals("0912345678", ((EditText) page.findViewById(R.id.edit2_1)).getText().toString());
        assertEquals("手機與電子郵件是企業聯絡您的管道，請確實填寫", ((TextView) page.findViewById(R.id.remark1)).getText().toString());

        ((EditText) page.findViewById(R.id.edit1_2)).setText("業務助理");
        // Saves after changing only the hoped-for job.
        page.findViewById(R.id.btn_to_login).performClick();
        await(() -> "業務助理".equals(parts.get("hope_job")));
        // The email still holds the member's address after the save.
        assertEquals("demo@example.com", parts.get("email"));
        // Restores parts to the copy, dropping anything the save added.
        parts.clear();
        parts.putAll(before);
    }

    /** The simple-resume editor with a fifth section: the icon of an input there focuses it and swaps its icon for the clear row. */
    @Test
    @SuppressWarnings("unchecked")
    public void theSimpleResumePageFocusesAnInputOfItsFifthSection() throws Exception {
        // The simple resume's form definition lives in the store's settings; the test edits it in
        // place before the page fetches it.
        Map<String, Object> form = (Map<String, Object>) StubServer.shared().store.settings("resume_forms").get("簡易履歷");
        // Five section titles, the third and fourth empty; index 4 is the fifth section.
        form.put("section", Arrays.asList("簡易履歷", "聯絡方式", "", "", "其他"));
        ((Map<String, Object>) ((List<Object>) form.get("fields")).get(5)).put("group", "4");
        // Field 5 now carries group "4", which the page places in its fifth section, so its first
        // input is edit5_1.
        OldAppMemberTest.signIn("D123456782", "demo1234");
        ResumeAll_edit_7 page = Robolectric.buildActivity(ResumeAll_edit_7.class,
                new Intent(RuntimeEnvironment.getApplication(), ResumeAll_edit_7.class).putExtra("resume_id", "1")).setup().get();
        // Waits for the fifth section's first input to be laid out and shown.
        await(() -> page.findViewById(R.id.edit5_1).getVisibility() == android.view.View.VISIBLE);
        // Tapping the input's icon hides the icon row and shows the clear row in its place.
        OldAppMemberTest.tap(page.findViewById(R.id.img5_1));
        assertEquals(android.view.View.GONE, page.findViewById(R.id.lin_img5_1).getVisibility());
        assertEquals(android.view.View.VISIBLE, page.findViewById(R.id.lin_delimg5_1).getVisibility());
    }

    /** The older item form asks for the resume it is opened with and shows that resume's form. */
    @Test
    public void theItemFormShowsTheFormOfItsResume() throws Exception {
        // The item form is opened for part6 of resume 1 with the title the caller passes.
        OldAppMemberTest.signIn("D123456782", "demo1234");
        ResumeView4 form = Robolectric.buildActivity(ResumeView4.class, new Intent(RuntimeEnvironment.getApplication(), ResumeView4.class)
                .putExtra("title", "在學職務：").putExtra("part", "part6").putExtra("resume_id", "1")).setup().get();
        // The first two titles come from the part6 form in the reply: the school, then the
        // position.
        await(() -> ((TextView) form.findViewById(R.id.title1_1)).getText().toString().equals("學校名稱："));
        assertEquals("職務名稱：", ((TextView) form.findViewById(R.id.title1_2)).getText().toString());
    }

    /** The older item form, whose session has ended elsewhere, stays open on the reply without the form. */
    @Test
    public void theItemFormStaysOpenWhenTheSessionHasEnded() throws Exception {
        OldAppMemberTest.signIn("D123456782", "demo1234");
        // An empty login_key and no login_keys make the session signed in above no longer match
        // the member's.
        Map<String, Object> member = StubServer.shared().store.find("members", "m_id", "1001");
        member.put("login_key", "");
        member.remove("login_keys");
        ResumeView4 form = Robolectric.buildActivity(ResumeView4.class, new Intent(RuntimeEnvironment.getApplication(), ResumeView4.class)
                .putExtra("title", "在學職務：").putExtra("part", "part6").putExtra("resume_id", "1")).setup().get();
        // The reply is kept in the private field jsonObject, read by reflection; once it is set,
        // the form has handled the answer and must still be open.
        await(() -> org.robolectric.util.ReflectionHelpers.getField(form, "jsonObject") != null);
        assertTrue(!form.isFinishing());
    }

    /** The oldest part pages, whose session has ended elsewhere, close their loading dialog and ask for the form once. */
    @Test
    public void thePartPagesAskOnceWhenTheSessionHasEnded() throws Exception {
        // The same ended session as above, applied once to every page in the loop.
        OldAppMemberTest.signIn("D123456782", "demo1234");
        Map<String, Object> member = StubServer.shared().store.find("members", "m_id", "1001");
        member.put("login_key", "");
        member.remove("login_keys");
        for (Class<? extends AppPublic> page : List.of(ResumeAll_edit_1.class, ResumeAll_edit_3.class, ResumeAll_edit_4.class, ResumeAll_edit_7.class)) {
            // part is a new variable on each pass, so the lambda below reads the current page.
            AppPublic part = Robolectric.buildActivity(page, new Intent(RuntimeEnvironment.getApplication(), page).putExtra("resume_id", "1")).setup().get();
            // The loading dialog closing means the reply has been handled.
            await(() -> !part.progressDialog.isShowing());
            // Nothing more comes back to the screen once the reply is in.
            Thread.sleep(500);
            // After half a second the main looper must have nothing queued, which shows no repeat
            // request posted itself back.
            assertTrue(page.getName(), shadowOf(Looper.getMainLooper()).isIdle());
        }
    }

    /** The oldest part pages that get no reply close their loading dialog and ask to try again, instead of asking again without end. */
    @Test
    public void thePartPagesEndAFetchThatGetsNoReply() throws Exception {
        // Each page is built with only the resume id.
        OldAppMemberTest.signIn("D123456782", "demo1234");
        for (Class<? extends AppPublic> page : List.of(ResumeAll_edit_1.class, ResumeAll_edit_3.class, ResumeAll_edit_4.class, ResumeAll_edit_5.class, ResumeAll_edit_7.class)) {
            // Set again before each page, ahead of the screen being built.
            AppPublic.toastShowTime = 0;
            org.robolectric.android.controller.ActivityController<? extends AppPublic> controller = Robolectric.buildActivity(page,
                    new Intent(RuntimeEnvironment.getApplication(), page).putExtra("resume_id", "1"));
            // controller.get() creates the activity without running onCreate, so the address is
            // set before the first fetch and that fetch goes where nothing answers.
            controller.get().setApiUrl("http://127.0.0.1:9/");
            AppPublic part = controller.setup().get();
            // 請稍候再嘗試 ("please try again later") is the toast shown once the fetch gives up.
            await(() -> "請稍候再嘗試".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
            assertTrue(page.getName(), !part.progressDialog.isShowing());
            // Clears the toast record so the next page's await can't match this page's toast.
            org.robolectric.shadows.ShadowToast.reset();
        }
    }

    /** The skills page with a wheel row (as a level with its options) opens the wheel where it was tapped. */
    @Test
    public void theSkillsPageOpensTheWheelOfAWheelRow() throws Exception {
        // The skills page is opened as the centre opens it, with its part extras.
        OldAppMemberTest.signIn("D123456782", "demo1234");
        ResumeAll_edit_4 page = Robolectric.buildActivity(ResumeAll_edit_4.class, new Intent(RuntimeEnvironment.getApplication(), ResumeAll_edit_4.class)
                .putExtra("action", "resume").putExtra("resume_id", "1").putExtra("part", "resumePart4").putExtra("partSave", "part4")).setup().get();
        // Waits for the real form to load before its stored reply is edited.
        await(() -> ((TextView) page.findViewById(R.id.text2_1)).getText().toString().equals("未填寫"));
        // The second section's first row as a wheel of two levels.
        org.json.JSONObject reply = org.robolectric.util.ReflectionHelpers.getField(page, "jsonObject"), form = reply.getJSONObject("reData").getJSONObject("part4");
        // Row 0 of the second section becomes a wheel field with its title.
        form.getJSONArray("field").getJSONArray(1).put(0, new org.json.JSONObject("{\"name\":\"skill_level\",\"title\":\"熟練程度：\",\"type\":\"wheel\",\"component\":\"1\"}"));
        // The row's options are the choices "1" and "2".
        form.getJSONArray("option").getJSONArray(1).put(0, new org.json.JSONArray("[{\"1\":\"普通\",\"2\":\"精通\"}]"));
        // The chosen value "2" and its text 精通 go into the value and text arrays at the same
        // place.
        form.getJSONArray("value").getJSONArray(1).put(0, "2");
        form.getJSONArray("text").getJSONArray(1).put(0, "精通");
        // Resends message 0 to the page's handler so it lays out again from the edited reply; the
        // idle runs that message at once.
        page.handlerGetEditResume.sendEmptyMessage(0);
        shadowOf(Looper.getMainLooper()).idle();
        // lin2_0 is the second section's row 0, the row made a wheel above.
        OldAppMemberTest.tap(page.findViewById(R.id.lin2_0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The wheel dialog's title is the field's title, showing the dialog belongs to the tapped
        // row.
        assertEquals("熟練程度：", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
    }

    /** The simple-resume and basic-data editors show an input the form puts at the twelfth row of its first section. */
    @Test
    @SuppressWarnings("unchecked")
    public void theEditorsShowAnInputAtTheTwelfthRow() throws Exception {
        // Both editors' forms are edited in place in the store's settings.
        Map<String, Object> forms = StubServer.shared().store.settings("resume_forms");
        // note_12 is given a value in the resume so its input has something to show.
        parts().put("note_12", "週末可面試");
        for (String name : List.of("簡易履歷", "基本資料")) {
            List<Object> fields = (List<Object>) ((Map<String, Object>) forms.get(name)).get("fields");
            int first = 0;
            // Rows without a group are counted as the first section's.
            for (Object f : fields) if (!((Map<String, Object>) f).containsKey("group")) first++;
            // With 9 such rows, i runs 10 to 12 and note_10, note_11 and note_12 go in at indices
            // 9, 10 and 11, so note_12 is the twelfth row; with 12 or more, nothing is added.
            for (int i = first + 1; i <= 12; i++) fields.add(i - 1, Map.of("name", "note_" + i, "title", "備註" + i + "：", "type", "input", "required", "0"));
        }
        OldAppMemberTest.signIn("D123456782", "demo1234");
        // Both editors read the same resume and forms, so both must show the row.
        for (Class<? extends AppPublic> page : List.of(ResumeAll_edit_7.class, ResumeAll_edit_1.class)) {
            AppPublic editor = Robolectric.buildActivity(page, new Intent(RuntimeEnvironment.getApplication(), page).putExtra("resume_id", "1")).setup().get();
            EditText note = editor.findViewById(R.id.edit1_12);
            // edit1_12 is the first section's twelfth input; its text must be the value stored for
            // note_12.
            await(() -> note.getText().toString().equals("週末可面試"));
            assertEquals(page.getName(), "備註12：", ((TextView) editor.findViewById(R.id.title1_12)).getText().toString());
        }
    }

    /** The simple-resume and basic-data editors close their loading dialogs under the message of a save the server refuses. */
    @Test
    @SuppressWarnings("unchecked")
    public void theEditorsCloseTheLoadingOfARefusedSave() throws Exception {
        // The forms settings are edited in place for both editors.
        Map<String, Object> forms = StubServer.shared().store.settings("resume_forms");
        // 基本資料 becomes a shallow copy of 簡易履歷: the top-level map is new, but its fields list is
        // the same object in both.
        forms.put("基本資料", new java.util.HashMap<>((Map<String, Object>) forms.get("簡易履歷")));
        ((Map<String, Object>) forms.get("基本資料")).put("type", "part1");
        // Only the type differs between the two forms after this change.
        OldAppMemberTest.signIn("D123456782", "demo1234");
        for (Class<? extends AppPublic> page : List.of(ResumeAll_edit_7.class, ResumeAll_edit_1.class)) {
            // Clears the dialog record so getLatestDialog can't return the previous page's alert.
            ShadowDialog.reset();
            AppPublic editor = Robolectric.buildActivity(page, new Intent(RuntimeEnvironment.getApplication(), page).putExtra("resume_id", "1")).setup().get();
            // Waits for the phone input to fill, so the form has loaded before the save.
            await(() -> ((EditText) editor.findViewById(R.id.edit2_1)).getText().toString().equals("0912345678"));
            ((EditText) editor.findViewById(R.id.edit1_2)).setText("業務助理");
            // When the save arrives, the server no longer finds the resume among the member's.
            Map<String, Object> resume = StubServer.shared().store.find("resumes", "id", "1");
            // With m_id "0" the resume no longer belongs to member 1001 when the save arrives.
            resume.put("m_id", "0");
            editor.findViewById(R.id.btn_to_login).performClick();
            // The refusal shows as an alert dialog; any progress dialog still showing at that
            // point fails the test.
            await(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
            assertTrue(page.getName(), ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing()));
            // Gives the resume back to member 1001 for the next page and later tests.
            resume.put("m_id", "1001");
        }
    }

    /** The older basic-data editor: a save the server doesn't answer closes its loading dialog and asks to try again. */
    @Test
    public void theBasicDataEditorEndsASaveThatGetsNoReply() throws Exception {
        OldAppMemberTest.signIn("D123456782", "demo1234");
        // The basic-data editor is opened for part1 of resume 1.
        ResumeAll_edit_7_new page = Robolectric.buildActivity(ResumeAll_edit_7_new.class, new Intent(RuntimeEnvironment.getApplication(),
                ResumeAll_edit_7_new.class).putExtra("resume_id", "1").putExtra("part", "part1")).setup().get();
        // lin_main gets its children from the form reply, so a non-zero count means the form has
        // loaded.
        android.view.ViewGroup form = page.findViewById(R.id.lin_main);
        await(() -> form.getChildCount() > 0);
        // The address is changed only after the load, so the form arrives but the save gets no
        // reply.
        page.setApiUrl("http://127.0.0.1:9/");
        page.findViewById(R.id.btn_to_login).performClick();
        await(() -> "請稍候再嘗試".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The latest dialog is the save's loading dialog; it must be closed.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    /** The simple-resume editor: a save the server doesn't answer closes its loading dialog and asks to try again. */
    @Test
    public void theSimpleResumePageEndsASaveThatGetsNoReply() throws Exception {
        OldAppMemberTest.signIn("D123456782", "demo1234");
        ResumeAll_edit_7 page = Robolectric.buildActivity(ResumeAll_edit_7.class,
                new Intent(RuntimeEnvironment.getApplication(), ResumeAll_edit_7.class).putExtra("resume_id", "1")).setup().get();
        // Waits for the loaded phone number, so the save is made on a full form.
        await(() -> ((EditText) page.findViewById(R.id.edit2_1)).getText().toString().equals("0912345678"));
        ((EditText) page.findViewById(R.id.edit1_2)).setText("業務助理");
        // Set after the load, so only the save goes where nothing answers.
        page.setApiUrl("http://127.0.0.1:9/");
        AppPublic.toastShowTime = 0;
        page.findViewById(R.id.btn_to_login).performClick();
        await(() -> "請稍候再嘗試".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(!page.progressDialog.isShowing());
    }

    /** The simple-resume editor whose form got no reply can be saved, which asks to try again, and left. */
    @Test
    public void theSimpleResumePageWithoutItsFormCanBeSavedAndLeft() throws Exception {
        // This time the form itself never arrives.
        OldAppMemberTest.signIn("D123456782", "demo1234");
        AppPublic.toastShowTime = 0;
        org.robolectric.android.controller.ActivityController<ResumeAll_edit_7> controller = Robolectric.buildActivity(ResumeAll_edit_7.class,
                new Intent(RuntimeEnvironment.getApplication(), ResumeAll_edit_7.class).putExtra("resume_id", "1"));
        // Set before setup, as in the part-page test, so the first fetch already fails.
        controller.get().setApiUrl("http://127.0.0.1:9/");
        controller.setup();
        await(() -> "請稍候再嘗試".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Clears the fetch's toast so the check below can only match the save's.
        org.robolectric.shadows.ShadowToast.reset();
        AppPublic.toastShowTime = 0;
        controller.get().findViewById(R.id.btn_to_login).performClick();
        // Checked without await: the save shows the message straight away, with no request waiting
        // in between.
        assertEquals("請稍候再嘗試", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Leaving the screen through pause, stop and destroy must go through after all this.
        controller.pause().stop().destroy();
    }

    /** The simple-resume editor shown again (as after a page opened over it) shows the gender's name, not its code. */
    @Test
    public void theSimpleResumePageShowsTheGenderWhenShownAgain() throws Exception {
        OldAppMemberTest.signIn("D123456782", "demo1234");
        org.robolectric.android.controller.ActivityController<ResumeAll_edit_7> controller = Robolectric.buildActivity(ResumeAll_edit_7.class,
                new Intent(RuntimeEnvironment.getApplication(), ResumeAll_edit_7.class).putExtra("resume_id", "1")).setup();
        // The same TextView is checked before and after the restart.
        TextView gender = controller.get().findViewById(R.id.txtv1_3);
        await(() -> gender.getText().toString().equals("男生"));
        // pause, stop, restart and resume, as when a page opened over the editor closes again.
        controller.pause().stop().restart().resume();
        // Checked right after resume with no await, so the gender's name is back by the time
        // resume returns.
        assertEquals("男生", gender.getText().toString());
    }

    /** The older attachment page opened signed out, whose camera button finds no picture folder to write to, stays open. */
    @Test
    public void theAttachmentPageStaysOpenWithoutAPictureFolder() throws Exception {
        // Public pictures folder of the test's external storage.
        java.io.File pictures = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        // A link to nowhere where the app's picture folder would be: the folder can't be made.
        java.nio.file.Files.createSymbolicLink(new java.io.File(pictures, "bank518CameraApp").toPath(), new java.io.File(pictures, "gone").toPath());
        // Grants the camera permission so the click goes past the permission check to making the
        // folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // Built without signing in, as the test's title says.
        ResumeFile page = Robolectric.buildActivity(ResumeFile.class).setup().get();
        // The folder can't be made, so no camera intent may start and the page must not finish.
        page.findViewById(R.id.photo_camera).performClick();
        assertTrue(!page.isFinishing() && shadowOf(page).getNextStartedActivity() == null);
    }

    /**
     * After opening, each photo page must leave the stored login key in place and the page open.
     */
    @Test
    public void thePhotoPagesKeepTheMemberSignedIn() throws Exception {
        // Registers Picasso's provider, which gives Picasso its context when the photo pages load
        // images.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        OldAppMemberTest.signIn("D123456782", "demo1234");
        // ResumePhoto asks for the photo through ok_http, ResumePhoto2 through ajax.
        for (Class<? extends AppPublic> page : List.of(ResumePhoto.class, ResumePhoto2.class)) {
            // Opened as from the resume.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), page).putExtra("isFromResume", true);
            AppPublic photo = Robolectric.buildActivity(page, intent).setup().get();
            android.content.SharedPreferences login = RuntimeEnvironment.getApplication().getSharedPreferences("loginData", 0);
            // A fixed 60 rounds of idle and 50 ms sleep, about three seconds, since there is no
            // single condition that marks the end.
            for (int i = 0; i < 60; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            // chkKey in the loginData preferences must still be set: the page kept the member
            // signed in.
            assertTrue(page.getName(), !photo.isFinishing() && !login.getString("chkKey", "").isEmpty());
        }
    }

    /** The photo pages give the photo two seconds before the loading dialog closes, on the screen's clock: the screen is not held while they pass. */
    @Test
    public void thePhotoPagesWaitForThePhotoWithoutHoldingTheScreen() throws Exception {
        // Same Picasso setup as above for both photo pages.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        OldAppMemberTest.signIn("D123456782", "demo1234");
        for (Class<? extends AppPublic> page : List.of(ResumePhoto.class, ResumePhoto2.class)) {
            AppPublic photo = Robolectric.buildActivity(page, new Intent(RuntimeEnvironment.getApplication(), page)).setup().get();
            // Taken right after setup, the latest dialog is the page's loading dialog.
            android.app.Dialog loading = ShadowDialog.getLatestDialog();
            // jsonObject being set means the résumé reply has arrived.
            await(() -> org.robolectric.util.ReflectionHelpers.getField(photo, "jsonObject") != null);
            Thread.sleep(200);
            // The sleep and idle let the reply's handling run fully before the dialog is checked.
            shadowOf(Looper.getMainLooper()).idle();
            // The résumé is in and handled; the dialog stays up until the screen's clock has moved two seconds.
            assertTrue(page.getName(), loading.isShowing());
            // idleFor moves the looper's clock on two seconds and runs what falls due; the dialog
            // closing then shows the wait is a delayed message, not a sleep on the screen.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            assertTrue(page.getName(), !loading.isShowing());
        }
    }

    /** The photo page given a picked file that can't be read ends the upload: its loading dialog closes. */
    @Test
    public void thePhotoPageEndsAnUploadWhoseFileCantBeRead() throws Exception {
        // Same Picasso setup as above.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        OldAppMemberTest.signIn("D123456782", "demo1234");
        ResumePhoto photo = Robolectric.buildActivity(ResumePhoto.class, new Intent(RuntimeEnvironment.getApplication(), ResumePhoto.class)).setup().get();
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        // Each round moves the clock two seconds, so the loading dialog's delayed close can
        // happen.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            return !loading.isShowing();
        });
        // The gallery names a file that is no longer there.
        tw.com.ixralor.Resume.OldResumeCentreTest.Gallery.path = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png").getAbsolutePath();
        // Registers the test gallery provider under the gallery.test authority; it answers with
        // the path set just before.
        Robolectric.setupContentProvider(tw.com.ixralor.Resume.OldResumeCentreTest.Gallery.class, "gallery.test");
        photo.findViewById(R.id.ptoto_album).performClick();
        // The album button starts a pick for a result; the pick's intent is needed to deliver the
        // answer.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(photo).getNextStartedActivityForResult();
        // Delivers a successful pick naming picture 1 of the test gallery.
        shadowOf(photo).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://gallery.test/images/1")));
        android.app.Dialog saving = ShadowDialog.getLatestDialog();
        // A new dialog, not the loading one, shows for the upload.
        assertTrue(saving != loading && saving.isShowing());
        // The upload of a file that isn't there must end with that dialog closed.
        await(() -> !saving.isShowing());
    }

    /** The photo page uploads a picture picked from a gallery that gives no file path for it, read through its uri. */
    @Test
    public void thePhotoPageUploadsAGalleryPictureThatHasNoFilePath() throws Exception {
        // Same Picasso setup as above.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        OldAppMemberTest.signIn("D123456782", "demo1234");
        ResumePhoto photo = Robolectric.buildActivity(ResumePhoto.class, new Intent(RuntimeEnvironment.getApplication(), ResumePhoto.class)).setup().get();
        // The uri of a gallery picture for which no file path is given.
        android.net.Uri uri = tw.com.ixralor.Resume.OldResumeCentreTest.galleryPictureWithoutPath("me.png");
        photo.findViewById(R.id.ptoto_album).performClick();
        // Delivers the pick as a successful result with that uri.
        shadowOf(photo).receiveResult(shadowOf(photo).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, new Intent().setData(uri));
        Map<String, Object> member = StubServer.shared().store.find("members", "m_id", "1001");
        // The member's photo_url starting with the stub's image address for member 1001 means the
        // upload reached the server.
        await(() -> String.valueOf(member.get("photo_url")).startsWith("https://img.example/1001/photo"));
    }

    /** The older photo and attachment pages given a picture on the network that they can't upload close their loading dialog and say so. */
    @Test
    public void thePicturePagesSaySoWhenANetworkPictureCantBeUploaded() throws Exception {
        // Same Picasso setup as above.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        OldAppMemberTest.signIn("D123456782", "demo1234");
        // The gallery's picture is at an address that doesn't answer.
        tw.com.ixralor.Resume.OldResumeCentreTest.Gallery.path = "https://127.0.0.1:9/me.png";
        // Registers the test gallery under gallery.test.
        Robolectric.setupContentProvider(tw.com.ixralor.Resume.OldResumeCentreTest.Gallery.class, "gallery.test");
        for (Class<? extends AppPublic> page : List.of(ResumePhoto2.class, ResumeFile.class)) {
            // Built without extras; both pages start a pick from ptoto_album.
            AppPublic screen = Robolectric.buildActivity(page, new Intent(RuntimeEnvironment.getApplication(), page)).setup().get();
            screen.findViewById(R.id.ptoto_album).performClick();
            org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
            AppPublic.toastShowTime = 0;
            // Clears the toast record so the await matches only this page's message.
            org.robolectric.shadows.ShadowToast.reset();
            shadowOf(screen).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://gallery.test/images/1")));
            // 無法上傳此圖片 ("this picture can't be uploaded") is the message shown for the failed
            // upload.
            await(() -> "無法上傳此圖片".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
            // The latest dialog, the upload's loading dialog, must be closed.
            assertTrue(page.getName(), !ShadowDialog.getLatestDialog().isShowing());
        }
    }

    /** The photo page whose résumé gets no reply closes its loading dialog. */
    @Test
    public void thePhotoPageEndsALoadThatGetsNoReply() throws Exception {
        // Same Picasso setup as above.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        OldAppMemberTest.signIn("D123456782", "demo1234");
        org.robolectric.android.controller.ActivityController<ResumePhoto> controller = Robolectric.buildActivity(ResumePhoto.class,
                new Intent(RuntimeEnvironment.getApplication(), ResumePhoto.class));
        // Set before setup, so the first load of the résumé goes where nothing answers.
        controller.get().setApiUrl("http://127.0.0.1:9/");
        controller.setup();
        // The loading dialog opened during setup.
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        // Each round moves the clock two seconds until the dialog closes.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            return !loading.isShowing();
        });
    }

    /** The photo page opened offline scales a photo taken on it and sends it. */
    @Test
    public void thePhotoPageOpenedOfflineSendsAPhotoTaken() throws Exception {
        // Same Picasso setup as above.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        OldAppMemberTest.signIn("D123456782", "demo1234");
        // No active network: the page opens offline.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        ResumePhoto photo = Robolectric.buildActivity(ResumePhoto.class, new Intent(RuntimeEnvironment.getApplication(), ResumePhoto.class)).setup().get();
        // The camera has written its picture to the page's photo file.
        java.io.File taken = new java.io.File(photo.getCacheDir(), "IMG_1.jpg");
        // Writes a 40 by 50 PNG where the camera would have put its picture.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(taken)) {
            android.graphics.Bitmap.createBitmap(40, 50, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The page reads the taken picture from its private static mediaFile, set here by
        // reflection.
        org.robolectric.util.ReflectionHelpers.setStaticField(ResumePhoto.class, "mediaFile", taken);
        // Calls the result handler directly with the page's own CAMERA request code, read from its
        // private static.
        photo.onActivityResult(org.robolectric.util.ReflectionHelpers.getStaticField(ResumePhoto.class, "CAMERA"), android.app.Activity.RESULT_OK, null);
        // After scaling, mediaFile points at dd0.png in the cache, so the sent picture is the
        // scaled copy.
        assertEquals(new java.io.File(photo.getCacheDir(), "dd0.png"), org.robolectric.util.ReflectionHelpers.getStaticField(ResumePhoto.class, "mediaFile"));
        // A showing dialog means the send has started.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The pages that pick a picture from the gallery stay open given a pick that names no picture. */
    @Test
    public void thePicturePagesStayOpenWhenThePickNamesNoPicture() throws Exception {
        // Same Picasso setup as above.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        OldAppMemberTest.signIn("D123456782", "demo1234");
        // All three pages get the skills page's extras.
        for (Class<? extends AppPublic> page : List.of(ResumePhoto2.class, ResumeFile.class, ResumeAll_edit_4.class)) {
            AppPublic screen = Robolectric.buildActivity(page, new Intent(RuntimeEnvironment.getApplication(), page).putExtra("action", "resume")
                    .putExtra("resume_id", "1").putExtra("part", "resumePart4").putExtra("partSave", "part4")).setup().get();
            // The skills page has no album button; its works row starts the pick instead.
            if (page == ResumeAll_edit_4.class) {
                // The skills page's works row.
                await(() -> ((TextView) screen.findViewById(R.id.title3_0)).getText().toString().equals("作品上傳"));
                OldAppMemberTest.tap(screen.findViewById(R.id.lin3_0));
            } else {
                screen.findViewById(R.id.ptoto_album).performClick();
            }
            // Each page must have started a pick for a result.
            org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
            // A successful result whose intent carries no data, so it names no picture.
            shadowOf(screen).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent());
            // The page must stay open.
            assertTrue(page.getName(), !screen.isFinishing());
        }
    }

    @Test
    public void thePhotoPagesSendASignedOutVisitorToLogin() {
        // No sign-in, so there is no stored session.
        for (Class<? extends AppPublic> page : List.of(ResumePhoto.class, ResumePhoto2.class)) {
            AppPublic photo = Robolectric.buildActivity(page, new Intent(RuntimeEnvironment.getApplication(), page)).setup().get();
            // Each photo page must start the login screen.
            assertEquals(page.getName(), Login.class.getName(), shadowOf(photo).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
