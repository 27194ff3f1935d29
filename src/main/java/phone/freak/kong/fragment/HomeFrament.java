/*
 * Runs a focus countdown and saves each finished or abandoned session as a RecordModel. A button
 * click only stores the clicked id and shows an ad. onAdClosed then acts on that id: it opens the
 * duration dialog, starts a session or offers to give it up, or opens the record list. startTimer
 * and stopTimer share the timer fields and the button text, and the button text also marks whether
 * a session is running.
 */
package phone.freak.kong.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.Timer;
import java.util.TimerTask;

import phone.freak.kong.R;
import phone.freak.kong.activty.RecordActivity;
import phone.freak.kong.ad.AdFragment;
import phone.freak.kong.entity.RecordModel;
import phone.freak.kong.view.ViewCountDownTimer;

public class HomeFrament extends AdFragment {
    @BindView(R.id.tomatoView)
    TextView tomatoView;
    private Timer timer;
    private ViewCountDownTimer countDownTimer;
    @BindView(R.id.cancel)
    Button btnCancel;
    private Handler handler;
    private TimerTask timerTask;
    /**
     * Id of the clicked view, held until the ad closes. A value of -1 means no click is waiting.
     */
    private int pendingClickId = -1;
    /**
     * Session length in minutes, 60 by default. Read by startTimer, both save paths and the reset
     * display.
     */
    private int minutes = 60;
    /**
     * Counts how often the give-up dialog was opened in the current session, including when the
     * user then chose to continue.
     */
    private int interruptCount = 0;
    /**
     * Counts how many times stopTimer cancelled a live Timer.
     */
    private int stopCount = 0;
    /**
     * Minutes already focused, worked out when the give-up dialog opens and saved with the
     * abandoned record.
     */
    private int attentionTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        // With the default of 60 minutes, the display reads "60:00".
        tomatoView.setText(String.valueOf(minutes) + ":00");
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Posting runs the dispatch on the UI thread after onAdClosed returns.
        tomatoView.post(new Runnable() {
            @Override
            public void run() {
                if (pendingClickId != -1) {
                    switch (pendingClickId) {
                        case R.id.set:
                            showSetTimeDialog();
                            break;
                        case R.id.cancel:
                            // The button reads "放弃" only while a session runs: startTimer sets it
                            // and stopTimer resets it to "开始关注". Any other text means the click
                            // starts a new session.
                            if (btnCancel.getText().toString().equals("放弃")) {
                                String text = tomatoView.getText().toString();
                                String minutesLeft = text.split(":")[0];
                                // With minutes at 60 and a display of "45:12", the split gives
                                // "45" and attentionTime becomes 15.
                                attentionTime = minutes - Integer.parseInt(minutesLeft);
                                interruptCount++;
                                QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(activity);
                                builder.setTitle("专注放弃,请设置番茄钟名字");
                                builder.setPlaceholder("请命名");
                                builder.setInputType(InputType.TYPE_CLASS_TEXT);
                                // Continuing only closes the dialog. The countdown keeps running,
                                // and the raised interruptCount stays.
                                builder.addAction("继续计时", (dialog, which) -> {
                                    dialog.dismiss();
                                });
                                builder.addAction("结束", (dialog, which) -> {
                                    saveGiveUpRecord(builder,dialog,which);

                                });
                                builder.create().show();
                            } else {
                                startTimer();
                            }
                            break;
                        case R.id.record:
                            startActivity(new Intent(getContext(), RecordActivity.class));
                            break;
                    }
                }
                // Cleared after every dispatch, so a later ad close with no pending click does
                // nothing.
                pendingClickId = -1;
            }

            private void saveGiveUpRecord(QMUIDialog.EditTextDialogBuilder builder, QMUIDialog dialog, int which) {
                String name = builder.getEditText().getText().toString();
                // An empty name shows a toast and leaves the dialog open. A saved record gets
                // state "放弃", the interruption count and the computed attention time, and both
                // counters are reset to 0.
                if (name.isEmpty()) {
                    Toast.makeText(activity, "请输入名字", Toast.LENGTH_SHORT).show();
                } else {
                    stopTimer();
                    RecordModel record = new RecordModel();
                    record.setClock(name);
                    record.setSetTime(minutes);
                    record.setOffTime(interruptCount);
                    record.setState("放弃");
                    record.setAttentionTime(attentionTime);
                    record.save();
                    interruptCount = 0;
                    attentionTime = 0;
                    dialog.dismiss();
                    Toast.makeText(activity, "记录已保存", Toast.LENGTH_SHORT).show();
                    stopTimer();
                }
            }
        });

    }

    /**
     * Asks for a new duration. A number replaces minutes, resets the display and shows an ad.
     * Empty input closes the dialog with a toast. Non-numeric input keeps the dialog open. Any int
     * text, including 0 or a negative number, is stored as it is.
     */
    private void showSetTimeDialog() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getContext());
        builder.setTitle("请设置时间");
        builder.setPlaceholder("输入时长(分钟)");
        builder.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                String input = builder.getEditText().getText().toString();
                if (!TextUtils.isEmpty(input)) {
                    try {
                        minutes = Integer.parseInt(input);
                        // stopTimer ends the running countdown, which still counted the old duration,
                        // and shows the new one.
                        stopTimer();
                        Log.d("TAG", "onClick: " + minutes);
                        // By the time this ad closes, pendingClickId is already -1, so onAdClosed
                        // dispatches nothing for it.
                        showAd();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "请输入数字", Toast.LENGTH_SHORT).show();
                        // Returning before dismiss keeps the dialog open so the user can type
                        // again.
                        return;
                    }
                } else {
                    Toast.makeText(getContext(), "请输入数字", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @OnClick({R.id.cancel, R.id.set, R.id.record})
    public void onClick(View view) {
        // The action runs only after the ad closes, in onAdClosed.
        pendingClickId = view.getId();
        showAd();
    }


    private void startTimer() {
        // The button text marks the session as running for the next cancel click.
        btnCancel.setText("放弃");
        // Each session counts only its own interruptions.
        interruptCount = 0;
        timer = new Timer();
        // The duration is minutes × 60 × 1000 ms with a 1000 ms tick, so 60 minutes gives
        // 3,600,000 ms. The product is an int, so values above 35,791 minutes overflow.
        countDownTimer = new ViewCountDownTimer(
                minutes * 60 * 1000,
                1000) {
            @Override
            public void onFinish() {

                QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(activity);
                builder.setTitle("专注成功,请设置番茄钟名字");
                builder.setPlaceholder("请命名");
                builder.setInputType(InputType.TYPE_CLASS_TEXT);
                // "放弃记录" closes without saving. "确定" saves only with a non-empty name. Both end
                // the session.
                builder.addAction("放弃记录", (dialog, which) -> {
                    dialog.dismiss();
                    stopTimer();
                });
                builder.addAction("确定", (dialog, which) -> {
                    saveRecord(builder,dialog,which);
                });
                builder.create().show();
            }

            // A completed record stores the full minutes as attention time, state "已完成" and the
            // session's interruption count. An empty name only shows a toast.
            private void saveRecord(QMUIDialog.EditTextDialogBuilder builder, QMUIDialog dialog, int which) {
                String name = builder.getEditText().getText().toString();
                if (name.isEmpty()) {
                    Toast.makeText(activity, "请输入名字", Toast.LENGTH_SHORT).show();
                } else {
                    RecordModel record = new RecordModel();
                    record.setClock(name);
                    record.setSetTime(minutes);
                    record.setOffTime(interruptCount);
                    record.setState("已完成");
                    record.setAttentionTime(minutes);
                    record.save();
                    dialog.dismiss();
                    Toast.makeText(activity, "记录已保存", Toast.LENGTH_SHORT).show();
                    stopTimer();
                }
            }

        };

        // Receives the what = 1 messages from timerTask. handleMessage adds no handling beyond the
        // superclass.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        };
        countDownTimer.setTextView(tomatoView);
        countDownTimer.start();
        // The task first runs after 2000 ms and then every 1000 ms on the Timer's own thread,
        // which is why it hands its message to the handler.
        timer.schedule(timerTask, 2000, 1000);
    }

    /**
     * Null checks make this callable when no session exists. The display returns to the full
     * minutes and the button to its start text.
     */
    private void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (timer != null) {
            timer.cancel();
            stopCount++;
            timer = null;
        }
        tomatoView.setText(String.valueOf(minutes) + ":00");
        btnCancel.setText("开始关注");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen ends any running session without saving a record.
        stopTimer();
    }

}
