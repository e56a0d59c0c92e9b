package app.version2;

public final class ViewJobsConsumer<T> implements k2.b.t.c_2 {

    public final CheckVersionManager manager;

    @Override
    public void a(Object obj) {
        ViewJobs it = (ViewJobs) obj;
        // A null value keeps the current set; otherwise it is logged and replaces it.
        if (it != null) {
            Object[] args = {it.toString()};
            q2.a.a.d.a("getViewJobs: %s", args);
            manager.viewJobs = it;
        }
    }

    public ViewJobsConsumer(CheckVersionManager manager) {
        this.manager = manager;
    }

}
