/*
 * Builds lists of bundled wallpaper asset URLs from numbered file names; the four getters pick
 * overlapping number ranges.
 */
package phone.freak.kong.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallpaper paths for the gallery grids, all pictures bundled in the assets.
 */
public class MemeModel {

    private static List<String> wallpapers(int from, int to) {
        List<String> paths = new ArrayList<>();
        // Both ends are inclusive, so wallpapers(1, 4) gives w1 to w4, four paths. A from above to
        // gives an empty list, and each call builds a new list.
        for (int i = from; i <= to; i++) {
            paths.add("file:///android_asset/wallpaper/w" + i + ".png");
        }
        return paths;
    }

    public static List<String> getHotWallpapers() {
        return wallpapers(1, 4);
    }

    public static List<String> getNewWallpapers() {
        return wallpapers(5, 10);
    }

    public static List<String> getMoreHotWallpapers() {
        return wallpapers(1, 9);
    }

    public static List<String> getMoreNewWallpapers() {
        return wallpapers(4, 12);
    }
}
