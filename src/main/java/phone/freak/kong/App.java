package phone.freak.kong;

import android.app.Application;
import android.content.Context;

import com.qmuiteam.qmui.arch.e_2;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

import phone.freak.kong.ad.AdConstants;
import phone.freak.kong.util.AppInitializer;

public class App extends Application {

    private static App instance;

    /**
     * Returns null until onCreate has run, including during attachBaseContext.
     */
    public static App getContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        e.o.a.l(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first in onCreate so the initializers below can already reach getContext().
        instance = this;

        g.c.a.a.a(true);

        LitePal.initialize(this);

        e_2.d(this);

        AppInitializer.init(this);

        // Takes the app key and the channel string read from resources.
        UMConfigure.preInit(this, AdConstants.umengAppKey, getString(R.string.channel));
    }
}
