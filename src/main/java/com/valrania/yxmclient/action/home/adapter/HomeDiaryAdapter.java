/*
 * Lists HomeDiarys groups. Each row shows the group's name, a cover image taken from its first
 * entry, a nested list of its diaries and a "more" link. getView inflates or reuses a row through
 * ViewHolder, sets the texts and loads the cover with GlideUtils. It then fills the nested list
 * with a fresh DiaryListAdapter and attaches click listeners that start detail activities. The
 * ChannelItemBean passed in is read only when the "more" link is clicked, to choose which id to
 * send.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.greendao.ChannelItemBean;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.activity.ActiveDetailActivity;
import com.valrania.yxmclient.action.home.activity.InformationDetailActivity;
import com.valrania.yxmclient.action.home.activity.MoreDiaryActivity;
import com.valrania.yxmclient.action.home.model.HomeInfoResult;
import com.valrania.yxmclient.action.piyouhui.activity.DiaryDetailActivity;
import com.valrania.yxmclient.utils.glide.GlideUtils;
import com.valrania.yxmclient.view.WrapListView;

import java.util.ArrayList;
import java.util.List;

public class HomeDiaryAdapter extends BaseAdapter {

    protected Context mContext;
    /**
     * Never null after construction, because setData swaps a null list for an empty one.
     */
    protected List<HomeInfoResult.HomeDiarys> dataList;
    protected LayoutInflater layoutInflater;
    private ChannelItemBean itemBean;

    /**
     * 在构造器中执行数据绑定操作
     */
    public HomeDiaryAdapter(Context mContext, List<HomeInfoResult.HomeDiarys> dataList, ChannelItemBean itemBean) {
        this.mContext = mContext;
        this.layoutInflater = LayoutInflater.from(mContext);
        this.itemBean = itemBean;
        setData(dataList);
    }

    private void setData(List<HomeInfoResult.HomeDiarys> dataList) {
        // A null list becomes an empty one, so getCount returns 0 instead of throwing. A non-null
        // list is stored by reference as given.
        if (dataList == null) {
            dataList = new ArrayList<HomeInfoResult.HomeDiarys>();
        }
        this.dataList = dataList;
    }

    /**
     * Swaps the list, then calls notifyDataSetChanged so the ListView asks for its rows again.
     */
    public void refreshData(List<HomeInfoResult.HomeDiarys> dataList) {
        setData(dataList);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return this.dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A reused row carries its holder in its tag, so view binding runs once per inflated row.
        // Every field below is reset on each call because the reused row may still show another
        // group.
        if (contentView == null) {
            contentView = layoutInflater.inflate(R.layout.home_diary_item, parent, false);
            viewHolder = new ViewHolder(contentView);
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) contentView.getTag();
        }
        final HomeInfoResult.HomeDiarys homeDiarys = dataList.get(position);
        viewHolder.tvCaseTitle.setText(homeDiarys.name);
        viewHolder.tvMoreCase.setText("更多" + homeDiarys.name + "请戳 >");
        // Each group must have a non-null first entry, since its image, type and ids drive both
        // the cover and the cover's click.
        GlideUtils.showCommImage(mContext, homeDiarys.first.fimage, viewHolder.diaryBigIcon);
        viewHolder.diaryBigIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String type;
                String pinjieUrl;
                // An entry whose ftype equals "资讯" gets type "2" and opens
                // InformationDetailActivity. Any other value, null included, gets type "1" and
                // opens ActiveDetailActivity. clickUrl holds only the base address; the entry's id
                // goes separately in the "id" extra.
                if ("资讯".equals(homeDiarys.first.ftype)) {
                    type = "2";
                    pinjieUrl = "https://admin.app.example/index.php?r=detail/detail&id=";
                } else {
                    type = "1";
                    pinjieUrl = "https://admin.app.example/index.php?r=activitys/detail&&id=";
                }
                Intent intent = new Intent();
                if ("2".equals(type)) {
                    intent.setClass(mContext, InformationDetailActivity.class);
                } else {
                    intent.setClass(mContext, ActiveDetailActivity.class);
                }
                intent.putExtra("name", homeDiarys.first.fname);
                intent.putExtra("desc", homeDiarys.first.fsmallTitle);
                intent.putExtra("clickUrl", pinjieUrl);
                intent.putExtra("imgUrl", homeDiarys.first.fimage);
                intent.putExtra("id", homeDiarys.first.fobjectId);
                intent.putExtra("appendType", "0");
                intent.putExtra("type", type);
                mContext.startActivity(intent);
            }
        });
        fillDiaryList(position, viewHolder, homeDiarys);
        viewHolder.tvMoreCase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MoreDiaryActivity.class);
                intent.putExtra("skuName", homeDiarys.name);
                // If the channel's name is "推荐", the group's own itemId is sent; otherwise the
                // channel's id is sent, so every group in that channel passes the same id.
                // itemBean must be non-null when this runs.
                intent.putExtra("itemId", "推荐".equals(itemBean.getName()) ? homeDiarys.itemId : itemBean.getId());
                mContext.startActivity(intent);
            }
        });
        return contentView;
    }

    public class ViewHolder {
        @Bind(R.id.tv_case_title)
        TextView tvCaseTitle;
        @Bind(R.id.tv_more_case)
        TextView tvMoreCase;
        @Bind(R.id.diary_big_icon)
        ImageView diaryBigIcon;
        @Bind(R.id.lv_case_container)
        WrapListView lvCaseContainer;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 填充日记列表
     */
    private void fillDiaryList(final int position, ViewHolder viewHolder, final HomeInfoResult.HomeDiarys homeDiarys) {
        // A new DiaryListAdapter is built on every getView call, so a reused row always lists this
        // group's diaries.
        viewHolder.lvCaseContainer.setAdapter(
                new DiaryListAdapter(mContext, homeDiarys.data, R.layout.diary_item)
        );
        viewHolder.lvCaseContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Here position is the tapped row inside the nested list, not the outer row, so it
                // indexes homeDiarys.data.
                Intent intent = new Intent(mContext, DiaryDetailActivity.class);
                intent.putExtra("diaryId", homeDiarys.data.get(position).diaryId);
                mContext.startActivity(intent);

            }
        });
    }

}
