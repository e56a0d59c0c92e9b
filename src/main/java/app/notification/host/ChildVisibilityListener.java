package app.notification.host;

/**
 * A tab of the notification host that is told when the host is hidden or shown again.
 */
public interface ChildVisibilityListener {

    void onVisibilityChanged(boolean hidden);
}
