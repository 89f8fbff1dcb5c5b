/*
 * Shows a list of ActiveBean activities as rows inflated from active_item, with each image loaded
 * by Glide and the status styled by whether it equals "进行中". setData keeps the list non-null, and
 * refreshData swaps the list and asks the list view to redraw. Rows are recycled: a new row gets a
 * ViewHolder, bound by ButterKnife and stored as the row's tag, and getView reads that tag back
 * when a row is reused.
 */
package com.valrania.yxmclient.action.piyouhui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.shopping.model.ActiveBean;
import com.valrania.yxmclient.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CiecleActiveAdapter extends BaseAdapter{
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<ActiveBean> actList;
    public CiecleActiveAdapter(Context context, List<ActiveBean> actList){
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
        setData(actList);
    }

    /**
     * A null list becomes an empty one, so getCount and getView never touch null. A non-null list
     * is kept by reference, not copied.
     */
    private void setData(List<ActiveBean> actList){
        this.actList = actList == null ? new ArrayList<ActiveBean>() : actList;
    }

    public void refreshData(List<ActiveBean> actList){
        setData(actList);
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return actList.size();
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A non-null convertView is a recycled row, so its holder comes from the tag set when the
        // row was first inflated, instead of from a fresh bind.
        if(convertView==null){
            convertView = layoutInflater.inflate(R.layout.active_item,viewGroup,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ActiveBean ab = actList.get(i);
        // The placeholder drawable fills the view until ab.image loads.
        Glide.with(mContext).load(ab.image).crossFade().dontAnimate().placeholder(R.drawable.iv_defult_banner).into(viewHolder.activeImg);
        viewHolder.activeName.setText(CommonUtils.getNoEmptyText(ab.name));
        viewHolder.activeNum.setText("已报名："+CommonUtils.getNoEmptyText(ab.applyNum));
        // Ongoing activities hide the out-time marker and select the status label
        if("进行中".equals(ab.activityStatus)){
            viewHolder.activeOutTime.setVisibility(View.INVISIBLE);
            viewHolder.activeStatus.setSelected(true);
        }else{
            // Both branches set visibility and selection, so a recycled row never keeps the
            // previous item's marker or selected state.
            viewHolder.activeOutTime.setVisibility(View.VISIBLE);
            viewHolder.activeStatus.setSelected(false);

        }
        // The raw status is shown as it is, unlike name and applyNum, which pass through
        // CommonUtils.getNoEmptyText.
        viewHolder.activeStatus.setText(ab.activityStatus);

        return convertView;
    }

    public class ViewHolder{
        @Bind(R.id.active_img)
        ImageView activeImg;
        @Bind(R.id.active_out_time)
        View activeOutTime;
        @Bind(R.id.active_status)
        TextView activeStatus;
        @Bind(R.id.active_name)
        TextView activeName;
        @Bind(R.id.active_num)
        TextView activeNum;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
