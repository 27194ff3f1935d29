// Stand-in for pickmedialib's MediaPickResult (com.quexin.pickmedialib is not served).
package com.quexin.pickmedialib;

import java.util.List;

public class MediaPickResult {
    private final int requestCode;
    private final List<MediaItem> resultData;

    MediaPickResult(int requestCode, List<MediaItem> resultData) {
        this.requestCode = requestCode;
        this.resultData = resultData;
    }

    public boolean isSuccess() {
        return !resultData.isEmpty();
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<MediaItem> getResultData() {
        return resultData;
    }
}
