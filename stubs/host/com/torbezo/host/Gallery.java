/*
 * Stand-in for the device's picture gallery (the media provider), written for this project: the
 * pictures a test puts in it are served under content://media/external/images/media/<n>, with
 * their _data path and their bytes, as the gallery hands a picked picture to the app.
 */
package com.torbezo.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class Gallery extends ContentProvider {
    private final List<File> pictures = new ArrayList<>();

    /** Puts the picture in the device's gallery and returns the Uri the gallery picks it by. */
    public static Uri add(File picture) {
        Gallery gallery = Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        gallery.pictures.add(picture);
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.pictures.size());
    }

    private File picture(Uri uri) {
        int id = (int) ContentUris.parseId(uri);
        return id >= 1 && id <= pictures.size() ? pictures.get(id - 1) : null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File picture = picture(uri);
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        if (picture != null) {
            cursor.addRow(new Object[]{picture.getAbsolutePath()});
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File picture = picture(uri);
        if (picture == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // Every Uri gets image/png here, whatever the picture; the media provider gives each
        // picture its own type.
        return "image/png";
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
