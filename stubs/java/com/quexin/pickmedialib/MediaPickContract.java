// Stand-in for pickmedialib's MediaPickContract (com.quexin.pickmedialib is not served): asks the
// system picker for the media and reads back the picked items.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

public class MediaPickContract extends ActivityResultContract<MediaPickRequest, MediaPickResult> {
    private MediaPickRequest request = new MediaPickRequest();

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, MediaPickRequest input) {
        request = input;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(input.mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (input.maxCount > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    /**
     * The picked items, at most maxCount; none when the pick was cancelled.
     */
    @Override
    public MediaPickResult parseResult(int resultCode, Intent intent) {
        List<MediaItem> items = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount() && items.size() < request.maxCount; i++) {
                    items.add(new MediaItem(clipData.getItemAt(i).getUri()));
                }
            } else if (intent.getData() != null) {
                items.add(new MediaItem(intent.getData()));
            }
        }
        return new MediaPickResult(request.requestCode, items);
    }
}
