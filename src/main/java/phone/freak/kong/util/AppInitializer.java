/*
 * Configures the single OkHttp client that RxHttp uses, with ten-second connect and read timeouts,
 * and picks the default domain.
 */
package phone.freak.kong.util;

import android.app.Application;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import phone.freak.kong.entity.ApiConfig;
import rxhttp.wrapper.param.RxHttp;

/**
 * Sets up the HTTP layer. The system property api.baseUrl, when set, replaces ApiConfig.baseUrl as
 * the domain that relative request paths resolve against.
 */
public class AppInitializer {

    public static void init(Application app) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        RxHttp.init(client);
        // The property is read once here, so it must be set before init runs, as
        // AppRunner.startConfigServer does in tests.
        RxHttp.setDefaultDomain(System.getProperty("api.baseUrl", ApiConfig.baseUrl));
    }
}
