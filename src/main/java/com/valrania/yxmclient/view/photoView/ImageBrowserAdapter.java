/*
 * Pager adapter for a full-screen image browser. addImagePaths replaces the list of image paths
 * and refreshes the pager. Each page is a zoomable PhotoView loaded through Glide, and tapping a
 * page dismisses the ImageBrowser. The page count is the list size, so the pager shows nothing
 * until paths are added.
 */
package com.valrania.yxmclient.view.photoView;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.valrania.yxmclient.R;

import java.util.ArrayList;
import java.util.List;

public class ImageBrowserAdapter extends PagerAdapter {
    private Context mContext;
    private List<String> mImageList;
    private ImageBrowser imageBrowser;
    private Info info;
    private int curPos;

    public ImageBrowserAdapter(ImageBrowser imageBrowser, Context context) {
        mImageList = new ArrayList<>();
        this.imageBrowser = imageBrowser;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mImageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity comparison matches a view
        // to its key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added to the container.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(mContext);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        photoView.setLayoutParams(lp);
        photoView.enable();
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Loads the path at this position, fitted inside the view, and shows the placeholder
        // drawable until the image arrives.
        Glide.with(mContext)
                .load(mImageList.get(position))
                .crossFade()
                .fitCenter()
                .placeholder(R.drawable.iv_defult_project)
                .into(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageBrowser.dismiss();
            }
        });
        return photoView;
    }

    public void addImagePaths(List<String> paths, Info info, int curPos) {
        this.info = info;
        this.curPos = curPos;
        // Clearing first makes this a replace rather than an append, so no earlier paths remain;
        // notifyDataSetChanged then makes the pager read the new count.
        mImageList.clear();
        mImageList.addAll(paths);
        notifyDataSetChanged();
    }
}
