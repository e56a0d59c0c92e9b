package app.account.home;

// Re-enables clicks on the fragment once the debounce delay has passed
public final class EnableClickRunnable implements Runnable {
    public final AccountFragment fragment;

    @Override
    public final void run() {
        // Until this runs, every guarded launch ignores taps.
        this.fragment.clickEnabled = true;
    }

    public EnableClickRunnable(AccountFragment fragment) {
        this.fragment = fragment;
    }
}
