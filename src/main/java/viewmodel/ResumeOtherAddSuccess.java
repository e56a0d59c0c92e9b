/*
 * Turns a read of the items that can be added to a resume into the flat list that
 * ResumeOtherAddViewModel.listData publishes. ResumeOtherAddError covers a failed read by
 * publishing an empty list instead.
 */
package viewmodel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import tw.com.ixralor.model.data.responseData.GetResumeOtherAddResponse;

/** The items read: every section's rows, in order, become the page's list. */
public final class ResumeOtherAddSuccess implements Consumer<GetResumeOtherAddResponse> {
    private final ResumeOtherAddViewModel viewModel;

    public ResumeOtherAddSuccess(ResumeOtherAddViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(GetResumeOtherAddResponse response) {
        ArrayList<GetResumeOtherAddResponse.ResumeData> rows = new ArrayList<>();
        // Sections with no rows add nothing, so sections of 3 and 2 rows give a 5-row list.
        for (GetResumeOtherAddResponse.ResumeContent content : response.getReData().getResumeContent()) {
            rows.addAll(content.getResumeData());
        }
        viewModel.listData.setValue(rows);
    }
}
