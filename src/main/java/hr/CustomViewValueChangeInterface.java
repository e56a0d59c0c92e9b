package hr;

/** Told when the user changes a custom input view; value: the view's extra text (what it stands for). */
public interface CustomViewValueChangeInterface {

    void valueDidChange(String value);
}
