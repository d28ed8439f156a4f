package com.melronor.sinterest;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/** The device's media store for the tests: each row is a file; _data gives its path. */
public class MediaProvider extends ContentProvider {
    public static final List<File> files = new ArrayList<>();
    /** False when the store gives no file paths, as on newer devices. */
    public static boolean paths;

    @Override
    public boolean onCreate() {
        files.clear();
        paths = true;
        return true;
    }

    /** Puts a file in the store, as a photo in the gallery, and returns its content URI. */
    public static Uri add(File file) {
        files.add(file);
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, files.size() - 1);
    }

    private static File file(Uri uri) {
        return files.get((int) ContentUris.parseId(uri));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        File dir = new File(getContext().getCacheDir(), "media");
        dir.mkdirs();
        return add(new File(dir, name == null ? "item" + files.size() : name));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
        cursor.addRow(new Object[]{paths ? file(uri).getAbsolutePath() : null});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
