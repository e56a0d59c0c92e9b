/*
 * Fills the apply-for-job screen when its content arrives. It hands the templates to the
 * activity's template picker and builds the resume pick dialog. It then stores the last template
 * and the last resume as the current choices and shows that resume's name, score bar, grade text,
 * message and grade colours. The template description goes into the self-introduction field, and
 * click listeners are wired on the screen. The send buttons receive the job and company ids. A
 * null template or resume list ends in a NullPointerException, and an empty list throws from
 * first() or last().
 */
package app.applyjob.ui;

import kotlin.collections.CollectionsKt;
import androidx.lifecycle.Observer;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.ViewIds;
import app.ui.permission.DialogHelper;


import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.ApplyForJobContent;
import tw.com.ixralor.model.data.responseData.ApplyForJobTemplate;
import tw.com.ixralor.model.data.responseData.Resume;
import tw.com.ixralor.view.applyToJob.ApplyForJobActivity;

import unnamed.ApplyForJobClickListener;
import unnamed.ApplyForJobClickListener2;

/**
 * Watches the content data and, on each change, writes the choices and views straight into the
 * shared activity.
 */
public final class ApplyContentObserver implements Observer<ApplyForJobContent> {
    public final ApplyForJobActivity jobActivity;

    @Override // Observer
    public void onChanged(ApplyForJobContent content) {
        ApplyForJobActivity applyForJobActivity = this.jobActivity;
        ArrayList<ApplyForJobTemplate> templates = content.getTemplates();
        // A null template list throws before any view is touched, so the screen is never left
        // half-filled.
        if (templates == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        ApplyForJobActivity.showTemplatePicker(applyForJobActivity, templates);
        ApplyForJobActivity applyForJobActivity2 = this.jobActivity;
        ArrayList<Resume> resumes = content.getResumes();
        if (resumes == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The first resume starts out as the selected entry of the picker
        ArrayList<Pair<String, Boolean>> resumeOptions = new ArrayList<>();
        // Only the first option is flagged true, so the dialog opens with that entry marked. For
        // resumes A, B and C this builds (A,true), (B,false), (C,false). Kotlin's first() throws
        // NoSuchElementException on an empty list.
        resumeOptions.add(new Pair<>(CollectionsKt.first(resumes).getName(), Boolean.valueOf(true)));
        int lastIndex = resumes.size() - 1;
        // Starts at index 1 because index 0 was added above. With one resume, lastIndex is 0 and
        // the loop body never runs.
        for (int index = 1; index <= lastIndex; index++) {
            resumeOptions.add(new Pair<>(resumes.get(index).getName(), Boolean.valueOf(false)));
        }
        TextView pickerNameText = (TextView) applyForJobActivity2._$_findCachedViewById(ViewIds.resumeNameText);
        Intrinsics.checkNotNullExpressionValue(pickerNameText, "resumeNameText");
        // Shows the first resume's name for now. It is overwritten further down with the last
        // resume's name.
        pickerNameText.setText((CharSequence) resumeOptions.get(0).getFirst());
        String chooseResumeTitle = applyForJobActivity2.getString(R.string.applyForJobChooseResume);
        Intrinsics.checkNotNullExpressionValue(chooseResumeTitle, "getString(R.string.applyForJobChooseResume)");
        // The dialog is kept on the activity. Its callback gets the same resume list, so a picked
        // name can be matched back to a Resume object.
        applyForJobActivity2.resumeDialog = DialogHelper.getPickDialog(applyForJobActivity2, chooseResumeTitle, resumeOptions, new ResumeChooser(applyForJobActivity2, resumes));
        ApplyForJobActivity applyForJobActivity3 = this.jobActivity;
        ArrayList<ApplyForJobTemplate> templates2 = content.getTemplates();
        if (templates2 != null) {
            // The last template becomes the activity's current template. Its description is what
            // the self-introduction field shows below.
            ApplyForJobTemplate template = CollectionsKt.last(templates2);
            if (template != null) {
                applyForJobActivity3.chooseTemplate = template;
                ApplyForJobActivity applyForJobActivity4 = this.jobActivity;
                ArrayList<Resume> resumes2 = content.getResumes();
                if (resumes2 != null) {
                    // The last resume becomes the activity's current resume. ResumeChooser
                    // replaces it when the user picks another one.
                    Resume chooseResume = CollectionsKt.last(resumes2);
                    if (chooseResume != null) {
                        applyForJobActivity4.chooseResume = chooseResume;
                        ArrayList<Resume> resumes3 = content.getResumes();
                        if (resumes3 != null) {
                            Resume currentResume = CollectionsKt.last(resumes3);
                            TextView resumeNameText = (TextView) this.jobActivity._$_findCachedViewById(ViewIds.resumeNameText);
                            Intrinsics.checkNotNullExpressionValue(resumeNameText, "resumeNameText");
                            resumeNameText.setText(currentResume.getName());
                            ProgressBar resumeProgress = (ProgressBar) this.jobActivity._$_findCachedViewById(ViewIds.resumeProgress);
                            Intrinsics.checkNotNullExpressionValue(resumeProgress, "resumeProgress");
                            // The score is a string parsed as an int. "72" sets the bar to 72, and
                            // a non-numeric score throws NumberFormatException.
                            resumeProgress.setProgress(Integer.parseInt(currentResume.getScore()));
                            TextView resumeGradeText = (TextView) this.jobActivity._$_findCachedViewById(ViewIds.resumeGradeText);
                            Intrinsics.checkNotNullExpressionValue(resumeGradeText, "resumeGradeText");
                            String string = this.jobActivity.getString(R.string.applyForJobResumeGrade);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.applyForJobResumeGrade)");
                            // The score is the single argument to the grade resource's format
                            // string.
                            String format = String.format(string, Arrays.copyOf(new Object[]{currentResume.getScore()}, 1));
                            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                            resumeGradeText.setText(format);
                            TextView resumeStateText = (TextView) this.jobActivity._$_findCachedViewById(ViewIds.resumeStateText);
                            Intrinsics.checkNotNullExpressionValue(resumeStateText, "resumeStateText");
                            resumeStateText.setText(currentResume.getScoreMessage());
                            // The score is parsed again here to pick the grade colours that match
                            // the bar.
                            ApplyForJobActivity.setGradeColors(this.jobActivity, Integer.parseInt(currentResume.getScore()));
                            ((EditText) this.jobActivity._$_findCachedViewById(ViewIds.introduceSelfText)).setText(this.jobActivity.getChooseTemplate().getDescription());
                            ApplyForJobActivity applyForJobActivity5 = this.jobActivity;
                            // The ids are read once and captured by both send-button listeners.
                            String jobId = content.getJobId();
                            String companyId = content.getCompanyId();
                            ((TextView) applyForJobActivity5._$_findCachedViewById(ViewIds.checkResume)).setOnClickListener(new ApplyForJobClickListener(0, applyForJobActivity5));
                            ((TextView) applyForJobActivity5._$_findCachedViewById(ViewIds.chooseTemplateLabel)).setOnClickListener(new ApplyForJobClickListener(1, applyForJobActivity5));
                            ((ConstraintLayout) applyForJobActivity5._$_findCachedViewById(ViewIds.resumeLayout)).setOnClickListener(new ApplyForJobClickListener(2, applyForJobActivity5));
                            // Five views share one listener class, and each instance gets its own
                            // index from 0 to 4. The two send buttons likewise get indices 0 and 1
                            // of the second class.
                            applyForJobActivity5._$_findCachedViewById(ViewIds.bottomWhiteSpace).setOnClickListener(new ApplyForJobClickListener(3, applyForJobActivity5));
                            ((ConstraintLayout) applyForJobActivity5._$_findCachedViewById(ViewIds.scrollViewHostLayout)).setOnClickListener(new ApplyForJobClickListener(4, applyForJobActivity5));
                            ((ConstraintLayout) applyForJobActivity5._$_findCachedViewById(ViewIds.sendBtn)).setOnClickListener(new ApplyForJobClickListener2(0, applyForJobActivity5, companyId, jobId));
                            ((ConstraintLayout) applyForJobActivity5._$_findCachedViewById(ViewIds.bottomSendBtn)).setOnClickListener(new ApplyForJobClickListener2(1, applyForJobActivity5, companyId, jobId));
                            return;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            throw null;
        }
        // Reached only when the template list is null at this second read.
        Intrinsics.throwNpe();
        throw null;
    }

    public ApplyContentObserver(ApplyForJobActivity jobActivity2) {
        this.jobActivity = jobActivity2;
    }
}
