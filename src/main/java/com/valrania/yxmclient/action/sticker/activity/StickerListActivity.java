/*
 * Shows the fixed sticker drawables in a grid with an inline adapter and returns the tapped one to
 * the caller as a result. The resource id goes in the "stickerId" extra with RESULT_OK. The back
 * area finishes with no result set, which the caller gets as RESULT_CANCELED. No network request
 * is made, so onResponsed has nothing to do.
 */
package com.valrania.yxmclient.action.sticker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CommonUtils;

/**
 * 选择贴纸: a grid of the sticker pictures; the one tapped goes back to AddStickerActivity as the
 * drawable id in "stickerId".
 */
public class StickerListActivity extends BaseAppCompatActivity {

    /**
     * The order here is both the grid order and the lookup the adapter and click handler index by
     * position.
     */
    private static final int[] STICKERS = {R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3,
            R.drawable.sticker_4, R.drawable.sticker_5, R.drawable.sticker_6};

    @Override
    protected int getLayout() {
        return R.layout.activity_sticker_list;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("选择贴纸");
        findViewById(R.id.lay_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        GridView gvSticker = (GridView) findViewById(R.id.gv_sticker);
        gvSticker.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return STICKERS.length;
            }

            @Override
            public Object getItem(int position) {
                return STICKERS[position];
            }

            @Override
            public long getItemId(int position) {
                // The position doubles as the row id, which stays stable because the array never
                // changes.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is already an ImageView with its size, padding and scale set, so
                // only a new one is set up.
                ImageView img = (ImageView) convertView;
                if (img == null) {
                    img = new ImageView(mContext);
                    // Each cell is a quarter of the screen width tall, so on a 1080 px wide screen
                    // a cell is 270 px high.
                    int size = CommonUtils.getDisplayMetrics().widthPixels / 4;
                    img.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                    int padding = CommonUtils.dip2px(mContext, 12);
                    img.setPadding(padding, padding, padding, padding);
                    img.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                // Set on every call because a recycled cell may still show the sticker of another
                // position.
                img.setImageResource(STICKERS[position]);
                return img;
            }
        });
        gvSticker.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // The drawable resource id is sent, not the position, so the caller can load the
                // picture without knowing this array.
                data.putExtra("stickerId", STICKERS[position]);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    protected void onResponsed(GoRequest req) {

    }
}
