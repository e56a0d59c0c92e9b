/*
 * Holds the app-defined C2D_MESSAGE permission name; LocationGPS's explicit android.Manifest
 * import takes precedence over it.
 */
package tw.com.ixralor;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="tw.com.ixralor.permission.C2D_MESSAGE";
  }
}
