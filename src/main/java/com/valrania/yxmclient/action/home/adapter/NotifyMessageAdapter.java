/*
 * Shows a list of notifications, either comments or replies, as RecyclerView rows. The
 * constructor's type string decides how every element of dataList is read: "1" means each is a
 * NotifyWriteBackResult.Comment, and any other value means a Writeback. bindHolder turns the
 * chosen element into one line of sender text plus content, a formatted time, an avatar and an
 * unread marker.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.model.NotifyWriteBackResult;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.utils.TimeUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;

import java.util.List;

/**
 * 消息通知列表适配器
 */

public class NotifyMessageAdapter extends BaseRecycleAdapter<NotifyMessageAdapter.ViewHolder> {

    /**
     * Fixed for the adapter's life. A list that mixes both element kinds makes the cast in
     * bindHolder throw a ClassCastException.
     */
    private String type;

    public NotifyMessageAdapter(Context mContext, List dataList, int layoutId, String type) {
        super(mContext, dataList, layoutId);
        this.type = type;
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        String nickName = "", time = "", icon = "", readed = "", content = "";
        if ("1".equals(type)) {//评论
            NotifyWriteBackResult.Comment comment = (NotifyWriteBackResult.Comment) this.dataList.get(position);
            nickName = comment.nickName + "评论了您：";
            time = comment.commemtTime;
            icon = comment.headImage;
            readed = comment.readed;
            content = comment.commentContent;

        } else {//回复
            NotifyWriteBackResult.Writeback writeback = (NotifyWriteBackResult.Writeback) dataList.get(position);
            nickName = writeback.nickName + "回复了您：";
            time = writeback.commemtTime;
            icon = writeback.headImage;
            readed = writeback.readed;
            // A reply carries a "回复 xxx：" prefix, so only the text after the first full-width
            // colon is kept: "回复 A：a：b" becomes "a：b".
            if (writeback.content.startsWith("回复 ") && writeback.content.contains("：")) {
                content = writeback.content.substring(writeback.content.indexOf("：") + 1);
            } else {
                content = writeback.content;
            }
        }

        // The sender prefix and the content form one string; for example, nickName "A" with
        // comment content "hi" shows "A评论了您：hi".
        holder.notifyContent.setText(nickName + content);
        holder.notifyTime.setText(TimeUtil.dateStringFormat(time));
        GlideUtils.showIcon(mContext, icon, holder.notifyIcon);
        // Any readed value other than "1", including null, shows the marker. INVISIBLE rather than
        // GONE keeps the marker's space in the layout.
        if ("1".equals(readed)) {//已查看
            holder.readTag.setVisibility(View.INVISIBLE);
        } else {
            holder.readTag.setVisibility(View.VISIBLE);
        }


    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.notify_icon)
        ImageView notifyIcon;
        @Bind(R.id.notify_content)
        TextView notifyContent;
        @Bind(R.id.notify_time)
        TextView notifyTime;
        @Bind(R.id.read_tag)
        ImageView readTag;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the matching ViewBinder, so they are non-null once
            // the constructor returns.
            ButterKnife.bind(this, itemView);

        }
    }


}
