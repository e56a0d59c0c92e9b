/*
 * Sets the owner's searchStatus to 201 each time an item arrives; the item itself is ignored.
 */
package app.job.search;

import io.reactivex.functions.Consumer;

public final class AdLoadingConsumer implements Consumer<Object> {
    public final JobSearchViewModel owner;

    public AdLoadingConsumer(JobSearchViewModel jobSearchViewModel) {
        this.owner = jobSearchViewModel;
    }

    @Override
    public void accept(Object o) {
        // This uses setValue, so it must run on the main thread.
        owner.searchStatus.setValue(Integer.valueOf(201));
    }
}
