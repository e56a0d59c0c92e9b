/*
 * Handles a pick from the resume dialog. It logs the picked name and flag and finds the first
 * resume in the list with that name. That resume becomes the activity's chosen resume, and the
 * score bar, name, grade text, message and grade colours are refreshed from it. If no name
 * matches, it throws a NullPointerException.
 */
package app.applyjob.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ids.ViewIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.Resume;
import tw.com.ixralor.view.applyToJob.ApplyForJobActivity;

/**
 * Arity 1 is passed to Lambda because invoke takes one argument, the picked (name, selected) pair.
 */
public final class ResumeChooser extends Lambda<Unit> implements Function1<Pair<String, Boolean>, Unit> {
    public final ApplyForJobActivity activity;
    /**
     * A raw list of Resume. It is the same list the dialog options were built from, so every
     * option name has a match.
     */
    public final ArrayList resumes;

    public ResumeChooser(ApplyForJobActivity activity2, ArrayList resumes2) {
        super(1);
        this.activity = activity2;
        this.resumes = resumes2;
    }

    @Override // Function1
    public Unit invoke(Pair<String, Boolean> it) {
        Object matchedResume;
        // A null pair is rejected before anything is logged or changed.
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "target");
            throw null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("chooseResume ");
        sb.append(it.getFirst());
        sb.append("  ");
        sb.append(it.getSecond().booleanValue() ? "true" : "false");
        Timber.d(sb.toString(), new Object[0]);
        ApplyForJobActivity applyForJobActivity2 = this.activity;
        // A linear search by name. With resumes [A, B, A] and "A" picked, the match is the one at
        // index 0, so duplicate names always resolve to the earliest entry.
        Iterator it2 = this.resumes.iterator();
        while (true) {
            if (!it2.hasNext()) {
                matchedResume = null;
                break;
            }
            matchedResume = it2.next();
            if (Intrinsics.areEqual(((Resume) matchedResume).getName(), it.getFirst())) {
                break;
            }
        }
        if (matchedResume != null) {
            // The choice is stored first, because every view update below reads it back through
            // getChooseResume().
            applyForJobActivity2.chooseResume = (Resume) matchedResume;
            ProgressBar resumeProgress = (ProgressBar) this.activity._$_findCachedViewById(ViewIds.resumeProgress);
            Intrinsics.checkNotNullExpressionValue(resumeProgress, "resumeProgress");
            // "85" sets the bar to 85, and a non-numeric score throws NumberFormatException before
            // the text views change.
            resumeProgress.setProgress(Integer.parseInt(this.activity.getChooseResume().getScore()));
            TextView resumeNameText = (TextView) this.activity._$_findCachedViewById(ViewIds.resumeNameText);
            Intrinsics.checkNotNullExpressionValue(resumeNameText, "resumeNameText");
            resumeNameText.setText(this.activity.getChooseResume().getName());
            TextView resumeGradeText = (TextView) this.activity._$_findCachedViewById(ViewIds.resumeGradeText);
            Intrinsics.checkNotNullExpressionValue(resumeGradeText, "resumeGradeText");
            String string = this.activity.getString(R.string.applyForJobResumeGrade);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.applyForJobResumeGrade)");
            String format = String.format(string, Arrays.copyOf(new Object[]{this.activity.getChooseResume().getScore()}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            resumeGradeText.setText(format);
            TextView resumeStateText = (TextView) this.activity._$_findCachedViewById(ViewIds.resumeStateText);
            Intrinsics.checkNotNullExpressionValue(resumeStateText, "resumeStateText");
            resumeStateText.setText(this.activity.getChooseResume().getScoreMessage());
            ApplyForJobActivity applyForJobActivity3 = this.activity;
            // The same parsed score drives the grade colours, so the colours stay in step with the
            // bar.
            ApplyForJobActivity.setGradeColors(applyForJobActivity3, Integer.parseInt(applyForJobActivity3.getChooseResume().getScore()));
            return Unit.INSTANCE;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
