package unnamed;

import android.view.View;

import app.garretro.JobListActionListener;

import tw.com.ixralor.model.data.responseData.JobVacancy;

/**
 * Same two-variant layout as the collect handler. Variant 0 takes the listener then the vacancy
 * and passes the vacancy id as a string to showMessage. Variant 1 takes the vacancy then the
 * listener.
 */
public final class JobVacancyListClickHandler extends l2.r.b.e implements l2.r.a.b<View, l2.n> {
    public final int variant;
    public final Object first;
    public final Object second;

    @Override
    public final Object a(Object o) {
        int i = this.variant;
        if (i != 0) {
            if (i != 1) {
                // Variants other than 0 and 1 throw NullPointerException on click.
                throw null;
            } else if (o == null) {
                l2.r.b.d.a("it");
                throw null;
            } else if (((JobVacancy) this.first).isCollecting()) {
                ((JobListActionListener) this.second).onJobFavorited((JobVacancy) this.first);
                return l2.n.a;
            } else {
                ((JobListActionListener) this.second).onJobUnfavorited((JobVacancy) this.first);
                return l2.n.a;
            }
        } else if (o == null) {
            l2.r.b.d.a("it");
            throw null;
        } else {
            ((JobListActionListener) this.first).showMessage(String.valueOf(((JobVacancy) this.second).getId()));
            return l2.n.a;
        }
    }

    public JobVacancyListClickHandler(int i, Object obj, Object obj2) {
        super(1);
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }
}
