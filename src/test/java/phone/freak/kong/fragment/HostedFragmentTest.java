/*
 * Hosts single fragments in a bare AppCompatActivity instead of MainActivity. Tab4Fragment must
 * show its 语录 title and list. TestFragment's buttons must send ACTION_GET_CONTENT requests for a
 * result and report each result in its top bar title. Results are fed back through the shadow
 * activity's receiveResult, which needs the intent the button sent, so pick returns that request.
 */
package phone.freak.kong.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import phone.freak.kong.AppRunner;
import phone.freak.kong.R;
import phone.freak.kong.ViewIds;

/**
 * Jobs 9 and 10: the quotes tab and the media pick, each hosted in an activity.
 */
@RunWith(RobolectricTestRunner.class)
public class HostedFragmentTest {
    private AppCompatActivity host;

    private <T extends Fragment> T host(T fragment) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        host = controller.get();
        // The theme is set before setup creates the activity, so the fragment's views inflate with
        // the app theme.
        host.setTheme(R.style.AppTheme);
        controller.setup();
        // commitNow adds the fragment synchronously, so its view exists when host returns. The
        // field host keeps the latest activity for pick and the result calls.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void theQuotesTabShowsItsTopBarAndList() {
        Tab4Fragment quotes = host(new Tab4Fragment());
        assertEquals("语录", AppRunner.title(quotes.getView()));
        assertNotNull(quotes.getView().findViewById(R.id.list));
    }

    /** Clicks the button and returns the picker request that it sent. */
    private ShadowActivity.IntentForResult pick(TestFragment fragment, int button, String type, boolean several) {
        AppRunner.click(fragment.findCachedView(button));
        // Takes the next started-for-result request from the host. If EXTRA_ALLOW_MULTIPLE is
        // absent it reads as false, the same as a single pick.
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals(type, request.intent.getType());
        assertEquals(several, request.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        return request;
    }

    private String title(TestFragment fragment) {
        return AppRunner.title(fragment.getView());
    }

    @Test
    public void eachButtonPicksItsMediaAndTheResultShowsInTheTopBar() {
        TestFragment fragment = host(new TestFragment());
        assertEquals("专注番茄钟", title(fragment));

        ShadowActivity.IntentForResult one = pick(fragment, ViewIds.pickImage, "image/*", false);
        // A single pick returns its URI in data, and the title shows that URI's path.
        shadowOf(host).receiveResult(one.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/DCIM/a.jpg")));
        assertEquals("/sdcard/DCIM/a.jpg", title(fragment));

        ShadowActivity.IntentForResult videos = pick(fragment, ViewIds.pickVideos, "video/*", true);
        // Several picks come back as ClipData, and three items give the count 3 in the title.
        ClipData clip = ClipData.newRawUri("videos", Uri.parse("content://media/video/1"));
        clip.addItem(new ClipData.Item(Uri.parse("content://media/video/2")));
        clip.addItem(new ClipData.Item(Uri.parse("content://media/video/3")));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(host).receiveResult(videos.intent, Activity.RESULT_OK, picked);
        assertEquals("选择了3个视频", title(fragment));

        ShadowActivity.IntentForResult images = pick(fragment, ViewIds.pickImages, "image/*", true);
        // The same three-item result is reused for images, and the title now counts pictures.
        shadowOf(host).receiveResult(images.intent, Activity.RESULT_OK, picked);
        assertEquals("选择了3张图片", title(fragment));

        ShadowActivity.IntentForResult audios = pick(fragment, ViewIds.pickAudios, "audio/*", true);
        // A cancelled result with no data must leave the earlier title and keep the host open.
        shadowOf(host).receiveResult(audios.intent, Activity.RESULT_CANCELED, null);
        assertEquals("选择了3张图片", title(fragment));
        assertFalse(host.isFinishing());
    }
}
