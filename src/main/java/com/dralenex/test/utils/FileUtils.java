/*
 * Lazily created singleton that reads a whole file from a directory into a byte array, returning
 * null on any IOException.
 */
package com.dralenex.test.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    private static FileUtils instance;

    private FileUtils() {
    }

    /**
     * Synchronized so concurrent first calls still produce a single instance.
     */
    public static synchronized FileUtils instan() {
        if (instance == null) {
            instance = new FileUtils();
        }
        return instance;
    }

    /**
     * 读取目录 dir 下文件 fileName 的全部内容，读取失败返回 null。
     */
    public byte[] readFromSD(String dir, String fileName) {
        InputStream in = null;
        try {
            in = new FileInputStream(new File(dir, fileName));
            // An in-memory buffer grows as needed, so the file size does not have to be known
            // beforehand.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The finally block still runs after this return value is computed, closing the input
            // stream.
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
