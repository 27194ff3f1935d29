/*
 * Base for the app's activities. onCreate sets the status bar mode, applies the enter transition,
 * then calls onPreCreate, inflates getLayoutResId, binds ButterKnife views and finally calls
 * initViews, so subclasses can use bound views only from initViews on. It also offers a loading
 * dialog that the subclass must dismiss itself, and success and fail tips that close after one
 * second. onDestroy clears the EventBus registration and both dialogs.
 */
package phone.freak.kong.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import phone.freak.kong.R;

public abstract class BaseActivity extends QMUIActivity {
    /**
     * Both are set to this activity in onCreate, for subclasses to use in listeners and dialog
     * builders.
     */
    protected Context context;
    protected BaseActivity activity;
    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;

    protected abstract void initViews();
    protected abstract int getLayoutResId();

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the back animation replaces the default exit transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses return false from isTranslucentStatusBar to take the setStatusBarDarkMode branch
        // instead of setStatusBarLightMode.
        if (isTranslucentStatusBar()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }

        this.context = this;
        this.activity = this;

        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        // onPreCreate runs before the layout is inflated. Work that needs views belongs in
        // initViews.
        onPreCreate();
        setContentView(getLayoutResId());
        // Binding must follow setContentView, because the annotated views exist only once the
        // layout is inflated.
        ButterKnife.bind(this);

        initViews();
    }

    protected boolean isTranslucentStatusBar() {
        return true;
    }

    protected void onPreCreate() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 1025 reaches onSystemPermissionBack. Other codes get the
        // default handling alone.
        if (requestCode == 1025) {
            onSystemPermissionBack();
        }
    }

    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    protected void showLoadingTip(String tip) {
        // The field keeps only the newest dialog, so dismissLoadingDialog reaches just the dialog
        // from the latest call.
        loadingDialog = null;
        QMUITipDialog.Builder tipBuilder = new QMUITipDialog.Builder(this);
        tipBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        tipBuilder.setTipWord(tip);
        loadingDialog = tipBuilder.create();
        loadingDialog.show();
    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void showSuccessTip(View v, String tip) {
        QMUITipDialog.Builder tipBuilder = new QMUITipDialog.Builder(this);
        tipBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        tipBuilder.setTipWord(tip);
        tipDialog = tipBuilder.create();
        tipDialog.show();
        // The dismissal is posted on v, so it runs on the UI thread 1000 ms later and closes
        // whatever tipDialog is current at that moment.
        v.postDelayed(() -> dismissTipDialog(), 1000);
    }

    protected void showFailTip(View v, String tip) {
        QMUITipDialog.Builder tipBuilder = new QMUITipDialog.Builder(this);
        tipBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        tipBuilder.setTipWord(tip);
        tipDialog = tipBuilder.create();
        tipDialog.show();
        v.postDelayed(() -> dismissTipDialog(), 1000);
    }

    private void dismissTipDialog() {
        // The null check covers a dialog already cleared in onDestroy. isShowing skips a tip that
        // is already closed.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters only when registered, so subclasses that never subscribe pass through
        // untouched.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Nulling the fields after cancel means a delayed dismissTipDialog that runs after
        // destruction finds nothing to dismiss.
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }

    }
}
