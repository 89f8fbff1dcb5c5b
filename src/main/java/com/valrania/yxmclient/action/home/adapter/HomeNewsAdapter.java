/*
 * Adapts a list of news sections to rows, each showing a section title, a lead image, a "more"
 * link and a nested grid of news cells. getView reuses a row's holder through the view tag, fills
 * it from the section at that position and rebinds every click listener so each captures the
 * current section. The link opens a list screen, while the lead image and the grid cells go
 * through toActiveDetail, which picks the detail screen and fills the extras.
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
import com.valrania.yxmclient.action.home.activity.MoreConsultActivity;
import com.valrania.yxmclient.action.home.model.HomeInfoResult;
import com.valrania.yxmclient.utils.glide.GlideUtils;
import com.valrania.yxmclient.view.WrapGridView;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsAdapter extends BaseAdapter {
    protected List<HomeInfoResult.HomeNews> dataList;
    protected LayoutInflater layoutInflater;
    protected Context mContext;
    /**
     * Channel whose name decides which id the "more" link sends; it is read when the link is
     * clicked.
     */
    private ChannelItemBean itemBean;
    public HomeNewsAdapter(Context context, List<HomeInfoResult.HomeNews> datas,ChannelItemBean itemBean) {
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
        this.itemBean = itemBean;
        setData(datas);
    }


    /**
     * A null list becomes an empty one so getCount and getView never dereference null; a non-null
     * list is kept by reference, not copied.
     */
    private void setData(List<HomeInfoResult.HomeNews> list) {
        dataList = list == null ? new ArrayList<>(): list;
    }

    public void refreshData(List<HomeInfoResult.HomeNews> list) {
        setData(list);
        notifyDataSetChanged();
    }

    public int getCount() {
        return dataList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated only when there is nothing to recycle; the holder travels with
        // the view in its tag so later calls skip the id lookups.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.home_news_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final HomeInfoResult.HomeNews homeNews = dataList.get(position);
        holder.tvNewsTitle.setText(homeNews.name);
        holder.tvMoreNews.setText("更多"+homeNews.name+"请戳 >");
        GlideUtils.showCommImage(mContext,homeNews.first.fimage,holder.newsIv);
        fillDiaryList(position, holder, homeNews);
        // Listeners are set on every call and replace those from the row's previous use, so each
        // click acts on the section now shown.
        holder.tvMoreNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MoreConsultActivity.class);
                intent.putExtra("skuName",homeNews.name);
                // When the channel name equals the literal, each section sends its own itemId; for
                // any other channel, every section sends the channel id.
                intent.putExtra("itemId","推荐".equals(itemBean.getName())?homeNews.itemId:itemBean.getId());
                mContext.startActivity(intent);
            }
        });
        holder.newsIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String type = "";
                String pinjieUrl="";
                // The lead item's ftype picks the detail kind: a match gives type "2" and the
                // first URL prefix, anything else gives type "1" and the second; the section name
                // is passed as both name and desc.
                if ("资讯".equals(homeNews.first.ftype)) {
                    type  = "2";
                    pinjieUrl = "https://admin.portal.example/index.php?r=detail/detail&id=";
                }else{
                    type = "1";
                    pinjieUrl = "https://admin.portal.example/index.php?r=activitys/detail&&id=";
                }
                toActiveDetail(homeNews.name,homeNews.name, pinjieUrl,
                        homeNews.first.fimage, homeNews.first.objectId, "0",type);
            }
        });
        return convertView;
    }

    private void fillDiaryList(int position, ViewHolder holder, final HomeInfoResult.HomeNews homeNews) {
        // A new NewsItemAdapter is made on each bind, so the grid always shows homeNews.data of
        // the section in this row.
        holder.gvNewsContainer.setAdapter(new NewsItemAdapter(mContext, homeNews.data));
        holder.gvNewsContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Here position is the grid cell index, not the row index; it indexes
                // homeNews.data directly, which works because NewsItemAdapter shows items from
                // index 0 onward.
                toActiveDetail(homeNews.data.get(position).title,homeNews.data.get(position).smallTitle,"https://admin.portal.example/index.php?r=detail/detail&id=", homeNews.data.get(position).icon, homeNews.data.get(position).inforid, "0","2");
            }
        });
    }

    public class ViewHolder {
        @Bind(R.id.tv_news_title)
        TextView tvNewsTitle;
        @Bind(R.id.tv_more_news)
        TextView tvMoreNews;
        @Bind(R.id.news_iv)
        ImageView newsIv;
        @Bind(R.id.gv_news_container)
        WrapGridView gvNewsContainer;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Type "2" opens InformationDetailActivity and any other value opens ActiveDetailActivity; all
     * seven arguments travel as string extras keyed by their parameter names, which the receiving
     * screens read.
     */
    private void toActiveDetail(String name,String desc,String clickUrl, String imgUrl, String id, String appendType,String type) {
        Intent intent = new Intent();
        if ("2".equals(type)) {
            intent.setClass(mContext, InformationDetailActivity.class);
        }else{
            intent.setClass(mContext, ActiveDetailActivity.class);
        }
        intent.putExtra("name",name);
        intent.putExtra("desc",desc);
        intent.putExtra("clickUrl",clickUrl);
        intent.putExtra("imgUrl", imgUrl);
        intent.putExtra("id", id);
        intent.putExtra("appendType", appendType);
        intent.putExtra("type",type);
        mContext.startActivity(intent);
    }

}
