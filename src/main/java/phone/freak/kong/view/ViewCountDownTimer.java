/*
 * Writes each tick into the attached TextView; subclasses still supply onFinish.
 */
package phone.freak.kong.view;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * A countdown that shows the time left in its TextView as mm:ss.
 */
public abstract class ViewCountDownTimer extends CountDownTimer {
    private TextView textView;

    public ViewCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (textView != null) {
            // Whole seconds, truncated: 125000 ms left shows 02:05 and 999 ms shows 00:00. With no
            // view attached, ticks show nothing.
            long seconds = millisUntilFinished / 1000;
            textView.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        }
    }
}
