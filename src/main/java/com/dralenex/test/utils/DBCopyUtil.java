/*
 * Copies a bundled asset database of the same name into the app's databases directory on first
 * use; an existing file there is left untouched, and a copy interrupted by an IOException is
 * deleted so the next call starts again.
 */
package com.dralenex.test.utils;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把 assets 里自带的数据库复制到应用的 databases 目录，已经复制过就不再复制。
 */
public class DBCopyUtil {

    public static void copyDataBaseFromAssets(Application application, String dbName) {
        File dbFile = application.getDatabasePath(dbName);
        // Any existing file counts as done, which is why a failed copy must remove its partial
        // file below.
        if (dbFile.exists()) {
            return;
        }
        // The databases directory may not exist yet on a fresh install, and FileOutputStream
        // cannot create parent directories.
        dbFile.getParentFile().mkdirs();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = application.getAssets().open(dbName);
            out = new FileOutputStream(dbFile);
            byte[] buffer = new byte[4096];
            int len;
            // Only len bytes are written each pass, because the final read usually fills less than
            // the 4096-byte buffer.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            // Failures are only printed; the caller gets no signal and the database is simply
            // absent after this call.
            e.printStackTrace();
            // 复制不完整的文件删掉，下次重新复制
            dbFile.delete();
        } finally {
            // Both streams are closed here whether the copy finished or failed; they stay null if
            // opening failed, hence the checks.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
