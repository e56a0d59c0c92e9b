package app.feature.jobs;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.jobs.api.JobRepository;
import app.ui.event.SingleLiveEvent;
import java.util.ArrayList;
import java.util.Collection;

import tw.com.ixralor.model.data.requestParameter.pageItem.ListData;
import tw.com.ixralor.model.data.responseData.MatchData;
import tw.com.ixralor.model.data.responseData.MatchDataNumber;
import tw.com.ixralor.model.data.responseData.MatchListResponse;

/**
 * Holds the match list and its numbers. A filled first page triggers loadMatchNumbers, and every
 * subscription lives in disposables until a() clears them.
 */
public final class JobMatchViewModel extends ViewModel {

    public final k2.b.r.a disposables;
    public final ListData listData;
    /* Request status: 201 started, 202 loaded, 203 empty, 204 failed. */
    public MutableLiveData<Integer> networkState;
    public final MutableLiveData<LoadState> loadState;
    public MutableLiveData<Boolean> isEmpty;
    public final JobRepository jobSearchRepository;
    public SingleLiveEvent<String> messageEvent;
    public MutableLiveData<ArrayList<MatchData>> matchList;
    public MutableLiveData<ArrayList<MatchDataNumber>> matchNumbers;
    public MutableLiveData<Integer> total;

    public JobMatchViewModel(JobRepository jobRepository) {
        this.jobSearchRepository = jobRepository;
        this.disposables = new k2.b.r.a();
        // The same listData goes to getMatchList and getMatchListNumber, so both requests share
        // one paging state.
        this.listData = new ListData(null, null, null, null, null, "1", null, 95, null);
        this.networkState = new MutableLiveData<>();
        this.loadState = new MutableLiveData<>();
        this.isEmpty = new MutableLiveData<>();
        this.messageEvent = new SingleLiveEvent<>();
        MutableLiveData<ArrayList<MatchData>> matches = new MutableLiveData<>();
        // Both lists start non-null because the consumers mutate the current value in place and
        // throw when it is null.
        matches.setValue(new ArrayList());
        this.matchList = matches;
        MutableLiveData<ArrayList<MatchDataNumber>> numbers = new MutableLiveData<>();
        numbers.setValue(new ArrayList());
        this.matchNumbers = numbers;
        this.total = new MutableLiveData<>();
    }

    /**
     * Loads the numbers for the current listData. Errors are only printed and networkState is left
     * alone, so a failure here does not mark the list as failed.
     */
    public static final void loadMatchNumbers(JobMatchViewModel viewModel) {
        k2.b.r.b disposable = viewModel.jobSearchRepository.getMatchListNumber(viewModel.listData).b(k2.b.x.a.c).a(k2.b.q.a.a.a()).c(new MatchCountConsumer<>(viewModel)).a(MatchListIgnoreConsumer.INSTANCE, ErrorPrintConsumer.INSTANCE);
        l2.r.b.d.a(disposable, "jobSearchRepository.getM\u2026ackTrace()\n            })");
        i2.e.b.n.d.a(disposable, viewModel.disposables);
    }

    /**
     * Loads the first page and replaces matchList. The first callback posts 201; networkState then
     * ends at 202 with data, 203 for null or empty data, or 204 on a server message or an error.
     */
    public final void loadMatches() {
        k2.b.r.b disposable = this.jobSearchRepository.getMatchList(this.listData).b(k2.b.x.a.c).a(k2.b.q.a.a.a()).b(new k2.b.t.c_2() {
            @Override
            public void a(Object value) {
                JobMatchViewModel.this.networkState.setValue(Integer.valueOf(201));
            }
        }).c(new k2.b.t.c_2() {
            @Override
            public void a(Object value) {
                MatchListResponse response = (MatchListResponse) ((p2.x) value).b;
                if (response != null) {
                    q2.a.a.d.a("MatchListResponse: %s", new Object[]{response.toString()});
                    MutableLiveData<Integer> state;
                    int code;
                    // A non-null message wins over any data: it is shown and the list keeps its
                    // old contents.
                    if (response.getMessage() != null) {
                        JobMatchViewModel.this.messageEvent.b(response.getMessage());
                        state = JobMatchViewModel.this.networkState;
                        code = 204;
                    } else {
                        Collection data = response.getData();
                        if (data != null && !data.isEmpty()) {
                            JobMatchViewModel.this.total.setValue(Integer.valueOf(response.getTotal()));
                            ArrayList<MatchData> matches = JobMatchViewModel.this.matchList.getValue();
                            if (matches == null) {
                                l2.r.b.d.a();
                                throw null;
                            }
                            // Clear then addAll keeps the same ArrayList instance and replaces its
                            // contents.
                            matches.clear();
                            matches = JobMatchViewModel.this.matchList.getValue();
                            if (matches == null) {
                                l2.r.b.d.a();
                                throw null;
                            }
                            matches.addAll(response.getData());
                            i2.e.b.n.d.a(JobMatchViewModel.this.matchList);
                            JobMatchViewModel.this.networkState.setValue(Integer.valueOf(202));
                            // Numbers are fetched only once the list is filled. The early return
                            // skips the shared state.b at the bottom because 202 is already
                            // posted.
                            JobMatchViewModel.loadMatchNumbers(JobMatchViewModel.this);
                            return;
                        }
                        state = JobMatchViewModel.this.networkState;
                        code = 203;
                    }
                    state.setValue(Integer.valueOf(code));
                }
            }
        }).a(MatchResponseIgnoreConsumer.INSTANCE, new k2.b.t.c_2() {
            @Override
            public void a(Object value) {
                ((Throwable) value).printStackTrace();
                // Errors share 204 with message responses, and the list keeps its previous
                // contents.
                JobMatchViewModel.this.networkState.setValue(Integer.valueOf(204));
            }
        });
        l2.r.b.d.a(disposable, "jobSearchRepository.getM\u2026ORK_FAILED\n            })");
        i2.e.b.n.d.a(disposable, this.disposables);
    }

    @Override
    public void onCleared() {
        this.disposables.dispose();
    }
}
