/*
 * Initializes process-wide state at startup. MultiDex is installed when the base context attaches.
 * onCreate then stores the instance and initializes the database library, swipe-back activity
 * tracking, the app's own initializer, and analytics pre-initialization with a channel string.
 */
package phone.freak.kong;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

import phone.freak.kong.ad.AdConstants;
import phone.freak.kong.util.AppInitializer;

public class App extends Application {

    private static App instance;

    public static App getContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first, so code later in onCreate that calls getContext gets this instance rather
        // than null.
        instance = this;

        LitePal.initialize(this);

        QMUISwipeBackActivityManager.init(this);

        AppInitializer.init(this);

        UMConfigure.preInit(this, AdConstants.umengAppKey, getString(R.string.channel));
    }
}
