package v3;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import flc.ast.bean.SendBean;

/**
 * A list of records kept as Gson text in the app's SharedPreferences under one key. A record is
 * serialised when it is added, so later changes to the caller's objects do not reach the store.
 */
public abstract class RecordStore {
    private static final String PREFS_NAME = "record_store";
    private final Gson gson = new Gson();
    private final String key;

    RecordStore(String key) {
        this.key = key;
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void add(SendBean bean) {
        List<SendBean> list = getCollectList();
        list.add(bean);
        prefs().edit().putString(key, gson.toJson(list)).apply();
    }

    public void delAll() {
        prefs().edit().remove(key).apply();
    }

    /** The stored records, oldest first, as a new mutable list. */
    public List<SendBean> getCollectList() {
        String json = prefs().getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        return gson.fromJson(json, new TypeToken<ArrayList<SendBean>>() {}.getType());
    }
}
