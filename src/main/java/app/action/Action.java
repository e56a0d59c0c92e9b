package app.action;

/** An Action is a piece of code that can be executed at some point in time. */
@Deprecated
public interface Action {
    /**
     * Takes no arguments and returns nothing, so any inputs must be captured beforehand.
     */
    void run();
}
