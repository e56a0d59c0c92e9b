package app.job.search;

public final class StateErrorConsumer<T> implements k2.b.t.c_2 {
    public final JobSearchViewModel viewModel;

    public StateErrorConsumer(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object v) {
        Throwable it = (Throwable) v;
        it.printStackTrace();
        // Any error reports 204, the same status as a response that carries a message.
        this.viewModel.searchStatus.b(Integer.valueOf(204));
    }
}
