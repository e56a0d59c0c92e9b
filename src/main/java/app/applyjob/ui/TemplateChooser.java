package app.applyjob.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;
import android.widget.EditText;

import app.ids.ViewIds;

import java.util.ArrayList;
import java.util.Iterator;

import l2.r.b.d;

import tw.com.ixralor.model.data.responseData.ApplyForJobTemplate;
import tw.com.ixralor.view.applyToJob.ApplyForJobActivity;

/**
 * Callback of the template chooser. The option's c holds the template id used for matching; b is
 * only logged.
 */
public final class TemplateChooser extends Lambda implements Function1<j<? extends String, ? extends String, ? extends Boolean>, n> {
    public final ApplyForJobActivity activity;
    public final ArrayList templates;

    public TemplateChooser(ApplyForJobActivity activity2, ArrayList templates2) {
        super(1);
        this.activity = activity2;
        this.templates = templates2;
    }

    @Override // Function1
    public n a(j<? extends String, ? extends String, ? extends Boolean> it) {
        Object matchedTemplate;
        if (it == null) {
            d.a("target");
            throw null;
        }
        Iterator it2 = this.templates.iterator();
        while (true) {
            if (!it2.hasNext()) {
                matchedTemplate = null;
                break;
            }
            matchedTemplate = it2.next();
            // Templates are matched by id, not by title, and the first template with that id wins.
            if (d.a((Object) ((ApplyForJobTemplate) matchedTemplate).getId(), (Object) ((String) it.c))) {
                break;
            }
        }
        ApplyForJobTemplate template = (ApplyForJobTemplate) matchedTemplate;
        // An unknown id throws at the end instead of leaving the old template selected.
        if (template != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("chooseTemplate ");
            sb.append((String) it.b);
            sb.append("  ");
            sb.append((String) it.c);
            Timber.d(sb.toString(), new Object[0]);
            ((EditText) this.activity._$_findCachedViewById(ViewIds.introduceSelfText)).setText(template.getDescription());
            this.activity.chooseTemplate = template;
            return n.a;
        }
        d.a();
        throw null;
    }
}
