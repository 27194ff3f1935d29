/*
 * Builds the main screen: a strip of four titled icon tabs over a pager of four fragments, plus a
 * banner ad slot. initViews runs initTabs, then initPager, then initAd. Tabs are added by hand
 * rather than generated from the adapter, so tab i selects page i only while the addTab order in
 * initTabs matches the order in which initPager adds fragments. Swiping is turned off, so tapping
 * a tab is the only way to change page.
 */
package phone.freak.kong;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import phone.freak.kong.ad.AdConstants;
import phone.freak.kong.ad.AdManager;
import phone.freak.kong.ad.BaseAdActivity;
import phone.freak.kong.base.BaseFragment;
import phone.freak.kong.fragment.HomeFrament;
import phone.freak.kong.fragment.SettingFragment;
import phone.freak.kong.fragment.Tab2Frament;
import phone.freak.kong.fragment.Tab3Frament;

public class MainActivity extends BaseAdActivity {

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;

    /**
     * Pages in tab order; index 0 is the first tab's page.
     */
    private ArrayList<BaseFragment> fragments;

    private Map<BaseFragment, Integer> map = new HashMap<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // Fade animations for the transition into this activity.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initPager();

        initAd();
    }

    private void initAd() {
        // With ads disabled, nothing is attached or loaded and bannerView stays empty.
        if (AdConstants.adDisabled) {
            return;
        }
        AdManager adManager = AdManager.getInstance();
        // The shared manager is attached to this activity before a load is requested. The
        // inherited showBanner then places the banner in bannerView.
        adManager.attach(this);
        adManager.load(false);
        showBanner(bannerView);
    }

    private void initPager() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new Tab3Frament());
        fragments.add(new SettingFragment());
        viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
        // Pages change only through tab taps, not swipes.
        viewPager.setSwipeable(false);
        // The false flag tells QMUI not to take tab titles from the adapter. This adapter defines
        // no page titles, so the four tabs built in initTabs stay as they are.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    /**
     * Serves the prebuilt fragments in list order, and getCount is the list size, so adding a page
     * needs both a list entry and a matching tab.
     */
    private class FragmentListAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> items;

        public FragmentListAdapter(FragmentManager fm, List<BaseFragment> items) {
            super(fm);
            this.items = items;
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the existing instance rather than creating one; position runs from 0 to
            // getCount() minus 1.
            return this.items.get(position);
        }
    }

    private void initTabs() {
        //Tabs
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        // The same tabBuilder is reused for all four tabs. Settings made once here carry over to
        // every later tab; only the drawables and title are passed again per tab.
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
        // A scale of 1.0 keeps the selected icon the same size as the normal one.
        tabBuilder.setSelectedIconScale(1.0f);
        // Normal and selected text both use 13sp, so the label does not resize on selection.
        tabBuilder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        // Icons switch between their own normal and selected drawables instead of being recolored.
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tabBuilder.setText("番茄钟");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab1 = tabBuilder.build(MainActivity.this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tabBuilder.setText("专注攻略");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab2 = tabBuilder.build(MainActivity.this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        tabBuilder.setText("壁纸");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab3 = tabBuilder.build(MainActivity.this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        tabBuilder.setText("个人中心");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab4 = tabBuilder.build(MainActivity.this);

        // Added in the same order as the fragments in initPager, which ties each tab to its page.
        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);
        // Refreshes the segment so the four added tabs are laid out.
        tabSegment.notifyDataChanged();
    }
}
