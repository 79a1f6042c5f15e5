/*
 * Returns the absolute path of a directory named fileDir, creating it first if it does not exist.
 * The directory sits under the app's external files directory when the storage check passes, and
 * under the internal files directory otherwise.
 */
package com.dralenex.test.presentation.ui.interactiveteaching.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class FileUtil {
    public static String getFilePath(Context context,String fileDir){
        String cachePath;
        // 外部存储可用时存在app的外部文件目录，否则存在app内部目录
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalFilesDir(null).getAbsolutePath();
            Log.i("FileUtil", "path = " + cachePath);
        } else {
            cachePath = context.getFilesDir().getAbsolutePath();
        }

        File file = new File(cachePath, fileDir);
        // mkdirs also creates any missing parent directories, so fileDir may name several levels,
        // such as a/b.
        if(!file.exists()){
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }
}
