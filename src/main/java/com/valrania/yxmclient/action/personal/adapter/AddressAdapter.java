/*
 * Shows delivery addresses in a RecyclerView, one row per AddressListResult.AddressBean from the
 * base adapter's dataList. createHolder builds a ViewHolder that binds its widgets with
 * ButterKnife. bindHolder fills those widgets and wires the row's icons back to the hosting
 * PersonalAddressActivity: delete calls its deleteAddress, and edit starts
 * PersonalAddAddressActivity for a result. The optional addressId decides which row's checkbox is
 * ticked.
 */
package com.valrania.yxmclient.action.personal.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.personal.activity.PersonalAddAddressActivity;
import com.valrania.yxmclient.action.personal.activity.PersonalAddressActivity;
import com.valrania.yxmclient.action.personal.model.AddressListResult;
import com.valrania.yxmclient.base.BaseRecycleAdapter;

import java.util.List;

/**
 * 收货地址adapter
 */
public class AddressAdapter extends BaseRecycleAdapter<AddressAdapter.ViewHolder> {

    /**
     * Id of the address to show as selected. bindHolder compares each bean's id with it by calling
     * equals on it, so it must not be null.
     */
    private String addressId = "";

    public AddressAdapter(Context mContext, List dataList, int layoutId, String addressId) {
        super(mContext, dataList, layoutId);
        this.addressId = addressId;
    }

    public AddressAdapter(Context mContext, List dataList, int layoutId) {
        super(mContext, dataList, layoutId);
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        final AddressListResult.AddressBean addressBean = (AddressListResult.AddressBean) dataList.get(position);

        // Only the row at position 0 shows the infoAddress block; every other row uses GONE, so
        // the block takes no space there.
        holder.infoAddress.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.addressName.setText(addressBean.consignee);
        holder.addressPhone.setText(addressBean.phone);
        // Removes every occurrence of the literal ~yxm~ before display, so "A~yxm~B" shows as
        // "AB". A null or empty address shows as an empty string, and replace is never called on
        // null.
        holder.addressDesc.setText(TextUtils.isEmpty(addressBean.address)?"":addressBean.address.replace("~yxm~", ""));

        holder.isDefult.setChecked(addressId.equals(addressBean.id));
        // The default badge appears only when defaults is exactly "1". INVISIBLE rather than GONE
        // keeps its space, so every row keeps the same layout.
        holder.showDefult.setVisibility("1".equals(addressBean.defaults) ? View.VISIBLE : View.INVISIBLE);


        // mContext must be a PersonalAddressActivity, or the click throws ClassCastException. The
        // position is the row's own at click time.
        holder.addressDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PersonalAddressActivity) mContext).deleteAddress(holder.getAdapterPosition(), addressBean.id);
            }
        });

        // Rebinding a recycled holder replaces both click listeners, so a click acts on the bean
        // last bound to that row. The edit screen gets the whole bean under the key "addressBean".
        // It is started with request code 0 through the activity, so the result goes back to
        // PersonalAddressActivity.
        holder.addressModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonalAddAddressActivity.class);
                intent.putExtra("addressBean", addressBean);
                ((PersonalAddressActivity) mContext).startActivityForResult(intent, 0);
            }
        });


    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.address_name)
        TextView addressName;
        @Bind(R.id.address_phone)
        TextView addressPhone;
        @Bind(R.id.address_desc)
        TextView addressDesc;
        @Bind(R.id.is_defult)
        CheckBox isDefult;
        @Bind(R.id.address_modify)
        ImageView addressModify;
        @Bind(R.id.address_delete)
        ImageView addressDelete;
        @Bind(R.id.info_address)
        LinearLayout infoAddress;
        @Bind(R.id.show_defult)
        TextView showDefult;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
