/*
 * Drives a RecyclerView over a mixed list by delegating to MultiItemViewType handlers registered
 * per item class in a MultiTypeManager. An item's class gives its view type index, and the manager
 * maps that index back to the handler that creates the holder; binding finds the handler again
 * from the item's class. Handlers must be registered with addType before the list is shown, or the
 * lookups fail.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.freeActivity.freeActivityType.BannerModelType;
import com.valrania.yxmclient.action.freeActivity.model.BannerModel;
import com.valrania.yxmclient.action.home.homeChannelType.BannerItemType;
import com.valrania.yxmclient.action.home.model.BannerItemModel;

import java.util.ArrayList;
import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List dataList;
    private MultiTypeManager typeManager;
    private LayoutInflater layoutInflater;
    private int lastPosition = 2;

    public MultiTypeAdapter(List data){
        setData(data);
        typeManager = new MultiTypeManager();
    }


    private void setData(List list) {
        dataList = list == null ? new ArrayList() : list;
    }

    public void refreshData(List data){
        setData(data);
        notifyDataSetChanged();
    }

    /**
     * Registering the same class again replaces its handler but keeps its index, so view type
     * numbers already handed out stay valid.
     */
    public void addType(Class clazz,MultiItemViewType type){
        typeManager.addType(clazz,type);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the position of the item's class, or of a registered superclass, in
        // registration order; for example, the second class added yields type 1.
        return typeManager.getTypeIndex(dataList.get(position).getClass());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created lazily from the first parent, since the constructor takes no
        // Context.
        if(layoutInflater == null){
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        return typeManager.getItemByType(viewType).onCreateViewHolder(layoutInflater,parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object object = dataList.get(position);
        typeManager.getItemByClazz(object.getClass()).onBindViewHolder(holder, object);
    }

    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), R.anim.item_bottom_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Stops any running item animation before the view is reused.
        holder.itemView.clearAnimation();
        if(holder instanceof BannerItemType.ViewHolder){
            ((BannerItemType)typeManager.getItemByClazz(BannerItemModel.class)).onViewDetachedFromWindow(holder);
        }
        if(holder instanceof BannerModelType.ViewHolder){
            ((BannerModelType)typeManager.getItemByClazz(BannerModel.class)).onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if(holder instanceof BannerItemType.ViewHolder){
            ((BannerItemType)typeManager.getItemByClazz(BannerItemModel.class)).onViewAttachedToWindow(holder);
        }
        if(holder instanceof BannerModelType.ViewHolder){
            ((BannerModelType)typeManager.getItemByClazz(BannerModel.class)).onViewAttachedToWindow(holder);
        }
    }
}
