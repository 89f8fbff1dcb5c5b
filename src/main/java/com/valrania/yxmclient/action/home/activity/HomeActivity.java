/*
 * Hosts the five main tabs as fragments under one radio group and gives the window an edge-to-edge
 * look. OnActCreate sets the window flags, builds or recovers the fragments, then hooks up the
 * radio group. The fragments must come first, because the listener indexes into mFragments. The
 * listener maps each checked button to a position and swaps fragments through FragmentUtil, with
 * lastSelectPosition tracking the one on screen; the fifth tab needs a login. Back presses go
 * through a two-press exit.
 */
package com.valrania.yxmclient.action.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.fragment.newHomeFragment.HomeNewFragment;
import com.valrania.yxmclient.action.organization.fragment.OrgFragment;
import com.valrania.yxmclient.action.personal.fragment.PersonalFragment;
import com.valrania.yxmclient.action.piyouhui.fragment.CircleFragmentNew;
import com.valrania.yxmclient.action.shopping.fragment.ShoppingFragment;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.base.BaseFragment;
import com.valrania.yxmclient.base.MyApp;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.BehaviorStatsUtil;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.FragmentUtil;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.amap.AMapLatLng;
import com.valrania.yxmclient.view.NestRadioGroup;

public class HomeActivity extends BaseAppCompatActivity {
    @Bind(R.id.tabs)
    NestRadioGroup tabs;
    @Bind(R.id.rb_1)
    RadioButton rb1;
    /**
     * One slot per tab, in radio button order; positions 0 to 4 are the indexes used by the
     * listener and the switch methods.
     */
    private BaseFragment[] mFragments = new BaseFragment[5];
    private int selectedPosition;
    private int lastSelectPosition = 0;
    private boolean isExit;
    private Handler mHandler = new Handler();

    @Override
    protected int getLayout() {
        return R.layout.activity_home;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // On Lollipop and later, the layout extends under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        loadFragment(savedInstanceState);
        initRadioGroup();
        setHasFragment(true);
        AMapLatLng.getInstance().initLocation(mContext);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs every time the window regains focus, so the immersive flags and the transparent
        // background are applied again on each focus gain.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            decorView.getBackground().setAlpha(0);
        }
    }

    /**
     * Left empty, so this screen does nothing in setStatusBar and styles its window itself.
     */
    @Override
    public void setStatusBar() {

    }

    private void initRadioGroup() {
        tabs.setOnCheckedChangeListener(new NestRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(NestRadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_1:
                        selectedPosition = 0;
                        break;
                    case R.id.rb_2:
                        selectedPosition = 1;
                        break;
                    case R.id.rb_3:
                        selectedPosition = 2;
                        break;
                    case R.id.rb_4:
                        selectedPosition = 3;
                        break;
                    case R.id.rb_5:
                        // Without a login, the tab change is undone: LoginActivity opens and the
                        // button at lastSelectPosition is checked again. That fires this listener
                        // once more with the old tab, so no fragment swap happens. This relies on
                        // each child's index in the group matching its tab position.
                        if (!PDFConfig.getInstance().isLogin()) {
                            Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ((RadioButton) tabs.getChildAt(lastSelectPosition)).setChecked(true);
                            return;
                        }
                        selectedPosition = 4;
                        break;
                }

                // Example: from tab 0, a tap on rb_3 gives selectedPosition 2, FragmentUtil
                // switches from fragment 0 to fragment 2, and lastSelectPosition becomes 2;
                // checking the current tab again does nothing.
                if (lastSelectPosition != selectedPosition) {
                    FragmentUtil.switchFragment(getSupportFragmentManager(), mFragments[selectedPosition], mFragments[lastSelectPosition]);
                    lastSelectPosition = selectedPosition;
                }
            }
        });
        // Checked after the listener is set; since lastSelectPosition is already 0, this starts on
        // the home tab without a swap.
        rb1.setChecked(true);
    }

    /**
     * 加载fragment
     *
     * @param savedInstanceState
     */
    private void loadFragment(Bundle savedInstanceState) {
        // A fresh start creates all five fragments and loads them with 0 as the starting index.
        // After recreation, the existing fragments are looked up by class instead, so no
        // duplicates are created.
        if (savedInstanceState == null) {
            mFragments[0] = HomeNewFragment.newInstance();
            mFragments[1] = ShoppingFragment.newInstance();
            mFragments[2] = CircleFragmentNew.newInstance();
            mFragments[3] = OrgFragment.newInstance();
            mFragments[4] = PersonalFragment.newInstance();
            FragmentUtil.loadFragment(getSupportFragmentManager(), R.id.content, 0, mFragments);
        } else {
            mFragments[0] = findFragment(HomeNewFragment.class);
            mFragments[1] = findFragment(ShoppingFragment.class);
            mFragments[2] = findFragment(CircleFragmentNew.class);
            mFragments[3] = findFragment(OrgFragment.class);
            mFragments[4] = findFragment(PersonalFragment.class);
        }
    }

    private <T extends BaseFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentUtil.findStackFragment(fragmentClass, getSupportFragmentManager(), false);
    }

    /**
     * 切换fragment到机构页
     */
    public void switchToDoc() {
        // Switches from the home fragment to the organization fragment (index 3), then checks
        // button 3, which also runs the listener with position 3.
        FragmentUtil.switchFragment(getSupportFragmentManager(), mFragments[3], mFragments[0]);
        ((RadioButton) tabs.getChildAt(3)).setChecked(true);
    }

    /**
     * 切换fragment到商城页
     */
    public void switchToShopping() {
        // Switches to shopping (index 1) with index 2 passed as the fragment to leave, then checks
        // button 1, which also runs the listener.
        FragmentUtil.switchFragment(getSupportFragmentManager(), mFragments[1], mFragments[2]);
        ((RadioButton) tabs.getChildAt(1)).setChecked(true);
    }

    @Override
    protected void onResponsed(GoRequest req) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handle;
        switch (keyCode) {
            // Back is consumed here and sent to exit, so the default back handling never runs for
            // this activity.
            case KeyEvent.KEYCODE_BACK:
                exit();
                handle = true;
                break;
            default:
                handle = super.onKeyDown(keyCode, event);
                break;
        }
        return handle;
    }

    private void exit() {
        // Two back presses within 2000 ms close the screen. Example: a press at 0 s shows the
        // toast and sets isExit, and a press at 1.5 s records the close event and finishes. With
        // no second press, the Runnable clears isExit at 2 s and the next press starts over.
        if (isExit) {
            BehaviorStatsUtil.onPageEnd("close_open", "", CommonUtils.deviceBehavior(MyApp.getAppContext()), false);
            finish();
        } else {
            isExit = true;
            ToastUtil.show("再按一次退出颜小美");
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        }
    }
}
