// Stand-in for RxHttp (com.github.liujingxing.rxhttp is not served): form requests on an
// OkHttpClient, relative urls resolved against the default domain.
package rxhttp.wrapper.param;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class RxHttp {
    static OkHttpClient client = new OkHttpClient();
    private static String defaultDomain;

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setDefaultDomain(String domain) {
        defaultDomain = domain;
    }

    public static RxHttpFormParam postForm(String url, Object... formatArgs) {
        String path = formatArgs.length == 0 ? url : String.format(url, formatArgs);
        HttpUrl absolute = HttpUrl.parse(path);
        return new RxHttpFormParam(absolute != null ? absolute : HttpUrl.get(defaultDomain).resolve(path));
    }
}
