/*
 * Extracts a zip file into a directory with zip4j, setting the password only when the archive is
 * encrypted, and returns the top-level files and folders it contained as File objects under that
 * directory.
 */
package com.dralenex.test.presentation.ui.interactiveteaching.util;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 解压加密的教辅zip包
 */
public class Unzip {

    /**
     * 把zip解压到dir，返回解压出的顶层文件和目录（教辅包里是一个目录）。密码错或文件损坏时抛出异常。
     */
    public static File[] unzip(File zip, String dir, String password) throws Exception {
        ZipFile zipFile = new ZipFile(zip);
        if (zipFile.isEncrypted()) {
            zipFile.setPassword(password.toCharArray());
        }
        zipFile.extractAll(dir);
        // 顶层的名字：entry路径的第一段
        Set<String> names = new LinkedHashSet<>();
        for (FileHeader header : zipFile.getFileHeaders()) {
            String name = header.getFileName().replace('\\', '/');
            int index = name.indexOf('/');
            // The first path segment of each entry names its top-level item: "book/img/a.png"
            // gives "book" and "note.txt" stays "note.txt"; the LinkedHashSet drops repeats and
            // keeps first-seen order.
            names.add(index < 0 ? name : name.substring(0, index));
        }
        File[] files = new File[names.size()];
        int i = 0;
        for (String name : names) {
            files[i++] = new File(dir, name);
        }
        return files;
    }
}
