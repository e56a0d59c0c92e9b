/*
 * Stores a successfully loaded CheckVersion into the manager given to the constructor, logging it
 * first. CheckVersionManager attaches it through doOnSuccess.
 */
package app.version2;

import tw.com.ixralor.model.data.responseData.CheckVersion;
import timber.log.Timber;
import io.reactivex.functions.Consumer;

public final class CheckVersionConsumer<T> implements Consumer {

    public final CheckVersionManager manager;

    @Override
    public void accept(Object obj) {
        CheckVersion it = (CheckVersion) obj;
        // A null value is skipped, leaving the manager's current CheckVersion unchanged.
        if (it != null) {
            Object[] args = {it.toString()};
            Timber.d("getCheckVersion: %s", args);
            manager.checkVersion = it;
        }
    }

    public CheckVersionConsumer(CheckVersionManager manager) {
        this.manager = manager;
    }

}
