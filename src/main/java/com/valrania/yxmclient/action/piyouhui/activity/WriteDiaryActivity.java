/*
 * Lets a user compose and publish a diary entry: three single pre-operation photos, a grid of
 * post-operation photos, a surgery date, a publish date, chosen projects, a chosen order and free
 * text. Every click goes to onClick, which opens pickers, resets photos, runs the date dialog and,
 * on publish, validates and hands all values to CycleLogic.createDiary. Photo choices return
 * through EventBus to onEventMainThread, routed by phoneType set just before the picker opened,
 * while projects and orders return through onActivityResult. The request outcome is handled in
 * onResponsed or onResponsedError.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.model.GoodsChildType;
import com.valrania.yxmclient.action.multiImageSelect.MultiImageSelectorActivity;
import com.valrania.yxmclient.action.personal.model.OrderResult;
import com.valrania.yxmclient.action.piyouhui.adapter.PicListAdapter;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.action.piyouhui.model.WriteDiaryResult;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.AlertView;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.TimeUtil;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;
import com.valrania.yxmclient.view.SquareImageView;
import com.valrania.yxmclient.view.TimePickerWheel.PickerConfig;
import com.valrania.yxmclient.view.TimePickerWheel.TimeWheel;
import com.valrania.yxmclient.view.TimePickerWheel.Type;
import com.valrania.yxmclient.view.WrapGridLayoutManager;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WriteDiaryActivity extends BaseAppCompatActivity  implements View.OnClickListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.diary_img1)
    SquareImageView diaryImg1;
    @Bind(R.id.diary_img2)
    SquareImageView diaryImg2;
    @Bind(R.id.diary_img3)
    SquareImageView diaryImg3;
    @Bind(R.id.diary_surgery_time)
    TextView diarySurgeryTime;
    @Bind(R.id.diary_issue_time)
    TextView diaryIssueTime;
    @Bind(R.id.diary_content)
    EditText diaryContent;
    @Bind(R.id.rv_pic_list)
    RecyclerView rvPicList;

    @Bind(R.id.iv_pic_delete1)
    ImageView ivPicDelete1;
    @Bind(R.id.iv_pic_delete2)
    ImageView ivPicDelete2;
    @Bind(R.id.iv_pic_delete3)
    ImageView ivPicDelete3;
    @Bind(R.id.diary_now_time)
    TextView diaryNowTime;
    @Bind(R.id.diary_tag)
    TextView diaryTag;
    @Bind(R.id.select_order_layout)
    RelativeLayout select_order_layout;

    private PicListAdapter picListAdapter;


    private AlertView alertView;
    private TimeWheel mTimeWheel;

    /**
     * Projects picked in ChoiceProjectActivity; it is passed back into that screen as the current
     * choice, and its entries fill the GoodsTag slots in order on publish.
     */
    private List<GoodsChildType> selectGoodsType = new ArrayList<>();
    private String mCapureFilenameString;
    /**
     * Latest list delivered by the image picker; in post-operation mode it is sent back as
     * default_list so earlier picks stay selected.
     */
    private ArrayList<String> choicePicList = new ArrayList<>();//选取图片
    /**
     * Both hold epoch milliseconds at local midnight of the chosen day; 0 means not chosen yet,
     * which is what the publish checks and the release-date guard test.
     */
    private long surgeryTime=0 ,releaseTime=0;//surgeryTime手术日期， releaseTime发布日期
    private String timeType;//1,手术时间。2，发布时间
    private String[] GoodsTag = new String[3];//项目id
    /**
     * Selects which slot the next picker result fills: IMG1, IMG2, IMG3 or IMG_OTHER, as switched
     * on in onEventMainThread.
     */
    private String phoneType;
    private String diaryImgPath1,diaryImgPath2,diaryImgPath3;
    //=======发布
    private OrderResult.OrderBean orderBean;
    private String diaryContentText;
    /**
     * Parallel arrays rebuilt on each publish: fileKeys[i] is the form key for files[i].
     */
    private String[] fileKeys;
    private File[] files;

    @Override
    protected int getLayout() {
        return R.layout.activity_write_diary;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {

        // Binding must come before initView, which writes to the bound title and list views.
        ButterKnife.bind(this);
        // Registration lets the picker's result list reach onEventMainThread; onDestroy undoes it.
        EventBus.getDefault().register(this);

        initView();
    }


    private void initView(){
        tvTitle.setText("我的美颜记");
        tvTitleRight.setText("发布");

        // Shows today's date for display only; it is not among the values sent on publish.
        diaryNowTime.setText(TimeUtil.currentLocalDateString());

        // The adapter starts with no pictures in a three-column grid; refreshData fills it after
        // post-operation picks, and getSelectPics supplies them on publish.
        picListAdapter =new PicListAdapter(this,null,"1");
        rvPicList.setLayoutManager(new WrapGridLayoutManager(this, 3));
        rvPicList.setItemAnimator(new DefaultItemAnimator());
        rvPicList.setAdapter(picListAdapter);
    }

    @OnClick({R.id.choice_order, R.id.choice_project, R.id.choice_release_time, R.id.diary_img1, R.id.diary_img2, R.id.diary_img3, R.id.iv_pic_delete1, R.id.iv_pic_delete2, R.id.iv_pic_delete3, R.id.lay_title_left, R.id.choice_surgery_time,R.id.lay_title_right })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both this and the project picker use request code 100; onActivityResult tells them
            // apart by result code instead.
            case R.id.choice_order://选择订单
                Intent intent1 = new Intent(mContext, MyOrderListActivity.class);
                startActivityForResult(intent1, 100);
                break;
            case R.id.choice_project://选择项目
                Intent intent = new Intent(mContext, ChoiceProjectActivity.class);
                intent.putExtra("type", "write_diary");
                intent.putExtra("selectGoodsType", (Serializable) selectGoodsType);
                startActivityForResult(intent, 100);
                break;
            case R.id.choice_release_time://选择发布日期
                // alertView and mTimeWheel exist only after a surgery date was opened and
                // confirmed, so this guard also keeps them from being null; the dialog is reused,
                // so the wheel opens where it was last left.
                if(surgeryTime==0){
                    ToastUtil.show("请先选择手术日期");
                    return;
                }
                timeType="2";
                alertView.show();
                break;
            case R.id.choice_surgery_time://选择手术日期
                timeType="1";
                // Each surgery-date tap builds a fresh dialog and wheel; its confirm and cancel
                // buttons call back into this same onClick.
                final View timeView = View.inflate(mContext, R.layout.pick_time_layout,null);
                timeView.findViewById(R.id.time_wheel_sure).setOnClickListener(this);
                timeView.findViewById(R.id.time_wheel_cancel).setOnClickListener(this);

                alertView = new AlertView(mContext, Gravity.CENTER, timeView);
                alertView.setCancelable(true);
                alertView.show();

                PickerConfig mPickerConfig = new PickerConfig();
                mPickerConfig.mType = Type.YEAR_MONTH_DAY;
                mTimeWheel = new TimeWheel(timeView, mPickerConfig);

                break;
            case R.id.diary_img1://上传术前照片1
                // phoneType is set before the picker opens because the chosen image comes back
                // later through EventBus and is routed by it.
                phoneType="IMG1";
                selectPhoto();
                break;
            case R.id.diary_img2://上传术前照片2
                phoneType="IMG2";
                selectPhoto();
                break;
            case R.id.diary_img3://上传术前照片3
                phoneType="IMG3";
                selectPhoto();
                break;
            case R.id.iv_pic_delete1://删除术前照片1
                // Clearing the path makes the publish check fail until a new photo is picked;
                // re-enabling the slot lets it be tapped again after it was disabled when filled.
                diaryImgPath1="";
                GlideUtils.showLocaImage(mContext, R.drawable.diary_img1, diaryImg1);
                ivPicDelete1.setVisibility(View.GONE);
                diaryImg1.setEnabled(true);
                break;
            case R.id.iv_pic_delete2://删除术前照片2
                diaryImgPath2="";
                GlideUtils.showLocaImage(mContext, R.drawable.diary_img2, diaryImg2);
                ivPicDelete2.setVisibility(View.GONE);
                diaryImg2.setEnabled(true);
                break;
            case R.id.iv_pic_delete3://删除术前照片3
                diaryImgPath3="";
                GlideUtils.showLocaImage(mContext, R.drawable.diary_img3, diaryImg3);
                ivPicDelete3.setVisibility(View.GONE);
                diaryImg3.setEnabled(true);
                break;
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.lay_title_right://发布
                // Checks run in this order and stop at the first failure with a toast, so the user
                // fixes one missing item at a time.
                if(TextUtils.isEmpty(diaryImgPath1)||TextUtils.isEmpty(diaryImgPath2)||TextUtils.isEmpty(diaryImgPath3)){
                    ToastUtil.show("请补全术前照片");
                    return;
                }
                if(surgeryTime==0){
                    ToastUtil.show("请选择手术日期");
                    return;
                }
                if(selectGoodsType.size()==0){
                    ToastUtil.show("请选择项目");
                    return;
                }
                if(orderBean==null || TextUtils.isEmpty(orderBean.orderId)){
                    ToastUtil.show("请选择已做订单");
                    return;
                }
                if(releaseTime==0){
                    ToastUtil.show("请选择发布日期");
                    return;
                }

                diaryContentText = diaryContent.getText().toString().trim();
                if(TextUtils.isEmpty(diaryContentText)){
                    ToastUtil.show("请抒写心情");
                    return;
                }
                if(picListAdapter.getSelectPics().size()==0){
                    ToastUtil.show("请上传术后照片");
                    return;
                }
                // Clearing first drops tags from an earlier attempt, so with two projects the
                // array becomes [id1, id2, null] and the third slot goes through getNoEmptyText.
                Arrays.fill(GoodsTag, null);
                for (int i = 0; i < selectGoodsType.size(); i++){
                    GoodsTag[i] = selectGoodsType.get(i).mbuyId;
                }

                // 前三个文件为术前照片，其后为术后照片
                fileKeys=new String[picListAdapter.getSelectPics().size()+3];
                files=new File[picListAdapter.getSelectPics().size()+3];
                // With two post-operation photos both arrays have length 5: file1 to file3 are the
                // pre-operation photos and file4 and file5 the two others.
                fileKeys[0] = "file1";
                fileKeys[1] = "file2";
                fileKeys[2] = "file3";
                files[0] = new File(diaryImgPath1);
                files[1] = new File(diaryImgPath2);
                files[2] = new File(diaryImgPath3);
                for (int i = 0; i < picListAdapter.getSelectPics().size(); i++) {
                    fileKeys[i+3] = "file" + (i + 4);
                    files[i+3] = new File(picListAdapter.getSelectPics().get(i));
                }
                showLoadingDialog();
                // Dates are sent as text formatted by dateToDiaryTime; the response is handled in
                // onResponsed or onResponsedError.
                CycleLogic.getInstance().createDiary(WriteDiaryActivity.this,PDFConfig.getInstance().getUserId(),
                        CommonUtils.getNoEmptyText(GoodsTag[0]), CommonUtils.getNoEmptyText(GoodsTag[1]),
                        CommonUtils.getNoEmptyText(GoodsTag[2]),orderBean.orderId,
                        TimeUtil.dateToDiaryTime(surgeryTime),TimeUtil.dateToDiaryTime(releaseTime),
                        diaryContentText,fileKeys,files);
                break;
            case R.id.time_wheel_cancel:
                alertView.dismiss();
                break;
            case R.id.time_wheel_sure:
                // clear() wipes the time of day, so the result is local midnight of the chosen
                // date; the wheel's month is 1-based while Calendar's is 0-based, hence the minus
                // one.
                Calendar calendar = Calendar.getInstance();/*取得当前时间*/
                calendar.clear();
                calendar.set(Calendar.YEAR, mTimeWheel.getCurrentYear());
                calendar.set(Calendar.MONTH, mTimeWheel.getCurrentMonth() - 1);
                calendar.set(Calendar.DAY_OF_MONTH, mTimeWheel.getCurrentDay());
                // A date later than now is rejected and the dialog stays open for another choice.
                if (calendar.getTimeInMillis() > System.currentTimeMillis()) {
                    ToastUtil.show("所选时间不能超过当前时间");
                    return;
                }

                // A new surgery date clears the publish date, since the old one might now fall
                // before surgery and must be chosen again.
                if ("1".equals(timeType)) {
                    surgeryTime = calendar.getTimeInMillis();
                    diarySurgeryTime.setText(TimeUtil.dateToDiaryTime(surgeryTime));
                    releaseTime=0;
                    diaryIssueTime.setText("");
                } else if("2".equals(timeType)){
                    // Equal dates pass, so publishing on the surgery day itself is allowed.
                    if(surgeryTime>calendar.getTimeInMillis()){
                        ToastUtil.show("发布日期不能早于手术日期");
                        return;
                    }
                    releaseTime = calendar.getTimeInMillis();
                    // The label adds the day gap: a gap of 0 gives the same-day suffix, a gap of 5
                    // gives the post-operation suffix with 5.
                    diaryIssueTime.setText(TimeUtil.dateToDiaryTime(releaseTime)
                            +(TimeUtil.compareTimeDays(surgeryTime,releaseTime)==0?"  手术当天":"  术后"+TimeUtil.compareTimeDays(surgeryTime,releaseTime)+"天"));
                }
                alertView.dismiss();
                break;
        }
    }

    /**
     * Switching in from a single-photo mode empties choicePicList so a pre-operation pick is not
     * offered as a default; repeated calls in this mode keep the earlier selection.
     */
    public void selectPhotoByType() {
        if (!"IMG_OTHER".equals(phoneType))
            choicePicList.clear();
        phoneType = "IMG_OTHER";
        selectPhoto();
    }

    /**
     * IMG_OTHER allows up to 9 pictures with select mode 1 and passes prior picks as defaults; any
     * other mode allows one picture with mode 0. The picker is started without a request code, so
     * its choice returns only through the EventBus subscriber.
     */
    public void selectPhoto() {
        int pictureSize = 0;//选取图片最大数量
        int moder = 0;//选取模式
        boolean putDefaultPic = false;
        if ("IMG_OTHER".equals(phoneType)) {//术后照片多选
            pictureSize = 9;
            moder = 1;
            putDefaultPic = true;
        } else {
            pictureSize = 1;
            moder = 0;
        }
        Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", pictureSize);
        intent.putExtra("select_count_mode", moder);
        if (choicePicList != null && choicePicList.size() > 0 && putDefaultPic) {
            intent.putExtra("default_list", choicePicList);
        }
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked: result code 201 carries projects and 101 carries an order,
        // and any other result code changes nothing.
        if (resultCode == 201) {//标签
            selectGoodsType = (List<GoodsChildType>) data.getSerializableExtra("selectGoodsType");
            StringBuffer stringBuffer = new StringBuffer();
            for (GoodsChildType goods : selectGoodsType) {
                // Each name gets three leading spaces, so projects A and B show as "   A   B".
                stringBuffer.append("   " + goods.mName);
            }
            diaryTag.setText(stringBuffer);
        }else if(resultCode==101){//订单
            orderBean = (OrderResult.OrderBean) data.getSerializableExtra("orderBean");
            select_order_layout.setVisibility(View.VISIBLE);
            fillOrderView(orderBean, select_order_layout);
        }
    }

    /**
     * The order card's views are looked up inside the given layout rather than through bound
     * fields.
     */
    private void fillOrderView(OrderResult.OrderBean orderBean, View view) {
        ImageView ivOrderPic = (ImageView) view.findViewById(R.id.iv_order_pic);
        TextView tvOrderDoctor = (TextView) view.findViewById(R.id.tv_order_doctor);
        TextView tvOrderName = (TextView) view.findViewById(R.id.tv_order_name);
        GlideUtils.showCommImage(mContext, orderBean.proImage, ivOrderPic);
        tvOrderName.setText("【" + orderBean.proName + "】" + orderBean.proIntro);
        tvOrderDoctor.setText("预付款:¥ " + orderBean.setPrice + "      到院付:¥ " + orderBean.lastPayMoney);
    }

    @Subscribe
    public void onEventMainThread(ArrayList<String> selectedPics) {
        // The received list replaces choicePicList, which becomes the default selection the next
        // time the post-operation picker opens.
        choicePicList = selectedPics;
        switch (phoneType) {
            case "IMG1":
                // Single-photo slots take only the first path; the slot is disabled so it cannot
                // be tapped again until its delete icon is used.
                diaryImgPath1 = choicePicList.get(0);
                GlideUtils.showLocaImage(mContext, diaryImgPath1, diaryImg1);
                ivPicDelete1.setVisibility(View.VISIBLE);
                diaryImg1.setEnabled(false);
                break;
            case "IMG2":
                diaryImgPath2 = choicePicList.get(0);
                GlideUtils.showLocaImage(mContext, diaryImgPath2, diaryImg2);
                ivPicDelete2.setVisibility(View.VISIBLE);
                diaryImg2.setEnabled(false);
                break;
            case "IMG3":
                diaryImgPath3 = choicePicList.get(0);
                GlideUtils.showLocaImage(mContext, diaryImgPath3, diaryImg3);
                ivPicDelete3.setVisibility(View.VISIBLE);
                diaryImg3.setEnabled(false);
                break;
            case "IMG_OTHER":
                // The whole list goes to the grid adapter, whose selection publish later reads
                // through getSelectPics.
                picListAdapter.refreshData(choicePicList);
                break;
        }
    }

    @Override
    protected void onResponsed(GoRequest req) {
        ToastUtil.show("美颜记发布成功啦~");
        WriteDiaryResult diaryResult =(WriteDiaryResult) req.getData();
        Intent intent = new Intent(mContext, DiaryDetailActivity.class);
        intent.putExtra("diaryId", diaryResult.diaryadd.diaryId);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        // Only a diary-creation error with a message is examined, and only the blacklist message
        // produces a toast; other errors show nothing here.
        if (req.getApi() == ApiType.DIARY_CREATE && req.getData() != null && !TextUtils.isEmpty(req.getData().getMessage())) {
            if (req.getData().getMessage().equals("the people is on the blacklist")) {
                ToastUtil.show("您已成为被限制用户，如有疑问，请联系管理员！");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in OnActCreate so the finished activity no longer receives
        // picker events.
        EventBus.getDefault().unregister(this);
    }
}
