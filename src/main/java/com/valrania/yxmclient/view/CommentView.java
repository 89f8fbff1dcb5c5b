/*
 * A view that switches between two rows inflated from layout_comment_view: a selection row with
 * comment and apply buttons, and an input row with back, text field and submit. Tapping the
 * comment text slides the input row in while the selection row slides out; back reverses this,
 * clears the text and hides the keyboard. Submit first requires a login, opening LoginActivity
 * otherwise, then rejects blank text and passes the trimmed text to the onCommentClick callback;
 * apply is forwarded as is. isCommentShow records which row is shown, so showCommentLayout slides
 * only once.
 */
package com.valrania.yxmclient.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;

/**
 * @Description 评论view <p/>
 */

public class CommentView extends FrameLayout implements View.OnClickListener {
    /**
     * Row with the comment and apply buttons, shown while the input row is hidden.
     */
    private LinearLayout selectLay;
    /**
     * Row with back, text field and submit; it slides in over the selection row.
     */
    private LinearLayout commentLay;
    private TextView     txtPl;
    private TextView     txtApply;
    private ImageView    imgBack;
    private EditText     etComment;
    private TextView     tvSubmit;

    public CommentView(Context context) {
        this(context, null);
    }


    public CommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CommentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // attachToRoot true makes the layout's views children of this FrameLayout, so the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_comment_view, this, true);
        selectLay = (LinearLayout) findViewById(R.id.select_lay);
        commentLay = (LinearLayout) findViewById(R.id.comment_lay);
        txtPl = (TextView) findViewById(R.id.txt_pl);
        txtApply = (TextView) findViewById(R.id.txt_apply);
        imgBack = (ImageView) findViewById(R.id.img_back);
        etComment = (EditText) findViewById(R.id.et_comment);
        tvSubmit = (TextView) findViewById(R.id.tv_comment_submit);

        txtPl.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        txtApply.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_pl:
                showAnim(true);
                isCommentShow = true;
                break;
            case R.id.txt_apply:
                if (commentClick != null) {
                    commentClick.OnApplyClick();
                }
                break;
            case R.id.img_back:
                showAnim(false);
                isCommentShow = false;
                hideReplyLayout();
                break;
            case R.id.tv_comment_submit:
                // Login is checked first, so a logged-out user goes to LoginActivity even with
                // text typed, and the text stays.
                if (!PDFConfig.getInstance().isLogin()) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    getContext().startActivity(intent);
                    return;
                }
                // trim makes whitespace-only input count as empty; the trimmed text is what the
                // callback gets.
                String comment = etComment.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    ToastUtil.show("评论不能为空哦");
                    return;
                }
                if (commentClick != null) {
                    // The field is not cleared here; only hideReplyLayout empties it.
                    commentClick.OnCommentClick(comment);
                }
                break;
        }
    }

    /**
     * 作用 显示动画
     */
    public void showAnim(final boolean show) {
        //参数1 动画开始时横轴的类型 按父布局大小的一定比例
        //参数2 动画开始时横轴的坐标
        //参数3 动画结束时横轴的类型 按父布局大小的一定比例
        //参数4 动画结束时横轴的坐标
        //参数5 动画开始时纵轴类型
        //参数6 动画开始时纵轴的坐标
        //参数7 动画结束时纵类型
        //参数8 动画结束是纵轴坐标
        TranslateAnimation animationvisible1 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, show ? 1 : 0
                , Animation.RELATIVE_TO_PARENT, (show ? 0 : 1)
                , Animation.RELATIVE_TO_PARENT, 0
                , Animation.RELATIVE_TO_PARENT, 0);


        // Example: with show true, commentLay moves from one parent width right to 0 while
        // selectLay moves from 0 to one width left; with show false, commentLay goes 0 to 1 and
        // selectLay -1 to 0, both over 300 ms.
        TranslateAnimation animationhide1 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, show ? 0 : -1
                , Animation.RELATIVE_TO_PARENT, show ? -1 : 0
                , Animation.RELATIVE_TO_PARENT, 0
                , Animation.RELATIVE_TO_PARENT, 0);

        animationhide1.setDuration(300);
        animationvisible1.setDuration(300);
        selectLay.startAnimation(animationhide1);
        commentLay.startAnimation(animationvisible1);

        // The incoming row becomes visible when the hide animation starts and the outgoing row
        // goes GONE when it ends, so both rows are on screen during the slide.
        animationhide1.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                if (show) {
                    commentLay.setVisibility(View.VISIBLE);
                } else {
                    selectLay.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (show) {
                    selectLay.setVisibility(View.GONE);

                } else {
                    commentLay.setVisibility(View.GONE);

                }
            }
        });
    }

    public void setOnCommentClick(onCommentClick commentClick) {
        this.commentClick = commentClick;
    }

    /**
     * Public and also set through setOnCommentClick; while null, apply clicks and valid submits do
     * nothing.
     */
    public onCommentClick commentClick;

    public interface onCommentClick {
        void OnCommentClick(String commentStr);

        void OnApplyClick();
    }

    /**
     * 作用:父布局可能会想改变回复的人
     */
    public void showReplyLayout(String toName) {
        // Sets the hint and opens the keyboard, but does not switch rows or change isCommentShow.
        etComment.setHint("回复 " + toName);
        CommonUtils.showSoftInput(getContext(), etComment);
    }

    /**
     * Set by the comment and back clicks and by showCommentLayout, not by showAnim, so a direct
     * showAnim call leaves it unchanged.
     */
    private boolean isCommentShow;

    public void hideReplyLayout() {
        // Clears the text but leaves any reply hint set by showReplyLayout.
        etComment.setText("");
        CommonUtils.hideSoftInput(getContext(), etComment);
    }

    public void showCommentLayout() {
        if (!isCommentShow) {
            showAnim(true);
            isCommentShow = true;
        }
    }

    public void applySuccess() {
        // applySuccess and activeOver share this background and differ only in text; neither
        // disables the button, so clicks still reach OnApplyClick.
        txtApply.setBackgroundDrawable(getResources().getDrawable(R.drawable.apply_success_shape_bg));
        txtApply.setText("已报名成功");
    }

    public void activeOver() {
        txtApply.setBackgroundDrawable(getResources().getDrawable(R.drawable.apply_success_shape_bg));
        txtApply.setText("活动已结束");
    }
}
