/*
 * Shows a hospital's introduction: a header image, two certificate images, a qualification text,
 * business hours and a description. The create step binds views, sets the title, makes the
 * activity the back bar's click listener, and requests the data for the "hosId" intent extra
 * through OrganizationLogic. The answer comes back in onResponsed, which fills the views only for
 * a HOSPITAL_ZIZHI response that carries a hospital.
 */
package com.valrania.yxmclient.action.organization.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.organization.logic.OrganizationLogic;
import com.valrania.yxmclient.action.organization.model.HospitalZizhiResult;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.glide.GlideUtils;

public class HospitalZizhiActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lay_title_left)
    RelativeLayout back;
    @Bind(R.id.hosp_image)
    ImageView hospImage;
    @Bind(R.id.hosp_zizhi1)
    ImageView hospZizhi1;
    @Bind(R.id.hosp_zizhi2)
    ImageView hospZizhi2;
    @Bind(R.id.hosp_quality)
    TextView hospQuality;
    @Bind(R.id.hosp_work_time2)
    TextView hospWorkTime2;
    @Bind(R.id.hosp_intro)
    TextView hospIntro;

    @Override
    protected int getLayout() {
        return R.layout.activity_hospital_zizhi;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        tvTitle.setText("医院介绍");
        // The back bar has no click binding of its own, so this listener is what lets it close the
        // screen.
        back.setOnClickListener(this);

        getHospitalZizhi();
    }

    public void getHospitalZizhi() {
        // The id is read at request time and not stored; a missing extra gives null, which is
        // passed on as it is.
        String hosId = getIntent().getStringExtra("hosId");
        showLoadingDialog();
        OrganizationLogic.getInstance().getHospitalIntro(this, hosId);
    }


    @Override
    protected void onResponsed(GoRequest req) {
        // Responses from any other api type are ignored.
        if (req.getApi() == ApiType.HOSPITAL_ZIZHI) {
            HospitalZizhiResult hospitalZizhiResult = (HospitalZizhiResult) req.getData();
            // A null result or a null hospital leaves every view as the layout set it.
            if (hospitalZizhiResult != null && hospitalZizhiResult.hospital != null) {
                HospitalZizhiResult.HospitalBean hospital = hospitalZizhiResult.hospital;
                // image1 goes to the header image, and certificate1 and certificate2 go to the two
                // certificate views, loaded through GlideUtils.
                GlideUtils.showCommImage(this, hospital.image1, hospImage);
                GlideUtils.showCommImage(this, hospital.certificate1, hospZizhi1);
                GlideUtils.showCommImage(this, hospital.certificate2, hospZizhi2);

                hospQuality.setText(hospital.qualification);
                hospWorkTime2.setText(hospital.businessHours);
                hospIntro.setText(hospital.introduce);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }


    @Override
    public void onClick(View v) {
        // The back bar is the only view registered with this listener, so the switch has just that
        // one case.
        int i = v.getId();
        switch (i) {
            case R.id.lay_title_left:        //返回
                finish();
                break;
        }
    }
}
