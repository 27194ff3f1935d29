/*
 * Launches the app against a local config server that serves a temporary properties file, and
 * checks how the served entries set AdConstants and what the launcher and MainActivity show. serve
 * rewrites that file before each launch, so one test can launch twice with different data. Each
 * test starts from the shipped data and fresh ad settings. launchToMain also requires that the
 * launcher finishes once MainActivity is up.
 */
package phone.freak.kong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.freak.kong.activty.LauncherActivity;
import phone.freak.kong.ad.AdConstants;

/**
 * Job 1: App, then LauncherActivity asks the config server replacement and goes on to
 * MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static File data;

    @BeforeClass
    public static void startServer() throws Exception {
        data = File.createTempFile("config", ".properties");
        // The same File is handed to the server once; serve only rewrites its contents.
        AppRunner.startConfigServer(data);
    }

    /** The shipped data, with these entries of the ad config key on top. */
    private static void serve(String... adEntries) throws Exception {
        // The shipped file is read first, and each entry is appended on a new line after the key
        // prefix. For example, serve("obj.status=0") adds the line
        // phone.freak.kong.ad|obj.status=0 at the end.
        StringBuilder text = new StringBuilder(new String(Files.readAllBytes(Paths.get("stubs/server/config.properties")), StandardCharsets.UTF_8));
        for (String entry : adEntries) {
            text.append("\nphone.freak.kong.ad|").append(entry);
        }
        Files.write(data.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
    }

    @Before
    public void freshProcess() throws Exception {
        // serve with no entries restores the shipped data, dropping entries a previous test
        // appended.
        serve();
        AppRunner.freshAdSettings();
    }

    private MainActivity launchToMain() {
        LauncherActivity launcher = (LauncherActivity) AppRunner.launch();
        MainActivity main = AppRunner.next();
        assertTrue(launcher.isFinishing());
        return main;
    }

    @Test
    public void launchShowsTheSplashThenMainActivityWithFourTabs() {
        LauncherActivity launcher = (LauncherActivity) AppRunner.launch();
        MainActivity main = AppRunner.next();
        // With the shipped data the splash container holds one view, ads stay on, and the limits
        // are 10 and 8.
        assertEquals(1, ((ViewGroup) launcher.findViewById(R.id.splash_container)).getChildCount());
        assertFalse(AdConstants.closeAd);
        assertEquals(10, AdConstants.firstLimit);
        assertEquals(8, AdConstants.secondLimit);
        String[] titles = {"番茄钟", "专注攻略", "壁纸", "个人中心"};
        assertEquals(4, main.tabSegment.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], main.tabSegment.getTab(i).getText().toString());
            main.tabSegment.selectTab(i);
            // Idling a second after selecting a tab lets the pager follow before its current item
            // is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(i, main.viewPager.getCurrentItem());
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.bannerView.getChildCount());
    }

    @Test
    public void statusZeroWithTheChannelAt11ClosesAds() throws Exception {
        // status 0 with huawei at 1.1 closes ads. vacation still ends at 0 despite the vacation=2
        // entry, firstLimit keeps 10, and the banner stays empty.
        serve("obj.status=0", "obj.huawei=1.1", "vacation=2");
        MainActivity main = launchToMain();
        assertTrue(AdConstants.closeAd);
        assertEquals(0, AdConstants.vacation);
        assertEquals(10, AdConstants.firstLimit);
        assertEquals(0, main.bannerView.getChildCount());
    }

    @Test
    public void numericMeizuAndBaiduOverrideTheLimitsOthersLeaveThem() throws Exception {
        // The numeric meizu=5 sets firstLimit to 5. secondLimit is expected at 3, which the
        // non-numeric baidu=lots must not change.
        serve("vacation=1", "obj.meizu=5", "obj.baidu=lots");
        launchToMain();
        assertEquals(5, AdConstants.firstLimit);
        assertEquals(3, AdConstants.secondLimit);
    }

    @Test
    public void wandoujiaForcesItsLimits() throws Exception {
        // wandoujia=1 overrides meizu=7 and gives limits of 3 and 3. A relaunch with wandoujia=2
        // gives vacation 2 and limits of 1 and 1.
        serve("obj.meizu=7", "obj.wandoujia=1");
        launchToMain();
        assertEquals(3, AdConstants.firstLimit);
        assertEquals(3, AdConstants.secondLimit);
        serve("obj.wandoujia=2");
        launchToMain();
        assertEquals(2, AdConstants.vacation);
        assertEquals(1, AdConstants.firstLimit);
        assertEquals(1, AdConstants.secondLimit);
    }

    @Test
    public void anEmptySplashCodeIdClosesAdsAndSkipsTheSplash() throws Exception {
        // splashCodeId is a private static field, so it is changed by reflection. The finally
        // block restores it so later tests in the same JVM see the value it had before. While it
        // is empty, ads close and the splash container stays empty.
        Field splashCodeId = AdConstants.class.getDeclaredField("splashCodeId");
        splashCodeId.setAccessible(true);
        Object codeId = splashCodeId.get(null);
        splashCodeId.set(null, "");
        try {
            LauncherActivity launcher = (LauncherActivity) AppRunner.launch();
            AppRunner.next();
            assertTrue(AdConstants.closeAd);
            assertEquals(0, ((ViewGroup) launcher.findViewById(R.id.splash_container)).getChildCount());
        } finally {
            splashCodeId.set(null, codeId);
        }
    }
}
