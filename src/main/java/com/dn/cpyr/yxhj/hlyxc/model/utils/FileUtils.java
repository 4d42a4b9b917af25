/*
 * Copies an asset file or a whole asset folder tree into a target directory, deletes files
 * recursively, and streams an InputStream to disk. copyFilesFromAssets normalizes both paths,
 * recurses per subfolder and hands each asset stream to readInputStream, which writes only when
 * the target file is absent and closes the stream itself. Failures are printed and swallowed, so
 * callers get no error signal.
 */
package com.dn.cpyr.yxhj.hlyxc.model.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    public static final String SEPARATOR = File.separator;

    /**
     * 复制assets下文件到指定文件夹
     *
     * @param context
     * @param assetsFilePath
     * @param targetPath
     */
    public static void copyFilesFromAssets(Context context, String assetsFilePath, String targetPath) {
        if (android.text.TextUtils.isEmpty(targetPath)) {
            return;
        }
        // Trailing separators are trimmed so joined paths get a single one, e.g. "/sdcard/game/"
        // becomes "/sdcard/game".
        if (targetPath.endsWith(SEPARATOR)) {
            targetPath = targetPath.substring(0, targetPath.length() - 1);
        }
        // An empty path or a lone separator is mapped to the assets root; "data/" becomes "data".
        if (android.text.TextUtils.isEmpty(assetsFilePath) || assetsFilePath.equals(SEPARATOR)) {
            assetsFilePath = "";
        } else if (assetsFilePath.endsWith(SEPARATOR)) {
            assetsFilePath = assetsFilePath.substring(0, assetsFilePath.length() - 1);
        }
        AssetManager assetManager = context.getAssets();
        String fileNames[] = null;
        try {
            // 先在目标文件夹创建相应文件夹
            File targetFile = new File(targetPath);
            // The target directory is created up front, even for a single-file copy, and the
            // mkdirs result is not checked.
            if (!targetFile.exists()) {
                targetFile.mkdirs();
            }

            fileNames = assetManager.list(assetsFilePath);
            // A path that lists entries is taken as a folder; an empty listing is treated as a
            // plain file.
            if (fileNames.length > 0) {// 是文件夹
                for (String fileName : fileNames) {
                    String currentPath = "";
                    if (!android.text.TextUtils.isEmpty(assetsFilePath)) {
                        currentPath = assetsFilePath + SEPARATOR + fileName;
                    } else {
                        currentPath = fileName;
                    }
                    String[] fileList = assetManager.list(currentPath);
                    // Subfolders recurse with matching source and target paths; an empty asset
                    // folder also lists nothing and so goes to the file branch. The catch sits
                    // outside the loop, so an IOException on one entry stops all remaining
                    // entries.
                    if (!android.text.TextUtils.isEmpty(currentPath) && fileList.length > 0) {// 是文件夹，递归
                        copyFilesFromAssets(context, currentPath, targetPath + SEPARATOR + fileName);
                    } else {// 不是文件夹，复制文件
                        InputStream is = assetManager.open(currentPath);
                        readInputStream(targetPath + SEPARATOR + fileName, is);
                    }
                }
            } else {// 文件
                InputStream is = assetManager.open(assetsFilePath);
                String fileName = assetsFilePath;
                if (assetsFilePath.contains(SEPARATOR)) {
                    // The substring keeps the leading separator, e.g. "img/a.png" yields "/a.png".
                    fileName = assetsFilePath.substring(assetsFilePath.lastIndexOf(SEPARATOR), assetsFilePath.length());
                }
                readInputStream(targetPath + SEPARATOR + fileName, is);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void deleteFile(File file) {
        try {
            // A directory is deleted only when it is empty on arrival; for a non-empty one this
            // call deletes its children and leaves the directory itself.
            if (file.exists()) {
                if (file.isFile()) {
                    // 判断是否是文件
                    file.delete();
                    // 删除文件
                } else if (file.isDirectory()) {
                    // 否则如果它是一个目录
                    File[] files = file.listFiles();
                    // 声明目录下所有的文件 files[];
                    if (files == null || files.length == 0) {
                        file.delete();
                    } else {
                        for (int i = 0; i < files.length; i++) {
                            // 遍历目录下所有的文件
                            deleteFile(files[i]);
                            // 把每个文件用这个方法进行迭代
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Copies only when storageFile does not exist yet. An existing file is kept as is, and the
     * stream is always closed.
     */
    public static void readInputStream(String storageFile, InputStream inputStream) {
        File file = new File(storageFile);
        FileOutputStream fos = null;
        try {
            if (!file.exists()) {
                // 1.建立通道对象
                fos = new FileOutputStream(file);
                // 2.定义存储空间（至少1字节，避免空缓冲区导致读取永不结束）
                byte[] buffer = new byte[Math.max(inputStream.available(), 1)];
                // 3.开始读文件
                int lenght = 0;
                // read may return fewer bytes than the buffer holds, so each pass writes exactly
                // lenght bytes until -1 marks the end.
                while ((lenght = inputStream.read(buffer)) != -1) {
                    // 循环从输入流读取 buffer字节
                    // 将Buffer中的数据写到outputStream对象中
                    fos.write(buffer, 0, lenght);
                }
                fos.flush();// 刷新缓冲区
                // 4.关闭流
                fos.close();
                // Clearing fos means an IOException from closing the input stream below no longer
                // deletes the finished file.
                fos = null;
                inputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write leaves a partial file, which is closed and removed here; fos is null
            // only if the error came after the output was already closed.
            if (fos != null) {
                closeQuietly(fos);
                file.delete();
            }
        } finally {
            // Covers the skip and failure paths; after a successful copy the stream was already
            // closed once above.
            closeQuietly(inputStream);
        }
    }

    /**
     * Close errors are only printed, so cleanup in catch and finally blocks can carry on.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
