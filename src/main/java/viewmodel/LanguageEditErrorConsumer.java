package viewmodel;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/** A failed read of the language form is logged; the page keeps its empty rows. */
public final class LanguageEditErrorConsumer implements Consumer<Throwable> {
    public static final LanguageEditErrorConsumer INSTANCE = new LanguageEditErrorConsumer();

    @Override
    public void accept(Throwable error) {
        Timber.e(error);
    }
}
