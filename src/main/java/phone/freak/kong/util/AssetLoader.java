/*
 * Reads whole text files from the app's assets through the App context.
 */
package phone.freak.kong.util;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import phone.freak.kong.App;

public class AssetLoader {

    /**
     * The asset's text as UTF-8, or null when it cannot be read.
     */
    public static String loadText(String path) {
        // try-with-resources closes the stream on both paths. The bytes are collected first and
        // decoded once, so a multi-byte character split across two reads still decodes correctly.
        try (InputStream in = App.getContext().getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.w("AssetLoader", "cannot read " + path, e);
            return null;
        }
    }
}
