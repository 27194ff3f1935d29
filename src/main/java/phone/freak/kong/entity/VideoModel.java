/*
 * Lists the bundled guide videos. url is an android.resource URI to a raw resource of the app's
 * package, so SimplePlayer can play it through Uri.parse.
 */
package phone.freak.kong.entity;

import java.util.Arrays;
import java.util.List;

/**
 * A focus-guide video; time is the play count shown before "播放".
 */
public class VideoModel {
    public String img;
    public String title;
    /**
     * Kept as text so counts like 1.2万 show as written.
     */
    public String time;
    public String url;

    public VideoModel(String img, String title, String time, String url) {
        this.img = img;
        this.title = title;
        this.time = time;
        this.url = url;
    }

    public static List<VideoModel> getVideos() {
        return Arrays.asList(
                new VideoModel("file:///android_asset/img/v1.png", "一分钟学会番茄钟", "1.2万", "android.resource://phone.freak.kong/raw/focus1"),
                new VideoModel("file:///android_asset/img/v2.png", "专注的小习惯", "8562", "android.resource://phone.freak.kong/raw/focus2"));
    }
}
