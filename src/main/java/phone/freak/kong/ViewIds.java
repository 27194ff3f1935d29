/*
 * Copies generated R.id values into constants, so code outside the R class can refer to these five
 * views by one stable name each.
 */
package phone.freak.kong;

/**
 * Ids of the views in fragment_test that TestFragment looks up itself.
 */
public final class ViewIds {
    public static final int topBar = R.id.topBar;
    public static final int pickImage = R.id.pickImage;
    public static final int pickImages = R.id.pickImages;
    public static final int pickVideos = R.id.pickVideos;
    public static final int pickAudios = R.id.pickAudios;
}
