/*
 * A confirmation dialog with a slogan line, a cancel button and a confirm button, whose layout is
 * built in the constructor. Callers set the text and listener with setClickListener before show().
 * Cancel closes the dialog, while confirm only calls the listener and leaves the dialog open.
 * setCancelGone hides the cancel button for a single-button prompt.
 */
package com.valrania.yxmclient.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valrania.yxmclient.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private TextView mCancel;
    private TextView mConfirm;
    private TextView mSlogan;


    private OnConfirmListener mListener;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public ConfirmDialog(Context context) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);

        // setContentView must run before initView, because the findViewById lookups need the
        // inflated layout; initEvent in turn needs the views found by initView.
        setContentView(R.layout.dialog_simple_confirm);

        initView();
        initData();
        initEvent();
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * 实例化控件
     */
    private void initView() {
        mSlogan = (TextView) findViewById(R.id.simple_dialog_slogan);
        mCancel = (TextView) findViewById(R.id.simple_dialog_cancel);
        mConfirm = (TextView) findViewById(R.id.simple_dialog_confirm);
    }

    /**
     * 处理逻辑，初始化数据
     */
    private void initData() {
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        mCancel.setOnClickListener(this);
        mConfirm.setOnClickListener(this);
    }

    public void setCancelGone(){
        mCancel.setVisibility(View.GONE);
    }

    /**
     * @param slogan   提示文字
     * @param listener 点击监听
     */
    public void setClickListener(String slogan,OnConfirmListener listener) {
        mSlogan.setText(slogan);
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.simple_dialog_cancel:
                cancel();
                break;

            // Confirm does not dismiss the dialog; the listener must call dismiss if the dialog
            // should close.
            case R.id.simple_dialog_confirm:
                mListener.onConfirm();
                break;

            default:
                break;
        }
    }

    public interface OnConfirmListener {

        void onConfirm();

    }





}
