package listener;

/** What a movable button tells about taps (see callback.ValueChangeListener for the tap itself). */
public interface TapListener {
}
