package com.valrania.yxmclient.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewPager that builds a page only when it becomes the current one: the neighbours a ViewPager
 * keeps ready stay empty (for a FragmentPagerAdapter, their fragments are not created and do not
 * load) until the user goes to them. Pages once built are kept as in a ViewPager.
 */
public class LazyViewPager extends ViewPager {

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter == null ? null : new LazyAdapter(adapter));
    }

    /**
     * A page of the wrapped adapter, built on first use.
     */
    private static class LazyPage {
        Object object;
    }

    /**
     * Hands the pager an empty LazyPage for each page and asks the wrapped adapter for the page
     * itself only when the pager makes it the primary (current) one.
     */
    private static class LazyAdapter extends PagerAdapter {
        private final PagerAdapter mAdapter;

        LazyAdapter(PagerAdapter adapter) {
            mAdapter = adapter;
            mAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public void startUpdate(ViewGroup container) {
            mAdapter.startUpdate(container);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return new LazyPage();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            LazyPage page = (LazyPage) object;
            // The pager calls this between startUpdate and finishUpdate, as instantiateItem. With
            // no pages it passes null.
            if (page != null && page.object == null) {
                page.object = mAdapter.instantiateItem(container, position);
            }
            mAdapter.setPrimaryItem(container, position, page == null ? null : page.object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            LazyPage page = (LazyPage) object;
            if (page.object != null) {
                mAdapter.destroyItem(container, position, page.object);
            }
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            mAdapter.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            LazyPage page = (LazyPage) object;
            return page.object != null && mAdapter.isViewFromObject(view, page.object);
        }

        @Override
        public int getItemPosition(Object object) {
            LazyPage page = (LazyPage) object;
            return page.object == null ? POSITION_UNCHANGED : mAdapter.getItemPosition(page.object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mAdapter.getPageTitle(position);
        }
    }
}
