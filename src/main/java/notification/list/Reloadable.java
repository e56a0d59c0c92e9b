package notification.list;

/**
 * Lets a caller refresh a screen without knowing its concrete type.
 */
public interface Reloadable {

    /**
     *  Reloads the data shown on screen.
     */
    void reload();
}
