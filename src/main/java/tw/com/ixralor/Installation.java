/*
 * Creates a random UUID string once, writes it to a file named INSTALLATION under the app's files
 * directory, and reads it back into a static field that later calls return without touching the
 * disk.
 */
package tw.com.ixralor;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/** The install's own id: made once, kept in a file of the app, the same on every later call. */
public class Installation {
    private static final String INSTALLATION = "INSTALLATION";
    private static String sID;

    public synchronized String id(Context context) throws IOException {
        // sID is static, so every Installation instance returns the value read by the first call.
        if (sID == null) {
            File installation = new File(context.getFilesDir(), INSTALLATION);
            // A file left by an earlier run is kept, so the id survives process restarts.
            if (!installation.exists()) {
                try (FileOutputStream out = new FileOutputStream(installation)) {
                    out.write(UUID.randomUUID().toString().getBytes());
                }
            }
            try (RandomAccessFile f = new RandomAccessFile(installation, "r")) {
                // The buffer is sized to the file's length, so the whole id is read back as the
                // UUID text written.
                byte[] bytes = new byte[(int) f.length()];
                f.readFully(bytes);
                sID = new String(bytes);
            }
        }
        return sID;
    }
}
