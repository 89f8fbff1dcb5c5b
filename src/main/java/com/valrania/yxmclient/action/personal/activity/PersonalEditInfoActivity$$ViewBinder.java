/*
 * Connects PersonalEditInfoActivity's seven annotated fields to its layout views and hooks four
 * more views to its onClick. bind finds each required view in source, casts the field views to
 * their declared types and stores them on target. The click-only views are looked up but never
 * stored, and each of them gets a DebouncingOnClickListener that forwards to target.onClick.
 * unbind nulls the seven fields and nothing else.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;

public class PersonalEditInfoActivity$$ViewBinder<T extends com.valrania.yxmclient.action.personal.activity.PersonalEditInfoActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when an id is absent and puts the quoted description in the
        // message, so every id here must exist in the inflated layout.
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.iv_personal_icon, "field 'ivPersonalIcon'");
        target.ivPersonalIcon = (ImageView) finder.castView(view, R.id.iv_personal_icon, "field 'ivPersonalIcon'");
        view = (View) finder.findRequiredView(source, R.id.et_personal_name, "field 'etPersonalName'");
        target.etPersonalName = (EditText) finder.castView(view, R.id.et_personal_name, "field 'etPersonalName'");
        view = (View) finder.findRequiredView(source, R.id.rb_male, "field 'rbMale'");
        target.rbMale = (RadioButton) finder.castView(view, R.id.rb_male, "field 'rbMale'");
        view = (View) finder.findRequiredView(source, R.id.rb_female, "field 'rbFemale'");
        target.rbFemale = (RadioButton) finder.castView(view, R.id.rb_female, "field 'rbFemale'");
        view = (View) finder.findRequiredView(source, R.id.tv_personal_phone, "field 'tvPersonalPhone'");
        target.tvPersonalPhone = (TextView) finder.castView(view, R.id.tv_personal_phone, "field 'tvPersonalPhone'");
        // The RadioGroup is stored in a field but gets no listener here. The activity reads gender
        // from rbMale at save time.
        view = (View) finder.findRequiredView(source, R.id.rg_sex, "field 'rg_sex'");
        target.rg_sex = (android.widget.RadioGroup) finder.castView(view, R.id.rg_sex, "field 'rg_sex'");
        // From here on the views are needed only for clicks. Each found view goes straight to
        // setOnClickListener, with no cast and no field.
        view = (View) finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'");
        // The debouncing listener discards a click that arrives right after another one. This
        // keeps a double tap on save from calling the save branch of onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_edit_phone, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_save_data, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_edit_icon, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the seven stored fields are cleared. The four click listeners remain on their
        // views.
        target.tvTitle = null;
        target.ivPersonalIcon = null;
        target.etPersonalName = null;
        target.rbMale = null;
        target.rbFemale = null;
        target.tvPersonalPhone = null;
        target.rg_sex = null;
    }
}
