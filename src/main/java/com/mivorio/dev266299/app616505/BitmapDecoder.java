/*
 * The single decoding step for BitmapLoader. The stream is decoded with BitmapFactory and is
 * neither closed nor reset here, so the caller keeps ownership of it.
 */
package com.mivorio.dev266299.app616505;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Decodes bitmaps for {@link BitmapLoader}.
 */
final class BitmapDecoder {

    private BitmapDecoder() {}

    /**
     * @return the bitmap, or null if the stream does not decode
     */
    static Bitmap decode(final InputStream stream) {
        return BitmapFactory.decodeStream(stream);
    }

}
