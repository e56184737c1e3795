/*
 * Content provider that serves files from the app's assets, read-only. openAssetFile maps a uri's
 * path to an asset name and opens it with AssetManager.openFd. getType reports JPEG for every uri,
 * and query, insert, update and delete change nothing.
 */
package com.mivorio.dev266299.app616505.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Read-only provider of the app's assets, so that an app receiving a shared photo can read it:
 * content://com.mivorio.dev266299.app616505.provider.FileAssetProvider/&lt;asset path&gt;.
 */
public class FileAssetProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public AssetFileDescriptor openAssetFile(final Uri uri, final String mode)
            throws FileNotFoundException {
        try {
            // The path's leading slash is dropped, so a uri whose path is /folder/a.jpg opens the
            // asset folder/a.jpg.
            return getContext().getAssets().openFd(uri.getPath().substring(1));
        } catch (IOException e) {
            // Any failure to read the asset, a missing name included, reaches the resolver as a
            // FileNotFoundException naming the uri; GalleryTest relies on this.
            throw new FileNotFoundException(uri.toString());
        }
    }

    @Override
    public String getType(final Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection,
            final String[] selectionArgs, final String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        return null;
    }

    @Override
    public int update(final Uri uri, final ContentValues values, final String selection,
            final String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        return 0;
    }

}
