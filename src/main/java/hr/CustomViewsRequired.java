package hr;

/** Told when a custom input's content changed, so the form can check its required fields again. */
public interface CustomViewsRequired {
    void getCheckRequired();
}
