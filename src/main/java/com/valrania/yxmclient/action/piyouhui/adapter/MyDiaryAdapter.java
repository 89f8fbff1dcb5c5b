/*
 * Binds diary summaries into RecyclerView rows. bindHolder splits the item's operateTime into two
 * labels, joins its tags, and makes the update button open AddDiaryActivity with that diary's
 * time, id and tags as extras. Holders bind their own views when they are created.
 */
package com.valrania.yxmclient.action.piyouhui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.piyouhui.activity.AddDiaryActivity;
import com.valrania.yxmclient.action.piyouhui.model.MyDiaryResult;
import com.valrania.yxmclient.base.BaseRecycleAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyDiaryAdapter extends BaseRecycleAdapter<MyDiaryAdapter.ViewHolder> {

    public MyDiaryAdapter(Context mContext, List dataList, int layoutId) {
        super(mContext, dataList, layoutId);
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(final ViewHolder holde, final int position) {
        final MyDiaryResult.DiaryItem diaryItem = (MyDiaryResult.DiaryItem) dataList.get(position);
        // The text before the first "-" goes to the year label and everything after it goes to the
        // month label, so "x-y-z" gives "x" and "y-z".
        holde.tvDiaryYear.setText(diaryItem.operateTime.substring(0, diaryItem.operateTime.indexOf("-")));
        holde.tvDiaryMonth.setText(diaryItem.operateTime.substring(diaryItem.operateTime.indexOf("-") + 1));

        StringBuffer stringBuffer = new StringBuffer();
        // Each tag gets two trailing spaces and the result is not trimmed, so ["a","b"] shows as
        // "a  b  ".
        for (String tag : diaryItem.tag){
            stringBuffer.append(tag+"  ");
        }
        holde.diaryTag.setText(stringBuffer);

        holde.updateDiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddDiaryActivity.class);
                intent.putExtra("surgeryTime",diaryItem.operateTime);
                intent.putExtra("diaryId",diaryItem.diaryId);
                // The raw cast requires diaryItem.tag to be an ArrayList of strings at runtime, or
                // the click throws ClassCastException.
                intent.putStringArrayListExtra("tag",(ArrayList)diaryItem.tag);
                mContext.startActivity(intent);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_diary_year)
        TextView tvDiaryYear;
        @Bind(R.id.tv_diary_month)
        TextView tvDiaryMonth;
        @Bind(R.id.update_diary)
        TextView updateDiary;
        @Bind(R.id.diary_tag)
        TextView diaryTag;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here fills the @Bind fields through MyDiaryAdapter$ViewHolder$$ViewBinder
            // before bindHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
