/*
 * Lifecycle observer that reacts to a new list of tag strings. It first hands the list to the
 * activity to add its tag views. It then builds a fresh full-width dialog with one inflated tag
 * item per string and wires the dialog's close button. The dialog is stored in the activity's
 * tipDialog field, which DismissDialogClickListener reads later to close it. The dialog is built
 * here but never shown here.
 */
package app.jobvacancy.adapter;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.ids.ViewIds;

import com.google.android.flexbox.FlexboxLayout;


import java.util.ArrayList;
import java.util.Iterator;

import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.matchJobs.MatchJobsActivity;

public final class JobTagsObserver<T> implements Observer {
    public final MatchJobsActivity activity;

    public JobTagsObserver(MatchJobsActivity matchJobsActivity) {
        this.activity = matchJobsActivity;
    }

    @Override
    public void onChanged(Object o) {
        ArrayList<String> arrayList = (ArrayList<String>) o;
        MatchJobsActivity matchJobsActivity = this.activity;
        // A null list fails here with a Kotlin null-check exception naming "it", before any view
        // is touched.
        Intrinsics.checkNotNullExpressionValue(arrayList, "it");
        // The activity's own tag views are added before the dialog is built. An exception further
        // down leaves these views in place.
        MatchJobsActivity.access$addTagViews(matchJobsActivity, arrayList);
        MatchJobsActivity matchJobsActivity2 = this.activity;
        if (matchJobsActivity2 != null) {
            // A new Dialog is created on every emission and replaces the previous reference. The
            // earlier instance is dismissed first if it is still showing.
            Dialog previousDialog = matchJobsActivity2.tipDialog;
            if (previousDialog != null && previousDialog.isShowing()) {
                previousDialog.dismiss();
            }
            matchJobsActivity2.tipDialog = new Dialog(matchJobsActivity2, R.style.customDialog);
            Dialog dialog = matchJobsActivity2.tipDialog;
            Window window = null;
            if (dialog != null) {
                // The content must be set before the findViewById lookups below, which search this
                // layout for the flexbox and the close button.
                dialog.setContentView(R.layout.account_match_jobs_tags_dialog);
                Dialog dialog2 = matchJobsActivity2.tipDialog;
                if (dialog2 != null) {
                    window = dialog2.getWindow();
                }
                if (window != null) {
                    // The dialog spans the full width and its height fits the tags.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    Dialog dialog3 = matchJobsActivity2.tipDialog;
                    if (dialog3 != null) {
                        // Together with the next setting, both the back action and a touch outside
                        // the dialog cancel it.
                        dialog3.setCancelable(true);
                    }
                    Dialog dialog4 = matchJobsActivity2.tipDialog;
                    if (dialog4 != null) {
                        dialog4.setCanceledOnTouchOutside(true);
                    }
                    LayoutInflater from = LayoutInflater.from(matchJobsActivity2);
                    // Each tag string becomes one tag item. An empty list adds no items, but the
                    // close button is still wired.
                    Iterator<String> it = arrayList.iterator();
                    while (it.hasNext()) {
                        String next = it.next();
                        // The item is inflated with no parent, so wrap-content margin layout
                        // params are set explicitly before it is added to the flexbox.
                        View inflate = from.inflate(R.layout.account_tag_item, null, false);
                        Intrinsics.checkNotNullExpressionValue(inflate, "view");
                        TextView textView = (TextView) inflate.findViewById(ViewIds.textTag);
                        Intrinsics.checkNotNullExpressionValue(textView, "view.textTag");
                        textView.setText(next);
                        inflate.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        Dialog dialog5 = matchJobsActivity2.tipDialog;
                        FlexboxLayout flexboxLayout = null;
                        // The flexbox is looked up again for each tag. If it is missing, a
                        // NullPointerException is thrown, possibly after earlier tags were already
                        // added.
                        if (!(dialog5 == null || (flexboxLayout = (FlexboxLayout) dialog5.findViewById(ViewIds.flexBoxLayoutAllTags)) == null)) {
                            flexboxLayout.addView(inflate);
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                    Dialog dialog6 = matchJobsActivity2.tipDialog;
                    Button button = null;
                    if (!(dialog6 == null || (button = (Button) dialog6.findViewById(ViewIds.btnCloseAllTagsDialog)) == null)) {
                        // The close button dismisses whatever dialog tipDialog holds at the moment
                        // it is clicked.
                        button.setOnClickListener(new DismissDialogClickListener(matchJobsActivity2));
                        return;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Reached when the dialog has no window. It aborts with a NullPointerException
                // before any tags are added to the dialog.
                Intrinsics.throwNpe();
                throw null;
            }
            return;
        }
        // Reached only when the activity reference is null. A throw null raises a
        // NullPointerException.
        throw null;
    }
}
