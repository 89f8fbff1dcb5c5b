/*
 * Wires a BannerModelType.ViewHolder to its layout. bind looks up the day label, countdown view,
 * banner and status label by id and casts each into the holder's matching field; unbind clears
 * those same four fields. ButterKnife's findRequiredView throws when an id is absent from the
 * source, so the layout must contain all four views.
 */
package com.valrania.yxmclient.action.freeActivity.freeActivityType;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.CountDownTime.CountdownView;
import com.valrania.yxmclient.view.banner.ConvenientBanner;

public class BannerModelType$ViewHolder$$ViewBinder<T extends BannerModelType.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.txt_day, "field 'txtDay'");
        target.txtDay = finder.castView(view, R.id.txt_day, "field 'txtDay'");
        view = finder.findRequiredView(source, R.id.cv_countdownView, "field 'cvCountdownView'");
        target.cvCountdownView = finder.castView(view, R.id.cv_countdownView, "field 'cvCountdownView'");
        view = finder.findRequiredView(source, R.id.top_banner, "field 'topBanner'");
        target.topBanner = finder.castView(view, R.id.top_banner, "field 'topBanner'");
        view = finder.findRequiredView(source, R.id.title_status, "field 'titleStatus'");
        target.titleStatus = finder.castView(view, R.id.title_status, "field 'titleStatus'");
    }

    @Override
    public void unbind(T target) {
        // Clearing each field drops the holder's references to the views once it is unbound.
        target.txtDay = null;
        target.cvCountdownView = null;
        target.topBanner = null;
        target.titleStatus = null;
    }
}
