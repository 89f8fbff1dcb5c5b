/*
 * Composes a post for a cycle and publishes it. The user picks projects in ChoiceProjectActivity,
 * writes text and attaches photos; the publish button checks these and uploads them through
 * CycleLogic.createMood. Photos reach the screen through EventBus: onEventMainThread stores the
 * picked path list and refreshes PicListAdapter, whose getSelectPics supplies the files to upload.
 * A non-empty lockTag from the caller fixes the project and disables the chooser. A successful
 * response sets RESULT_OK and closes the screen.
 */
package com.valrania.yxmclient.action.piyouhui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.model.GoodsChildType;
import com.valrania.yxmclient.action.multiImageSelect.MultiImageSelectorActivity;
import com.valrania.yxmclient.action.piyouhui.adapter.PicListAdapter;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.WrapGridLayoutManager;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WriteCardActivity extends BaseAppCompatActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.card_tag)
    TextView cardTag;
    @Bind(R.id.card_content)
    EditText cardContent;
    @Bind(R.id.rv_pic_list)
    RecyclerView rvPicList;
    @Bind(R.id.choice_project)
    LinearLayout choiceProject;
    /**
     * Projects returned by ChoiceProjectActivity; they are sent back to it as the current
     * selection and copied into GoodsTag on publish.
     */
    private List<GoodsChildType> selectGoodsType = new ArrayList<>();

    private PicListAdapter picListAdapter;
    private String cycleId;
    private String lockTag;
    private String cardContentText;
    /**
     * files and fileKeys are parallel arrays built on publish: files[i] is the i-th selected
     * picture and fileKeys[i] is "file" + (i + 1).
     */
    private File[] files;
    private String[] fileKeys;
    private static final int REQUEST_IMAGE = 2;
    private ArrayList<String> mPicList = new ArrayList<>();
    private ArrayList<String> mNoCompressPics = new ArrayList<>();
    /**
     * Three project id slots, passed in order as the three tag arguments of createMood, each
     * through CommonUtils.getNoEmptyText.
     */
    private String[] GoodsTag = new String[3];

    @Override
    protected int getLayout() {
        return R.layout.activity_write_card;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Either extra may be absent; a non-empty lockTag fixes the project in initView.
        cycleId = getIntent().getStringExtra("cycleId");
        lockTag = getIntent().getStringExtra("lockTag");
        initView();
    }

    private void initView() {
        tvTitle.setText("发帖");
        tvTitleRight.setText("发布");
        picListAdapter = new PicListAdapter(this, null, "2");
        rvPicList.setLayoutManager(new WrapGridLayoutManager(this, 3));
        rvPicList.setItemAnimator(new DefaultItemAnimator());
        rvPicList.setAdapter(picListAdapter);

        if (!TextUtils.isEmpty(lockTag)) {
            // With a locked tag only the first slot is set, to a fixed value, and the tag text
            // shown is the caller's lockTag.
            GoodsTag[0] = "117";
            cardTag.setText(lockTag);
            choiceProject.setEnabled(false);
        }
    }

    @OnClick({R.id.lay_title_left, R.id.lay_title_right, R.id.choice_project})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.lay_title_right:
                // 有lockTag时项目已由上一层传入，不用再选择项目
                if (TextUtils.isEmpty(lockTag)) {
                    if (selectGoodsType.size() == 0) {
                        ToastUtil.show("请选择项目");
                        return;
                    } else {
                        // Clear the old ids first so a shorter new selection leaves no stale ids
                        // behind; for example, picking two projects after three leaves slot 2
                        // null.
                        Arrays.fill(GoodsTag, null);
                        for (int i = 0; i < selectGoodsType.size(); i++) {
                            GoodsTag[i] = selectGoodsType.get(i).mbuyId;
                        }
                    }
                }
                cardContentText = cardContent.getText().toString().trim();
                //检查是否是空文本
                if (TextUtils.isEmpty(cardContentText)) {
                    ToastUtil.show("请抒写心情");
                    return;
                }

                // The checks run in order, project, then text, then at least one picture, and the
                // first one that fails shows a toast and returns without sending.
                if (picListAdapter.getSelectPics().size() == 0) {
                    ToastUtil.show("请上传照片");
                    return;
                }

                // For example, two pictures give fileKeys {"file1", "file2"} and two matching File
                // objects.
                fileKeys = new String[picListAdapter.getSelectPics().size()];
                files = new File[picListAdapter.getSelectPics().size()];
                for (int i = 0; i < picListAdapter.getSelectPics().size(); i++) {
                    fileKeys[i] = "file" + (i + 1);
                    files[i] = new File(picListAdapter.getSelectPics().get(i));
                }

                showLoadingDialog();
                CycleLogic.getInstance().createMood(this, PDFConfig.getInstance().getUserId(), CommonUtils.getNoEmptyText(GoodsTag[0]), CommonUtils.getNoEmptyText(GoodsTag[1]), CommonUtils.getNoEmptyText(GoodsTag[2]), cardContentText, cycleId, fileKeys, files);
                break;
            case R.id.choice_project://选择项目
                Intent intent = new Intent(mContext, ChoiceProjectActivity.class);
                intent.putExtra("selectGoodsType", (Serializable) selectGoodsType);
                // onActivityResult recognises this result by result code 201 alone.
                startActivityForResult(intent, 100);
                break;
        }
    }

    /**
     * 选择图片
     */
    public void selectPhoto() {
        Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 最大图片选择数量
        int maxNum = 9;
        intent.putExtra("max_select_count", maxNum);
        // 设置模式: 多选
        intent.putExtra("select_count_mode", 1);
        // 默认选择
        if (mPicList != null && mPicList.size() > 0) {
            // Passes the current pictures as the picker's default list so a new selection starts
            // from them.
            intent.putExtra("default_list", mPicList);
        }
        startActivityForResult(intent, REQUEST_IMAGE);
    }


    @Override
    protected void onResponsed(GoRequest req) {
        ToastUtil.show("帖子发布成功啦~");
        // Any successful response counts as a published post, since createMood is the only request
        // this class sends.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        // Only a createMood failure whose message is exactly the blacklist text gets a toast;
        // other errors show nothing here.
        if (req.getApi() == ApiType.MOOD_CREATE) {
            if (req.getData() != null && !TextUtils.isEmpty(req.getData().getMessage()) && req
                    .getData().getMessage().equals("the people is on the blacklist")) {
                ToastUtil.show("您已成为被限制用户，如有疑问，请联系管理员！");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 201) {
            // Replaces the selection and shows the names joined, each with three leading spaces;
            // for example, names A and B show as "   A   B".
            selectGoodsType = (List<GoodsChildType>) data.getSerializableExtra("selectGoodsType");

            StringBuffer stringBuffer = new StringBuffer();
            for (GoodsChildType goodsType : selectGoodsType) {
                stringBuffer.append( "   " + goodsType.mName);
            }
            cardTag.setText(stringBuffer);

        } else if (requestCode == REQUEST_IMAGE && resultCode
                == RESULT_OK) {
            mNoCompressPics = data.getStringArrayListExtra("select_result");
        }
    }

    @Subscribe
    public void onEventMainThread(ArrayList<String> noStickerList) {
        // Keeps mPicList in step with the adapter so the next selectPhoto call starts from these
        // pictures.
        mPicList = noStickerList;
        picListAdapter.refreshData(noStickerList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
