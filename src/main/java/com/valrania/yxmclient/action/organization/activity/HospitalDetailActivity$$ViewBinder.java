/*
 * Wires HospitalDetailActivity's view fields to its inflated layout and sends taps to the
 * activity's single onClick handler. bind looks up each id through the Finder, casts the view to
 * the field's declared type and stores it on the target. Clickable views also get a debouncing
 * listener that passes the tapped view to target.onClick, where a switch on the view id picks the
 * action. unbind later clears the same field references. bind has to run before any of these
 * fields is read, and the activity calls it first thing in OnActCreate.
 */
package com.valrania.yxmclient.action.organization.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.SimpleRatingBar;
import com.valrania.yxmclient.view.banner.ConvenientBanner;

/**
 * The binder is typed on T so it can write straight into the package-visible fields of
 * HospitalDetailActivity or a subclass.
 */
public class HospitalDetailActivity$$ViewBinder<T extends HospitalDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tvTitle is bound without a listener because it only shows text, which OnActCreate sets.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onClick'");
    target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
    // Each listener passes on the view it received, so onClick must branch on v.getId(). The
    // debouncing base class drops taps that arrive before the main thread re-enables clicks, so a
    // quick double tap does not open two screens or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back row uses the same forwarder, and onClick closes the page when it sees this id.
    view = finder.findRequiredView(source, R.id.lay_title_left, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.lay_title_left, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_call_phone, "field 'callPhone' and method 'onClick'");
    target.callPhone = finder.castView(view, R.id.ll_call_phone, "field 'callPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The team pager gets a field only. Its adapter and page listener are set later in
    // initTeamData, once the doctors list arrives.
    view = finder.findRequiredView(source, R.id.vp_team, "field 'mTeamViewPager'");
    target.mTeamViewPager = finder.castView(view, R.id.vp_team, "field 'mTeamViewPager'");
    view = finder.findRequiredView(source, R.id.ll_hospital_zizhi, "field 'hospitalZizhi' and method 'onClick'");
    target.hospitalZizhi = finder.castView(view, R.id.ll_hospital_zizhi, "field 'hospitalZizhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_left_bt, "field 'leftBt' and method 'onClick'");
    target.leftBt = finder.castView(view, R.id.iv_left_bt, "field 'leftBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right_bt, "field 'rightBt' and method 'onClick'");
    target.rightBt = finder.castView(view, R.id.iv_right_bt, "field 'rightBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.now_page, "field 'tvNowPage'");
    target.tvNowPage = finder.castView(view, R.id.now_page, "field 'tvNowPage'");
    view = finder.findRequiredView(source, R.id.total_page, "field 'totalPage'");
    target.totalPage = finder.castView(view, R.id.total_page, "field 'totalPage'");
    // The banner is bound with no listener here. Item taps reach the activity through
    // setOnItemClickListener in initBanner instead.
    view = finder.findRequiredView(source, R.id.banner1, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner1, "field 'banner'");
    view = finder.findRequiredView(source, R.id.hos_icon, "field 'hosIcon'");
    target.hosIcon = finder.castView(view, R.id.hos_icon, "field 'hosIcon'");
    view = finder.findRequiredView(source, R.id.hos_name, "field 'hosName'");
    target.hosName = finder.castView(view, R.id.hos_name, "field 'hosName'");
    view = finder.findRequiredView(source, R.id.tv_renzheng_doctor, "field 'renzhengDoctor'");
    target.renzhengDoctor = finder.castView(view, R.id.tv_renzheng_doctor, "field 'renzhengDoctor'");
    view = finder.findRequiredView(source, R.id.hosp_star, "field 'hosStar'");
    target.hosStar = finder.castView(view, R.id.hosp_star, "field 'hosStar'");
    view = finder.findRequiredView(source, R.id.hos_score, "field 'hosScore'");
    target.hosScore = finder.castView(view, R.id.hos_score, "field 'hosScore'");
    view = finder.findRequiredView(source, R.id.hos_service_score, "field 'hosServiceScore'");
    target.hosServiceScore = finder.castView(view, R.id.hos_service_score, "field 'hosServiceScore'");
    view = finder.findRequiredView(source, R.id.hos_environment_score, "field 'hosEnScore'");
    target.hosEnScore = finder.castView(view, R.id.hos_environment_score, "field 'hosEnScore'");
    view = finder.findRequiredView(source, R.id.hos_address, "field 'hosAddress'");
    target.hosAddress = finder.castView(view, R.id.hos_address, "field 'hosAddress'");
    view = finder.findRequiredView(source, R.id.tuangou_container, "field 'tuangouContainer'");
    target.tuangouContainer = finder.castView(view, R.id.tuangou_container, "field 'tuangouContainer'");
    // The more-goods row is both kept as a field and wired to onClick, which opens the full goods
    // list for the hospital.
    view = finder.findRequiredView(source, R.id.ll_more_goods, "field 'moreGoods' and method 'onClick'");
    target.moreGoods = finder.castView(view, R.id.ll_more_goods, "field 'moreGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_team, "field 'rlTeam'");
    target.rlTeam = finder.castView(view, R.id.rl_team, "field 'rlTeam'");
    view = finder.findRequiredView(source, R.id.one_hos_img, "field 'oneHosImg'");
    target.oneHosImg = finder.castView(view, R.id.one_hos_img, "field 'oneHosImg'");
    view = finder.findRequiredView(source, R.id.hos_level, "field 'hosLevel'");
    target.hosLevel = finder.castView(view, R.id.hos_level, "field 'hosLevel'");
    view = finder.findRequiredView(source, R.id.ll_chat, "field 'chat' and method 'onClick'");
    target.chat = finder.castView(view, R.id.ll_chat, "field 'chat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These count labels are plain TextViews but still carry the shared click forwarder, so
    // tapping them opens the follow or fan list in onClick.
    view = finder.findRequiredView(source, R.id.atten_num, "field 'attenNum' and method 'onClick'");
    target.attenNum = finder.castView(view, R.id.atten_num, "field 'attenNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fun_num, "field 'funNum' and method 'onClick'");
    target.funNum = finder.castView(view, R.id.fun_num, "field 'funNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.num1, "field 'num1'");
    target.num1 = finder.castView(view, R.id.num1, "field 'num1'");
    view = finder.findRequiredView(source, R.id.num2, "field 'num2'");
    target.num2 = finder.castView(view, R.id.num2, "field 'num2'");
    view = finder.findRequiredView(source, R.id.num3, "field 'num3'");
    target.num3 = finder.castView(view, R.id.num3, "field 'num3'");
    view = finder.findRequiredView(source, R.id.hosp_atten, "field 'hospAtten' and method 'onClick'");
    target.hospAtten = finder.castView(view, R.id.hosp_atten, "field 'hospAtten'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // menu1 to menu3 get a listener but no field, because the activity only reacts to their taps.
    // For the same reason unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.menu1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.back = null;
    target.callPhone = null;
    target.mTeamViewPager = null;
    target.hospitalZizhi = null;
    target.leftBt = null;
    target.rightBt = null;
    target.tvNowPage = null;
    target.totalPage = null;
    target.banner = null;
    target.hosIcon = null;
    target.hosName = null;
    target.renzhengDoctor = null;
    target.hosStar = null;
    target.hosScore = null;
    target.hosServiceScore = null;
    target.hosEnScore = null;
    target.hosAddress = null;
    target.tuangouContainer = null;
    target.moreGoods = null;
    target.rlTeam = null;
    target.oneHosImg = null;
    target.hosLevel = null;
    target.chat = null;
    target.attenNum = null;
    target.funNum = null;
    target.num1 = null;
    target.num2 = null;
    target.num3 = null;
    target.hospAtten = null;
  }
}
