package tw.com.ixralor.view.resumeBear.resumeHopeJob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.inquiry.InquiryMember;

import java.util.function.BooleanSupplier;

import org.junit.Test;

import static tw.com.ixralor.view.resumeBear.resumeProfileInfo.ResumeProfileInfoActivityTest.row;
import static tw.com.ixralor.view.resumeBear.resumeProfileInfo.ResumeProfileInfoActivityTest.summary;
import static tw.com.ixralor.view.resumeBear.resumeProfileInfo.ResumeProfileInfoActivityTest.waitFor;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeBear.resumeWorkExpHome.ResumeWorkExpHomeActivityTest;
import tw.com.ixralor.model.services.JsonServiceTest;
import tw.com.ixralor.view.resumeBear.resumeEditHome.ResumeEditHomeActivity;

/** The edit home opens the wanted job, loaded from the stub server (its menu fields show their codes' labels); an industry picked in the menu fills its field; a changed job name is saved and shows on the way back. */
@RunWith(RobolectricTestRunner.class)
public class ResumeHopeJobActivityTest {
    // The edit home helpers (waitFor, row, summary) are the profile page test's.
    @Test
    public void editsAndSavesTheJobName() throws Exception {
        InquiryMember.signIn();
        // The menu lists the app keeps from its start (the choices of the selection fields).
        JsonServiceTest.menu();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ResumeEditHomeActivity.class).putExtra("resumeId", "1");
        ResumeEditHomeActivity home = Robolectric.buildActivity(ResumeEditHomeActivity.class, open).setup().get();
        RecyclerView rows = home.findViewById(R.id.rs2Rv);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        assertTrue(row(rows, "希望工作").performClick());
        Intent edit = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(ResumeHopeJobActivity.class.getName(), edit.getComponent().getClassName());

        ResumeHopeJobActivity hopeJob = Robolectric.buildActivity(ResumeHopeJobActivity.class, edit).setup().get();
        waitFor(() -> hopeJob.binding.customLocation.getValue().equals("A01"));
        // The menu fields show the labels of the loaded codes.
        assertEquals("軟體工程師｜信義區", hopeJob.binding.customJobType.getText() + "｜" + hopeJob.binding.customLocation.getText());
        ((EditText) hopeJob.binding.customJobName.findViewById(R.id.etCustomEditInput)).setText("資深軟體工程師");
        // A menu pick comes back under the field's tag.
        ResumeWorkExpHomeActivityTest.pick(hopeJob, R.id.customIndustry, "餐飲", "餐館");
        assertEquals("N02｜餐館", hopeJob.binding.customIndustry.getValue() + "｜" + hopeJob.binding.customIndustry.getText());
        ResumeWorkExpHomeActivityTest.pick(hopeJob, R.id.customLocation, "新北市", "板橋區");
        assertTrue(hopeJob.binding.customLocation.getValue(), hopeJob.binding.customLocation.getValue().contains("A03"));
        assertTrue(hopeJob.binding.btnSave.isEnabled());
        assertTrue(hopeJob.binding.btnSave.performClick());
        waitFor(hopeJob::isFinishing);
        ShadowActivity shadow = shadowOf(hopeJob);
        assertEquals(303, shadow.getResultCode());

        shadowOf(home).receiveResult(edit, shadow.getResultCode(), shadow.getResultIntent());
        waitFor(() -> summary(rows, "希望工作").startsWith("資深軟體工程師"));
    }
}
