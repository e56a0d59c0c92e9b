/*
 * Drives KeywordSearchBar for the skills field on the stub server's menu. The page opens with
 * Kotlin (K112) already chosen and lists two entries before any typing. Typing "ja" filters the
 * list to one entry, and saving returns the picked Java with Kotlin as comma-joined text and
 * matching codes.
 */
package tw.com.ixralor.view.resumeCenter.Page.KeywordSearchBar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.view.resumeCenter.Page.ResumePageMember.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import tw.com.ixralor.R;

/** A resume field's keyword search on the app menu's skills: typed text finds an entry, which is handed back with the one chosen before. */
@RunWith(RobolectricTestRunner.class)
public class KeywordSearchBarTest {
    @Test
    public void aSkillIsFoundByItsNameAndHandedBackWithTheChosenOnes() throws Exception {
        StubServer.shared();
        // As the skill page opens it for its skills field, Kotlin already chosen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeywordSearchBar.class).putExtra("fieldName", "skills")
                .putExtra("title", "專長").putExtra("text", "Kotlin").putExtra("value", "K112");
        KeywordSearchBar bar = Robolectric.buildActivity(KeywordSearchBar.class, intent).setup().get();
        ListView list = bar.findViewById(R.id.keyword_search_auto_complete_list);
        // Two entries are listed once the menu loads, before anything is typed.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // The header is the title with 搜尋 in front of it.
        assertEquals("搜尋專長", ((android.widget.TextView) bar.findViewById(R.id.companyText)).getText().toString());

        ((EditText) bar.findViewById(R.id.keyword_search_auto_complete_edit_input)).setText("ja");
        // Filtering runs straight after setText, with no wait.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Java（資訊／程式語言）", list.getAdapter().getItem(0));
        shadowOf(list).performItemClick(0);
        bar.findViewById(R.id.saveText).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(bar).getResultCode());
        Intent result = shadowOf(bar).getResultIntent();
        assertEquals("skills", result.getStringExtra("fieldName"));
        // Text and codes keep the same order, so Java pairs with K111 and Kotlin with K112.
        assertEquals("Java,Kotlin", result.getStringExtra("text"));
        assertEquals("K111,K112", result.getStringExtra("value"));
    }
}
