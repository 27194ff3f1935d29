/*
 * Shows one of three bundled HTML documents in a WebView, chosen by the integer "type" extra.
 * After each page loads, it calls two page-side JavaScript functions, passing the company name and
 * app name string resources. startPrivacyActivity is the entry point that sets that extra.
 */
package phone.freak.kong.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import phone.freak.kong.R;
import phone.freak.kong.base.BaseActivity;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * A type of 0 opens the privacy policy, 2 opens the purchase notes, and any other value opens
     * the user agreement.
     */
    public static void startPrivacyActivity(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initViews() {
        // A missing extra reads as 0, which selects the privacy policy.
        int type = getIntent().getIntExtra("type", 0);

        // JavaScript must be on for the evaluateJavascript calls in onPageFinished to run the
        // page's functions.
        webView.getSettings().setJavaScriptEnabled(true);//设置webview为可执行JS
        //设置WebViewClient，页面加载完成后向页面传入公司名和应用名
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                String company = getString(R.string.companyname);
                // The name is wrapped in single quotes to form a string argument, and the value
                // the script returns is ignored.
                String content = "setCompany('" + company + "')";

                webView.evaluateJavascript(content, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });

                String appName = getString(R.string.app_name);
                String txt = "textModify('" + appName + "')";

                webView.evaluateJavascript(txt, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });

            }
        });

        if (type == 0) {
            topBar.setTitle("隐私政策");
            webView.loadUrl("file:///android_asset/privacy_policy.html");
        } else if (type == 2) {
            topBar.setTitle("购买须知");
            webView.loadUrl("file:///android_asset/vip.html");
        } else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        // The right-hand button closes the page.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
