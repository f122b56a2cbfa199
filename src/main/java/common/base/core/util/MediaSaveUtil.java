/*
 * Copies a file into the shared Pictures folder on the calling thread and reports once through
 * SaveCallback: onSuccess with the copy's absolute path, or onError with the exception's message,
 * including when the source can't be opened.
 */
package common.base.core.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaSaveUtil {

    public interface SaveCallback {
        void onSuccess(String filePath);

        void onError(String msg);
    }

    /** Copies the file into the public Pictures folder and reports the copy's path. */
    public static void saveToGallery(String path, SaveCallback callback) {
        File source = new File(path);
        // The copy keeps the source's name, so an existing picture with that name is overwritten.
        File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), source.getName());
        target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            // Only the bytes actually read are written; read returns -1 at the end of the stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            callback.onError(e.getMessage());
            // This return keeps onSuccess from also running after an error.
            return;
        }
        callback.onSuccess(target.getAbsolutePath());
    }
}
