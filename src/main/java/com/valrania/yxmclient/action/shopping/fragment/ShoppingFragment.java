/*
 * Shows the shopping screen: a title bar with the last stored city and a search button, above two
 * tabs for group-buy and activity pages held in a ViewPager. createView binds the views, sizes a
 * status-bar spacer, registers with EventBus, fills the city label and builds the pager. EventBus
 * events then switch the tab or refresh the city label. onDestroyView unbinds the views and
 * unregisters, so the subscription lasts exactly as long as the view. The title array sets both
 * the page count and the tab labels.
 */
package com.valrania.yxmclient.action.shopping.fragment;

import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.activity.ChoiceCityActivity;
import com.valrania.yxmclient.action.shopping.activity.SearchGoodActivity;
import com.valrania.yxmclient.base.BaseFragment;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.EventType;
import com.valrania.yxmclient.utils.PDFConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShoppingFragment extends BaseFragment {

    @Bind(R.id.iv_title_right)
    ImageView ivSearch;
    @Bind(R.id.tab_shopping_type)
    TabLayout tabShoppingType;
    @Bind(R.id.id_viewpager)
    ViewPager idViewpager;
    @Bind(R.id.tv_title_left)
    TextView tvTitleLeft;
    @Bind(R.id.shopping_div)
    View shoppingDiv;

    /**
     * Index order is a contract: 0 is group-buy and 1 is activity, which getItem and the
     * tab-switch events rely on.
     */
    private String mTabTitles[] = new String[]{"团购", "活动"};

    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_shopping_layout, container, false);
    }

    /**
     * No arguments bundle is set, so the fragment needs no setup state.
     */
    public static ShoppingFragment newInstance() {
        ShoppingFragment shoppingFragment = new ShoppingFragment();
        return shoppingFragment;
    }

    @Override
    protected void createView() {
        ButterKnife.bind(this, rootView);
        // The cast requires the spacer's parent in the layout to be a LinearLayout, or a
        // ClassCastException is thrown here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) shoppingDiv.getLayoutParams();
        // On API 19 and above the spacer reserves exactly the status bar height; on older versions
        // it takes no space.
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.KITKAT) {
            params.height= CommonUtils.getStatusBarHeight();
        }else{
            params.height=0;
        }
        shoppingDiv.setLayoutParams(params);
        // Registration is paired with the unregister in onDestroyView; registering the same
        // subscriber twice makes EventBus throw.
        EventBus.getDefault().register(this);
        // The label shows element 0 of the stored location array, and CHANGE_CITY refreshes it the
        // same way.
        tvTitleLeft.setText(PDFConfig.getInstance().getLastLoca()[0]);
        initView();
    }

    private void initView() {
        ivSearch.setImageResource(R.drawable.white_search);
        // The child fragment manager nests the pages inside this fragment, and getItem runs only
        // for pages not already cached.
        idViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                Fragment fragment;
                // Only position 1 gives the activity page; any other position, including 0, gives
                // the group-buy page.
                if (position == 1) {
                    fragment = ActiveFragment.newInstance();
                } else {
                    fragment = GrouponFragment.newInstance();
                }
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTabTitles[position];
            }

            @Override
            public int getCount() {
                return mTabTitles.length;
            }
        });

        tabShoppingType.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The tabs are built from the adapter's page titles, so the adapter must be set before
        // this call.
        tabShoppingType.setupWithViewPager(idViewpager);
    }

    @Override
    protected void onResponsed(GoRequest req) {

    }

    @OnClick({R.id.lay_title_left, R.id.lay_title_right})
    public void onClick(View view) {
        // Ids that match neither title container are ignored.
        switch (view.getId()) {
            case R.id.lay_title_left:
                startAct(ChoiceCityActivity.class);
                break;
            case R.id.lay_title_right:
                startAct(SearchGoodActivity.class);
                break;
        }
    }

    /**
     * 切换到团购或活动标签页,或刷新当前城市
     *
     * @param eventType
     */
    @Subscribe
    public void onEventMainThread(EventType eventType) {
        switch (eventType) {
            case SWITCH_TO_SHOPPING:
                // The fields are null after unbind, so an event that arrives outside the view's
                // lifetime is dropped.
                if (tabShoppingType != null && idViewpager != null) {
                    // setScrollPosition moves the tab indicator and setCurrentItem moves the page,
                    // keeping the two in step.
                    tabShoppingType.setScrollPosition(0, 0, true);
                    idViewpager.setCurrentItem(0);
                }
                break;
            case CHANGE_CITY:
                tvTitleLeft.setText(PDFConfig.getInstance().getLastLoca()[0]);
                break;
            case SWITCH_TO_ACTIVE:
                if (tabShoppingType != null && idViewpager != null) {
                    tabShoppingType.setScrollPosition(1, 0, true);
                    idViewpager.setCurrentItem(1);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Views are unbound before unregistering, so an event delivered in between finds null
        // fields and is skipped by the checks.
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
