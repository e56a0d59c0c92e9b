/*
 * A single static boolean shared process-wide, starting as false.
 */
package app.version;

public final class SaveState {

    public static boolean isSaving = false;
}
