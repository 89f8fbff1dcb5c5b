/*
 * Attaches the four views of the followed-circle row to the fields of CircleItemAttType.ViewHolder
 * and clears them again. The holder's constructor starts bind through ButterKnife.bind, and unbind
 * undoes it field by field.
 */
package com.valrania.yxmclient.action.piyouhui.circleItemType;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class CircleItemAttType$ViewHolder$$ViewBinder<T extends CircleItemAttType.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is looked up by id in the inflated row and cast to its field's type. A missing
        // id or a wrong view class fails here, and the quoted field name appears in the error
        // text.
        view = finder.findRequiredView(source, R.id.group_icon, "field 'groupIcon'");
        target.groupIcon = finder.castView(view, R.id.group_icon, "field 'groupIcon'");
        view = finder.findRequiredView(source, R.id.group_name, "field 'groupName'");
        target.groupName = finder.castView(view, R.id.group_name, "field 'groupName'");
        view = finder.findRequiredView(source, R.id.group_desc, "field 'groupDesc'");
        target.groupDesc = finder.castView(view, R.id.group_desc, "field 'groupDesc'");
        view = finder.findRequiredView(source, R.id.attention_to_group, "field 'attentionGroup'");
        target.attentionGroup = finder.castView(view, R.id.attention_to_group, "field 'attentionGroup'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the holder's references to the row's views.
        target.groupIcon = null;
        target.groupName = null;
        target.groupDesc = null;
        target.attentionGroup = null;
    }
}
