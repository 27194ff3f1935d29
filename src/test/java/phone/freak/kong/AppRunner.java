/*
 * Gives tests one way to start activities, advance the main looper, find views and click them, so
 * each test reads like a user session. Activities are started by hand from the intents the app
 * queued, one at a time. Most helpers idle the main looper after acting, so posted work has run
 * before the next assertion.
 */
package phone.freak.kong;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import phone.freak.kong.ad.AdConstants;

/**
 * Runs the app on Robolectric as Android does: the manifest's launcher activity first, then each
 * activity that a screen starts.
 */
public final class AppRunner {

    /**
     * Starts stubs/server/ConfigServer.java on a free port with the given data and points the app
     * at it; call before the app starts.
     */
    public static void startConfigServer(File data) throws Exception {
        // Runs the server in a child JVM in single-file source mode, with 0 as its port argument.
        String java = System.getProperty("java.home") + "/bin/java";
        Process server = new ProcessBuilder(java, "stubs/server/ConfigServer.java", "0", data.getPath())
                .redirectErrorStream(true).start();
        // The hook stops the child process when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Blocks until the server prints its first line, which must contain the base URL starting
        // at http; stderr is merged, so an error line would arrive here too.
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        // AppInitializer reads this property when the app sets up RxHttp, so the app must start
        // after this call.
        System.setProperty("api.baseUrl", line.substring(line.indexOf("http")));
    }

    /** The ad settings of a fresh process, as the app starts with them. */
    public static void freshAdSettings() {
        // Mirrors the field initializers of AdConstants; keep both in step when a default changes.
        AdConstants.adDisabled = false;
        AdConstants.closeAd = false;
        AdConstants.vacation = 0;
        AdConstants.firstCount = 0;
        AdConstants.secondCount = 0;
        AdConstants.firstLimit = 10;
        AdConstants.secondLimit = 8;
    }

    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, as a home screen would send
        // it.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            // The class comes from the intent's component, so the intent must name one; setup
            // takes the activity through create, start and resume until it is visible.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the next activity that the app starts, and starts it. */
    public static <T extends Activity> T next() {
        Application app = RuntimeEnvironment.getApplication();
        // Peeks first so the intent stays queued while waiting, then takes it off the queue.
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return start(shadowOf(app).getNextStartedActivity());
    }

    /** Runs the main looper, moving its clock on, until the condition holds. */
    public static void idleUntil(BooleanSupplier done) {
        // Fifteen seconds of real time, not looper time, bound the wait.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each round moves the looper clock 100 ms so delayed posts fire, then sleeps 5 ms of
            // real time so work on other threads can progress.
            idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks the view under root that shows the text. */
    public static void click(View root, String text) {
        // Matches the exact text, so a label with extra spaces or a different case won't match.
        View view = find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        assertNotNull("no view shows " + text, view);
        click(view);
    }

    public static void click(View view) {
        view.performClick();
        // Idles the main looper so whatever the click posted has run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, Predicate<View> wanted) {
        // Searches depth-first, parent before children, so the first match in layout order wins;
        // null means nothing matched.
        if (wanted.test(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), wanted);
                if (found != null) {
                    return (T) found;
                }
            }
        }
        return null;
    }

    /** Types the text into the latest dialog's field and clicks its action. */
    public static void answerDialog(String text, String action) {
        View dialog = dialogView();
        // Only the dialog's first EditText gets the text.
        EditText field = find(dialog, v -> v instanceof EditText);
        field.setText(text);
        click(dialog, action);
    }

    /** MainActivity, started as the launcher starts it, on that tab. */
    public static MainActivity mainOnTab(int tab) {
        MainActivity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Idles a second after selecting so the tab change has run.
        main.tabSegment.selectTab(tab);
        idleFor(Duration.ofSeconds(1));
        return main;
    }

    /** The view of main's tab page that is the fragment of that class. */
    public static View page(MainActivity main, Class<?> fragmentClass) {
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(fragment)) {
                // The first fragment of that class wins; its view is null until the view has been
                // created.
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + fragmentClass.getSimpleName());
    }

    /** Clicks the row at that position of the list. */
    public static void clickRow(View list, int position) {
        // The row must already be laid out, or there is no view holder for that position.
        click(((androidx.recyclerview.widget.RecyclerView) list).findViewHolderForAdapterPosition(position).itemView);
    }

    /** The title in the top bar under root. */
    public static String title(View root) {
        com.qmuiteam.qmui.widget.QMUITopBarLayout topBar = find(root, v -> v instanceof com.qmuiteam.qmui.widget.QMUITopBarLayout);
        return topBar.getTitleView().getText().toString();
    }

    public static View dialogView() {
        // Needs a dialog to have been shown; with none, this throws.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
