/*
 * Callback for report dialogs: it shows a validation error or submits a kind with its text.
 */
package app.jobdetail.ui;

import tw.com.ixralor.model.data.requestParameter.ReportKind;

public interface ReportCallback {
    void showError(String str);

    void submitReport(ReportKind reportKind, String str);
}
