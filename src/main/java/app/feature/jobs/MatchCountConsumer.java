package app.feature.jobs;

import java.util.ArrayList;

import tw.com.ixralor.model.data.responseData.MatchListNumberResponse;

public final class MatchCountConsumer<T> implements k2.b.t.c_2 {
    public final JobMatchViewModel viewModel;

    public MatchCountConsumer(JobMatchViewModel jobMatchViewModel) {
        this.viewModel = jobMatchViewModel;
    }

    @Override
    public void a(Object value) {
        MatchListNumberResponse matchListNumberResponse = (MatchListNumberResponse) ((p2.x) value).b;
        // A null b leaves the previous numbers in place.
        if (matchListNumberResponse != null) {
            String text = matchListNumberResponse.toString();
            q2.a.a.d.a("MatchListNumberResponse: %s", new Object[]{text});
            ArrayList numbers = this.viewModel.matchNumbers.a();
            if (numbers != null) {
                // Clear then addAll replaces the contents of the same ArrayList; a null value
                // throws instead of creating a new list.
                numbers.clear();
                numbers = this.viewModel.matchNumbers.a();
                if (numbers != null) {
                    numbers.addAll(matchListNumberResponse.getData());
                    i2.e.b.n.d.a(this.viewModel.matchNumbers);
                } else {
                    l2.r.b.d.a();
                    throw null;
                }
            } else {
                l2.r.b.d.a();
                throw null;
            }
        }
    }
}
