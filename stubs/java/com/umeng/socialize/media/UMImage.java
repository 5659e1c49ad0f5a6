// Stand-in for Umeng share's UMImage (com.umeng.socialize, not served): an image to share, from a file.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {
    public enum CompressStyle {
        SCALE,
        QUALITY
    }

    private final File file;
    private UMImage thumb;
    private CompressStyle compressStyle = CompressStyle.SCALE;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    /**
     * The context is ignored and the file is only kept, never loaded as the library's image is.
     */
    public UMImage(Context context, File file) {
        this.file = file;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public CompressStyle getCompressStyle() {
        return compressStyle;
    }

    public void setCompressStyle(CompressStyle compressStyle) {
        this.compressStyle = compressStyle;
    }

    public Bitmap.CompressFormat getCompressFormat() {
        return compressFormat;
    }

    public void setCompressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
    }
}
