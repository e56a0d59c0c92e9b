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

import stubserver.StubServer;

/** The older resume item editor, opened as the student-experience list opens it, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ResumeAllEditViewTest {
    /** Runs the main looper until the screen's background calls have come back. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void editsAStudentPositionAndSavesIt() throws Exception {
        StubServer server = StubServer.shared();
        Map<String, Object> resume = server.store.find("resumes", "id", "1");
        List<Object> items = (List<Object>) resume.computeIfAbsent("items", k -> new ArrayList<>());
        Map<String, Object> item = new java.util.LinkedHashMap<>(Map.of("id", "71", "type", "student_chief",
                "value", Arrays.asList("台灣大學", "系學會會長", "2015-9", "2016-6", "籌辦迎新")));
        items.add(item);
        Context app = RuntimeEnvironment.getApplication();
        OldAppMemberTest.signIn("D123456782", "demo1234");

        // As ResumeAll_edit_6 opens an existing slot: item id, "編輯" title, resume, cell and part.
        Intent intent = new Intent(app, ResumeAll_edit_view.class).putExtra("item_id", "71").putExtra("title", "編輯在學職務")
                .putExtra("resume_id", "1").putExtra("x", 0).putExtra("y", 1).putExtra("part", "part6");
        ResumeAll_edit_view screen = Robolectric.buildActivity(ResumeAll_edit_view.class, intent).setup().get();
        EditText position = screen.findViewById(R.id.edit1_2);
        await(() -> position.getText().toString().equals("系學會會長"));
        assertEquals("台灣大學", ((EditText) screen.findViewById(R.id.edit1_1)).getText().toString());
        assertEquals("民國104年9月", ((TextView) screen.findViewById(R.id.txtv1_3)).getText().toString());

        position.setText("系學會副會長");
        screen.findViewById(R.id.btn_to_login).performClick();
        await(screen::isFinishing);

        assertEquals(Arrays.asList("台灣大學", "系學會副會長", "2015-9", "2016-6", "籌辦迎新"), item.get("value"));
    }
}
