/*
 * Holds ad state as process-wide statics that other classes read and write directly. The switches
 * feed isAdOff, and the counters track how many full-screen ads this launch has shown against
 * their limits. Only a new process resets the counters, so each limit caps a whole launch.
 */
package phone.freak.kong.ad;

/**
 * Ad settings: the app's own switch, what the config server says (LauncherActivity writes it) and
 * the full-screen ad counts of this launch.
 */
public class AdConstants {
    public static final String umengAppKey = "6201ddd10e45f3cf80acee58";
    /** The app's own switch: true shows no ad at all, whatever the server says. */
    public static boolean adDisabled = false;
    /**
     * Set from the server; either it or adDisabled turns every ad off.
     */
    public static boolean closeAd = false;
    public static int vacation = 0;
    /** Full-screen ads per launch: firstLimit from the fragments' gate, secondLimit from activities. */
    public static int firstLimit = 10;
    public static int secondLimit = 8;
    /**
     * AdFragment.showAd raises this once per ad shown, and its gate stops trying once the count
     * reaches firstLimit.
     */
    public static int firstCount = 0;
    /**
     * BaseAdActivity.showInterstitialAd raises this before each load, so a load that fails still
     * counts.
     */
    public static int secondCount = 0;

    static String configKey = "phone.freak.kong.ad";
    static String splashCodeId = "887000001";

    private static String appName;
    private static String huaweiConfig;
    private static String vivoConfig;
    private static String xiaomiConfig;
    private static String oppoConfig;
    private static String threeConfig;

    public static boolean isAdOff() {
        return adDisabled || closeAd;
    }

    public static String getConfigKey() {
        return configKey;
    }

    public static String getSplashCodeId() {
        return splashCodeId;
    }

    /**
     * These setters only store the strings they are given in the private fields.
     */
    public static void setAppName(String appName) {
        AdConstants.appName = appName;
    }

    public static void setHuaweiConfig(String huaweiConfig) {
        AdConstants.huaweiConfig = huaweiConfig;
    }

    public static void setVivoConfig(String vivoConfig) {
        AdConstants.vivoConfig = vivoConfig;
    }

    public static void setXiaomiConfig(String xiaomiConfig) {
        AdConstants.xiaomiConfig = xiaomiConfig;
    }

    public static void setOppoConfig(String oppoConfig) {
        AdConstants.oppoConfig = oppoConfig;
    }

    public static void setThreeConfig(String threeConfig) {
        AdConstants.threeConfig = threeConfig;
    }
}
