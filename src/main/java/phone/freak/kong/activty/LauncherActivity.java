/*
 * Splash screen that fetches remote ad settings, writes them into static AdConstants fields, then
 * shows a full-screen splash ad or goes straight to MainActivity. initViews picks one of two
 * config requests. Each request, on success or after its retries run out, calls jumpAfterDelay,
 * which waits 500 ms and then calls initAdSdkAndShowSplash. That method skips ads when closeAd is
 * set; otherwise it initialises analytics and the ad SDK and calls loadSplashAd. The ad paths
 * (load error, timeout, skip, countdown end, missing view, SDK init failure) end in
 * startMainActivity, which also finishes this activity.
 */
package phone.freak.kong.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DefaultObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import phone.freak.kong.MainActivity;
import phone.freak.kong.R;
import phone.freak.kong.ad.AdConstants;
import phone.freak.kong.ad.AdSdkManager;
import phone.freak.kong.ad.AdSizeUtil;
import phone.freak.kong.base.BaseActivity;
import phone.freak.kong.entity.AdConfigModel;

public class LauncherActivity extends BaseActivity {

    /**
     * Bound by LauncherActivity_ViewBinding. It holds the splash ad view and is emptied again in
     * onDestroy.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer; //开屏广告容器
    /**
     * Created fresh by each loadSplashAd call, from the ad manager, for this activity.
     */
    private TTAdNative adNative;
    /**
     * Attempt counter shared by fetchAdConfig and fetchAppConfig. It starts at 1 and a failing
     * request is retried until the counter exceeds 2, so at most three requests are sent before
     * moving on.
     */
    private int retryCount = 1;
    /**
     * When true, loadSplashAd asks for an ad four fifths of the screen height.
     */
    private boolean shrinkAdSize = false;//是否缩小开屏广告尺寸

    /**
     * Shared exit of the ad paths. Finishing here keeps Back in MainActivity from returning to the
     * splash.
     */
    private void startMainActivity() {
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    /**
     * Posts the config key from AdConstants and turns the reply into the ad switch and the two ad
     * limits. The reply is delivered on the main thread and tied to this activity's lifecycle
     * through RxLife, and each outcome continues to jumpAfterDelay.
     */
    private void fetchAdConfig() {
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", AdConstants.getConfigKey());
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel data) {
                // A non-200 code, or a body with no map, falls back to the reply's own closeAd
                // flag, where only 1 closes ads.
                if (data.getCode() == 200) {
                    Map<String, String> dataMap = data.getObj();
                    if (dataMap != null) {
                        String status = dataMap.get("status");
                        // The map entry keyed by the channel string resource decides closing. With
                        // status "0" and an entry of "1.1" (any case), ads close outright.
                        if ("0".equals(status) && "1.1".equalsIgnoreCase(dataMap.get(getString(R.string.channel)))) {
                            //若是默认状态下关闭广告页面
                            AdConstants.closeAd = true;
                        } else {
                            String channel = getString(R.string.channel);
                            // For the two channels named here, a server closeAd other than -1
                            // wins; -1 means no override, so the channel entry decides instead.
                            // Example: entry "1.1" with closeAd -1 gives closeAd true, while the
                            // same entry with closeAd 0 on one of these channels gives false.
                            if (data.getCloseAd() != -1 && ("huawei".equals(channel) || "vivo".equals(channel))) {
                                AdConstants.closeAd = data.getCloseAd() == 1;
                            } else {
                                AdConstants.closeAd = "1.1".equalsIgnoreCase(dataMap.get(getString(R.string.channel)));
                            }
                        }
                        // Status "0" forces the loosest limits, 10 and 8, whatever vacation the
                        // reply holds. Otherwise vacation 0, 1 or 2 maps to 10/8, 3/3 or 1/1, and
                        // any other value keeps the limits AdConstants already holds.
                        AdConstants.vacation = data.getVacation();
                        if ("0".equals(status)) {
                            AdConstants.vacation = 0;
                            AdConstants.firstLimit = 10;
                            AdConstants.secondLimit = 8;
                        } else {
                            switch (AdConstants.vacation) {
                                case 0:
                                    AdConstants.firstLimit = 10;
                                    AdConstants.secondLimit = 8;
                                    break;
                                case 1:
                                    AdConstants.firstLimit = 3;
                                    AdConstants.secondLimit = 3;
                                    break;
                                case 2:
                                    AdConstants.firstLimit = 1;
                                    AdConstants.secondLimit = 1;
                                    break;
                            }
                        }
                        // A non-empty numeric value under this key replaces firstLimit. A
                        // non-numeric one is only logged, and the earlier limit stays.
                        String meizu = dataMap.get("meizu");
                        if (!TextUtils.isEmpty(meizu)) {
                            try {
                                AdConstants.firstLimit = Integer.parseInt(meizu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // Same rule, applied to secondLimit.
                        String baidu = dataMap.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                AdConstants.secondLimit = Integer.parseInt(baidu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // Applied last, so "1" or "2" here overrides both the reply's vacation and
                        // the numeric overrides above. Example: status "1", vacation 0 and a first
                        // override of "5" give firstLimit 5, but a value of "2" here then sets it
                        // to 1.
                        String wandoujia = dataMap.get("wandoujia");
                        if ("1".equals(wandoujia)) {
                            AdConstants.vacation = 1;
                            AdConstants.firstLimit = 3;
                            AdConstants.secondLimit = 3;
                        } else if ("2".equals(wandoujia)) {
                            AdConstants.vacation = 2;
                            AdConstants.firstLimit = 1;
                            AdConstants.secondLimit = 1;
                        }
                    } else {
                        AdConstants.closeAd = data.getCloseAd() == 1;
                    }
                } else {
                    AdConstants.closeAd = data.getCloseAd() == 1;
                }
                // Runs after every reply, whichever branch was taken.
                jumpAfterDelay();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable error) {
                // Trace with retryCount starting at 1: the first failure sets it to 2 and retries,
                // and the second sets 3 and retries. The third sees 3 > 2 and proceeds without new
                // settings, leaving AdConstants as it was.
                if (retryCount > 2) {
                    jumpAfterDelay();
                } else {
                    ++retryCount;
                    fetchAdConfig();
                }
            }
        });
    }

    /**
     * Initialises analytics with the app key and the channel string, with page views collected
     * automatically.
     */
    private void initUmengAnalytics() {
        UMConfigure.init(this, AdConstants.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Entered from jumpAfterDelay once the config step ends. Analytics is only initialised when
     * ads are on.
     */
    private void initAdSdkAndShowSplash() {
        if (!AdConstants.closeAd) {
            initUmengAnalytics();
            Log.i("广告TAG", "开始初始化");
            // Reuses an SDK already initialised earlier in the process. Otherwise it waits for the
            // init callback before loading.
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                AdSdkManager.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int i, String s) {
                        Log.i("广告TAG", "初始化失败");
                        // Records ads as closed for the rest of the process, then moves on without
                        // an ad.
                        AdConstants.closeAd = true;
                        startMainActivity();
                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }
                });
            }
        } else {
            startMainActivity();
        }
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        //创建开屏广告请求参数AdSlot,具体参数含义参考文档
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // Express size is in dp and image size in pixels, both taken from the full screen. With
        // shrinkAdSize only the heights drop to four fifths; for example, 2400 px becomes 1920 px
        // and 800 dp becomes 640 dp.
        float expressWidth = AdSizeUtil.getScreenWidthDp(this);
        int imageWidth = AdSizeUtil.getScreenWidth(this);
        int imageHeight = AdSizeUtil.getScreenHeight(this);
        float expressHeight = AdSizeUtil.px2dp(this, imageHeight);
        if (shrinkAdSize) {//适当缩小开屏广告尺寸
            expressHeight = 4 * expressHeight / 5;
            imageHeight = (int) (imageHeight * 4 / 5.0F);
        }
        // The SDK is initialised by this point, through either branch of initAdSdkAndShowSplash.
        adNative = AdSdkManager.getAdManager().createAdNative(this);
        // Uses the splash code id from AdConstants; jumpAfterDelay closes ads instead of
        // requesting when that id is empty.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConstants.getSplashCodeId())
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .build();
        //请求开屏广告并添加到布局中
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            // Load errors and the 3000 ms timeout passed below both skip the ad and go straight to
            // MainActivity.
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
                startMainActivity();
            }

            @Override
            public void onTimeout() {
                startMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                //展示广告，并且将广告设置到开屏容器中
                // An ad that arrives after a timeout or error has already started MainActivity is
                // dropped, so MainActivity is not started twice.
                if (ad == null || isFinishing()) {
                    return;
                }
                View view = ad.getSplashView();
                // With no view, it goes on to MainActivity instead of adding the view.
                if (view != null && mSplashContainer != null) {
                    // Clearing first keeps a single ad view in the container.
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // With ads marked closed, the ad is still shown, but the container and its
                    // view are disabled so taps do nothing.
                    if (AdConstants.closeAd) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    startMainActivity();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        startMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        startMainActivity();
                    }
                });
                // Only ads reporting interaction type 4 get a download listener. It notes the
                // first active-progress callback and does nothing on the others.
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean active = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!active) {
                                active = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }

            }
        }, 3000);
    }

    /**
     * Request sent under a fixed key, used when initViews does not pick fetchAdConfig. Besides the
     * ad switch and limits, it stores the app name and five further config strings in AdConstants.
     */
    private void fetchAppConfig() {
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", "phone.freak.kong");
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel data) {
                if (data.getCode() == 200) {
                    Map<String, String> dataMap = data.getObj();
                    if (dataMap != null) {
                        AdConstants.setAppName(dataMap.get("appName"));
                        AdConstants.setHuaweiConfig(dataMap.get("huawei"));
                        AdConstants.setVivoConfig(dataMap.get("vivo"));
                        AdConstants.setXiaomiConfig(dataMap.get("xiaomi"));
                        AdConstants.setOppoConfig(dataMap.get("oppo"));
                        AdConstants.setThreeConfig(dataMap.get("three"));
                        String channel = getString(R.string.channel);
                        // Unlike fetchAdConfig, there is no status "0" shortcut for closing. A
                        // server closeAd other than -1 decides for the two named channels;
                        // otherwise a channel entry equal to "1.1" closes ads.
                        if (data.getCloseAd() != -1 && ("huawei".equals(channel) || "vivo".equals(channel))) {
                            AdConstants.closeAd = data.getCloseAd() == 1;
                        } else {
                            AdConstants.closeAd = "1.1".equalsIgnoreCase(dataMap.get(getString(R.string.channel)));
                        }
                        AdConstants.vacation = data.getVacation();
                        String status = dataMap.get("status");
                        if ("0".equals(status)) {
                            AdConstants.vacation = 0;
                            AdConstants.firstLimit = 10;
                            AdConstants.secondLimit = 8;
                        } else {
                            // Same limit table as fetchAdConfig except vacation 1, which gives
                            // firstLimit 4 rather than 3. The overrides below still run
                            // afterwards.
                            switch (AdConstants.vacation) {
                                case 0:
                                    AdConstants.firstLimit = 10;
                                    AdConstants.secondLimit = 8;
                                    break;
                                case 1:
                                    AdConstants.firstLimit = 4;
                                    AdConstants.secondLimit = 3;
                                    break;
                                case 2:
                                    AdConstants.firstLimit = 1;
                                    AdConstants.secondLimit = 1;
                                    break;
                            }
                        }
                        String meizu = dataMap.get("meizu");
                        if (!TextUtils.isEmpty(meizu)) {
                            try {
                                AdConstants.firstLimit = Integer.parseInt(meizu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        String baidu = dataMap.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                AdConstants.secondLimit = Integer.parseInt(baidu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // As in fetchAdConfig, this key is applied last and wins, so vacation 1
                        // set here yields 3 and 3, not the 4 and 3 from the table above.
                        String wandoujia = dataMap.get("wandoujia");
                        if ("1".equals(wandoujia)) {
                            AdConstants.vacation = 1;
                            AdConstants.firstLimit = 3;
                            AdConstants.secondLimit = 3;
                        } else if ("2".equals(wandoujia)) {
                            AdConstants.vacation = 2;
                            AdConstants.firstLimit = 1;
                            AdConstants.secondLimit = 1;
                        }
                    } else {
                        AdConstants.closeAd = data.getCloseAd() == 1;
                    }
                } else {
                    AdConstants.closeAd = data.getCloseAd() == 1;
                }
                jumpAfterDelay();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable error) {
                // Same three-attempt limit as fetchAdConfig, counted in the shared retryCount.
                if (retryCount > 2) {
                    jumpAfterDelay();
                } else {
                    ++retryCount;
                    fetchAppConfig();

                }
            }
        });
    }

    /**
     * Common continuation after the config step. An empty splash code id forces closeAd so that no
     * ad is requested, then initAdSdkAndShowSplash runs after 500 ms on the calling thread's
     * looper.
     */
    private void jumpAfterDelay() {
        if (TextUtils.isEmpty(AdConstants.getSplashCodeId())) {
            AdConstants.closeAd = true;
        }
        new Handler().postDelayed(() -> initAdSdkAndShowSplash(), 500);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        // When the launch only brought an existing task to the front, this instance closes at once
        // instead of running the splash again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // The counters measured against firstLimit and secondLimit start from zero on each splash
        // run.
        AdConstants.firstCount = 0;
        AdConstants.secondCount = 0;
        // The ad-specific request is used only when the config key is not "1" and a splash code id
        // exists; otherwise the fixed-key request runs.
        if (!"1".equals(AdConstants.getConfigKey()) && !TextUtils.isEmpty(AdConstants.getSplashCodeId())) {
            fetchAdConfig();
        } else {
            fetchAppConfig();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Disables the exit animation for every finish, including the brought-to-front early exit
        // and the hand-off to MainActivity.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so this runs ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Detaches the ad view from the container before the activity is destroyed.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
