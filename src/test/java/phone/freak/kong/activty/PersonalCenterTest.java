/*
 * Checks the fourth tab's entries and the screens they open: the feedback screen's two toggle
 * icons and its submit, PrivacyActivity's three page types with their titles and asset URLs, the
 * scripts run once a page finishes loading, and AboutActivity's version and close button. Setup
 * resets the ad settings, closes ads and opens MainActivity on tab index 3. page is
 * SettingFragment's view, and its entries are clicked by their text.
 */
package phone.freak.kong.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static phone.freak.kong.AppRunner.click;

import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import phone.freak.kong.AppRunner;
import phone.freak.kong.MainActivity;
import phone.freak.kong.R;
import phone.freak.kong.ad.AdConstants;
import phone.freak.kong.fragment.SettingFragment;

/**
 * Jobs 7 and 8: the personal center's screens and the About screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {
    private View page;

    @Before
    public void openPersonalCenter() {
        AppRunner.freshAdSettings();
        AdConstants.closeAd = true;
        MainActivity main = AppRunner.mainOnTab(3);
        page = AppRunner.page(main, SettingFragment.class);
    }

    private static String title(android.app.Activity activity) {
        return AppRunner.title(activity.getWindow().getDecorView());
    }

    private static int backgroundOf(ImageView icon) {
        // A drawable cannot be asked for its resource id, so the id Robolectric's shadow recorded
        // when the drawable was created is used instead.
        return shadowOf(icon.getBackground()).getCreatedFromResId();
    }

    @Test
    public void feedbackTogglesItsIconsAndSubmitsEvenEmpty() {
        click(page, "意见反馈");
        FeedbackActivity feedback = AppRunner.next();
        // iv_jianyi and iv_wenti act as a pair. Clicking one gives it jianyi_icon and the other
        // unjianyi_icon, and the later clicks flip that choice.
        click(feedback.iv_jianyi);
        assertEquals(R.mipmap.jianyi_icon, backgroundOf(feedback.iv_jianyi));
        assertEquals(R.mipmap.unjianyi_icon, backgroundOf(feedback.iv_wenti));
        click(feedback.iv_jianyi);
        click(feedback.iv_wenti);
        assertEquals(R.mipmap.unjianyi_icon, backgroundOf(feedback.iv_jianyi));
        assertEquals(R.mipmap.jianyi_icon, backgroundOf(feedback.iv_wenti));

        // The first submit finishes the screen, so the empty case opens a fresh one. Either way a
        // 提交成功 dialog appears, the field is cleared and the screen finishes, even with empty text.
        for (String text : new String[]{"计时结束时能响铃吗", ""}) {
            if (text.isEmpty()) {
                click(page, "意见反馈");
                feedback = AppRunner.next();
            }
            EditText content = feedback.etContent;
            content.setText(text);
            click(feedback.getWindow().getDecorView(), "提交");
            assertNotNull(AppRunner.find(AppRunner.dialogView(), v -> v instanceof TextView && "提交成功".contentEquals(((TextView) v).getText())));
            assertEquals("", content.getText().toString());
            assertTrue(feedback.isFinishing());
        }
    }

    @Test
    public void eachTypeLoadsItsPageAndTitle() {
        click(page, "用户协议");
        PrivacyActivity agreement = AppRunner.next();
        assertEquals("用户协议", title(agreement));
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(agreement.webView).getLastLoadedUrl());

        click(page, "隐私政策");
        PrivacyActivity privacy = AppRunner.next();
        assertEquals("隐私政策", title(privacy));
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(privacy.webView).getLastLoadedUrl());

        // Type 2 has no entry on the page, so it is started through startPrivacyActivity, here
        // from the privacy screen.
        PrivacyActivity.startPrivacyActivity(privacy, 2);
        PrivacyActivity vip = AppRunner.next();
        assertEquals("购买须知", title(vip));
        assertEquals("file:///android_asset/vip.html", shadowOf(vip.webView).getLastLoadedUrl());
    }

    @Test
    public void aLoadedPageGetsTheCompanyAndTheAppName() {
        click(page, "隐私政策");
        PrivacyActivity privacy = AppRunner.next();
        List<String> scripts = new ArrayList<>();
        WebView loaded = privacy.webView;
        // webView is swapped for a view that records scripts, while onPageFinished is called by
        // hand with the loaded view. The check then shows that the scripts go to whatever the
        // webView field holds when the callback runs, not to the view passed in.
        privacy.webView = new WebView(privacy) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
                scripts.add(script);
            }
        };
        shadowOf(loaded).getWebViewClient().onPageFinished(loaded, "file:///android_asset/privacy_policy.html");
        // Exactly two scripts are expected, in this order, with the company and app names quoted
        // as JavaScript strings.
        assertEquals(List.of("setCompany('番茄专注工作室')", "textModify('专注番茄钟')"), scripts);
    }

    @Test
    public void aboutShowsItsVersionAndBackClosesIt() {
        // About is started directly from the application context rather than through the page.
        AboutActivity about = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));
        assertEquals("关于我们", title(about));
        assertEquals("V1.1", about.version.getText().toString());
        // The top bar's right button acts as the back action and must finish About.
        AppRunner.click(about.findViewById(R.id.topbar_right_btn));
        assertTrue(about.isFinishing());
    }
}
