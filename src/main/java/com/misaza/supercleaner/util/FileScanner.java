/*
 * Holds two file-system helpers. One lists the class names held in an installed package's dex
 * file. The other walks a directory tree recursively and reports, through a FileCallback, every
 * regular file and the files whose extension is wanted. The walk reads the shared
 * AppConfig.fileScanCancelled flag before handling each entry, so setting the flag elsewhere ends
 * the loop of whatever directory is being read.
 */
package com.misaza.supercleaner.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.misaza.base_module.util.Logger;
import com.misaza.supercleaner.AppConfig;
import com.misaza.supercleaner.BaseApplication;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

public class FileScanner {

    /**
     * Looks up the package's sourceDir and enumerates the entries of that dex container. A missing
     * package or an IO error is printed, and the method returns the entries gathered so far,
     * possibly an empty list.
     */
    public static List<String> getDexEntries(String pkgName) {
        List<String> dexEntries = new ArrayList<>();
        try {
            Context context = BaseApplication.getContext();
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(pkgName, 0);
            String sourceDir = applicationInfo.sourceDir;
            DexFile dexFile = new DexFile(sourceDir);
            Enumeration<String> entries = dexFile.entries();
            while (entries.hasMoreElements()) {
                dexEntries.add(entries.nextElement());
            }
            dexFile.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return dexEntries;
    }

    public interface FileCallback {
        void onFileFound(File file);

        void onFileMatched(File file, String ext);

        void onScanFinished();

    }

    /**
     * level is the number of directory levels read, and a null level returns at once. For example,
     * level 2 on /a gives nextLevel 1, so /a/b is scanned with level 1; that call's nextLevel is
     * 0, which stops further descent.
     */
    public static void scanFiles(File file, Integer level, FileCallback callback, String... exts) {
        if (level == null) { return; }

        // Auto-unboxing happens here. A level of 0 or less still lists the files of the start
        // directory but descends into nothing.
        Integer nextLevel = level - 1;
        File[] files = file.listFiles();
        // listFiles returns null for a non-directory or an unreadable path, and this branch ends
        // quietly.
        if (files == null) { return; }
        for (File child : files) {
            if (child.isDirectory()) {
                // While AppConfig.fileScanCancelled is true, the loop stops at the first entry and
                // no callbacks fire for this directory.
                if(AppConfig.fileScanCancelled){
                    Logger.log("--->"+AppConfig.fileScanCancelled);
                    break;
                }
                if (nextLevel == null) {
                    scanFiles(child, null, callback, exts);
                }else if (nextLevel > 0) {
                    scanFiles(child, nextLevel, callback, exts);
                }
            } else {
                if(AppConfig.fileScanCancelled){
                    Logger.log("--->"+AppConfig.fileScanCancelled);
                    break;
                }
                if (callback != null) {
                    callback.onFileFound(child);
                }
                // The extension is the text after the last dot, so "a.tar.gz" gives "gz" and
                // ".nomedia" gives "nomedia". Names without a dot fire only onFileFound.
                if (child.getName().contains(".")) {
                    String fileExt = child.getName().substring(child.getName().lastIndexOf(".") + 1, child.getName().length());
                    // Every entry of exts equal to the extension fires onFileMatched, so a
                    // duplicate entry in exts reports the same file twice.
                    for (String desExt : exts) {
                        if (TextUtils.equals(desExt, fileExt)) {
                            if (callback != null) {
                                callback.onFileMatched(child, desExt);
                            }
                        }
                    }
                    //relative path regex
                    if (!Arrays.asList(exts).contains(fileExt) && child.getPath().matches(".*ownload.*") && callback != null) {
                        // Any other file on a path containing "ownload" is reported with its own
                        // extension; one matched above is not reported twice.
                        callback.onFileMatched(child, fileExt);
                    }
                }
            }
        }
    }

}
