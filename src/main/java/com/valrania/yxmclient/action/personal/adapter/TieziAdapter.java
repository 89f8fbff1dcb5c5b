/*
 * Shows each CardBean in the list as one horizontal row of its images, and opens an image browser
 * at the picture that is tapped. The base adapter holds the context and data list. createHolder
 * wraps each item view in a ViewHolder, whose constructor binds showPhotoLayout through
 * ButterKnife. bindHolder then rebuilds that row's children every time a position is bound.
 */
package com.valrania.yxmclient.action.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.piyouhui.model.CardBean;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.glide.GlideUtils;
import com.valrania.yxmclient.view.SquareImageView;
import com.valrania.yxmclient.view.photoView.ImageBrowser;

import java.util.List;

public class TieziAdapter extends BaseRecycleAdapter<TieziAdapter.ViewHolder> {


    public TieziAdapter(Context mContext, List dataList, int layoutId) {
        super(mContext, dataList, layoutId);
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, final int position) {
        final CardBean cardBean = (CardBean) dataList.get(position);
        // Holders are reused, so the images and spacers from a previously bound card must be
        // removed first, or rows would keep growing.
        holder.showPhotoLayout.removeAllViews();
        for(int i=0;i<cardBean.image.size();i++){
            final SquareImageView squareImageView = new SquareImageView(mContext);
            // A width of 0 with weight 1 splits the row evenly. For example, three images each
            // take a third of the width that is left after the two spacers.
            squareImageView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,1));
            GlideUtils.showCommImage(mContext,cardBean.image.get(i), squareImageView);
            squareImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.showPhotoLayout.addView(squareImageView);
            // Spacers go only between images, so n images get n-1 gaps of 5dp. An empty image list
            // leaves the row empty.
            if (i < cardBean.image.size() - 1) {
                View view_line = new View(mContext);
                view_line.setLayoutParams(new LinearLayout.LayoutParams(CommonUtils.dip2px(mContext, 5),1));
                holder.showPhotoLayout.addView(view_line);
            }
            // A final copy of the index, because the anonymous listener cannot capture the
            // changing loop variable.
            final int finalI = i;
            squareImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageBrowser imageBrowser = new ImageBrowser(mContext);
                    // The browser gets the card's whole image list and the tapped index, so it
                    // starts at that picture. It also gets the view's getInfo result.
                    imageBrowser.setImageList(cardBean.image, finalI, squareImageView.getInfo());
                    imageBrowser.show();
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.show_photo_layout)
        LinearLayout showPhotoLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
