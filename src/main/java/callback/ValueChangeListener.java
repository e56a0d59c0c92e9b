package callback;

import listener.TapListener;

/** Told when a movable button is tapped (released after almost no movement). */
public interface ValueChangeListener extends TapListener {

    void onTap();
}
