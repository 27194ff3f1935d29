package phone.freak.kong;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import g.d.a.p.e_2;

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

/**
 * Hosts four fragments in a pager driven by a tab bar, plus a banner ad unless ads are disabled.
 */
public class MainActivity extends BaseAdActivity {

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;

    private ArrayList<BaseFragment> fragments;

    private Map<BaseFragment, Integer> map = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // The tabs are added in the same order as the fragments in initPager. Keep both lists the
        // same length and order so that tab i matches page i.
        initTabs();
        initPager();

        initAd();
    }

    private void initAd() {
        boolean adOff = AdConstants.adDisabled;
        // With ads disabled, nothing is attached or loaded and the banner container stays empty.
        if (adOff) {
            return;
        }
        AdManager adManager = AdManager.getInstance();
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
        // User swipes never change the page.
        viewPager.setSwipeable(false);
        tabSegment.M(viewPager, false);
    }

    /**
     * Holds the caller's list by reference, not a copy, so later changes to fragments show up
     * here. getItem returns the same instance each time. An index outside the list throws
     * IndexOutOfBoundsException.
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
            return this.items.get(position);
        }
    }

    private void initTabs() {
        //Tabs
        com.qmuiteam.qmui.widget.tab.c tConfig = tabSegment.G();
        // The same tConfig is reused for all four tabs. Settings made once here carry over to
        // every later tab; only the drawables and title are passed again per tab.
        tConfig.j(null, Typeface.DEFAULT_BOLD);
        tConfig.g(1.0f);
        tConfig.i(e_2.k(this, 13), e_2.k(this, 13));
        tConfig.b(false);
        tConfig.e(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tConfig.f(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tConfig.h("番茄钟");
        tConfig.b(false);
        tConfig.k(false);
        com.qmuiteam.qmui.widget.tab.a tab1 = tConfig.a(MainActivity.this);

        tConfig.e(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tConfig.f(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tConfig.h("专注攻略");
        tConfig.b(false);
        tConfig.k(false);
        com.qmuiteam.qmui.widget.tab.a tab2 = tConfig.a(MainActivity.this);

        tConfig.e(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        tConfig.f(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        tConfig.h("壁纸");
        tConfig.b(false);
        tConfig.k(false);
        com.qmuiteam.qmui.widget.tab.a tab3 = tConfig.a(MainActivity.this);

        // The fourth tab uses the tab5 drawables.
        tConfig.e(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        tConfig.f(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        tConfig.h("个人中心");
        tConfig.b(false);
        tConfig.k(false);
        com.qmuiteam.qmui.widget.tab.a tab4 = tConfig.a(MainActivity.this);

        // Adding order fixes each tab's position.
        tabSegment.p(tab1);
        tabSegment.p(tab2);
        tabSegment.p(tab3);
        tabSegment.p(tab4);
        tabSegment.A();
    }
}
