/*
 * Checks the second tab of the main screen. Tapping an article row or the npc button must open
 * ArticleDetailActivity with the right title and cleaned HTML. A missing text file must show a
 * failure dialog without closing the screen. A video row must open SimplePlayer on its URL, and
 * only the last article row may hide its arrow. Every test resets the ad settings, closes ads and
 * opens MainActivity on tab index 1, so page holds that tab fragment's view.
 */
package phone.freak.kong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static phone.freak.kong.AppRunner.click;
import static phone.freak.kong.AppRunner.clickRow;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowWebView;

import phone.freak.kong.activty.ArticleDetailActivity;
import phone.freak.kong.activty.SimplePlayer;
import phone.freak.kong.ad.AdConstants;
import phone.freak.kong.entity.ArticleModel;
import phone.freak.kong.entity.VideoModel;
import phone.freak.kong.fragment.Tab2Frament;

/**
 * Job 5: the focus guide's articles and videos on the second tab.
 */
@RunWith(RobolectricTestRunner.class)
public class FocusGuideTest {
    private MainActivity main;
    private View page;

    @Before
    public void openGuide() {
        AppRunner.freshAdSettings();
        // closeAd is set after freshAdSettings, so the reset cannot undo it.
        AdConstants.closeAd = true;
        main = AppRunner.mainOnTab(1);
        page = AppRunner.page(main, Tab2Frament.class);
    }

    /** The page the article screen shows, once its text has been cleaned. */
    private static String shownPage(ArticleDetailActivity article) {
        ShadowWebView web = shadowOf((android.webkit.WebView) article.findViewById(R.id.webView));
        // idleUntil runs the main looper until the WebView's shadow has recorded a
        // loadDataWithBaseURL call; only the data of the latest such call is returned.
        AppRunner.idleUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        return web.getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void anArticleOpensWithItsCleanedText() {
        clickRow(page.findViewById(R.id.list1), 0);
        ArticleDetailActivity article = AppRunner.next();
        // The first row of list1 must lead to the first ArticleModel entry, so its title is the
        // expected one.
        assertEquals(ArticleModel.getData().get(0).title, AppRunner.title(article.getWindow().getDecorView()));
        String html = shownPage(article);
        // The cleaned HTML must carry width="100%", keep <a> tags but no href, contain nothing
        // with reply-read and still hold the article's own text.
        assertTrue(html.contains("width=\"100%\""));
        assertTrue(html.contains("<a>"));
        assertFalse(html.contains("href"));
        assertFalse(html.contains("reply-read"));
        assertTrue(html.contains("番茄工作法"));
    }

    @Test
    public void theNpcButtonOpensTheFixedArticle() {
        click(page.findViewById(R.id.iv_npc));
        ArticleDetailActivity article = AppRunner.next();
        assertTrue(AppRunner.title(article.getWindow().getDecorView()).startsWith("2022如何戒掉手机瘾"));
        assertTrue(shownPage(article).contains("戒掉手机瘾"));
    }

    @Test
    public void aMissingArticleFileShowsTheFailureTip() {
        // The screen is started directly with an ArticleModel whose file, missing.txt, is expected
        // not to exist, to reach the failure path.
        ArticleDetailActivity.start(main, new ArticleModel("", "无", "", "missing.txt"));
        ArticleDetailActivity article = AppRunner.next();
        // Waits for a TextView with the failure text in the dialog's view; afterwards the activity
        // must still be open.
        AppRunner.idleUntil(() -> AppRunner.find(AppRunner.dialogView(), v -> v instanceof TextView
                && "加载失败，请重试！".contentEquals(((TextView) v).getText())) != null);
        assertFalse(article.isFinishing());
    }

    @Test
    public void aVideoOpensThePlayerOnItsUrl() {
        // Row 1 is used rather than row 0, so a mix-up with the first entry would show as a title
        // and URL mismatch.
        clickRow(page.findViewById(R.id.list2), 1);
        SimplePlayer player = AppRunner.next();
        VideoModel video = VideoModel.getVideos().get(1);
        assertEquals(video.title, ((TextView) player.findViewById(R.id.title)).getText().toString());
        ShadowVideoView shadow = shadowOf((VideoView) player.findViewById(R.id.videoView));
        assertEquals(video.url, shadow.getVideoURIString());
        // START is the state ShadowVideoView records once start is called, so the player must
        // begin playback and not only set the URI.
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
    }

    @Test
    public void onlyTheLastArticleHidesItsArrow() {
        RecyclerView list = page.findViewById(R.id.list1);
        int last = list.getAdapter().getItemCount() - 1;
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_npc).getVisibility());
        // Only the first rows are laid out at first. findViewHolderForAdapterPosition returns null
        // for a row that is not laid out, so the list is scrolled and the looper run for a second
        // before the last row is looked up.
        list.scrollToPosition(last);
        AppRunner.idleFor(java.time.Duration.ofSeconds(1));
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(last);
        assertNotNull(row);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.iv_npc).getVisibility());
    }
}
