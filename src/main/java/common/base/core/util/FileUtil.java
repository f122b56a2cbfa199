package common.base.core.util;

import java.io.File;

public class FileUtil {

    /** Deletes the files in the folder; the folder itself stays. */
    public static void clearDirectory(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
