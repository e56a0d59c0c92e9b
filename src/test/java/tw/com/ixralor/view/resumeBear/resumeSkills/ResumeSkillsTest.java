/*
 * Tests the resume's skill pages. The language and driving-licence tests save through the
 * activity, then read the stored resume back from the server with a direct getResumeData request
 * and look for the expected JSON. The two licence-picker tests save nothing; they only check the
 * values and texts handed back in the result intent. Every test calls JsonServiceTest.menu first.
 * The tests that save also sign in, since resumeData needs the saved login.
 */
package tw.com.ixralor.view.resumeBear.resumeSkills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.datasource.AccountLocalDataSource;
import app.inquiry.InquiryMember;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.MultipartBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.model.services.JsonServiceTest;

/** The resume's skill pages on the downloaded menu: languages and vehicles saved against the stub, licences picked and handed back. */
@RunWith(RobolectricTestRunner.class)
public class ResumeSkillsTest {

    /** The resume's stored fields, as getResumeData answers them. */
    private static String resumeData() throws Exception {
        // Loads the saved login and posts a multipart form to the findjob.server system property
        // plus "index.php", with the login fields, module "resume", action "getResumeData" and
        // resume_id "1". execute() blocks until the reply arrives. All spaces are stripped from
        // the body so the contains checks do not depend on JSON spacing.
        AccountData login = AccountLocalDataSource.Holder.DEFAULT.loadAccount().blockingGet();
        return new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(System.getProperty("findjob.server") + "index.php")
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("m_id", login.getMId())
                        .addFormDataPart("login_key", login.getLoginKey()).addFormDataPart("module", "resume")
                        .addFormDataPart("action", "getResumeData").addFormDataPart("resume_id", "1").build()).build())
                .execute().body().string().replace(" ", "");
    }

    /**
     * Measures the list and lays it out at 1000x2000 so view holders exist;
     * findViewHolderForAdapterPosition returns null for a position that is not bound, and the
     * click would then fail.
     */
    private static void tapRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void savesTheLanguageLevels() throws Exception {
        InquiryMember.signIn();
        JsonServiceTest.menu();
        // Starts the page with "english" as the one chosen language.
        ArrayList<String> languages = new ArrayList<>(List.of("english"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeLanguageActivity.class)
                .putExtra("resumeId", "1").putStringArrayListExtra("valueList", languages);
        Activity activity = Robolectric.buildActivity(ResumeLanguageActivity.class, intent).setup().get();
        RecyclerView levels = activity.findViewById(R.id.rvLevel);
        // The level list offers two rows for the chosen language.
        assertEquals(2, levels.getAdapter().getItemCount());
        // Tapping the second value row is what the check below expects to be stored for english as
        // "3".
        tapRow(activity.findViewById(R.id.rvValue), 1);

        activity.findViewById(R.id.btnSave).performClick();
        InquiryMember.await(activity::isFinishing);
        // The page finishes with the custom result code 1212 rather than RESULT_OK.
        assertEquals(1212, shadowOf(activity).getResultCode());
        String body = resumeData();
        // The body is the assertion message, so a failure prints what the server stored.
        assertTrue(body, body.contains("\"languages\":{\"english\":\"3\"}") && body.contains("\"foreign_language_levels\":{\"english\":\"foreignLanguage\"}"));
    }

    @Test
    public void savesTheDrivingLicencesAndVehicles() throws Exception {
        InquiryMember.signIn();
        JsonServiceTest.menu();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeCarLicenseActivity.class)
                .putExtra("resumeId", "1").putExtra("vehicleLicense", "1,");
        Activity activity = Robolectric.buildActivity(ResumeCarLicenseActivity.class, intent).setup().get();
        // Taps the second row of the selection list inside the vehicle view, which the check below
        // expects to be stored as vehicle "2".
        tapRow(activity.findViewById(R.id.rtvVehicle).findViewById(R.id.rvSelection), 1);

        activity.findViewById(R.id.btnSave).performClick();
        InquiryMember.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        String body = resumeData();
        assertTrue(body, body.contains("\"vehicle_licenses\":[\"1\"]") && body.contains("\"vehicles\":[\"2\"]"));
    }

    @Test
    public void aSearchedLicenceIsHandedBack() throws Exception {
        JsonServiceTest.menu();
        Activity activity = Robolectric.buildActivity(ResumeLicenseActivity.class).setup().get();
        // Before any search, one category row is listed.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rvLicense)).getAdapter().getItemCount());
        ((EditText) activity.findViewById(R.id.etSearch)).setText("程");
        tapRow(activity.findViewById(R.id.rvOption), 0);

        activity.findViewById(R.id.btnConfirm).performClick();
        // Idles the main looper so work posted by confirm runs before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(List.of("L11"), shadowOf(activity).getResultIntent().getStringArrayListExtra("valueList"));
        assertEquals(List.of("程式"), shadowOf(activity).getResultIntent().getStringArrayListExtra("textList"));
    }

    @Test
    public void aCategoryListsItsLicencesToPick() throws Exception {
        JsonServiceTest.menu();
        Activity activity = Robolectric.buildActivity(ResumeLicenseActivity.class).setup().get();
        // 已選擇 shows once a licence is picked.
        assertEquals(View.GONE, activity.findViewById(R.id.layoutSelected).getVisibility());
        // Opening the first category lists its licences in the option list.
        tapRow(activity.findViewById(R.id.rvLicense), 0);
        RecyclerView options = activity.findViewById(R.id.rvOption);
        // That category holds two licences, and both are picked below.
        assertEquals(2, options.getAdapter().getItemCount());
        tapRow(options, 0);
        // After the first pick, the selected section's title becomes visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvSelectedTitle).getVisibility());
        tapRow(options, 1);

        // Confirm is tapped twice; the result is read only after the second tap and the idle.
        activity.findViewById(R.id.btnConfirm).performClick();
        activity.findViewById(R.id.btnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Compared as a set, so the order of the two picks in the returned list does not matter.
        assertEquals(Set.of("L11", "L12"), new HashSet<>(shadowOf(activity).getResultIntent().getStringArrayListExtra("valueList")));
    }
}
