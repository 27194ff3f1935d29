/*
 * Exercises the focus timer on the first tab and the RecordActivity screen that lists the sessions
 * saved in LitePal. It covers setting the minutes, starting, interrupting, giving up and finishing
 * a session, and naming it in a dialog, then checks the rows, totals and average. Time moves only
 * through AppRunner.idleFor on the main looper, so a one-minute countdown ends after 61 idle
 * seconds. The cancel button starts the countdown and, while it runs, opens a dialog, so the order
 * of clicks carries each test's state. tomato is the countdown text.
 */
package phone.freak.kong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static phone.freak.kong.AppRunner.answerDialog;
import static phone.freak.kong.AppRunner.click;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import phone.freak.kong.activty.RecordActivity;
import phone.freak.kong.ad.AdConstants;
import phone.freak.kong.entity.RecordModel;

/**
 * Jobs 3 and 4: the focus timer on the first tab and the records it saves.
 */
@RunWith(RobolectricTestRunner.class)
public class FocusTimerTest {
    private MainActivity main;
    private TextView tomato;

    @Before
    public void openMain() {
        AppRunner.freshAdSettings();
        AdConstants.closeAd = true;
        main = AppRunner.mainOnTab(0);
        tomato = main.findViewById(R.id.tomatoView);
    }

    private static List<RecordModel> records() {
        // Ordering by id descending puts the last saved record at index 0.
        return LitePal.order("id desc").find(RecordModel.class);
    }

    /**
     * Reads a text view in the row at position; a row that is not laid out has no view holder, and
     * this then throws.
     */
    private static String row(RecordActivity activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.list1);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    private static String text(RecordActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aGivenUpAndAFinishedSessionAreSavedShownAndDeleted() {
        click(main.findViewById(R.id.set));
        answerDialog("1", "确定");
        assertEquals("1:00", tomato.getText().toString());

        click(main.findViewById(R.id.cancel));
        // 30 of the 60 seconds have passed. While running, the minutes are padded to two digits
        // (00:30), unlike the 1:00 shown after setting.
        AppRunner.idleFor(Duration.ofSeconds(30));
        assertEquals("00:30", tomato.getText().toString());
        // The second click opens the dialog. Naming the session 读书 and choosing 结束 saves it as
        // given up with one interruption and resets the display.
        click(main.findViewById(R.id.cancel));
        answerDialog("读书", "结束");
        assertEquals("1:00", tomato.getText().toString());

        click(main.findViewById(R.id.cancel));
        // 61 seconds lets the whole minute run out, and the naming dialog then saves a finished
        // session.
        AppRunner.idleFor(Duration.ofSeconds(61));
        answerDialog("写作", "确定");

        click(main.findViewById(R.id.record));
        RecordActivity records = AppRunner.next();
        assertEquals("写作", row(records, 0, R.id.clock));
        assertEquals("已完成", row(records, 0, R.id.state));
        assertEquals("中断0次", row(records, 0, R.id.off));
        // The given-up session ran 30 seconds but shows 实际专注1分钟.
        assertEquals("读书", row(records, 1, R.id.clock));
        assertEquals("放弃", row(records, 1, R.id.state));
        assertEquals("中断1次", row(records, 1, R.id.off));
        assertEquals("实际专注1分钟", row(records, 1, R.id.attTime));
        // Both records count one minute, so the total is 2 minutes over 2 records and the average
        // is 2 / 2 = 1.00, with two decimals.
        assertEquals("2分钟", text(records, R.id.totalTime));
        assertEquals("2次", text(records, R.id.totalTime2));
        assertEquals("1.00分钟", text(records, R.id.avgTime));

        RecyclerView list = records.findViewById(R.id.list1);
        // A long click opens a dialog whose 删除 button removes that record from the adapter and
        // from the database, after which the count is recounted to 1次.
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        click(AppRunner.dialogView(), "删除");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("写作", records().get(0).getClock());
        assertEquals(1, records().size());
        assertEquals("1次", text(records, R.id.totalTime2));
    }

    @Test
    public void eachSessionCountsItsOwnInterruptionsAndADiscardedFinishEndsIt() {
        TextView button = main.findViewById(R.id.cancel);
        click(main.findViewById(R.id.set));
        answerDialog("1", "确定");
        // Start, interrupt and choose 继续计时. The session keeps running but counts one interruption,
        // which its record must carry.
        click(button);
        click(button);
        click(AppRunner.dialogView(), "继续计时");
        AppRunner.idleFor(Duration.ofSeconds(61));
        answerDialog("甲", "确定");
        assertEquals(1, records().get(0).getOffTime());

        click(button);
        AppRunner.idleFor(Duration.ofSeconds(61));
        // 放弃记录 in the end dialog returns the button to 开始关注 and the display to the set 1:00.
        click(AppRunner.dialogView(), "放弃记录");
        assertEquals("开始关注", button.getText().toString());
        assertEquals("1:00", tomato.getText().toString());

        // The next session must count its interruptions from zero and not carry the earlier one.
        click(button);
        AppRunner.idleFor(Duration.ofSeconds(61));
        answerDialog("乙", "确定");
        assertEquals("乙", records().get(0).getClock());
        assertEquals(0, records().get(0).getOffTime());
    }

    @Test
    public void aNewDurationEndsTheRunningCountdown() {
        click(main.findViewById(R.id.cancel));
        AppRunner.idleFor(Duration.ofSeconds(30));
        click(main.findViewById(R.id.set));
        // Setting a new duration while the countdown runs stops it. Two more idle seconds must
        // leave 1:00 unchanged and the button back on 开始关注.
        answerDialog("1", "确定");
        AppRunner.idleFor(Duration.ofSeconds(2));
        assertEquals("1:00", tomato.getText().toString());
        assertEquals("开始关注", ((TextView) main.findViewById(R.id.cancel)).getText().toString());
    }

    @Test
    public void minutesMustBeANumber() {
        click(main.findViewById(R.id.set));
        // abc is refused with a toast and the dialog stays open. An empty entry closes the dialog
        // yet leaves the default 60:00, so empty input changes nothing.
        answerDialog("abc", "确定");
        assertEquals("请输入数字", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        answerDialog("", "确定");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("60:00", tomato.getText().toString());
    }

    @Test
    public void anEmptyNameKeepsTheDialogAndSavesNothing() {
        click(main.findViewById(R.id.cancel));
        click(main.findViewById(R.id.cancel));
        // An empty name keeps the dialog open with a toast, and no record is saved.
        answerDialog("", "结束");
        assertEquals("请输入名字", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(records().isEmpty());
    }

    @Test
    public void theRecordsShowTheAverageWithTwoDecimalsAndTheEmptyImageWithoutRecords() {
        // This screen is opened before any record exists, so the empty image must show.
        RecordActivity empty = AppRunner.start(new Intent(main, RecordActivity.class));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.iv_empty).getVisibility());
        // The records are saved straight into LitePal: 10 + 20 + 25 = 55 minutes, and 55 / 3 =
        // 18.333…, shown as 18.33.
        for (int minutes : new int[]{10, 20, 25}) {
            RecordModel record = new RecordModel();
            record.setClock("r" + minutes);
            record.setAttentionTime(minutes);
            assertTrue(record.save());
        }
        RecordActivity records = AppRunner.start(new Intent(main, RecordActivity.class));
        assertEquals("55分钟", text(records, R.id.totalTime));
        assertEquals("18.33分钟", text(records, R.id.avgTime));
        assertEquals(View.GONE, records.findViewById(R.id.iv_empty).getVisibility());
        assertNotNull(records.findViewById(R.id.list1));
    }
}
