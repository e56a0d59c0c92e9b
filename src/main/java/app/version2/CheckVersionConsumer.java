package app.version2;

import tw.com.ixralor.model.data.responseData.CheckVersion;

public final class CheckVersionConsumer<T> implements k2.b.t.c_2 {

    public final CheckVersionManager manager;

    @Override
    public void a(Object obj) {
        CheckVersion it = (CheckVersion) obj;
        // A null value leaves the manager's current record in place; otherwise it is logged and
        // replaces that record.
        if (it != null) {
            Object[] args = {it.toString()};
            q2.a.a.d.a("getCheckVersion: %s", args);
            manager.checkVersion = it;
        }
    }

    public CheckVersionConsumer(CheckVersionManager manager) {
        this.manager = manager;
    }

}
