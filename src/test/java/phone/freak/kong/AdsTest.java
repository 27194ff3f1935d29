/*
 * Drives the real screens on Robolectric to check when ads appear. The tab gate must hold its
 * action until the full-screen ad closes, the per-launch limits must stop further ads, the off
 * switches must block everything, and each screen with a banner container must fill it. AppRunner
 * starts the activities and clicks through the dialogs.
 */
package phone.freak.kong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static phone.freak.kong.AppRunner.click;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import phone.freak.kong.activty.ArticleDetailActivity;
import phone.freak.kong.activty.FeedbackActivity;
import phone.freak.kong.activty.RecordActivity;
import phone.freak.kong.activty.ShareActivity;
import phone.freak.kong.ad.AdConstants;
import phone.freak.kong.entity.ArticleModel;
import phone.freak.kong.entity.RecordModel;

/**
 * Job 11: banners, the full-screen ad gate and its limits.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void adsOn() {
        // AdConstants keeps its counters and limits in statics, so each test first resets them to
        // the launch values.
        AppRunner.freshAdSettings();
    }

    private static boolean fullScreenAdShowing() {
        // A full-screen ad counts as showing when the latest dialog is open and holds a text view
        // reading 全屏广告.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppRunner.find(AppRunner.dialogView(), v -> v instanceof TextView && "全屏广告".contentEquals(((TextView) v).getText())) != null;
    }

    private Intent nextStarted() {
        // Takes the intent off the queue, so each call sees the next started activity, or null
        // when none is left.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aGatedActionWaitsForTheAdToClose() {
        MainActivity main = AppRunner.mainOnTab(0);
        click(main.findViewById(R.id.record));
        // This holds only when an ad is already loaded; otherwise AdManager.show returns false and
        // the gate would start RecordActivity at once.
        assertTrue(fullScreenAdShowing());
        assertNull(nextStarted());
        click(AppRunner.dialogView(), "关闭");
        // The activity starts only after the close, and the ad counts once.
        assertEquals(RecordActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, AdConstants.firstCount);
    }

    @Test
    public void afterFirstLimitAdsTheGateRunsAtOnce() {
        AdConstants.firstLimit = 1;
        MainActivity main = AppRunner.mainOnTab(0);
        click(main.findViewById(R.id.record));
        click(AppRunner.dialogView(), "关闭");
        assertNotNull(nextStarted());
        AppRunner.idleFor(java.time.Duration.ofSeconds(1));
        // firstCount is now 1, which is not below firstLimit 1, so this tap skips the ad and
        // starts the activity straight away.
        click(main.findViewById(R.id.record));
        assertNotNull(nextStarted());
        assertEquals(1, AdConstants.firstCount);
    }

    @Test
    public void withAdsOffNothingShowsAndTheGateRunsAtOnce() {
        for (int i = 0; i < 2; i++) {
            // Round 0 turns ads off through closeAd and round 1 through adDisabled; both reach
            // isAdOff.
            AdConstants.closeAd = i == 0;
            AdConstants.adDisabled = i == 1;
            MainActivity main = AppRunner.mainOnTab(0);
            click(main.findViewById(R.id.record));
            assertEquals(RecordActivity.class.getName(), nextStarted().getComponent().getClassName());
            RecordActivity records = AppRunner.start(new Intent(main, RecordActivity.class));
            assertEquals(0, main.bannerView.getChildCount());
            assertEquals(0, ((ViewGroup) records.findViewById(R.id.bannerView)).getChildCount());
        }
        // A zero count after both rounds shows the gate never showed an ad.
        assertEquals(0, AdConstants.firstCount);
    }

    @Test
    public void theActivitiesShowTheirBanners() {
        Intent article = new Intent(app, ArticleDetailActivity.class)
                .putExtra("model", ArticleModel.getData().get(0)).putExtra("filePath", "a1.txt");
        Intent[] intents = {new Intent(app, MainActivity.class), article, new Intent(app, FeedbackActivity.class),
                new Intent(app, RecordActivity.class), new Intent(app, ShareActivity.class).putExtra("type", 1)};
        for (Intent intent : intents) {
            Activity activity = AppRunner.start(intent);
            ViewGroup banner = activity.findViewById(R.id.bannerView);
            // Banners load asynchronously, so this waits for exactly one child in each container;
            // idleUntil fails after its timeout.
            AppRunner.idleUntil(() -> banner.getChildCount() == 1);
        }
    }

    @Test
    public void recordTapsShowInterstitialsUpToSecondLimit() {
        AdConstants.secondLimit = 1;
        RecordModel record = new RecordModel();
        record.setClock("读书");
        // A saved record gives the list a row 0 to tap.
        record.save();
        RecordActivity records = AppRunner.start(new Intent(app, RecordActivity.class));
        AppRunner.clickRow(records.findViewById(R.id.list1), 0);
        AppRunner.idleUntil(AdsTest::fullScreenAdShowing);
        click(AppRunner.dialogView(), "关闭");
        // secondCount is 1, equal to secondLimit, so this tap returns before loading and no ad
        // appears.
        AppRunner.clickRow(records.findViewById(R.id.list1), 0);
        AppRunner.idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(fullScreenAdShowing());
        assertEquals(1, AdConstants.secondCount);
    }
}
