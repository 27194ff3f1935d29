/*
 * Test screen that opens a media picker from four buttons and writes the outcome into its top bar
 * title. onAttach registers the picker contract and keeps the launcher; each button builds a
 * MediaPickRequest whose request code tells the callback what was asked for. On success the
 * callback looks up the top bar and sets its title to the path of the single picked image or to a
 * count of picked items. Views are fetched through findCachedView, whose map cache is emptied in
 * onDestroyView.
 */
package phone.freak.kong.fragment;

import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaPickContract;
import com.quexin.pickmedialib.MediaPickRequest;
import com.quexin.pickmedialib.MediaPickResult;

import java.util.HashMap;

import phone.freak.kong.R;
import phone.freak.kong.ViewIds;
import phone.freak.kong.base.BaseFragment;

public final class TestFragment extends BaseFragment {

    /**
     * Set in onAttach and null before then, which each click handler checks.
     */
    private ActivityResultLauncher<MediaPickRequest> resultLauncher;
    private HashMap<Integer, View> cachedViews;

    /**
     * Static accessor through which the anonymous click listeners reach the private launcher.
     */
    public static final ActivityResultLauncher<MediaPickRequest> getResultLauncher(TestFragment fragment) {
        return fragment.resultLauncher;
    }

    /**
     * Static wrapper around showMessage, called from the picker callback.
     */
    public static final void updateTitle(TestFragment fragment, View view, String message) {
        fragment.showMessage(view, message);
    }

    // The result handler hands the top bar in as the view.
    private void showMessage(View view, String message) {
        ((QMUITopBarLayout) view).setTitle(message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void setupButtons() {
        ((QMUITopBarLayout) this.findCachedView(ViewIds.topBar)).setTitle(R.string.app_name);
        // Code 1 asks for one image; its result title is the path of the first picked item.
        this.findCachedView(ViewIds.pickImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityResultLauncher<MediaPickRequest> launcher = TestFragment.getResultLauncher(TestFragment.this);
                if (launcher != null) {
                    MediaPickRequest request = new MediaPickRequest();
                    request.image();
                    request.requestCode(1);
                    launcher.launch(request);
                }
            }
        });
        // Code 2 allows up to nine images and is reported as a count, e.g. picking three gives
        // 选择了3张图片 ("selected 3 images").
        this.findCachedView(ViewIds.pickImages).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityResultLauncher<MediaPickRequest> launcher = TestFragment.getResultLauncher(TestFragment.this);
                if (launcher != null) {
                    MediaPickRequest request = new MediaPickRequest();
                    request.image();
                    request.maxCount(9);
                    request.requestCode(2);
                    launcher.launch(request);
                }
            }
        });
        // Same as the multi-image button but for videos under code 3.
        this.findCachedView(ViewIds.pickVideos).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityResultLauncher<MediaPickRequest> launcher = TestFragment.getResultLauncher(TestFragment.this);
                if (launcher != null) {
                    MediaPickRequest request = new MediaPickRequest();
                    request.video();
                    request.maxCount(9);
                    request.requestCode(3);
                    launcher.launch(request);
                }
            }
        });
        // Audio under code 4, also capped at nine items.
        this.findCachedView(ViewIds.pickAudios).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityResultLauncher<MediaPickRequest> launcher = TestFragment.getResultLauncher(TestFragment.this);
                if (launcher != null) {
                    MediaPickRequest request = new MediaPickRequest();
                    request.audio();
                    request.maxCount(9);
                    request.requestCode(4);
                    launcher.launch(request);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // registerForActivityResult has to run before the fragment is created, which onAttach
        // satisfies; registering after that throws.
        this.resultLauncher = this.registerForActivityResult(new MediaPickContract(), new ActivityResultCallback<MediaPickResult>() {
            @Override
            public final void onActivityResult(MediaPickResult result) {
                // When isSuccess is false the title is left unchanged.
                if (result.isSuccess()) {
                    int requestCode = result.getRequestCode();
                    TestFragment fragment;
                    QMUITopBarLayout topBar;
                    String message;
                    // Codes 2 to 4 differ only in the suffix; any other code returns without
                    // touching the title.
                    if (requestCode != 1) {
                        String suffix;
                        if (requestCode == 2) {
                            suffix = "张图片";
                        } else if (requestCode == 3) {
                            suffix = "个视频";
                        } else if (requestCode == 4) {
                            suffix = "个音频";
                        } else {
                            return;
                        }
                        fragment = TestFragment.this;
                        topBar = (QMUITopBarLayout) fragment.findCachedView(ViewIds.topBar);
                        StringBuilder builder = new StringBuilder();
                        builder.append("选择了");
                        // The count is the size of the result list, so three videos under code 3
                        // give 选择了3个视频.
                        builder.append(result.getResultData().size());
                        message = builder.append(suffix).toString();
                    } else {
                        fragment = TestFragment.this;
                        topBar = (QMUITopBarLayout) fragment.findCachedView(ViewIds.topBar);
                        // Code 1 reads only the first item, so its result list must hold at least
                        // one entry.
                        message = result.getResultData().get(0).getPath();
                    }
                    TestFragment.updateTitle(fragment, topBar, message);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * Called from onDestroyView so views from a destroyed layout are not handed out once a new one
     * is built.
     */
    public void clearViewCache() {
        HashMap<Integer, View> views = this.cachedViews;
        if (views != null) {
            views.clear();
        }
    }

    // Looks a view up by id once and keeps it for later calls.
    public View findCachedView(int id) {
        // The map is created lazily on the first lookup.
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap<>();
        }
        View view = this.cachedViews.get(id);
        if (view == null) {
            View root = this.getView();
            // Without a root view the lookup returns null and caches nothing.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // An id that is not found caches null, and since get then returns null, the next call
            // searches again.
            this.cachedViews.put(id, view);
        }
        return view;
    }
}
