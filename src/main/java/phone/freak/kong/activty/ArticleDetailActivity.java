/*
 * Displays one article whose HTML comes from a file path passed in the launching intent. initViews
 * reads the text through AssetLoader. loadArticle then rewrites the markup on a background thread
 * with Jsoup: images are sized to full width, link targets are stripped, and elements of class
 * reply-read are removed. The result is posted back to the UI thread for the web view. The loading
 * tip shown before the thread starts is dismissed on both the success and the failure path.
 */
package phone.freak.kong.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import phone.freak.kong.R;
import phone.freak.kong.ad.BaseAdActivity;
import phone.freak.kong.entity.ArticleModel;
import phone.freak.kong.util.AssetLoader;
import phone.freak.kong.view.ProgressWebView;

public class ArticleDetailActivity extends BaseAdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Sends the model as a Serializable extra and the file path as a separate string. initViews
     * reads both.
     */
    public static void start(Context context, ArticleModel articleModel) {
        Intent starter = new Intent(context, ArticleDetailActivity.class);
        starter.putExtra("model", articleModel);
        starter.putExtra("filePath", articleModel.filePath);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initViews() {
        topBar.addRightImageButton(R.mipmap.back_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Requires the "model" extra from start; without it, the title lookup throws a
        // NullPointerException.
        ArticleModel articleModel = (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(articleModel.title);
        // The file is read here on the main thread; only the Jsoup rewrite runs on the worker
        // thread.
        loadArticle(AssetLoader.loadText(getIntent().getStringExtra("filePath")));

        // The banner is requested right away, not after the article finishes loading.
        showBanner(bannerView);
    }

    //加载文章详情
    private void loadArticle(final String reqHtml) {
        // Stays up until one of the runnables posted from the worker dismisses it.
        showLoadingTip("加载中...");

        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document doc = Jsoup.parse(reqHtml);
                    Elements elements = doc.getElementsByTag("img");
                    for (Element element : elements) {
                        // Dropping the inline style removes any fixed size, so a width of 100%
                        // with auto height fits each image to the view width and keeps its
                        // proportions.
                        element.removeAttr("style");
                        element.attr("width", "100%").attr("height", "auto");
                    }
                    Elements linkElements = doc.getElementsByTag("a");
                    for (Element element : linkElements) {
                        // Anchors stay as text but lose their targets, so taps on them do not
                        // navigate.
                        element.removeAttr("href");
                    }
                    Elements aElements = doc.getElementsByClass("reply-read");
                    if (aElements != null) {
                        aElements.remove();
                    }

                    final String html = doc.html();

                    // The dialog and the web view are changed on the UI thread, where post queues
                    // this runnable.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    // Any exception while parsing or rebuilding the HTML leaves the web view
                    // unloaded and shows a fail tip instead.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            showFailTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        };
        thread.start();
    }
}
