/*
 * Connects each of the fifteen view fields of DoctorHeaderType.ViewHolder to the view with the
 * matching id inside the row's layout, and later clears them. The holder's constructor calls
 * ButterKnife.bind, which reaches bind here; bind looks up each id under the source view and casts
 * it to the field's type. unbind sets the same fields back to null. Both methods must cover the
 * same fields, and each field must stay reachable from this package because the fields are
 * assigned directly.
 */
package com.valrania.yxmclient.action.home.homeChannelType;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

/**
 * The type bound lets bind and unbind write the holder's fields directly. ButterKnife finds this
 * class from the holder's class name, so the name must keep this form.
 */
public class DoctorHeaderType$ViewHolder$$ViewBinder<T extends DoctorHeaderType.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * finder does the lookups on source, which here is the row's root view passed to
     * ButterKnife.bind. Every view is required: if an id is missing from the layout,
     * findRequiredView throws and uses the description string to name the field. castView throws
     * in the same way when the view is not of the field's type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_activity_detail, "field 'iv_activity_detail'");
        target.iv_activity_detail = finder.castView(view, R.id.iv_activity_detail, "field 'iv_activity_detail'");
        view = finder.findRequiredView(source, R.id.iv_application_registration, "field 'iv_application_registration'");
        target.iv_application_registration = finder.castView(view, R.id.iv_application_registration, "field 'iv_application_registration'");
        view = finder.findRequiredView(source, R.id.iv_search_doc, "field 'iv_search_doc'");
        // castView takes its result type from the field, so the view with this id must be a
        // TextView even though its name starts with iv.
        target.iv_search_doc = finder.castView(view, R.id.iv_search_doc, "field 'iv_search_doc'");
        view = finder.findRequiredView(source, R.id.iv_second_head, "field 'iv_second_head'");
        target.iv_second_head = finder.castView(view, R.id.iv_second_head, "field 'iv_second_head'");
        view = finder.findRequiredView(source, R.id.iv_first_head, "field 'iv_first_head'");
        target.iv_first_head = finder.castView(view, R.id.iv_first_head, "field 'iv_first_head'");
        view = finder.findRequiredView(source, R.id.iv_third_head, "field 'iv_third_head'");
        target.iv_third_head = finder.castView(view, R.id.iv_third_head, "field 'iv_third_head'");
        view = finder.findRequiredView(source, R.id.tv_second_name, "field 'tv_second_name'");
        target.tv_second_name = finder.castView(view, R.id.tv_second_name, "field 'tv_second_name'");
        view = finder.findRequiredView(source, R.id.tv_first_name, "field 'tv_first_name'");
        target.tv_first_name = finder.castView(view, R.id.tv_first_name, "field 'tv_first_name'");
        view = finder.findRequiredView(source, R.id.tv_third_name, "field 'tv_third_name'");
        target.tv_third_name = finder.castView(view, R.id.tv_third_name, "field 'tv_third_name'");
        view = finder.findRequiredView(source, R.id.tv_second_vote_count, "field 'tv_second_vote_count'");
        target.tv_second_vote_count = finder.castView(view, R.id.tv_second_vote_count, "field 'tv_second_vote_count'");
        view = finder.findRequiredView(source, R.id.tv_first_vote_count, "field 'tv_first_vote_count'");
        target.tv_first_vote_count = finder.castView(view, R.id.tv_first_vote_count, "field 'tv_first_vote_count'");
        view = finder.findRequiredView(source, R.id.tv_third_vote_count, "field 'tv_third_vote_count'");
        target.tv_third_vote_count = finder.castView(view, R.id.tv_third_vote_count, "field 'tv_third_vote_count'");
        view = finder.findRequiredView(source, R.id.tv_second_vote, "field 'tv_second_vote'");
        target.tv_second_vote = finder.castView(view, R.id.tv_second_vote, "field 'tv_second_vote'");
        view = finder.findRequiredView(source, R.id.tv_first_vote, "field 'tv_first_vote'");
        target.tv_first_vote = finder.castView(view, R.id.tv_first_vote, "field 'tv_first_vote'");
        view = finder.findRequiredView(source, R.id.tv_third_vote, "field 'tv_third_vote'");
        target.tv_third_vote = finder.castView(view, R.id.tv_third_vote, "field 'tv_third_vote'");
    }

    /**
     * Clearing the fields only drops references and leaves the views untouched. After this call
     * every field is null, so bind must run again before the holder is filled.
     */
    @Override public void unbind(T target) {
        target.iv_activity_detail = null;
        target.iv_application_registration = null;
        target.iv_search_doc = null;
        target.iv_second_head = null;
        target.iv_first_head = null;
        target.iv_third_head = null;
        target.tv_second_name = null;
        target.tv_first_name = null;
        target.tv_third_name = null;
        target.tv_second_vote_count = null;
        target.tv_first_vote_count = null;
        target.tv_third_vote_count = null;
        target.tv_second_vote = null;
        target.tv_first_vote = null;
        target.tv_third_vote = null;
    }
}
