// Stand-in for the APK extractor's favourites: the collected package names, kept in SharedPreferences.
package com.stark.apkextract.lib.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AeCollectManager {

    private static final String KEY = "collect_package_names";
    private static AeCollectManager sInstance;

    public static synchronized AeCollectManager getInstance() {
        if (sInstance == null) {
            sInstance = new AeCollectManager();
        }
        return sInstance;
    }

    public boolean isPackageCollected(String pkgName) {
        return getCollectPackageNames().contains(pkgName);
    }

    public void addPackageName(String pkgName) {
        List<String> names = getCollectPackageNames();
        if (names.contains(pkgName)) return;
        names.add(pkgName);
        save(names);
    }

    public void delPackageName(String pkgName) {
        List<String> names = getCollectPackageNames();
        if (names.remove(pkgName)) save(names);
    }

    /** The collected package names in the order they were added. */
    public List<String> getCollectPackageNames() {
        String json = prefs().getString(KEY, null);
        if (json == null) return new ArrayList<>();
        return new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {}.getType());
    }

    private void save(List<String> names) {
        prefs().edit().putString(KEY, new Gson().toJson(names)).apply();
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("ae_collect", Context.MODE_PRIVATE);
    }
}
