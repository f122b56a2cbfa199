package common.base.core;

import android.os.Environment;

import java.io.File;

public class AppPaths {
    /** The app's folder on external storage, ending in the separator. */
    public static final String BASE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "evderix" + File.separator;
}
