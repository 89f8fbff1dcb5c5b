/*
 * Shows up to nine picked pictures from local file paths, plus one extra add slot while fewer than
 * nine are picked. getItemCount adds that slot, and onBindViewHolder draws either a picture with a
 * delete button or the add button. A click on the add button calls a photo picker on the host
 * activity chosen by tag. Removals change the list in place, and getSelectPics hands that same
 * list back to the caller.
 */
package com.valrania.yxmclient.action.piyouhui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.piyouhui.activity.AddDiaryActivity;
import com.valrania.yxmclient.action.piyouhui.activity.WriteCardActivity;
import com.valrania.yxmclient.action.piyouhui.activity.WriteDiaryActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PicListAdapter extends RecyclerView.Adapter<PicListAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private ArrayList<String> picList;
    private String tag;

    public PicListAdapter(Context mContext, ArrayList<String> picList, String tag) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
        setData(picList);
        this.tag = tag;
    }

    private void setData(ArrayList<String> picList) {
        // A null list becomes an empty one, so later size and get calls need no null check.
        this.picList = (picList != null) ? picList : new ArrayList<String>();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_pic_add)
        ImageView ivPicAdd;//添加的图片
        @Bind(R.id.iv_pic_delete)
        ImageView ivPicDelete;
        @Bind(R.id.pic_notify)
        TextView pic_notify;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void refreshData(ArrayList<String> picList) {
        setData(picList);
        notifyDataSetChanged();
    }

    /**
     * 添加
     *
     * @param data
     * @param position
     */
    public void addItem(String data, int position) {
        // The picture is always appended at the end, and the whole list is redrawn.
        picList.add(data);
        notifyDataSetChanged();
    }

    //删除
    public void removeItem(int position) {
        picList.remove(position);
        notifyItemRemoved(position);
        // Nine pictures left no room for the add button; with eight it comes back at the end.
        if (picList.size() == 8) {
            notifyItemInserted(picList.size());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.show_pic_list_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Positions at or past the end of the list, and empty paths, get the add button; with
        // three pictures, for example, position 3 is the add slot.
        if (position < picList.size() && !TextUtils.isEmpty(picList.get(position))) {
            Glide.with(mContext).load(new File(picList.get(position))).centerCrop().crossFade().into(holder.ivPicAdd);
            holder.ivPicDelete.setVisibility(View.VISIBLE);
            // A recycled holder may still carry the add listener from an earlier bind, so it is
            // cleared here.
            holder.ivPicAdd.setOnClickListener(null);
            holder.pic_notify.setVisibility(View.INVISIBLE);
        } else {
            Glide.with(mContext).load(R.drawable.addimage).crossFade().into(holder.ivPicAdd);
            holder.ivPicDelete.setVisibility(View.GONE);
            holder.ivPicAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // tag decides which activity mContext must be; a tag that does not match the
                    // context makes the cast throw, and any other tag makes the click do nothing.
                    if ("1".equals(tag)) {
                        ((WriteDiaryActivity) mContext).selectPhotoByType();
                    } else if ("2".equals(tag)) {
                        ((WriteCardActivity) mContext).selectPhoto();
                    } else if ("3".equals(tag)) {
                        ((AddDiaryActivity) mContext).selectPhoto();
                    }
                }
            });
            // The hint shows only when the first slot is the add button, and only for tags 1 and
            // 3.
            if (position == 0 && ("1".equals(tag) || "3".equals(tag))) {
                holder.pic_notify.setVisibility(View.VISIBLE);
            } else {
                holder.pic_notify.setVisibility(View.INVISIBLE);
            }
        }
        holder.ivPicDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because earlier removals shift rows without
                // rebinding this one.
                removeItem(holder.getPosition());
            }
        });
    }

    /**
     * 少于9张时多显示一个添加按钮
     */
    @Override
    public int getItemCount() {
        // For example, 3 pictures give 4 rows and 9 pictures give 9 rows, because the add slot
        // drops out once the grid is full.
        return picList.size() < 9 ? picList.size() + 1 : picList.size();
    }

    /**
     * Returns the adapter's own list, so changes the caller makes show up in the adapter, and the
     * reverse.
     */
    public List<String> getSelectPics() {
        return picList;
    }
}
