package app.interview.ui;

import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.Iterator;

import app.ids.ViewIds;
import tw.com.ixralor.model.data.responseData.CancelInterviewTemplate;

/**
 * 回覆模板代入
 */
public final class CancelTemplateSelector extends l2.r.b.e implements l2.r.a.b<l2.g<? extends String, ? extends Boolean>, l2.n> {
    /**
     * Templates searched by title when a reply option is picked.
     */
    public final ArrayList templates;
    public final CancelInterviewObserver parentSheet;

    @Override // l2.r.a.b
    public l2.n a(l2.g<? extends String, ? extends Boolean> gVar) {
        invoke((l2.g<String, Boolean>) gVar);
        return l2.n.a;
    }

    public void invoke(l2.g<String, Boolean> gVar) {
        Object obj;
        if (gVar == null) {
            l2.r.b.d.a("target");
            throw null;
        }
        // Looks up the reply field on every call, so it reflects the activity's current view.
        EditText sheetReffer = (AppCompatEditText) this.parentSheet.activity.findCachedView(ViewIds.replyContentText);
        Iterator it = this.templates.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            // The first template whose title equals gVar.b wins. Duplicate titles resolve to the
            // earliest one.
            if (l2.r.b.d.a((Object) ((CancelInterviewTemplate) obj).getTitle(), (Object) gVar.b)) {
                break;
            }
        }
        CancelInterviewTemplate simpleTemplate = (CancelInterviewTemplate) obj;
        if (simpleTemplate != null) {
            sheetReffer.setText(simpleTemplate.getContent());
        } else {
            // When no title matches, this ends in a thrown exception and the reply text is left
            // unchanged.
            l2.r.b.d.a();
            throw null;
        }
    }

    public CancelTemplateSelector(ArrayList arrayList, CancelInterviewObserver cancelInterviewObserver) {
        super(1);
        this.templates = arrayList;
        this.parentSheet = cancelInterviewObserver;
    }
}
