// Stand-in for the APK extractor's export entry: one exported APK file and the package it came from.
package com.stark.apkextract.lib.model;

public class AeExportInfo {

    public String packageName;
    public String exportFilePath;

    public AeExportInfo(String packageName, String exportFilePath) {
        this.packageName = packageName;
        this.exportFilePath = exportFilePath;
    }
}
