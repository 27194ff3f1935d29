/*
 * Describes one article and gives the fixed list of bundled articles. img is an asset URL for
 * image loading and filePath is relative to the assets root. It is Serializable so that a model
 * can travel in an Intent extra.
 */
package phone.freak.kong.entity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * A focus-guide article; filePath names its text file in the assets.
 */
public class ArticleModel implements Serializable {
    public String img;
    public String title;
    public String desc;
    public String filePath;

    public ArticleModel(String img, String title, String desc, String filePath) {
        this.img = img;
        this.title = title;
        this.desc = desc;
        this.filePath = filePath;
    }

    public static List<ArticleModel> getData() {
        // Arrays.asList gives a fixed-size list, so adding or removing throws
        // UnsupportedOperationException; the fields of each entry can still change.
        return Arrays.asList(
                new ArticleModel("file:///android_asset/img/a1.png", "番茄工作法入门", "25分钟专注，5分钟休息", "a1.txt"),
                new ArticleModel("file:///android_asset/img/a2.png", "如何减少分心", "把手机放远一点", "a2.txt"),
                new ArticleModel("file:///android_asset/img/a3.png", "休息也是专注的一部分", "短休息让大脑恢复", "a3.txt"));
    }
}
