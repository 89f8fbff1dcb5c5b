/*
 * Feeds a ViewPager from a fixed list of prebuilt views. Each page object is the view itself, so
 * instantiateItem attaches the list's view at that position, isViewFromObject compares by
 * identity, and destroyItem only detaches it. The list keeps owning the views for later reuse.
 */
package com.valrania.yxmclient.action.organization.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager adapter of a hospital's team: one ready-made page view per doctor, built and wired by
 * HospitalDetailActivity.
 */
public class TeamAdapter extends PagerAdapter {

    private List<View> viewList;

    public TeamAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = viewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
