/*
 * Builds the update dialog's content from one inflated layout and hands button presses to a single
 * UpdateClickListener. Callers chain setVersionName, setUpdateContent and setForceUpdate, set the
 * listener, and then feed download percentages into updateNiceSeek after the confirm press.
 * Confirming shows the progress bar and text and disables both buttons, so once an update starts
 * it cannot be cancelled or restarted from the dialog itself.
 */
package com.valrania.yxmclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valrania.yxmclient.R;

/**
 * Title: NotifyUpdateView<br>
 * Description:<br>
 *      1.更新对话框的样式
 */
public class NotifyUpdateView extends FrameLayout {
    private Button cancel;
    private Button makeSure;
    private TextView versionName;
    private NiceSeekBar niceSeek;
    private TextView updateProgress;
    private TextView updateContent;
    private View contentView;

    public NotifyUpdateView(Context context) {
        this(context, null);
    }

    public NotifyUpdateView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NotifyUpdateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent and only attached by addView at the end, so
        // every lookup below searches contentView.
        contentView = inflate(getContext(), R.layout.update_lay, null);
        versionName = (TextView) contentView.findViewById(R.id.version_name);
        updateContent = (TextView) contentView.findViewById(R.id.update_content);
        updateProgress = (TextView) contentView.findViewById(R.id.update_progress);
        niceSeek = (NiceSeekBar) contentView.findViewById(R.id.nice_seek);
        cancel = (Button) contentView.findViewById(R.id.cancel);
        makeSure = (Button) contentView.findViewById(R.id.make_sure);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateClickListener != null) {
                    updateClickListener.onCancleListener();
                }
            }
        });
        makeSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a press does nothing: the progress views stay hidden and
                // both buttons stay enabled.
                if (updateClickListener != null) {
                    niceSeek.setVisibility(VISIBLE);
                    updateProgress.setVisibility(VISIBLE);
                    makeSure.setEnabled(false);
                    cancel.setEnabled(false);
                    updateClickListener.onMakeSureListener();
                }
            }
        });
        addView(contentView);
    }

    public NotifyUpdateView setVersionName(String version) {
        versionName.setText("版本号：" + version);
        return this;
    }

    public NotifyUpdateView setUpdateContent(String content) {
        // Markers in the text become layout characters: each "&&&" becomes a tab and each "###" a
        // line break, so "a&&&b###c" shows a, a tab and b, then c on a new line.
        updateContent.setText(content.replaceAll("&&&", "\t").replaceAll("###", "\n"));
        return this;
    }

    public NotifyUpdateView setForceUpdate(boolean forceUpdate) {
        // A forced update disables only cancel, and confirm stays usable; passing false turns
        // cancel back on.
        cancel.setEnabled(!forceUpdate);
        return this;
    }

    /**
     * The progress should be in the bar's 0–100 range, and the same number is shown as a
     * percentage, so 42 fills the bar to 42 and shows 42%.
     */
    public void updateNiceSeek(int progress) {
        niceSeek.setProgress(progress);
        updateProgress.setText("更新进度：" + progress + "%");
    }

    public void setUpdateClickListener(UpdateClickListener updateClickListener) {
        this.updateClickListener = updateClickListener;
    }
    
    public UpdateClickListener updateClickListener;
    public interface UpdateClickListener {
        void onCancleListener();

        void onMakeSureListener();
    }
}
