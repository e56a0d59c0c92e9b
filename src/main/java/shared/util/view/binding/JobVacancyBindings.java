package shared.util.view.binding;

import android.widget.TextView;

import app.version2.CheckVersionManager;

import kotlin.jvm.internal.Intrinsics;

import tw.com.ixralor.model.data.responseData.JobVacancy;

/**
 * The job row bindings JobVacancyAdapter shares between its row types: each checks the looked-up
 * view (the message names it) and shows one field of the vacancy.
 */
public final class JobVacancyBindings {
    private JobVacancyBindings() {
    }

    public static void bindJobName(TextView view, String name, JobVacancy vacancy) {
        Intrinsics.checkNotNullExpressionValue(view, name);
        view.setText(vacancy.getJobName());
    }

    public static void bindCompanyName(TextView view, String name, JobVacancy vacancy) {
        Intrinsics.checkNotNullExpressionValue(view, name);
        view.setText(vacancy.getCompanyName());
    }

    /** The row's description line: a list vacancy carries no description, so it shows the salary. */
    public static void bindJobDescription(TextView view, String name, JobVacancy vacancy) {
        Intrinsics.checkNotNullExpressionValue(view, name);
        view.setText(vacancy.getJobSalary());
    }

    public static void bindJobArea(TextView view, String name, JobVacancy vacancy) {
        Intrinsics.checkNotNullExpressionValue(view, name);
        view.setText(vacancy.getJobArea());
    }

    public static void bindDateTime(TextView view, String name, JobVacancy vacancy) {
        Intrinsics.checkNotNullExpressionValue(view, name);
        view.setText(vacancy.getDateTime());
    }

    /** Marks the vacancy collected when the local record holds its id. */
    public static void updateCollecting(JobVacancy vacancy, CheckVersionManager records) {
        vacancy.setCollecting(records.isCollected(vacancy.getId()));
    }
}
