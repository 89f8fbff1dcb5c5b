/*
 * Hosts four message pages in a ViewPager with a tab row and an unread badge for each tab. Tab
 * clicks set the pager item and page changes recolor the tabs through selectTab, so both paths
 * keep the highlighted tab in step with the visible page. The fragments push their unread counts
 * into showUnReadMsgCount by page index; the activity sends no requests itself, so onResponsed is
 * empty.
 */
package com.valrania.yxmclient.action.home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.chat.fragment.ConversationListFragment;
import com.valrania.yxmclient.action.home.fragment.NotifyMessageFragment1;
import com.valrania.yxmclient.action.home.fragment.NotifyMessageFragment2;
import com.valrania.yxmclient.action.personal.fragment.NoticeFragment;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.GoRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息：私信、评论、回复、通知四页（ViewPager），每个标签旁显示该页的未读数。
 * 页面统计由各页的 fragment 自己记录。
 */
public class NotifyMessageActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private ViewPager vpMessage;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * 下标即页码：0 私信 1 评论 2 回复 3 通知（NoticeFragment 用 3 报未读数）
     */
    private TextView[] tabs;
    /**
     * Badges in the same index order as tabs.
     */
    private TextView[] counts;

    @Override
    protected int getLayout() {
        return R.layout.activity_notify_message;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        setHasFragment(true);
        ((TextView) findViewById(R.id.tv_title)).setText("我的消息");
        findViewById(R.id.lay_title_left).setOnClickListener(this);
        tabs = new TextView[]{(TextView) findViewById(R.id.tv_tab_chat), (TextView) findViewById(R.id.tv_tab_comment),
                (TextView) findViewById(R.id.tv_tab_writeback), (TextView) findViewById(R.id.tv_tab_notice)};
        counts = new TextView[]{(TextView) findViewById(R.id.tv_count_chat), (TextView) findViewById(R.id.tv_count_comment),
                (TextView) findViewById(R.id.tv_count_writeback), (TextView) findViewById(R.id.tv_count_notice)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        initPager();
    }

    private void initPager() {
        vpMessage = (ViewPager) findViewById(R.id.vp_message);
        fragmentList.add(new ConversationListFragment());
        fragmentList.add(NotifyMessageFragment1.newInstance());
        fragmentList.add(NotifyMessageFragment2.newInstance());
        fragmentList.add(NoticeFragment.newInstance());
        // An offscreen limit of size - 1 (here 3) keeps all four fragments alive, so each can load
        // and report its unread count without being visited.
        vpMessage.setOffscreenPageLimit(fragmentList.size() - 1);
        // The adapter returns the prebuilt instances from fragmentList by position.
        vpMessage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        vpMessage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The initial page does not fire onPageSelected, so the first tab is highlighted by hand.
        selectTab(0);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            if (i == position) {
                // The selected tab uses the pinke_bg color resource and the others a fixed grey.
                tabs[i].setTextColor(getResources().getColor(R.color.pinke_bg));
            } else {
                tabs[i].setTextColor(Color.parseColor("#8f8f8f"));
            }
        }
    }

    /**
     * 各页拿到未读数后调用
     *
     * @param count    未读条数，0 及以下不显示
     * @param position 页码
     */
    public void showUnReadMsgCount(int count, int position) {
        // Counts above 99 show "99+", so 150 displays as 99+; position must be 0 to 3 to index
        // counts.
        if (count > 0) {
            counts[position].setVisibility(View.VISIBLE);
            counts[position].setText(count > 99 ? "99+" : String.valueOf(count));
        } else {
            counts[position].setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.tv_tab_chat:
                vpMessage.setCurrentItem(0);
                break;
            case R.id.tv_tab_comment:
                vpMessage.setCurrentItem(1);
                break;
            case R.id.tv_tab_writeback:
                vpMessage.setCurrentItem(2);
                break;
            case R.id.tv_tab_notice:
                vpMessage.setCurrentItem(3);
                break;
        }
    }

    @Override
    protected void onResponsed(GoRequest req) {

    }
}
