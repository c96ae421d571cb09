/*
 * Saves the Context in a public static field when the system creates this provider. It serves no
 * data: query, getType and insert return null, and delete and update report zero rows.
 */
package top.torrovio.foundation.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * 随应用启动而创建的 ContentProvider，用来在任何地方拿到应用的 Context
 */
public class BaseContentProvider extends ContentProvider {

    /**
     * Null until the system has called onCreate.
     */
    public static Context context;

    @Override
    public boolean onCreate() {
        context = getContext();
        // Returning true reports that the provider loaded.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
