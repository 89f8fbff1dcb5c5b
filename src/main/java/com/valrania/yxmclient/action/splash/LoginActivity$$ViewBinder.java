/*
 * Connects the login activity's layout to its fields and its click handler. bind finds the right
 * title text, the tab strip and the view pager by id and stores them in the target. It then
 * attaches debouncing listeners, so taps on the back area, the register area and the two social
 * login icons all go to the target's one onClick. unbind clears only the three stored fields.
 */
package com.valrania.yxmclient.action.splash;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the description string names the field or
    // method in that error.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.login_tab, "field 'loginTab'");
    target.loginTab = finder.castView(view, R.id.login_tab, "field 'loginTab'");
    view = finder.findRequiredView(source, R.id.login_vp, "field 'loginVp'");
    target.loginVp = finder.castView(view, R.id.login_vp, "field 'loginVp'");
    // The title areas and the icons are looked up only to attach a listener and are never stored,
    // so unbind has nothing to null for them.
    view = finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'");
    // Debouncing drops a second tap that arrives before clicks are re-enabled, which keeps one tap
    // from starting two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_title_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_login_weixin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_login_qq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitleRight = null;
    target.loginTab = null;
    target.loginVp = null;
  }
}
