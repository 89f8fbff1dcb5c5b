/*
 * Lets the user add an entry to an existing diary. The opening intent supplies the diary id, the
 * surgery date and the tag names. The user picks a release date in a wheel dialog, writes text and
 * picks photos, and the publish button checks these and sends them through CycleLogic.addDiary.
 * Clicks from the layout and from the date dialog all arrive in onClick, which switches on the
 * view id. Photo lists arrive as EventBus events and go into the grid adapter, whose selected
 * paths become the upload files. The outcome returns through onResponsed, which opens the diary
 * detail screen, or through onResponsedError.
 */
package com.valrania.yxmclient.action.piyouhui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.model.GoodsChildType;
import com.valrania.yxmclient.action.multiImageSelect.MultiImageSelectorActivity;
import com.valrania.yxmclient.action.piyouhui.adapter.PicListAdapter;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.action.piyouhui.model.WriteDiaryResult;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.AlertView;
import com.valrania.yxmclient.utils.BehaviorStatsUtil;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.TimeUtil;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.TimePickerWheel.PickerConfig;
import com.valrania.yxmclient.view.TimePickerWheel.TimeWheel;
import com.valrania.yxmclient.view.TimePickerWheel.Type;
import com.valrania.yxmclient.view.WrapGridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddDiaryActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.diary_tag)
    TextView diaryTag;
    @Bind(R.id.release_time)
    TextView releaseTimeText;
    @Bind(R.id.diary_content)
    EditText diaryContent;
    @Bind(R.id.rv_pic_list)
    RecyclerView rvPicList;

    /**
     * Backs the three-column photo grid; its getSelectPics list is where publish takes the files
     * to upload.
     */
    private PicListAdapter picListAdapter;

    /**
     * Tag names from the intent, shown in diaryTag until onActivityResult replaces the text with
     * the names of the chosen goods.
     */
    private List<String> tag;
    /**
     * Id of the diary being added to, read from the intent; it is sent with the request and with
     * the page-end stats event.
     */
    private String diaryId;

    /**
     * Both are recreated each time the date dialog opens; the sure and cancel cases read them, so
     * they only hold values after choice_release_time has run.
     */
    private TimeWheel mTimeWheel;
    private AlertView alertView;
    private String[] GoodsTag = new String[3]; //标签
    private long surgeryTime = 0;   //手术日期
    /**
     * 0 means no date has been chosen yet, which blocks publishing.
     */
    private long releaseTime = 0;   //发布日期
    private String diaryContentText;//美颜记内容

    /**
     * Set in onActivityResult; on publish each entry's mbuyId fills one GoodsTag slot in list
     * order.
     */
    private List<GoodsChildType> selectGoodsType = new ArrayList<>();

    /**
     * 图片参数
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    /**
     * Parallel arrays rebuilt on each publish: fileKeys[i] names files[i] in the upload, so two
     * photos give file1 and file2.
     */
    private String[] fileKeys;
    private File[] files;

    @Override
    protected int getLayout() {
        return R.layout.activity_add_diary;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        // Views must be bound before initView writes to them, and registration must happen before
        // any photo-list event can reach onEventMainThread.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // surgeryTime becomes the lower bound for the release date picked later.
        surgeryTime = TimeUtil.dateToStamp(getIntent().getStringExtra("surgeryTime"));
        diaryId = getIntent().getStringExtra("diaryId");
        tag = getIntent().getStringArrayListExtra("tag");
        initView();
    }

    private void initView() {
        tvTitle.setText("更新美颜记");
        tvTitleRight.setText("发布");
        picListAdapter = new PicListAdapter(this, mPicList,"3");
        rvPicList.setLayoutManager(new WrapGridLayoutManager(this, 3));
        rvPicList.setItemAnimator(new DefaultItemAnimator());
        rvPicList.setAdapter(picListAdapter);
        StringBuffer stringBuffer = new StringBuffer();
        // Each tag gets three leading spaces, so tags a and b display as "   a   b".
        for (String str:tag) {
            stringBuffer.append("   "+str);
        }
        diaryTag.setText(stringBuffer);
    }

    @OnClick({R.id.lay_title_left, R.id.lay_title_right, R.id.choice_project, R.id.choice_release_time})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.lay_title_right:
                // Checks run in this order: release date, trimmed text, photos. The first failure
                // shows its toast and stops; text of only spaces trims to empty and is rejected.
                if (releaseTime == 0){
                    ToastUtil.show("请选择发布日期");
                    return;
                }
                diaryContentText = diaryContent.getText().toString().trim();
                if (TextUtils.isEmpty(diaryContentText)){
                    ToastUtil.show("请抒写心情");
                    return;
                }
                if (picListAdapter.getSelectPics().size() == 0){
                    ToastUtil.show("请上传照片");
                    return;
                }
                // Copies the selected goods ids into the three fixed slots; each slot goes through
                // getNoEmptyText before it is sent.
                for (int i = 0;i < selectGoodsType.size();i++){
                    GoodsTag[i] = selectGoodsType.get(i).mbuyId;
                }
                fileKeys = new String[picListAdapter.getSelectPics().size()];
                files = new File[picListAdapter.getSelectPics().size()];
                for (int i = 0; i < picListAdapter.getSelectPics().size(); i++) {
                    fileKeys[i] = "file" + (i + 1);
                    files[i] = new File(picListAdapter.getSelectPics().get(i));
                }
                // The loading dialog is shown before the request; its outcome arrives in
                // onResponsed or onResponsedError.
                showLoadingDialog();
                CycleLogic.getInstance().addDiary(this,diaryId, CommonUtils.getNoEmptyText(GoodsTag[0]),CommonUtils.getNoEmptyText(GoodsTag[1])
                        , CommonUtils.getNoEmptyText(GoodsTag[2]),diaryContentText,TimeUtil.dateToDiaryTime(releaseTime),fileKeys,files);
                break;
            case R.id.choice_project:
                break;
            case R.id.choice_release_time:
                // The sure and cancel buttons inside the inflated dialog use this activity as
                // their listener, so their clicks come back through this same switch.
                View timerView = View.inflate(mContext, R.layout.pick_time_layout, null);
                timerView.findViewById(R.id.time_wheel_sure).setOnClickListener(this);
                timerView.findViewById(R.id.time_wheel_cancel).setOnClickListener(this);
                alertView = new AlertView(mContext, Gravity.CENTER, timerView);
                alertView.setCancelable(true);
                alertView.show();
                PickerConfig mPickerConfig = new PickerConfig();
                mPickerConfig.mType = Type.YEAR_MONTH_DAY;
                // The wheel offers year, month and day only.
                mTimeWheel = new TimeWheel(timerView, mPickerConfig);
                break;
            case R.id.time_wheel_sure:
                Calendar calendar = Calendar.getInstance();
                // clear() drops the current time of day, so the chosen date sits at midnight;
                // picking today gives a stamp below the current time and passes the first check.
                calendar.clear();
                calendar.set(Calendar.YEAR, mTimeWheel.getCurrentYear());
                // The wheel's month is 1-based while Calendar.MONTH is 0-based, so March from the
                // wheel becomes 2.
                calendar.set(Calendar.MONTH, mTimeWheel.getCurrentMonth() - 1);
                calendar.set(Calendar.DATE, mTimeWheel.getCurrentDay());
                // The date must lie between the surgery date and now; on failure the dialog stays
                // open so another date can be picked.
                if (calendar.getTimeInMillis() > System.currentTimeMillis()){
                    ToastUtil.show("所选时间不能超过当前时间");
                    return;
                } else if (surgeryTime > calendar.getTimeInMillis()){
                    ToastUtil.show("发布日期不能早于手术日期");
                    return;
                }
                releaseTime = calendar.getTimeInMillis();
                // The label shows the date, then "手术当天" (surgery day) when compareTimeDays gives
                // 0, otherwise "术后N天" (N days after surgery).
                releaseTimeText.setText(TimeUtil.dateToDiaryTime(releaseTime) + (TimeUtil.compareTimeDays(surgeryTime,releaseTime) == 0 ? "  手术当天":
                        "  术后"+TimeUtil.compareTimeDays(surgeryTime,releaseTime)+"天"));
                alertView.dismiss();
                break;
            case R.id.time_wheel_cancel:
                alertView.dismiss();
                break;
        }
    }

    /**
     * Opens the multi-image picker with the camera shown and up to nine images, preselecting the
     * current list only when it is non-empty. It starts without a request code, so its choice does
     * not come back through onActivityResult.
     */
    public void selectPhoto() {
        Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
        // whether show camera
        intent.putExtra("show_camera", true);
        // max select image amount
        intent.putExtra("max_select_count", 9);
        // select mode: multi
        intent.putExtra("select_count_mode", 1);
        if(mPicList!=null&&mPicList.size()>0){
            // default select images (support array list)
            intent.putExtra("default_list", mPicList);
        }

        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 201 carries a serializable list of selected goods; its names replace the tag
        // text, using the same three-space prefix, and the list becomes selectGoodsType for the
        // next publish.
        if (resultCode == 201) {
            selectGoodsType = (List<GoodsChildType>) data.getSerializableExtra("selectGoodsType");
            StringBuffer stringBuffer = new StringBuffer();
            for (GoodsChildType goodsChildType : selectGoodsType) {
                stringBuffer.append("   "+goodsChildType.mName);
            }
            diaryTag.setText(stringBuffer);
        }

    }

    @Override
    protected void onResponsed(GoRequest req) {
        ToastUtil.show("美颜记更新成功啦~");
        // The response data is cast to WriteDiaryResult; its diaryId opens the detail screen, and
        // this screen then closes.
        WriteDiaryResult result = (WriteDiaryResult) req.getData();
        Intent intent = new Intent(mContext,DiaryDetailActivity.class);
        intent.putExtra("diaryId",result.diaryadd.diaryId);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        // Only the blacklist message on the DIARY_SUPERADDITION API gets a toast; any other
        // failure shows nothing from here.
        if (req.getApi() == ApiType.DIARY_SUPERADDITION && req.getData() != null){
            if (!TextUtils.isEmpty(req.getData().getMessage()) && req.getData().getMessage().equals("the people is on the blacklist")){
                ToastUtil.show("您已成为被限制用户，如有疑问，请联系管理员！");
            }
        }
    }

    @Subscribe
    public void onEventMainThread(ArrayList<String> noStickerList) {
        // The incoming list replaces mPicList, so the next selectPhoto preselects exactly these
        // paths.
        mPicList = noStickerList;
        picListAdapter.refreshData(noStickerList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in OnActCreate, so events stop reaching this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected void onPause() {
        // Records the page end under the class's simple name and diaryId before the base pause
        // runs.
        BehaviorStatsUtil.onPageEnd(getClass().getSimpleName(),diaryId,"",true);
        super.onPause();
    }
}
