package app.feature.jobs;

/**
 * Any argument that is not a Throwable fails the cast below with a ClassCastException.
 */
public final class ErrorLogConsumer<T> implements k2.b.t.c_2 {
    public final ListViewModel target;

    @Override
    public void a(Object o) {
        Throwable th = (Throwable) o;
        ListViewModel.flashLoading(target);
        th.printStackTrace();
    }

    public ErrorLogConsumer(ListViewModel target) {
        this.target = target;
    }
}
