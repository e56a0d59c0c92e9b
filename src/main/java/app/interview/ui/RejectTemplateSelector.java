/*
 * Fills the reply box of the reject screen flow with the content of a chosen template. It receives
 * a pair whose first value is a template title and scans the template list in order for the first
 * template with that title. It then writes that template's content into the replyContentText view,
 * found through the activity of the parent observer. A title that matches no template throws a
 * NullPointerException and leaves the text unchanged.
 */
package app.interview.ui;

import kotlin.Pair;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.Iterator;

import app.ids.ViewIds;
import tw.com.ixralor.model.data.responseData.RejectInterviewTemplate;

/**
 * 回覆模板代入
 */
public final class RejectTemplateSelector extends Lambda<Unit> implements Function1<Pair<? extends String, ? extends Boolean>, Unit> {
    /**
     * Raw list whose elements are cast to RejectInterviewTemplate during the search. An element of
     * any other type throws ClassCastException.
     */
    public final ArrayList templates;
    public final RejectInterviewObserver parentHolder;

    @Override // Function1
    public Unit invoke(Pair<? extends String, ? extends Boolean> gVar) {
        handle((Pair<String, Boolean>) gVar);
        return Unit.INSTANCE;
    }

    public void handle(Pair<String, Boolean> gVar) {
        Object obj;
        // A null pair throws through Intrinsics before the view is looked up.
        if (gVar == null) {
            Intrinsics.checkNotNullParameter(null, "target");
            throw null;
        }
        EditText sheetReffer = (AppCompatEditText) this.parentHolder.getActivity().findCachedViewById(ViewIds.replyContentText);
        Iterator it = this.templates.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            // The first template whose title equals gVar.getFirst() wins. Duplicate titles resolve to the
            // earliest one.
            if (Intrinsics.areEqual(((RejectInterviewTemplate) obj).getTitle(), gVar.getFirst())) {
                break;
            }
        }
        RejectInterviewTemplate simpleTemplate = (RejectInterviewTemplate) obj;
        // With titles ["A", "B"] and a pair whose first value is "B", the loop stops on the second
        // template and its content replaces all the text. A first value of "C" leaves obj null and
        // throws here.
        if (simpleTemplate != null) {
            sheetReffer.setText(simpleTemplate.getContent());
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * super(1) sets the lambda's arity to one argument, which matches Function1.
     */
    public RejectTemplateSelector(ArrayList arrayList, RejectInterviewObserver rejectInterviewObserver) {
        super(1);
        this.templates = arrayList;
        this.parentHolder = rejectInterviewObserver;
    }
}
