// Stand-in for the phone's media store (authority "media") and contacts provider (authority "com.android.contacts"),
// which Robolectric does not have. Runs and tests register one instance for both:
//     Robolectric.setupContentProvider(PhoneStoreProvider.class, PhoneStoreProvider.AUTHORITIES);
// insert() keeps rows per table (the uri's authority + path, e.g. media/external/images/media or
// com.android.contacts/data/phones) and gives each an _id; query() answers from them.
package standin;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhoneStoreProvider extends ContentProvider {

    /** Both authorities, split at ';' by Robolectric's provider setup. */
    public static final String AUTHORITIES = MediaStore.AUTHORITY + ";" + ContactsContract.AUTHORITY;

    private final Map<String, List<ContentValues>> mTables = new HashMap<>();
    private long mNextId = 1;

    /**
     * Adds a row for file to a media table (e.g. MediaStore.Images.Media.EXTERNAL_CONTENT_URI):
     * _data, mime_type and date_added (seconds, from the file's last change).
     */
    public static Uri insertMedia(ContentResolver resolver, Uri table, File file, String mimeType) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.DATE_ADDED, file.lastModified() / 1000);
        return resolver.insert(table, values);
    }

    /** Adds one phone entry (display_name, data1) to ContactsContract.CommonDataKinds.Phone.CONTENT_URI. */
    public static Uri insertPhone(ContentResolver resolver, String name, String number) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, name);
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
        return resolver.insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, values);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        long id = mNextId++;
        row.put("_id", id);
        mTables.computeIfAbsent(key(uri), k -> new ArrayList<>()).add(row);
        return ContentUris.withAppendedId(uri, id);
    }

    /** Answers every row of the table, in the sort order ("column" or "column DESC"); no selection. */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (selection != null) throw new IllegalArgumentException("PhoneStoreProvider answers no selection: " + selection);
        List<ContentValues> rows = new ArrayList<>(mTables.getOrDefault(key(uri), new ArrayList<>()));
        if (sortOrder != null) rows.sort(comparator(sortOrder));
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : rows) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("PhoneStoreProvider only inserts and queries");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("PhoneStoreProvider only inserts and queries");
    }

    private static String key(Uri uri) {
        return uri.getAuthority() + uri.getPath();
    }

    /** By the column's values as stored (null first), reversed for DESC. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Comparator<ContentValues> comparator(String sortOrder) {
        String[] parts = sortOrder.trim().split("\\s+");
        Comparator<ContentValues> byColumn = Comparator.comparing(row -> (Comparable) row.get(parts[0]),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        return parts.length > 1 && parts[1].equalsIgnoreCase("DESC") ? byColumn.reversed() : byColumn;
    }
}
