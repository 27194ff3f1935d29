// Stand-in for pickmedialib's MediaItem (com.quexin.pickmedialib is not served).
package com.quexin.pickmedialib;

import android.net.Uri;

public class MediaItem {
    private final Uri uri;

    MediaItem(Uri uri) {
        this.uri = uri;
    }

    /**
     * The file path for a file uri, else the uri itself.
     */
    public String getPath() {
        return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }
}
