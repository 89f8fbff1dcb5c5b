/*
 * Connects the views of a GrouponFragment layout to its fields and to its click handler. bind
 * looks up each view by resource id in source, casts it to the field's type and stores it on
 * target. It gives six of those views (the four filter buttons, the mask and the floating packet
 * view) a debouncing listener that forwards to target.onClick. unbind nulls the same thirteen
 * fields. The fields are null until bind has run, and the fragment must not use them after unbind.
 */
package com.valrania.yxmclient.action.shopping.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.AirRedPacketView;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

public class GrouponFragment$$ViewBinder<T extends GrouponFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs straight through in one order; the first id that cannot be found or cast aborts the
     * bind with an error naming the field in the description string.
     */
    @Override 
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener is attached to the view found
        // just before it, not to a field.
        View view; 
        view = (View) finder.findRequiredView(source, R.id.lv_project, "field 'lvProject'");
        target.lvProject = (ListView) finder.castView(view, R.id.lv_project, "field 'lvProject'");
        view = (View) finder.findRequiredView(source, R.id.stl_refresh, "field 'stlRefresh'");
        target.stlRefresh = (SwipeToLoadLayout) finder.castView(view, R.id.stl_refresh, "field 'stlRefresh'");
        // The description names both the field and the handler, so a missing filt_project reports
        // that the click binding failed too.
        view = (View) finder.findRequiredView(source, R.id.filt_project, "field 'filtProject' and method 'onClick'");
        target.filtProject = (RadioButton) finder.castView(view, R.id.filt_project, "field 'filtProject'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on a sort button
        // triggers a single reload in the fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.filt_new, "field 'filtNew' and method 'onClick'");
        target.filtNew = (RadioButton) finder.castView(view, R.id.filt_new, "field 'filtNew'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.filt_sale, "field 'filtSale' and method 'onClick'");
        target.filtSale = (RadioButton) finder.castView(view, R.id.filt_sale, "field 'filtSale'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.filt_price, "field 'filtPrice' and method 'onClick'");
        target.filtPrice = (RadioButton) finder.castView(view, R.id.filt_price, "field 'filtPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.mask_lay, "field 'maskLay' and method 'onClick'");
        // mask_lay is kept as a plain View, so no cast is needed before storing it.
        target.maskLay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.filter_content_lay, "field 'filterContentLay'");
        target.filterContentLay = (FrameLayout) finder.castView(view, R.id.filter_content_lay, "field 'filterContentLay'");
        view = (View) finder.findRequiredView(source, R.id.project_img, "field 'projectImg'");
        target.projectImg = (ImageView) finder.castView(view, R.id.project_img, "field 'projectImg'");
        // The field name differs from the id here: rv_title_list goes into projectTitle and
        // rv_content_list into projectContent.
        view = (View) finder.findRequiredView(source, R.id.rv_title_list, "field 'projectTitle'");
        target.projectTitle = (RecyclerView) finder.castView(view, R.id.rv_title_list, "field 'projectTitle'");
        view = (View) finder.findRequiredView(source, R.id.rv_content_list, "field 'projectContent'");
        target.projectContent = (RecyclerView) finder.castView(view, R.id.rv_content_list, "field 'projectContent'");
        view = (View) finder.findRequiredView(source, R.id.price_status, "field 'priceStatus'");
        target.priceStatus = (ImageView) finder.castView(view, R.id.price_status, "field 'priceStatus'");
        view = (View) finder.findRequiredView(source, R.id.air_refer, "field 'airRefer' and method 'onClick'");
        target.airRefer = (AirRedPacketView) finder.castView(view, R.id.air_refer, "field 'airRefer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

   /**
    * Releases only the fragment's references; the listeners set in bind stay attached to the views
    * themselves.
    */
   @Override 
   public void unbind(T target) {
     target.lvProject = null;
     target.stlRefresh = null;
     target.filtProject = null;
     target.filtNew = null;
     target.filtSale = null;
     target.filtPrice = null;
     target.maskLay = null;
     target.filterContentLay = null;
     target.projectImg = null;
     target.projectTitle = null;
     target.projectContent = null;
     target.priceStatus = null;
     target.airRefer = null;
   }
}
