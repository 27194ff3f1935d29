// Stand-in for pickmedialib's MediaPickRequest (com.quexin.pickmedialib is not served): what to
// pick, how many, and the code that comes back with the result.
package com.quexin.pickmedialib;

public class MediaPickRequest {
    String mimeType = "image/*";
    int maxCount = 1;
    int requestCode;

    public MediaPickRequest image() {
        mimeType = "image/*";
        return this;
    }

    public MediaPickRequest video() {
        mimeType = "video/*";
        return this;
    }

    public MediaPickRequest audio() {
        mimeType = "audio/*";
        return this;
    }

    public MediaPickRequest maxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public MediaPickRequest requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
