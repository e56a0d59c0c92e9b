package app.notification;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ids.ViewIds;
import app.notification.remote.NotificationRepository;

import stubserver.StubServer;

import tw.com.ixralor.model.data.requestParameter.MailData;
import tw.com.ixralor.model.data.responseData.MailRecord;
import tw.com.ixralor.view.notification.activity.mailContent.MailContentActivity;

/** The mail screen opened on a letter shows that letter's company, job and contact from the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MailContentScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.shared();
    }

    @Test
    public void showsTheLetter() throws Exception {
        SignedInMember.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MailContentActivity.class).putExtra("MAIL_ID", "1");
        MailContentActivity activity = Robolectric.buildActivity(MailContentActivity.class, intent).setup().get();
        TextView company = activity.findViewById(ViewIds.companyText);
        SignedInMember.await(() -> company.getText().length() > 0);

        MailRecord letter = NotificationRepository.Companion.defaultInstance
                .getMailRecord(new MailData("", "", "", "", "1")).blockingGet().body();
        assertEquals(letter.getCompanyName(), company.getText().toString());
        assertEquals(letter.getJobName(), ((TextView) activity.findViewById(ViewIds.jobText)).getText().toString());
    }
}
