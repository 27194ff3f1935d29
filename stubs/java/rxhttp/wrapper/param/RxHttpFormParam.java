// Stand-in for RxHttp's generated RxHttpFormParam: a form POST whose JSON answer is parsed with Gson.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class RxHttpFormParam {
    private final HttpUrl url;
    private final FormBody.Builder form = new FormBody.Builder();

    RxHttpFormParam(HttpUrl url) {
        this.url = url;
    }

    public RxHttpFormParam add(String key, Object value) {
        form.add(key, String.valueOf(value));
        return this;
    }

    /**
     * Posts the form on an io thread when subscribed; an HTTP error or an unreadable body is an
     * onError.
     */
    public <T> Observable<T> asClass(Class<T> type) {
        Request request = new Request.Builder().url(url).post(form.build()).build();
        return Observable.fromCallable(() -> {
            try (Response response = RxHttp.client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " from " + url);
                }
                T result = new Gson().fromJson(response.body().string(), type);
                if (result == null) {
                    throw new IOException("empty answer from " + url);
                }
                return result;
            }
        }).subscribeOn(Schedulers.io());
    }
}
