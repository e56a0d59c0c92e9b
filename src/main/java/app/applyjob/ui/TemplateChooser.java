/*
 * Handles a pick from the template picker. It takes a triple whose second element is a template id
 * and finds the first template with that id. It logs the pick, puts the template description into
 * the self-introduction field and records it as the chosen template. An unknown id throws a
 * NullPointerException.
 */
package app.applyjob.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Triple;
import kotlin.Unit;
import timber.log.Timber;
import android.widget.EditText;

import app.ids.ViewIds;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import tw.com.ixralor.model.data.responseData.ApplyForJobTemplate;
import tw.com.ixralor.view.applyToJob.ApplyForJobActivity;

public final class TemplateChooser extends Lambda<Unit> implements Function1<Triple<?, String, ?>, Unit> {
    public final ApplyForJobActivity activity;
    public final ArrayList templates;

    public TemplateChooser(ApplyForJobActivity activity2, ArrayList templates2) {
        super(1);
        this.activity = activity2;
        this.templates = templates2;
    }

    @Override // Function1
    public Unit invoke(Triple<?, String, ?> it) {
        Object matchedTemplate;
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "target");
            throw null;
        }
        Iterator it2 = this.templates.iterator();
        while (true) {
            if (!it2.hasNext()) {
                matchedTemplate = null;
                break;
            }
            matchedTemplate = it2.next();
            // Matches on id, not on the label. If several templates share an id, the earliest one
            // wins.
            if (Intrinsics.areEqual(((ApplyForJobTemplate) matchedTemplate).getId(), it.getSecond())) {
                break;
            }
        }
        ApplyForJobTemplate template = (ApplyForJobTemplate) matchedTemplate;
        if (template != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("chooseTemplate ");
            // The first element is cast to String only for logging, and a non-String value throws
            // ClassCastException.
            sb.append((String) it.getFirst());
            sb.append("  ");
            sb.append(it.getSecond());
            Timber.d(sb.toString(), new Object[0]);
            ((EditText) this.activity._$_findCachedViewById(ViewIds.introduceSelfText)).setText(template.getDescription());
            // The field text and the stored choice change together, and only once a template is
            // found.
            this.activity.chooseTemplate = template;
            return Unit.INSTANCE;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
