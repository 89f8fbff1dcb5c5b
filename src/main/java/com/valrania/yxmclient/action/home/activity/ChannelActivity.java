/*
 * Lets the user move channels between a draggable "selected" grid and a "candidate" grid, then
 * stores both sets and returns to the home screen. OnActCreate binds the views and builds both
 * adapters over empty lists. It then loads any stored selection and asks HomeLogic for the full
 * item list. That list arrives in onResponsed and fills the candidate grid, minus names already
 * selected. After the right title button turns on edit mode, each tap snapshots the cell, adds the
 * channel to the other adapter while that adapter is hidden, and animates the snapshot across the
 * window. When the animation ends, the target adapter is shown again and the source item is
 * removed.
 */
package com.valrania.yxmclient.action.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.greendao.ChannelItemBean;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.adapter.CommChannelAdapter;
import com.valrania.yxmclient.action.home.adapter.DragChannelAdapter;
import com.valrania.yxmclient.action.home.logic.ChannelControler;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.ChannelItemsResult;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.AlertView;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.view.DragGridView;
import com.valrania.yxmclient.view.WrapGridView;

import java.util.ArrayList;
import java.util.List;

public class ChannelActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.selectGrid)
    DragGridView selectGridView;
    @Bind(R.id.unSelectGrid)
    WrapGridView unSelectGrid;

    private DragChannelAdapter dragChannelAdapter;//已选适配器
    private CommChannelAdapter commChannelAdapter;//备选适配器

    /**
     * This list is replaced in getChannelData after the drag adapter was already built on this
     * empty list, which is why initDragChannel hands the list to the adapter again.
     */
    private List<ChannelItemBean> selectChannels = new ArrayList<>();//已选数据
    /**
     * Copy of the stored selection taken at load time; saveSelectChannel writes each of these with
     * sort "2" before writing the current selection with sort "1".
     */
    private List<ChannelItemBean> selectChannels2 = new ArrayList<>();//用户取消选反选
    private List<ChannelItemBean> unSelectChannels = new ArrayList<>();//备选数据

    /**
     * Set by the first tap on the right title button; while false, item taps do nothing, and the
     * next tap on that button enters edit mode instead of saving.
     */
    private boolean changeTag;
    /**
     * True from an accepted tap until its move animation ends; item clicks are ignored meanwhile.
     */
    private boolean isMove;

    @Override
    protected int getLayout() {
        return R.layout.activity_channel_layout;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        // Binding must come first because every init step below dereferences the bound views.
        ButterKnife.bind(this);
        initView();
        initSelectGrid();
        initUnSelectGrid();
        // Loading runs last because it and the network callback both push data into adapters that
        // the two init calls have just created.
        getChannelData();
    }

    private void getChannelData() {
        showLoadingDialog();
        ChannelControler channelControler = ChannelControler.getInstance(mContext);
        //假如已经存过已选频道
        if (channelControler.getSelectData() != null && channelControler.getSelectData().size() > 0) {
            selectChannels = channelControler.getSelectData();
            selectChannels2.addAll(selectChannels);
            //初始化已选频道
            initDragChannel(selectChannels);
        }
        //主页所有数据
        HomeLogic.getInstance().getHomeItem(this);
    }

    private void initView() {
        tvTitle.setText("选择兴趣");
        tvTitleRight.setText("管理");
    }

    private void initSelectGrid() {
        dragChannelAdapter = new DragChannelAdapter(mContext, selectChannels);
        selectGridView.setAdapter(dragChannelAdapter);
        selectGridView.setOnItemClickListener(this);
    }

    private void initUnSelectGrid() {
        commChannelAdapter = new CommChannelAdapter(mContext, unSelectChannels);
        unSelectGrid.setAdapter(commChannelAdapter);
        unSelectGrid.setOnItemClickListener(this);
    }

    //管理点击
    @OnClick({R.id.lay_title_left, R.id.lay_title_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_title_left://返回
                finish();
                break;
            case R.id.lay_title_right://管理
                // The same button toggles: the first tap arms editing, and a later tap saves and
                // leaves.
                if (changeTag) {
                    //保存改动并，返回主页
                    showLoadingDialog();
                    saveSelectChannel();
                } else {
                    // Puts both adapters into their change display and relabels the button "完成";
                    // setting changeTag then allows item moves and makes the next tap save.
                    dragChannelAdapter.showChangeTag();
                    commChannelAdapter.showChangeTag();
                    tvTitleRight.setText("完成");
                    changeTag = true;
                }
                break;
        }
    }


    /***
     * 确定已选
     * ***/
    private void saveSelectChannel() {
        ChannelControler channelControler = ChannelControler.getInstance(mContext);
        //添加取消选的
        if (selectChannels2.size() > 0) {
            // The load-time originals are written first with "2", and the current selection second
            // with "1". A channel in both lists therefore reaches addData twice, and the second
            // call carries "1".
            for (ChannelItemBean channelItemBean : selectChannels2) {
                channelItemBean.setSort("2");
                channelControler.addData(channelItemBean);
            }
        }
        if (dragChannelAdapter.getChannnelLst().size() > 0) {
            for (ChannelItemBean channelItemBean : dragChannelAdapter.getChannnelLst()) {
                channelItemBean.setSort("1");
                channelControler.addData(channelItemBean);
            }
        }
        Intent intent = new Intent(mContext, HomeActivity.class);
        // If HomeActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes the activities
        // above it instead of stacking a new home screen on top; finish then closes this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    //网络数据回来刷新
    @Override
    protected void onResponsed(GoRequest req) {
        ChannelItemsResult channelItemsResult = (ChannelItemsResult) req.getData();
        //可选
        if (channelItemsResult.otherItems != null && channelItemsResult.otherItems.size() > 0) {
            unSelectChannels = channelItemsResult.otherItems;
            // For each selected channel, the first candidate with the same name is removed.
            // Breaking right after the remove keeps the inner for-each from advancing over the
            // list it just changed. Example: selected [A, C] and candidates [A, B, C, D] leave [B,
            // D].
            for (ChannelItemBean selectBean : selectChannels) {
                for (ChannelItemBean nunSelectBean : unSelectChannels) {
                    if (nunSelectBean.getName().equals(selectBean.getName())) {
                        unSelectChannels.remove(nunSelectBean);
                        break;
                    }
                }
            }
            //初始化可选
            initCommChannel(unSelectChannels);
        }
    }

    //初始化可选数据项
    private void initCommChannel(List<ChannelItemBean> unSelectChannels) {
        commChannelAdapter.refreshData(unSelectChannels);
        // The guide appears only while isFirstChannel is true; setChannelInfo(false) is called on
        // every load with candidates, whether or not the guide was shown.
        if (PDFConfig.getInstance().isFirstChannel()) {
            showGuide();
        }
        PDFConfig.getInstance().setChannelInfo(false);
    }

    //初始化选定数据项
    private void initDragChannel(List<ChannelItemBean> data) {
        dragChannelAdapter.refreshData(data);
    }


    //已选择和可选择移动
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        //如果点击的时候，之前动画还没结束，那么就让点击事件无效
        if (changeTag && !isMove) {
            switch (parent.getId()) {
                case R.id.selectGrid://进入选中变未选中的过程点击
                    //可以拖动,最后一个不能拖动
                    if (position < dragChannelAdapter.getChannelCount()) {
                        ImageView moveImageView = getView(view);//获取点击的图像
                        if (moveImageView != null) {
                            LinearLayout newTextView = (LinearLayout) view.findViewById(R.id.channel_lay);
                            final int[] startLocation = new int[2];
                            newTextView.getLocationInWindow(startLocation);
                            final ChannelItemBean channel = ((DragChannelAdapter) parent.getAdapter()).getItem(position);//获取点击的频道内容
                            // The channel is appended to the candidate adapter while that adapter
                            // is hidden; onAnimationEnd turns it visible again, so the new cell is
                            // not revealed before the flying snapshot arrives.
                            commChannelAdapter.setVisible(false);
                            //添加到最后一个
                            commChannelAdapter.addItem(channel);
                            isMove = true;
                            // The 50 ms delay gives the grid a chance to lay out the added cell
                            // before its window position is read. If anything in that step throws,
                            // such as getChildAt returning null, isMove is reset so taps work
                            // again.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    try {
                                        //获取终点的坐标
                                        int[] endLocation = new int[2];
                                        unSelectGrid.getChildAt(unSelectGrid.getLastVisiblePosition()).getLocationInWindow(endLocation);
                                        MoveAnim(moveImageView, startLocation, endLocation, channel, selectGridView);//开始执行动画
                                        // Only the source position is recorded here; the adapter's
                                        // remove() runs later, in onAnimationEnd.
                                        dragChannelAdapter.setRemove(position);
                                    } catch (Exception localException) {
                                        isMove = false;

                                    }
                                }
                            }, 50L);
                        }
                    }
                    break;
                case R.id.unSelectGrid:// 进入未选中变选中过程
                    //少于6个项才能拖动
                    if (dragChannelAdapter.getChannelCount() < 6) {
                        ImageView moveImageView = getView(view);//获取点击的图像
                        if (moveImageView != null) {
                            LinearLayout newTextView = (LinearLayout) view.findViewById(R.id.channel_lay);
                            final int[] startLocation = new int[2];
                            newTextView.getLocationInWindow(startLocation);
                            final ChannelItemBean channel = ((CommChannelAdapter) parent.getAdapter()).getItem(position);
                            dragChannelAdapter.setVisible(false);
                            //添加到最后一个
                            dragChannelAdapter.addItem(channel);
                            isMove = true;
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    try {
                                        int[] endLocation = new int[2];
                                        //获取终点的坐标
                                        selectGridView.getChildAt(dragChannelAdapter.getChannelCount() - 1).getLocationInWindow(endLocation);
                                        MoveAnim(moveImageView, startLocation, endLocation, channel, unSelectGrid);//开始执行动画
                                        commChannelAdapter.setRemove(position);
                                    } catch (Exception localException) {
                                        isMove = false;
                                    }
                                }
                            }, 50L);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    //获取点击项的截图
    private ImageView getView(View view) {
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        Bitmap cache = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        ImageView iv = new ImageView(this);
        iv.setImageBitmap(cache);
        return iv;
    }

    //移动动画
    private void MoveAnim(View moveView, int[] startLocation, int[] endLocation, final ChannelItemBean moveChannel, final GridView clickGridView) {
        // The snapshot goes into a fresh window-sized overlay, placed by margins taken from
        // initLocation. TranslateAnimation takes offsets from the view's laid-out position, and
        // the window coordinates of the start and end cells are passed in as those offsets.
        int[] initLocation = new int[2];
        //获取传递过来的VIEW坐标
        moveView.getLocationInWindow(initLocation);
        //得到要移动的VIEW,并放入对应的容器中
        final ViewGroup moveViewGroup = getMoveViewGroup();
        final View mMoveView = getMoveView(moveViewGroup, moveView, initLocation);
        //创建移动动画
        TranslateAnimation moveAnimation = new TranslateAnimation(
                startLocation[0], endLocation[0], startLocation[1], endLocation[1]);
        moveAnimation.setDuration(300L);//动画时间
        //动画配置
        AnimationSet moveAnimationSet = new AnimationSet(true);
        moveAnimationSet.setFillAfter(false);//动画效果执行完毕后，视图对象不保留在终止的位置。
        moveAnimationSet.addAnimation(moveAnimation);
        mMoveView.startAnimation(moveAnimationSet);
        moveAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isMove = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The snapshot and then its overlay container are removed from the decor view, so
                // a finished move leaves no extra views behind.
                moveViewGroup.removeView(mMoveView);
                ((ViewGroup) getWindow().getDecorView()).removeView(moveViewGroup);
                // instanceof 方法判断2边实例是不是一样，判断点击的是DragGrid还是OtherGrid
                if (clickGridView instanceof DragGridView) {
                    commChannelAdapter.setVisible(true);
                    commChannelAdapter.notifyDataSetChanged();
                    dragChannelAdapter.remove();
                } else {
                    dragChannelAdapter.setVisible(true);
                    dragChannelAdapter.notifyDataSetChanged();
                    commChannelAdapter.remove();
                }
                // Taps are re-enabled only here or in the catch blocks of onItemClick.
                isMove = false;
            }
        });
    }

    //创建移动的ITEM对应的ViewGroup布局容器
    private ViewGroup getMoveViewGroup() {
        // The new match-parent LinearLayout (-1 is MATCH_PARENT) is added over the decor view so
        // the snapshot can fly above both grids; onAnimationEnd removes it.
        ViewGroup moveViewGroup = (ViewGroup) getWindow().getDecorView();
        LinearLayout moveLinearLayout = new LinearLayout(this);
        moveLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        moveViewGroup.addView(moveLinearLayout);
        return moveLinearLayout;
    }

    //将要移动的VIEW，添加到移动VIEW的ViewGroup里面去
    private View getMoveView(ViewGroup viewGroup, View view, int[] initLocation) {
        int x = initLocation[0];
        int y = initLocation[1];
        viewGroup.addView(view);
        // The snapshot is wrap-content (-2), and its left and top margins put it at initLocation
        // inside the overlay.
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                -2, -2);
        mLayoutParams.leftMargin = x;
        mLayoutParams.topMargin = y;
        view.setLayoutParams(mLayoutParams);
        return view;
    }


    //第一次进入引导
    private void showGuide() {
        // All three guide pages are inflated up front and page 0 is shown first. finalI is a
        // one-element array so the anonymous listener can advance the index. Example: two clicks
        // show pages 1 and 2, and the third click dismisses.
        final View[] guideLays = new View[]{
                View.inflate(mContext, R.layout.channel_guide_lay1, null),
                View.inflate(mContext, R.layout.channel_guide_lay2, null),
                View.inflate(mContext, R.layout.channel_guide_lay3, null)
        };
        final AlertView alertView = new AlertView(mContext, 119, guideLays[0]);
        final int[] finalI = {0};
        alertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalI[0] == guideLays.length - 1) {
                    alertView.dismiss();
                } else {
                    alertView.showNextView(guideLays[finalI[0] + 1]);
                    finalI[0]++;
                }
            }
        });
        alertView.setCancelable(false);
        alertView.setBackground(0);
        alertView.show();
    }

}
