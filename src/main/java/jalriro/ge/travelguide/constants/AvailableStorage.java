package jalriro.ge.travelguide.constants;

import android.os.Environment;
import android.os.StatFs;

/**
 * Free space in the internal storage, as readable text. Uses API 18 StatFs methods.
 */
public class AvailableStorage {

    public static String getAvailableInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long megabytes = stat.getAvailableBlocksLong() * stat.getBlockSizeLong() / (1024 * 1024);
        if (megabytes >= 1024) {
            return (megabytes * 10 / 1024) / 10.0 + " GB";
        }
        return megabytes + " MB";
    }
}
