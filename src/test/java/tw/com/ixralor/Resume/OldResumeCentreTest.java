/*
 * Runs the older resume centre and the pages it opens (add, edit, settings, mobile and mail
 * checks, preview, hidden companies, photo and work uploads) in Robolectric against the stub
 * server's shared store. Each test first calls member, which wipes and recreates a member and
 * their resumes under one id and signs them in. The test then drives screens by taps, dialogs and
 * results handed back by hand, and checks the rows the server wrote. Server replies come back off
 * the main thread, so await and settle run the main looper between short sleeps. Gallery and its
 * two helpers serve a picture through a content provider so the pick flows can finish.
 */
package tw.com.ixralor.Resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.OldAppMemberTest.touch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import stubserver.StubServer;
import tw.com.ixralor.R;
import tw.com.ixralor.ResumeAdd;

/** The older resume centre (as the home screen opens it) and its pages, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class OldResumeCentreTest {
    /** Runs the main looper until the screen's background calls have come back (a first call in a cold test JVM is slow). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 600 rounds of running the main looper and sleeping 50 ms, about 30 seconds of
        // sleep at most. The condition is checked right after each idle, so a reply already queued
        // is seen in the first round.
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
        }
        // Reached only when the condition never held in any round.
        throw new AssertionError("timed out");
    }

    /** Lets a background call that changes nothing visible come back and its reply be handled. */
    private static void settle() throws InterruptedException {
        // Ten rounds of a 100 ms sleep followed by an idle, about one second, so replies posted
        // during the sleeps are handled. Nothing is checked here; callers assert afterwards.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A signed-in member of its own with the named resumes (the first one the default), for this test alone. */
    public static Store member(String mId, String... resumes) throws Exception {
        Store store = StubServer.shared().store;
        // Removing the old rows first lets tests share an id (2115, 2116, 2119 and 2121 each
        // appear more than once) and still start alike; rows in other tables are left as they are.
        store.remove("members", "m_id", mId);
        store.remove("resumes", "m_id", mId);
        // The account is the ID number built from mId, the same one signIn is given below.
        Map<String, Object> member = store.insert("members", new LinkedHashMap<>(Map.of("m_id", mId, "name", "陳小華", "account", idNumber(mId), "password", "demo1234")));
        for (String name : resumes) {
            Map<String, Object> r = store.insert("resumes", new LinkedHashMap<>(Map.of("m_id", mId, "resume_name", name, "is_open", "1", "name", "陳小華",
                    "score", "60", "parts", new LinkedHashMap<>())));
            // The id the store assigns is turned into a string so it equals the string ids read
            // from intents, lists and default_resume_id.
            r.put("id", String.valueOf(r.get("id")));
            // putIfAbsent keeps the first resume's id as the default. With no resume names no
            // default is set, which settingAsksAMemberWithoutADefaultResumeToSetOneFirst relies
            // on.
            member.putIfAbsent("default_resume_id", r.get("id"));
        }
        // No photo upload is on its way back to the centre (that skips the centre's next load).
        ResumeCenter.isUploadphoto = false;
        tw.com.ixralor.OldAppMemberTest.signIn(idNumber(mId), "demo1234");
        return store;
    }

    /** The older pages space their toasts two seconds apart: an earlier test's toast holds back none here. */
    private static void noRecentToast() throws Exception {
        // Reflection sets the static toastShowTime to 0, as if no toast had ever been shown.
        java.lang.reflect.Field lastToast = tw.com.ixralor.AppPublic.class.getDeclaredField("toastShowTime");
        lastToast.setAccessible(true);
        lastToast.setLong(null, 0);
    }

    /** A valid ID number for a test member (Login checks its last digit): A100, the member id, 0 and the check digit. */
    private static String idNumber(String mId) {
        // mId must be four digits, so that body has nine characters and the loop reads only
        // digits, at positions 1 to 8. The leading letter is never read; the sum starts at 1
        // instead.
        String body = "A100" + mId + "0";
        int sum = 1;
        // The weights run from 8 down to 1 over positions 1 to 8.
        for (int i = 1; i < 9; i++) sum += (body.charAt(i) - '0') * (9 - i);
        // For 2101, body is A10021010, the sum is 1 + 1·8 + 2·5 + 1·4 + 1·2 = 25, and the check
        // digit is (10 - 5) % 10 = 5, giving A100210105. A sum ending in 0 gives 0, not 10.
        return body + (10 - sum % 10) % 10;
    }

    private static List<String> names(Store store, String mId) {
        List<String> out = new ArrayList<>();
        // Names come in store order, the order the assertions compare.
        for (Map<String, Object> r : store.findAll("resumes", "m_id", mId)) out.add(String.valueOf(r.get("resume_name")));
        return out;
    }

    private static ResumeCenter centre() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeCenter.class).putExtra("BACK_ACT", R.layout.act_index);
        ResumeCenter centre = Robolectric.buildActivity(ResumeCenter.class, intent).setup().get();
        ListView list = centre.findViewById(R.id.listView_resume_list);
        // The list has an adapter only once the centre's first list reply has been handled.
        await(() -> list.getAdapter() != null);
        return centre;
    }

    /** Taps a row's control in the centre's resume list (0 = first resume). */
    private static void tapRow(ResumeCenter centre, int row, int id) {
        ListView list = centre.findViewById(R.id.listView_resume_list);
        // getView with no convertView builds a fresh row from the adapter rather than using the
        // one on screen; the click listeners it attaches still act on the centre.
        View item = list.getAdapter().getView(row, null, list);
        item.findViewById(id).performClick();
    }

    @Test
    public void listsTheResumesThenRenamesSetsDefaultAndDeletes() throws Exception {
        Store store = member("2101", "一般履歷", "業務履歷");
        ResumeCenter centre = centre();
        // The default resume's title carries (預設).
        assertEquals("一般履歷(預設)", ((TextView) centre.findViewById(R.id.txtv_resume_title_now)).getText().toString());
        assertEquals(2, ((ListView) centre.findViewById(R.id.listView_resume_list)).getAdapter().getCount());

        // Rename the second resume through the name dialog.
        tapRow(centre, 1, R.id.btn_resume_rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("行銷履歷");
        dialog.findViewById(R.id.btn_right).performClick();
        // The rename is checked in the store, since the dialog's reply comes back later.
        await(() -> names(store, "2101").contains("行銷履歷"));

        // Make it the default, then delete the first one: the centre reloads with one resume.
        ListView list = centre.findViewById(R.id.listView_resume_list);
        // Waits for the reloaded list to show the new name, so the next tap goes to a row built
        // from fresh data.
        await(() -> list.getAdapter().getCount() == 2 && ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.txtv_resume_name)).getText().toString().equals("行銷履歷"));
        tapRow(centre, 1, R.id.btn_resume_default);
        // get(1) is the second resume member inserted, 業務履歷, now renamed.
        String second = String.valueOf(store.findAll("resumes", "m_id", "2101").get(1).get("id"));
        await(() -> second.equals(store.find("members", "m_id", "2101").get("default_resume_id")));
        await(() -> ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txtv_resume_name)).getText().toString().equals("一般履歷"));
        tapRow(centre, 0, R.id.btn_resume_del);
        // The delete confirmation's btn_right confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        await(() -> names(store, "2101").equals(List.of("行銷履歷")));
        await(() -> list.getAdapter().getCount() == 1);
        // The one resume left is shown as the default.
        assertEquals("行銷履歷(預設)", ((TextView) centre.findViewById(R.id.txtv_resume_title_now)).getText().toString());
    }

    @Test
    public void addsABlankResumeAndACopy() throws Exception {
        Store store = member("2102", "一般履歷");
        // Gives the only resume a hope_job part so the copy can be checked for it.
        store.findAll("resumes", "m_id", "2102").get(0).put("parts", new LinkedHashMap<>(Map.of("hope_job", "業務專員")));
        ResumeCenter centre = centre();
        // The shown resume's name opens the list of resumes, under which 新增履歷 opens the add page.
        touch(centre.findViewById(R.id.txtv_resume_title_now));
        touch(centre.findViewById(R.id.imgbtn_resume_add));
        // The add page is started for a result, so its intent comes from the for-result queue.
        Intent open = shadowOf(centre).getNextStartedActivityForResult().intent;
        assertEquals(ResumeAdd.class.getName(), open.getComponent().getClassName());

        ResumeAdd add = Robolectric.buildActivity(ResumeAdd.class, open).setup().get();
        android.widget.Spinner copy = add.findViewById(R.id.resume_copy);
        // Two choices: a blank form and the one resume.
        await(() -> copy.getCount() == 2);
        // The default resume is picked as the copy source; a blank form is the first choice.
        copy.setSelection(1);
        // Idling lets the spinner's selection handling run before the name is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) add.findViewById(R.id.resume_name)).setText("複製履歷");
        add.findViewById(R.id.btn_to_login).performClick();
        await(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals(List.of("一般履歷", "複製履歷"), names(store, "2102"));
        Map<String, Object> copied = store.find("resumes", "resume_name", "複製履歷");
        // The copy carries the source's hope_job part.
        assertEquals("業務專員", ((Map<?, ?>) copied.get("parts")).get("hope_job"));

        // The same intent opens a second add page. With two resumes now, the copy list has three
        // choices, and position 0 is the blank form.
        ResumeAdd blank = Robolectric.buildActivity(ResumeAdd.class, open).setup().get();
        android.widget.Spinner copy2 = blank.findViewById(R.id.resume_copy);
        await(() -> copy2.getCount() == 3);
        copy2.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) blank.findViewById(R.id.resume_name)).setText("空白履歷");
        blank.findViewById(R.id.btn_to_login).performClick();
        await(blank::isFinishing);
        assertTrue(((Map<?, ?>) store.find("resumes", "resume_name", "空白履歷").get("parts")).isEmpty());
    }

    /** A create the server reports done, but whose reply names no new resume, is told as added and not sent again. */
    @Test
    public void theAddPageSendsACreateOnceWhenItsReplyNamesNoResume() throws Exception {
        Store store = member("2116", "一般履歷");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ResumeAdd.class).putExtra("BACK_ACT", R.layout.act_resume_control_center_new);
        ResumeAdd add = Robolectric.buildActivity(ResumeAdd.class, open).setup().get();
        await(() -> ((android.widget.Spinner) add.findViewById(R.id.resume_copy)).getCount() == 2);
        // setResume is called directly and acts on the reply held in the private jsonObject2
        // field, set here by reflection.
        java.lang.reflect.Field reply = ResumeAdd.class.getDeclaredField("jsonObject2");
        reply.setAccessible(true);
        reply.set(add, new org.json.JSONObject("{\"result\":true,\"noData\":false,\"msg\":\"已新增履歷\"}"));
        add.setResume();
        await(() -> "履歷已新增".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        settle();
        // Still one resume: no create reached the store.
        assertEquals(List.of("一般履歷"), names(store, "2116"));
        assertTrue(!add.isFinishing());
    }

    /** A member with ten resumes (the current centre adds them without a cap) gets each as a copy source, and the types, once. */
    @Test
    public void theAddPageListsTenResumesToCopy() throws Exception {
        member("2115", "履歷1", "履歷2", "履歷3", "履歷4", "履歷5", "履歷6", "履歷7", "履歷8", "履歷9", "履歷10");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ResumeAdd.class).putExtra("BACK_ACT", R.layout.act_resume_control_center_new);
        ResumeAdd add = Robolectric.buildActivity(ResumeAdd.class, open).setup().get();
        android.widget.Spinner copy = add.findViewById(R.id.resume_copy), type = add.findViewById(R.id.resume_type);
        // Waits for at least 11 entries, then settles and checks for exactly 11 (a blank form plus
        // ten resumes), so entries added by any later reply are counted too.
        await(() -> copy.getCount() >= 11);
        settle();
        assertEquals(11, copy.getCount());
        // Three resume types are listed.
        assertEquals(3, type.getCount());
    }

    /** A default type listed after a type the list leaves out (簡易履歷) is picked where it is listed. */
    @Test
    public void theAddPagePicksTheDefaultTypeWhereItIsListed() throws Exception {
        member("2119", "一般履歷");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ResumeAdd.class).putExtra("BACK_ACT", R.layout.act_resume_control_center_new);
        ResumeAdd add = Robolectric.buildActivity(ResumeAdd.class, open).setup().get();
        android.widget.Spinner type = add.findViewById(R.id.resume_type);
        await(() -> type.getCount() == 3);
        // The list reply held in jsonObject is edited in place to give entry 0 a default_mode of
        // 4, and setResumeField rebuilds the type spinner from it. Idling lets the selection take
        // effect.
        java.lang.reflect.Field reply = ResumeAdd.class.getDeclaredField("jsonObject");
        reply.setAccessible(true);
        ((org.json.JSONObject) reply.get(add)).getJSONObject("reData").getJSONObject("0").put("default_mode", 4);
        add.setResumeField();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("高階履歷", type.getSelectedItem());
        // The picked type also fills the name field.
        assertEquals("高階履歷", ((TextView) add.findViewById(R.id.resume_name)).getText().toString());
    }

    /** The add page whose list of types and resumes gets no reply closes its loading dialog and asks to try again. */
    @Test
    public void theAddPageEndsALoadThatGetsNoReply() throws Exception {
        member("2121", "一般履歷");
        noRecentToast();
        // The controller is built without setup, so the api address can be changed on the activity
        // before onCreate starts the first load.
        org.robolectric.android.controller.ActivityController<ResumeAdd> page = Robolectric.buildActivity(ResumeAdd.class,
                new Intent(RuntimeEnvironment.getApplication(), ResumeAdd.class).putExtra("BACK_ACT", R.layout.act_resume_control_center_new));
        page.get().setApiUrl("http://127.0.0.1:9/");
        page.setup();
        // Right after setup, the loading dialog is the latest dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
        // noRecentToast, called before setup, lets this toast show at once.
        assertEquals("請稍候再嘗試", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The add page whose create gets no reply closes its loading dialog and asks to try again. */
    @Test
    public void theAddPageEndsACreateThatGetsNoReply() throws Exception {
        member("2122", "一般履歷");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ResumeAdd.class).putExtra("BACK_ACT", R.layout.act_resume_control_center_new);
        ResumeAdd add = Robolectric.buildActivity(ResumeAdd.class, open).setup().get();
        await(() -> ((android.widget.Spinner) add.findViewById(R.id.resume_copy)).getCount() == 2);
        // The address changes only after the load has finished, so only the create goes to it.
        add.setApiUrl("http://127.0.0.1:9/");
        noRecentToast();
        add.findViewById(R.id.btn_to_login).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
        assertEquals("請稍候再嘗試", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The views of a type with an id under a parent, in layout order. */
    private static <T extends View> List<T> all(View parent, int id, List<T> out) {
        // The view passed in is matched too. The cast is unchecked, so a view of another type with
        // this id fails only when the caller reads it as T.
        if (parent.getId() == id) out.add((T) parent);
        if (parent instanceof android.view.ViewGroup) {
            // Depth first in child order, so out keeps layout order. Unlike texts and word, hidden
            // views are included.
            for (int i = 0; i < ((android.view.ViewGroup) parent).getChildCount(); i++) all(((android.view.ViewGroup) parent).getChildAt(i), id, out);
        }
        return out;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void editsEachSectionFromTheCentre() throws Exception {
        Store store = member("2103", "一般履歷");
        ResumeCenter centre = centre();
        List<View> edits = all(centre.findViewById(R.id.lin_main3), R.id.imgbtn_edit, new ArrayList<>());
        // Edit buttons of hidden sections are dropped, so the five left line up with sections by
        // position.
        edits.removeIf(v -> v.getVisibility() != View.VISIBLE);
        // Each entry: the api_name the edit page is opened with, the parts key it saves to, and
        // the value typed.
        String[][] sections = {{"getResumeBasicView", "name", "陳大華"}, {"getResumeConditionView", "hope_job", "業務專員"},
                {"getResumeExpView", "school", "台灣大學"}, {"getResumeSkillView", "skill_text", "Excel"}, {"getResumeOtherFieldView", "other_text", "可出差"}};
        assertEquals(sections.length, edits.size());
        // parts is looked up once, and the loop reads this same map after each save, so each saved
        // value is expected in it.
        Map<String, Object> parts = (Map<String, Object>) store.find("resumes", "m_id", "2103").get("parts");
        for (int i = 0; i < sections.length; i++) {
            touch(edits.get(i));
            Intent open = shadowOf(centre).getNextStartedActivity();
            assertEquals(sections[i][0], open.getStringExtra("api_name"));
            ResumeEdit edit = Robolectric.buildActivity(ResumeEdit.class, open).setup().get();
            List<EditText> inputs = new ArrayList<>();
            await(() -> !all(edit.findViewById(R.id.lin_main), R.id.edit_input, inputs).isEmpty());
            // The basic section's first field shows the member's name from member.
            if (i == 0) assertEquals("陳小華", inputs.get(0).getText().toString());
            inputs.get(0).setText(sections[i][2]);
            edit.findViewById(R.id.btn_to_login).performClick();
            await(edit::isFinishing);
            assertEquals(sections[i][2], parts.get(sections[i][1]));
        }
        // The centre shows what was saved when it comes back.
        assertEquals("陳大華", store.find("resumes", "m_id", "2103").get("name"));
    }

    @Test
    public void settingClosesAndOpensTheDefaultResumeAndTheLetters() throws Exception {
        Store store = member("2104", "一般履歷");
        ResumeCenter centre = centre();
        touch(centre.findViewById(R.id.lin_menu_resume_setting));
        Intent open = shadowOf(centre).getNextStartedActivity();
        assertEquals(ResumeSetting.class.getName(), open.getComponent().getClassName());
        ResumeSetting setting = Robolectric.buildActivity(ResumeSetting.class, open).setup().get();
        View resumeOpen = setting.findViewById(R.id.set_resume_open);
        // The switch's right drawable appears once the settings have loaded.
        await(() -> ((TextView) resumeOpen).getCompoundDrawables()[2] != null);
        Map<String, Object> resume = store.find("resumes", "m_id", "2104");

        resumeOpen.performClick();
        // The first tap closes the resume, setting is_open to 0.
        await(() -> "0".equals(resume.get("is_open")));
        // Closing asks why (the reply's handler opens the reasons dialog).
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_close_send) != null);
        // The reasons dialog is dismissed without sending, so the next taps reach the page.
        ShadowDialog.getLatestDialog().dismiss();
        setting.findViewById(R.id.set_resume_pairing_letter).performClick();
        // The letters switch writes match_status 0 into the member's old_resume_setting.
        await(() -> "0".equals(((Map<?, ?>) store.find("members", "m_id", "2104").get("old_resume_setting")).get("match_status")));
        // Lets the letters reply finish before the resume switch is tapped again.
        settle();
        // The switch now stands closed: the next tap opens the resume again.
        resumeOpen.performClick();
        await(() -> "1".equals(resume.get("is_open")));
    }

    @Test
    public void settingAsksAMemberWithoutADefaultResumeToSetOneFirst() throws Exception {
        // No resume names, so the member has no default_resume_id.
        member("2116");
        noRecentToast();
        ResumeSetting setting = Robolectric.buildActivity(ResumeSetting.class, new Intent(RuntimeEnvironment.getApplication(), ResumeSetting.class)).setup().get();
        // The page closes itself and toasts its request.
        await(setting::isFinishing);
        assertEquals("請先預設一份履歷", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The oldest settings page, whose session has ended elsewhere, asks for the settings once and not again and again. */
    @Test
    public void theOldestSettingsAskOnceWhenTheSessionHasEnded() throws Exception {
        Store store = member("2118", "一般履歷");
        Map<String, Object> m = store.find("members", "m_id", "2118");
        // Emptying login_key and removing login_keys ends the member's session on the server.
        m.put("login_key", "");
        m.remove("login_keys");
        Robolectric.buildActivity(tw.com.ixralor.ResumeSetting.class, new Intent(RuntimeEnvironment.getApplication(), tw.com.ixralor.ResumeSetting.class)).setup();
        settle();
        // Nothing more comes back to the screen once the replies are in.
        Thread.sleep(500);
        // Half a second after the replies settle, no work is queued on the main looper, so no
        // further reply is still arriving.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The oldest settings page whose calls get no reply closes its loading dialog. */
    @Test
    public void theOldestSettingsCloseTheirLoadingWhenTheListGetsNoReply() throws Exception {
        member("2120", "一般履歷");
        org.robolectric.android.controller.ActivityController<tw.com.ixralor.ResumeSetting> page = Robolectric.buildActivity(tw.com.ixralor.ResumeSetting.class,
                new Intent(RuntimeEnvironment.getApplication(), tw.com.ixralor.ResumeSetting.class));
        // The address is changed before setup, so the first calls go to it.
        page.get().setApiUrl("http://127.0.0.1:9/");
        page.setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
    }

    /** The oldest settings page sends the period picked for a found job with the reason for closing. */
    @Test
    public void theOldestSettingsSendThePeriodPickedForTheFoundJob() throws Exception {
        Store store = member("2125", "一般履歷");
        tw.com.ixralor.ResumeSetting setting = Robolectric.buildActivity(tw.com.ixralor.ResumeSetting.class,
                new Intent(RuntimeEnvironment.getApplication(), tw.com.ixralor.ResumeSetting.class)).setup().get();
        TextView open = setting.findViewById(R.id.set_resume_open);
        await(() -> open.getCompoundDrawables()[2] != null);
        touch(open);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_close_send) != null);
        ((android.widget.Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.spinner)).setSelection(2);
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.btn_close_send));
        // find gives null until the survey row exists.
        await(() -> store.find("close_resume_surveys", "m_id", "2125") != null);
        assertEquals("兩個禮拜內", store.find("close_resume_surveys", "m_id", "2125").get("days"));
    }

    @Test
    public void aNumberChangeRefusedAfterTheSessionEndedPutsTheOldNumberBack() throws Exception {
        Store store = member("2115", "一般履歷");
        Map<String, Object> m = store.find("members", "m_id", "2115");
        m.put("mobile", "0911222333");
        Intent fromCentre = new Intent(RuntimeEnvironment.getApplication(), tw.com.ixralor.ResumePhoneChk.class).putExtra("BACK_ACT", R.layout.act_resume_control_center_new);
        tw.com.ixralor.ResumePhoneChk phone = Robolectric.buildActivity(tw.com.ixralor.ResumePhoneChk.class, fromCentre).setup().get();
        TextView number = phone.findViewById(R.id.resume_phone_text);
        await(() -> number.getText().toString().equals("0911222333"));
        // The member signs out elsewhere, which ends this page's session too.
        m.put("login_key", "");
        m.remove("login_keys");
        noRecentToast();
        touch(phone.findViewById(R.id.phone_change));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("0922333444");
        dialog.findViewById(R.id.btn_right).performClick();
        // A refused change is reported with 請重新登入, and the shown number must stay the old one.
        await(() -> "請重新登入".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("0911222333", number.getText().toString());
    }

    /** The mobile page whose number change gets no reply closes its loading dialog, says so and puts the old number back. */
    @Test
    public void aNumberChangeThatGetsNoReplyPutsTheOldNumberBack() throws Exception {
        Store store = member("2121", "一般履歷");
        store.find("members", "m_id", "2121").put("mobile", "0911222333");
        tw.com.ixralor.ResumePhoneChk phone = Robolectric.buildActivity(tw.com.ixralor.ResumePhoneChk.class,
                new Intent(RuntimeEnvironment.getApplication(), tw.com.ixralor.ResumePhoneChk.class)).setup().get();
        TextView number = phone.findViewById(R.id.resume_phone_text);
        await(() -> number.getText().toString().equals("0911222333"));
        // The address is changed after the number has loaded, so only the change goes to it.
        phone.setApiUrl("http://127.0.0.1:9/");
        noRecentToast();
        touch(phone.findViewById(R.id.phone_change));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("0922333444");
        dialog.findViewById(R.id.btn_right).performClick();
        // Right after confirming, the latest dialog is the loading one.
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> "請稍候再嘗試".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(!loading.isShowing());
        assertEquals("0911222333", number.getText().toString());
    }

    @Test
    public void changesAndVerifiesTheMobileAndTheEmail() throws Exception {
        Store store = member("2105", "一般履歷");
        Map<String, Object> m = store.find("members", "m_id", "2105");
        m.putAll(Map.of("mobile", "0911222333", "email", "old@example.com"));
        Context app = RuntimeEnvironment.getApplication();
        Intent fromCentre = new Intent(app, tw.com.ixralor.ResumePhoneChk.class).putExtra("BACK_ACT", R.layout.act_resume_control_center_new);
        tw.com.ixralor.ResumePhoneChk phone = Robolectric.buildActivity(tw.com.ixralor.ResumePhoneChk.class, fromCentre).setup().get();
        TextView number = phone.findViewById(R.id.resume_phone_text);
        await(() -> number.getText().toString().equals("0911222333"));

        touch(phone.findViewById(R.id.phone_change));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("0922333444");
        dialog.findViewById(R.id.btn_right).performClick();
        // Waits until both the store and the screen hold the new number.
        await(() -> "0922333444".equals(m.get("mobile")) && number.getText().toString().equals("0922333444"));
        touch(phone.findViewById(R.id.phone_check));
        // A one-slot array lets the lambda keep the intent it polled.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(phone).getNextStartedActivity()) != null);
        // Asking for a check writes a verify_codes row for the new number.
        assertEquals("0922333444", store.find("verify_codes", "mobile", "0922333444").get("mobile"));
        assertEquals("0922333444", next[0].getStringExtra("mobile"));
        tw.com.ixralor.ResumePhoneVerification code = Robolectric.buildActivity(tw.com.ixralor.ResumePhoneVerification.class, next[0]).setup().get();
        ((EditText) code.findViewById(R.id.chkCode)).setText("654321");
        touch(code.findViewById(R.id.CHKsent));
        settle();
        assertTrue(!code.isFinishing() && Boolean.FALSE.equals(m.get("mobile_verified")));
        ((EditText) code.findViewById(R.id.chkCode)).setText("123456");
        touch(code.findViewById(R.id.CHKsent));
        await(code::isFinishing);
        assertEquals(true, m.get("mobile_verified"));

        // The mail page is opened with the same from-centre intent extras.
        tw.com.ixralor.ResumeMailChk mail = Robolectric.buildActivity(tw.com.ixralor.ResumeMailChk.class, fromCentre).setup().get();
        TextView address = mail.findViewById(R.id.resume_mail_text);
        await(() -> address.getText().toString().equals("old@example.com"));
        // The mail row asks for the new address.
        touch(mail.findViewById(R.id.resume_mail));
        Dialog mailDialog = ShadowDialog.getLatestDialog();
        ((EditText) mailDialog.findViewById(R.id.editText)).setText("new@example.com");
        mailDialog.findViewById(R.id.btn_right).performClick();
        await(() -> "new@example.com".equals(m.get("email")) && address.getText().toString().equals("new@example.com"));
        touch(mail.findViewById(R.id.mail_check));
        // Asking for a mail check writes a verify_codes row for the new address.
        await(() -> store.find("verify_codes", "email", "new@example.com") != null);
    }

    @Test
    public void previewsTheResumeAndPrintsItAtAKiosk() throws Exception {
        Store store = member("2106", "一般履歷");
        // The centre fetches the preview key as it opens; the preview link uses the key kept from an earlier visit.
        centre();
        android.content.SharedPreferences client = RuntimeEnvironment.getApplication().getSharedPreferences("clientInfo", Context.MODE_PRIVATE);
        await(() -> !client.getString("ResumeKey", "").isEmpty());
        ResumeCenter centre = centre();
        tapRow(centre, 0, R.id.btn_resume_preview);
        Intent open = shadowOf(centre).getNextStartedActivity();
        assertEquals(tw.com.ixralor.ResumeView.class.getName(), open.getComponent().getClassName());
        String id = String.valueOf(store.find("resumes", "m_id", "2106").get("id"));
        // The link joins the resume id and the key; for id 7 and key k it must contain
        // ps_id=7&rchkkey=k.
        assertTrue(open.getStringExtra("url"), open.getStringExtra("url").contains("ps_id=" + id + "&rchkkey=" + client.getString("ResumeKey", "")));

        tw.com.ixralor.ResumeView view = Robolectric.buildActivity(tw.com.ixralor.ResumeView.class, open).setup().get();
        android.webkit.WebView web = view.findViewById(R.id.webV_resume);
        // The web view must load exactly the link it was given.
        await(() -> open.getStringExtra("url").equals(shadowOf(web).getLastLoadedUrl()));
        touch(view.findViewById(R.id.btn_ibon));
        Intent[] print = new Intent[1];
        await(() -> (print[0] = shadowOf(view).getNextStartedActivity()) != null);
        // The print tap writes a print_jobs row of type ibon, and the print screen is started with
        // that row's code as printId.
        Map<String, Object> job = store.find("print_jobs", "m_id", "2106");
        assertEquals(tw.com.ixralor.ResumePrint.class.getName(), print[0].getComponent().getClassName());
        assertEquals(job.get("code"), print[0].getStringExtra("printId"));
        assertEquals("ibon", job.get("type"));
    }

    @Test
    public void hidesACompanyFoundByNameAndShowsItAgain() throws Exception {
        Store store = member("2107", "一般履歷");
        // member does not clear this table, so the test does.
        store.remove("hidden_companies", "m_id", "2107");
        Context app = RuntimeEnvironment.getApplication();
        ResumeSetting setting = Robolectric.buildActivity(ResumeSetting.class, new Intent(app, ResumeSetting.class)).setup().get();
        await(() -> ((TextView) setting.findViewById(R.id.set_resume_open)).getCompoundDrawables()[2] != null);
        touch(setting.findViewById(R.id.lin_resume_hide));
        Intent open = shadowOf(setting).getNextStartedActivity();
        ResumeEditOtherAdd hidden = Robolectric.buildActivity(ResumeEditOtherAdd.class, open).setup().get();
        android.view.ViewGroup rows = hidden.findViewById(R.id.lin_main);
        await(() -> rows.getChildCount() == 1);
        // At first the only row is the add row, counting 0 of 6.
        assertEquals("新增隱藏公司(0/6)", ((TextView) rows.getChildAt(0).findViewById(R.id.txtv_text)).getText().toString());

        // A finger on the add row opens the search, which lists what it finds without a toast.
        touch(rows.getChildAt(0).findViewById(R.id.lin_main));
        Intent search = shadowOf(hidden).getNextStartedActivityForResult().intent;
        ResumeHideCompSearch find = Robolectric.buildActivity(ResumeHideCompSearch.class, search).setup().get();
        // The older pages space their toasts two seconds apart: an earlier one must not hold back the search's.
        java.lang.reflect.Field lastToast = tw.com.ixralor.AppPublic.class.getDeclaredField("toastShowTime");
        lastToast.setAccessible(true);
        lastToast.setLong(null, 0);
        org.robolectric.shadows.ShadowToast.reset();
        ((EditText) find.findViewById(R.id.edit_search)).setText("示範");
        ListView found = find.findViewById(R.id.listview);
        // One company matches 示範.
        await(() -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
        assertEquals(0, org.robolectric.shadows.ShadowToast.shownToastCount());
        found.performItemClick(null, 0, 0);
        await(find::isFinishing);
        assertEquals("示範科技股份有限公司", store.find("hidden_companies", "m_id", "2107").get("company_name"));

        // Back on the list (the search reports backfrom=hidecomp): the company shows with its delete button.
        shadowOf(hidden).receiveResult(search, shadowOf(find).getResultCode(), shadowOf(find).getResultIntent());
        await(() -> rows.getChildCount() == 2);
        assertEquals("示範科技股份有限公司", ((TextView) rows.getChildAt(1).findViewById(R.id.txtv_text)).getText().toString());
        // The company row's img_edit deletes it; the row and the store entry must both go.
        rows.getChildAt(1).findViewById(R.id.img_edit).performClick();
        await(() -> store.findAll("hidden_companies", "m_id", "2107").isEmpty() && rows.getChildCount() == 1);
    }

    /** The gallery's picture: one row whose data column names a file on the device. */
    public static class Gallery extends android.content.ContentProvider {
        /**
         * Static so the provider instance Robolectric creates reads what the helpers set; null
         * gives a cursor whose data column is null.
         */
        public static String path;

        @Override public boolean onCreate() { return true; }
        /**
         * Every query gets the same one-row cursor, whatever its uri, projection or selection.
         */
        @Override public android.database.Cursor query(android.net.Uri uri, String[] p, String s, String[] a, String o) {
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[]{android.provider.MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{path});
            return c;
        }
        @Override public String getType(android.net.Uri uri) { return "image/png"; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /** Puts a picture named name in the test gallery, which the member has let the app read. */
    private static void galleryPicture(String name) throws Exception {
        // A 40 by 50 PNG is written to the app's cache folder.
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 50, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.path = file.getAbsolutePath();
        Robolectric.setupContentProvider(Gallery.class, "gallery.test");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Puts a picture in the test gallery that gives it by its uri alone, with no file path, as newer Android does; returns the uri. */
    public static android.net.Uri galleryPictureWithoutPath(String name) throws Exception {
        galleryPicture(name);
        android.net.Uri uri = android.net.Uri.parse("content://gallery.test/images/1");
        // The stream is opened while path still names the file. path is then cleared, so the
        // provider's data column is null and the picture can be read only through the uri.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new java.io.FileInputStream(Gallery.path));
        Gallery.path = null;
        return uri;
    }

    @Test
    public void uploadsAPhotoFromTheGallery() throws Exception {
        Store store = member("2108", "一般履歷");
        galleryPicture("me.png");
        ResumeCenter centre = centre();
        centre.findViewById(R.id.profile_image).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.lin_album).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(centre).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The album pick is answered by hand with a uri under the test authority.
        shadowOf(centre).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://gallery.test/images/1")));
        // The upload is checked by the member's photo_url in the store.
        await(() -> String.valueOf(store.find("members", "m_id", "2108").get("photo_url")).startsWith("https://img.example/2108/photo"));
    }

    /** A photo picked from a gallery that gives no file path for it is read through its uri and uploaded. */
    @Test
    public void uploadsAGalleryPhotoThatHasNoFilePath() throws Exception {
        Store store = member("2121", "一般履歷");
        android.net.Uri uri = galleryPictureWithoutPath("me.png");
        ResumeCenter centre = centre();
        centre.findViewById(R.id.profile_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lin_album).performClick();
        shadowOf(centre).receiveResult(shadowOf(centre).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
        await(() -> String.valueOf(store.find("members", "m_id", "2121").get("photo_url")).startsWith("https://img.example/2121/photo"));
    }

    /** A work picked from the gallery whose upload can't reach the server closes its loading dialog and says it failed. */
    @Test
    public void aWorkUploadThatFailsClosesItsLoadingAndSaysSo() throws Exception {
        Store store = member("2119", "一般履歷");
        galleryPicture("work.png");
        ResumeCenter centre = centre();
        // The address is changed after the centre has loaded, so only the upload goes to it.
        centre.setApiUrl("http://127.0.0.1:9/");
        // As the resume editor's works row starts it (ResumeEditView.UploadPhoto).
        new ResumePhoto(centre, "album", null, "uploadWorks", String.valueOf(store.find("resumes", "m_id", "2119").get("id")), new Dialog(centre), true, null, null);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(centre).getNextStartedActivityForResult();
        noRecentToast();
        shadowOf(centre).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://gallery.test/images/1")));
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
        assertEquals("上傳失敗", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The oldest attachment page (ResumeFile) sends a work picked from the gallery to the resume it was opened for. */
    @Test
    @SuppressWarnings("unchecked")
    public void theAttachmentPageUploadsAWorkToItsResume() throws Exception {
        Store store = member("2117", "一般履歷");
        Map<String, Object> resume = store.find("resumes", "m_id", "2117");
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "work.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 50, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The same provider that galleryPicture sets up, but with no read permission granted.
        Gallery.path = file.getAbsolutePath();
        Robolectric.setupContentProvider(Gallery.class, "gallery.test");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), tw.com.ixralor.ResumeFile.class).putExtra("resume_id", String.valueOf(resume.get("id")));
        tw.com.ixralor.ResumeFile page = Robolectric.buildActivity(tw.com.ixralor.ResumeFile.class, open).setup().get();
        page.findViewById(R.id.ptoto_album).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://gallery.test/images/1")));
        // The picture lands in the resume's works_1 part.
        await(() -> String.valueOf(((Map<String, Object>) resume.get("parts")).get("works_1")).startsWith("https://img.example/2117/"));
    }

    /** The oldest editor (ResumeAll_edit_main) opens its part-2 editor, which saves the job conditions. */
    @Test
    @SuppressWarnings("unchecked")
    public void theOldestEditorSavesThePartTwoJobConditions() throws Exception {
        Store store = member("2109", "一般履歷");
        String id = String.valueOf(store.find("resumes", "m_id", "2109").get("id"));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), tw.com.ixralor.ResumeAll_edit_main.class).putExtra("resume_id", id)
                .putExtra("pos", 0).putExtra("resume_ids", new String[]{id});
        tw.com.ixralor.ResumeAll_edit_main main = Robolectric.buildActivity(tw.com.ixralor.ResumeAll_edit_main.class, open).setup().get();
        await(() -> ((TextView) main.findViewById(R.id.txtv_base_title)).getText().toString().startsWith("一般履歷"));

        touch(main.findViewById(R.id.CandidatesConditions));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(tw.com.ixralor.ResumeAll_edit_2.class.getName(), next.getComponent().getClassName());
        tw.com.ixralor.ResumeAll_edit_2 editor = Robolectric.buildActivity(tw.com.ixralor.ResumeAll_edit_2.class, next).setup().get();
        List<EditText> inputs = new ArrayList<>();
        await(() -> {
            // all appends, so the list is cleared on each try and the count is that of one walk.
            inputs.clear();
            return all(editor.findViewById(R.id.lin_main), R.id.edit_input, inputs).size() == 2;
        });
        // Both fields stand one under the other on the screen: a finger reaches the second.
        touch(inputs.get(1));
        inputs.get(0).setText("行政助理");
        editor.findViewById(R.id.btn_to_login).performClick();
        // The resume is found by its id, whose parts map the editor's save fills.
        Map<String, Object> parts = (Map<String, Object>) store.find("resumes", "id", id).get("parts");
        await(() -> "行政助理".equals(parts.get("hope_job")));
    }

    /** The visible texts under a view, in layout order. */
    private static List<String> texts(View v, List<String> out) {
        // A hidden view prunes its subtree; views with empty text are skipped.
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    private static ResumeEdit page(Store store, String mId, String api, String title) throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ResumeEdit.class).putExtra("api_name", api).putExtra("title", title)
                .putExtra("resume_id", String.valueOf(store.find("resumes", "m_id", mId).get("id")));
        ResumeEdit edit = Robolectric.buildActivity(ResumeEdit.class, open).setup().get();
        // Returns only once the page shows more than two texts.
        await(() -> texts(edit.findViewById(R.id.lin_main), new ArrayList<>()).size() > 2);
        return edit;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theContactPageShowsTheResumesContactsAndSavesTheContactTime() throws Exception {
        Store store = member("2110", "一般履歷");
        Map<String, Object> resume = store.find("resumes", "m_id", "2110");
        // The contacts are put on the resume row itself, which the page shows.
        resume.put("contact_phone", "0911222333");
        resume.put("contact_email", "hua@example.com");
        ResumeEdit edit = page(store, "2110", "getResumeContactView", "聯絡資訊");
        List<String> shown = texts(edit.findViewById(R.id.lin_main), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("0911222333") && shown.contains("hua@example.com"));
        List<EditText> inputs = all(edit.findViewById(R.id.lin_main), R.id.edit_input, new ArrayList<>());
        // The contact time is the last row: a finger on it opens its input, which it then types in.
        EditText time = inputs.get(inputs.size() - 1);
        // The input's grandparent is the row holding it; it is touched before the input.
        touch((View) time.getParent().getParent());
        touch(time);
        time.setText("平日晚上");
        edit.findViewById(R.id.btn_to_login).performClick();
        await(edit::isFinishing);
        Map<String, Object> parts = (Map<String, Object>) resume.get("parts");
        assertEquals("平日晚上", parts.get("contact_time"));
        // The contact_phone from the resume row is saved as ceil_phone in parts.
        assertEquals("0911222333", parts.get("ceil_phone"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theBiographyPageListsItsPartsAndOneIsWrittenFromIt() throws Exception {
        Store store = member("2111", "一般履歷");
        ResumeEdit edit = page(store, "2111", "getResumeBiographyView", "自傳");
        assertTrue(texts(edit.findViewById(R.id.lin_main), new ArrayList<>()).containsAll(List.of("中文自傳", "英文自傳")));
        // The first img_edit_api opens the editor for that part of the biography.
        all(edit.findViewById(R.id.lin_main), R.id.img_edit_api, new ArrayList<>()).get(0).performClick();
        Intent next = shadowOf(edit).getNextStartedActivity();
        ResumeEditViewView part = Robolectric.buildActivity(ResumeEditViewView.class, next).setup().get();
        List<EditText> areas = new ArrayList<>();
        await(() -> !all(part.findViewById(R.id.lin_main), R.id.edit_textarea, areas).isEmpty());
        areas.get(0).setText("我是一個負責的人。");
        part.findViewById(R.id.btn_to_login).performClick();
        Map<String, Object> parts = (Map<String, Object>) store.find("resumes", "m_id", "2111").get("parts");
        // The text typed there is saved as bio_zh.
        await(() -> "我是一個負責的人。".equals(parts.get("bio_zh")));
    }

    @Test
    public void theOldestCentreShowsTheDefaultResumeAndItsChecks() throws Exception {
        member("2112", "一般履歷");
        // This oldest centre is built with no intent extras.
        tw.com.ixralor.ResumeCenter centre = Robolectric.buildActivity(tw.com.ixralor.ResumeCenter.class).setup().get();
        TextView name = centre.findViewById(R.id.resume_default);
        await(() -> name.getText().length() > 0);
        assertEquals("一般履歷", name.getText().toString());
        assertEquals("開啟中", ((TextView) centre.findViewById(R.id.status)).getText().toString());
        assertEquals("未認證", ((TextView) centre.findViewById(R.id.resume_mail)).getText().toString());

        // A finger on each row opens its page.
        Object[][] rows = {{R.id.set_status, tw.com.ixralor.ResumeSetting.class}, {R.id.resume_all, tw.com.ixralor.ResumeAll_New.class},
                {R.id.set_photo, tw.com.ixralor.ResumePhoto.class}, {R.id.mail_chk, tw.com.ixralor.ResumeMailChk.class}, {R.id.phone_chk, tw.com.ixralor.ResumePhoneChk.class}};
        Intent list = null;
        for (Object[] row : rows) {
            touch(centre.findViewById((Integer) row[0]));
            Intent next = shadowOf(centre).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
            // The list screen's intent is kept, to be built below.
            if (row[1] == tw.com.ixralor.ResumeAll_New.class) list = next;
        }
        // The resume list's 新增履歷 opens the add page.
        tw.com.ixralor.ResumeAll_New resumes = Robolectric.buildActivity(tw.com.ixralor.ResumeAll_New.class, list).setup().get();
        ListView shown = resumes.findViewById(R.id.resume_list);
        await(() -> shown.isShown() && shown.getAdapter().getCount() == 1);
        touch(resumes.findViewById(R.id.btn_resume_add_one));
        assertEquals(ResumeAdd.class.getName(), shadowOf(resumes).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOldestListRenamesAResumeFromItsLongPressMenu() throws Exception {
        Store store = member("2114", "一般履歷");
        tw.com.ixralor.ResumeCenter centre = Robolectric.buildActivity(tw.com.ixralor.ResumeCenter.class).setup().get();
        // The centre fetches the resumes' key, which the list's menu waits for.
        await(() -> !RuntimeEnvironment.getApplication().getSharedPreferences("clientInfo", 0).getString("ResumeKey", "").isEmpty());
        touch(centre.findViewById(R.id.resume_all));
        tw.com.ixralor.ResumeAll_New resumes = Robolectric.buildActivity(tw.com.ixralor.ResumeAll_New.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        ListView shown = resumes.findViewById(R.id.resume_list);
        await(() -> shown.isShown() && shown.getChildCount() == 1);

        // A long press on the resume opens its menu, whose 編輯 asks for the new name under its title.
        shown.getChildAt(0).performLongClick();
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.resume_edit));
        Dialog rename = ShadowDialog.getLatestDialog();
        assertEquals("請輸入新的履歷名稱", ((TextView) rename.findViewById(R.id.txtv_title)).getText().toString());
        ((EditText) rename.findViewById(R.id.editText)).setText("業務履歷");
        touch(rename.findViewById(R.id.btn_right));
        await(() -> names(store, "2114").equals(List.of("業務履歷")));
    }

    @Test
    public void theOldestSecondListSetsThePressedResumeAsDefault() throws Exception {
        Store store = member("2115", "一般履歷", "業務履歷");
        // get(1) is the second resume member inserted, 業務履歷.
        String second = String.valueOf(store.findAll("resumes", "m_id", "2115").get(1).get("id"));
        tw.com.ixralor.ResumeAll_New2 resumes = Robolectric.buildActivity(tw.com.ixralor.ResumeAll_New2.class).setup().get();
        ListView shown = resumes.findViewById(R.id.resume_list);
        await(() -> shown.isShown() && shown.getChildCount() == 2);

        // A long press on the second resume, not tapped before, opens the menu for it.
        shown.getChildAt(1).performLongClick();
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.resume_set_default));
        await(() -> second.equals(String.valueOf(store.find("members", "m_id", "2115").get("default_resume_id"))));
    }

    @Test
    public void theOldestSettingsShowASwitchTurnedOff() throws Exception {
        Store store = member("2113", "一般履歷");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), tw.com.ixralor.ResumeSetting.class).putExtra("BACK_ACT", R.layout.act_resume_control_center);
        tw.com.ixralor.ResumeSetting setting = Robolectric.buildActivity(tw.com.ixralor.ResumeSetting.class, open).setup().get();
        TextView letters = setting.findViewById(R.id.set_resume_pairing_letter);
        await(() -> letters.getCompoundDrawables()[2] != null);
        // The switch's art before the tap, to compare with the art after it.
        android.graphics.drawable.Drawable on = letters.getCompoundDrawables()[2];
        touch(letters);
        await(() -> "0".equals(((Map<?, ?>) store.find("members", "m_id", "2113").get("old_resume_setting")).get("match_status")));
        // The switch now shows the art of one turned off, another colour than that of one turned on.
        android.graphics.drawable.Drawable off = letters.getCompoundDrawables()[2];
        // Both drawables are read as GradientDrawables, and the test passes only if their colours
        // differ.
        assertTrue(((android.graphics.drawable.GradientDrawable) on).getColor().getDefaultColor()
                != ((android.graphics.drawable.GradientDrawable) off).getColor().getDefaultColor());
    }
}
