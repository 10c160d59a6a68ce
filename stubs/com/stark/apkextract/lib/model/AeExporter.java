// Stand-in for the APK extractor's exporter: copies installed APKs into its export folder and keeps the list of exports.
package com.stark.apkextract.lib.model;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AeExporter {

    private static final String APK_SUFFIX = ".apk";
    private static AeExporter sInstance;

    private final List<AeExportInfo> mExportInfos = new ArrayList<>();
    private final List<ExportListener> mListeners = new ArrayList<>();

    /** The export list is rebuilt from the APKs already in the export folder. */
    private AeExporter() {
        File[] files = new File(getExportRootDir()).listFiles();
        if (files == null) return;
        for (File file : files) {
            String name = file.getName();
            if (file.isFile() && name.endsWith(APK_SUFFIX)) {
                mExportInfos.add(new AeExportInfo(name.substring(0, name.length() - APK_SUFFIX.length()), file.getPath()));
            }
        }
    }

    public static synchronized AeExporter getInstance() {
        if (sInstance == null) {
            sInstance = new AeExporter();
        }
        return sInstance;
    }

    /** The export folder: ApkExport in the app's external files dir (its files dir when there is no external storage). */
    public static String getExportRootDir() {
        File base = Utils.getApp().getExternalFilesDir(null);
        if (base == null) base = Utils.getApp().getFilesDir();
        return new File(base, "ApkExport").getPath();
    }

    public static String getExportFileName(String pkgName) {
        return pkgName + APK_SUFFIX;
    }

    public boolean isExportExist(String pkgName) {
        return new File(getExportRootDir(), getExportFileName(pkgName)).exists();
    }

    /** Copies the installed APK of pkgName into the export folder (over an earlier export); false when it is not installed or the copy fails. */
    public boolean export(String pkgName) {
        String appPath = AppUtils.getAppPath(pkgName);
        if (TextUtils.isEmpty(appPath)) return false;
        File dest = new File(getExportRootDir(), getExportFileName(pkgName));
        if (!FileUtils.copy(new File(appPath), dest)) return false;
        AeExportInfo info;
        synchronized (this) {
            info = find(pkgName);
            if (info == null) {
                info = new AeExportInfo(pkgName, dest.getPath());
                mExportInfos.add(info);
            }
        }
        AeExportInfo added = info;
        runOnMain(() -> {
            for (ExportListener listener : new ArrayList<>(mListeners)) {
                listener.onAddExportInfo(added);
            }
        });
        return true;
    }

    /** Deletes the exported file and drops it from the list. */
    public void delExport(AeExportInfo info) {
        new File(info.exportFilePath).delete();
        synchronized (this) {
            mExportInfos.remove(info);
        }
        runOnMain(() -> {
            for (ExportListener listener : new ArrayList<>(mListeners)) {
                listener.onDelExportInfo(info);
            }
        });
    }

    /** A copy of the export list, oldest first. */
    public synchronized List<AeExportInfo> getExportInfos() {
        return new ArrayList<>(mExportInfos);
    }

    public void addListener(ExportListener listener) {
        mListeners.add(listener);
    }

    public void delListener(ExportListener listener) {
        mListeners.remove(listener);
    }

    private AeExportInfo find(String pkgName) {
        for (AeExportInfo info : mExportInfos) {
            if (info.packageName.equals(pkgName)) return info;
        }
        return null;
    }

    private static void runOnMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public interface ExportListener {
        void onAddExportInfo(AeExportInfo exportInfo);

        void onDelExportInfo(AeExportInfo exportInfo);
    }
}
