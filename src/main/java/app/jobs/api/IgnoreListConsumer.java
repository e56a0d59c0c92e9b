/*
 * Success handler that takes a list and discards it untouched.
 */
package app.jobs.api;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class IgnoreListConsumer<T> implements Consumer<ArrayList<T>> {

    @Override
    public void accept(ArrayList<T> ignore) {
    }
}
