/*
 * Drives the app from its launcher to MainActivity and prints what it reached: the launcher's
 * class, the api.baseUrl property, the ad values left in AdConstants, the tab titles and how many
 * views the banner holds. It asserts nothing, so it fails only when one of these calls throws.
 */
package phone.freak.kong;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.freak.kong.ad.AdConstants;

/**
 * The start command's run (see README): the app from its launcher until MainActivity shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Activity launcher = AppRunner.launch();
        System.out.println("started " + launcher.getClass().getSimpleName() + " against " + System.getProperty("api.baseUrl"));
        MainActivity main = AppRunner.next();
        // The values are read after the main screen is up, so they show what the launch left in
        // AdConstants.
        System.out.println("closeAd=" + AdConstants.closeAd + " limits=" + AdConstants.firstLimit + "/" + AdConstants.secondLimit);
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < main.tabSegment.getTabCount(); i++) {
            tabs.append(' ').append(main.tabSegment.getTab(i).getText());
        }
        System.out.println(main.getClass().getSimpleName() + " shows its tabs:" + tabs + "; banner views: " + main.bannerView.getChildCount());
    }
}
