/*
 * Adapts a list of BannerActivitys to grid cells built in code, each an image above a larger title
 * and a smaller subtitle. Cells are built anew on every getView call instead of being recycled,
 * and they are sized from the screen width read once in the constructor. getCount trims odd-sized
 * lists so that an even number of cells is shown.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.model.HomeInfoResult;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageItemAdapter extends BaseAdapter {
    protected List dataList;
    protected LayoutInflater layoutInflater;
    protected Context mContext;
    /**
     * Screen width in pixels, captured once at construction; a later rotation does not update it.
     */
    private int scrWidth;

    public MessageItemAdapter(Context context, List datas) {
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
        setData(datas);
        scrWidth = CommonUtils.getDisplayMetrics().widthPixels;
    }


    private void setData(List list) {
        dataList = list == null ? new ArrayList() : list;
    }

    public void refreshData(List list) {
        setData(list);
        notifyDataSetChanged();
    }

    /**
     * Odd sizes above one drop the last item: 3 gives 2 and 5 gives 4, while 1 gives 1 and 0 gives
     * 0.
     */
    public int getCount() {
        if (dataList.size() % 2 == 0 || dataList.size() == 1) {
            return dataList.size();
        } else {
            return dataList.size() - 1;
        }
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Every element must be a BannerActivitys; the raw list is cast per item, so any other
        // type fails here with ClassCastException.
        HomeInfoResult.BannerActivitys bannerActivitys = (HomeInfoResult.BannerActivitys) dataList.get(i);
        // The passed-in view is ignored, and a fresh container is built each time.
        LinearLayout messageContain = new LinearLayout(mContext);
        messageContain.setOrientation(LinearLayout.VERTICAL);
        messageContain.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
        ImageView messIv = new ImageView(mContext);
        // The image is half the screen wide and 5/16 of it tall, an 8:5 box; at 1080 px that is
        // 540 by 337, since integer division drops the 0.5.
        messIv.setLayoutParams(new LinearLayout.LayoutParams(scrWidth / 2, scrWidth * 5 / 16));
        messIv.setScaleType(ImageView.ScaleType.FIT_XY);

        TextView bigTit = new TextView(mContext);
        TextView smallTit = new TextView(mContext);
        // A single line with an end ellipsis keeps long titles from growing the cell's height.
        bigTit.setSingleLine(true);
        bigTit.setEllipsize(TextUtils.TruncateAt.END);
        smallTit.setSingleLine(true);
        smallTit.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams bigTitle = new LinearLayout.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams smallTitleParms = new LinearLayout.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT);
        // A 5 dp left inset lines both titles up; the title also gets top space and the subtitle
        // bottom space, separating them from the image and from the cell edge.
        bigTitle.leftMargin = CommonUtils.dip2px(mContext,5.0f);
        bigTitle.topMargin = CommonUtils.dip2px(mContext,5.0f);
        smallTitleParms.leftMargin = CommonUtils.dip2px(mContext,5.0f);
        smallTitleParms.bottomMargin = CommonUtils.dip2px(mContext,5.0f);
        bigTit.setTextColor(mContext.getResources().getColor(R.color.big_title));
        bigTit.setTextSize(TypedValue.COMPLEX_UNIT_SP,12f);
        smallTit.setTextColor(mContext.getResources().getColor(R.color.small_title));
        smallTit.setTextSize(TypedValue.COMPLEX_UNIT_SP,10f);

        GlideUtils.showCommImage(mContext,bannerActivitys.image,messIv);
        bigTit.setText(bannerActivitys.name);
        smallTit.setText(bannerActivitys.smallTitle);
        messageContain.removeAllViews();
        messageContain.addView(messIv);
        messageContain.addView(bigTit,bigTitle);
        messageContain.addView(smallTit,smallTitleParms);
        return messageContain;
    }
}
