/*
 * Checks the third tab's wallpapers. Cells of the two grids, the big image and the two 更多 screens
 * must each set up ImagePreview and open ImagePreviewActivity on the right list and index, and the
 * preview's 下载 button must write the picture to the public Pictures folder.
 * ImagePreview.getInstance returns one shared object, so each check reads what the last click left
 * there. Setup resets the ad settings, closes ads and opens MainActivity on tab index 2.
 */
package phone.freak.kong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static phone.freak.kong.AppRunner.click;
import static phone.freak.kong.AppRunner.clickRow;

import android.os.Environment;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.ImagePreviewActivity;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.freak.kong.activty.ShareActivity;
import phone.freak.kong.ad.AdConstants;
import phone.freak.kong.entity.MemeModel;
import phone.freak.kong.fragment.Tab3Frament;

/**
 * Job 6: the wallpaper grids, their 更多 screens and the image preview.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private View page;

    @Before
    public void openGallery() {
        AppRunner.freshAdSettings();
        AdConstants.closeAd = true;
        MainActivity main = AppRunner.mainOnTab(2);
        page = AppRunner.page(main, Tab3Frament.class);
    }

    /** Follows the app into the preview and checks that it shows images from index. */
    private static ImagePreviewActivity assertPreview(List<String> images, int index) {
        ImagePreviewActivity preview = AppRunner.next();
        // The ViewPager is found by type in the decor view. The list in ImagePreview, the pager's
        // page count and its current item must all match the expected list and index.
        ViewPager pager = AppRunner.find(preview.getWindow().getDecorView(), v -> v instanceof ViewPager);
        assertEquals(images, ImagePreview.getInstance().getImages());
        assertEquals(images.size(), pager.getAdapter().getCount());
        assertEquals(index, pager.getCurrentItem());
        return preview;
    }

    @Test
    public void aCellOfEitherGridPreviewsItsListFromThatCell() {
        // Row 3 of list1 must open the hot list at 3 and row 2 of list2 the new list at 2, so the
        // row position is passed on as the index.
        clickRow(page.findViewById(R.id.list1), 3);
        assertPreview(MemeModel.getHotWallpapers(), 3);
        clickRow(page.findViewById(R.id.list2), 2);
        ImagePreviewActivity preview = assertPreview(MemeModel.getNewWallpapers(), 2);
        click(preview.getWindow().getDecorView(), "关闭");
        assertTrue(preview.isFinishing());
    }

    @Test
    public void theBigImagePreviewsItsSingleImage() {
        // The big image sets a single https URL, so the list read back has one entry and the pager
        // starts at 0.
        click(page.findViewById(R.id.img1));
        List<String> images = ImagePreview.getInstance().getImages();
        assertEquals(1, images.size());
        assertTrue(images.get(0).startsWith("https://"));
        assertPreview(images, 0);
    }

    @Test
    public void theMoreScreensListTheirImagesAndPreviewThem() {
        click(page.findViewById(R.id.more1));
        ShareActivity hot = AppRunner.next();
        assertEquals("更多热门", AppRunner.title(hot.getWindow().getDecorView()));
        clickRow(hot.findViewById(R.id.list1), 4);
        assertPreview(MemeModel.getMoreHotWallpapers(), 4);

        // page is still the tab's view behind the first ShareActivity, so its second 更多 button can
        // be clicked directly.
        click(page.findViewById(R.id.more2));
        ShareActivity latest = AppRunner.next();
        assertEquals("更多最新", AppRunner.title(latest.getWindow().getDecorView()));
        clickRow(latest.findViewById(R.id.list1), 0);
        assertPreview(MemeModel.getMoreNewWallpapers(), 0);
    }

    @Test
    public void thePreviewDownloadsTheShownPicture() {
        clickRow(page.findViewById(R.id.list1), 1);
        ImagePreviewActivity preview = assertPreview(MemeModel.getHotWallpapers(), 1);
        click(preview.getWindow().getDecorView(), "下载");
        // Row 1 of the hot list is expected to be saved as w2.png. idleUntil waits until the file
        // exists rather than for a fixed time, and a non-empty length shows that bytes were
        // written.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "w2.png");
        AppRunner.idleUntil(saved::exists);
        assertTrue(saved.length() > 0);
    }
}
