// Stand-in for PictureSelector's ImageSource (com.luck.picture.lib.widget.longimage): where a long
// image comes from.
package com.luck.picture.lib.widget.longimage;

public final class ImageSource {

    private static final String FILE_SCHEME = "file://";

    private final String mPath;

    private ImageSource(String path) {
        mPath = path;
    }

    /** A file path, with or without file://. */
    public static ImageSource uri(String uri) {
        if (uri == null) {
            throw new NullPointerException("Uri must not be null");
        }
        return new ImageSource(uri.startsWith(FILE_SCHEME) ? uri.substring(FILE_SCHEME.length()) : uri);
    }

    String getPath() {
        return mPath;
    }
}
