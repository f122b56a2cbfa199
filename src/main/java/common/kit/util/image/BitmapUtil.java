package common.kit.util.image;

import android.graphics.Bitmap;

import common.kit.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtil {

    /**
     * Writes the bitmap to file as PNG, making its folder, and recycles it when asked. Returns the
     * file's path, or "" when it could not be written.
     */
    public static String saveToFile(Bitmap bitmap, File file, int quality, boolean recycle) {
        String path = "";
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            if (bitmap.compress(Bitmap.CompressFormat.PNG, quality, out)) {
                path = file.getAbsolutePath();
            }
        } catch (IOException e) {
            LogUtil.d("save bitmap " + e.getMessage());
        }
        if (recycle) {
            bitmap.recycle();
        }
        return path;
    }
}
