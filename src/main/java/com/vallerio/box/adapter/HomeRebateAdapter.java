/*
 * Gives a list-style widget one single-line TextView per rebate record. Each line is the
 * main_rebate string resource filled with user name, game name and amount, then parsed as HTML so
 * the markup in the resource styles the parts. The whole list is replaced through setData, and
 * nothing in this class calls notifyDataSetChanged.
 */
package com.vallerio.box.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.domain.MainNoticeRecordResult;

import java.util.ArrayList;
import java.util.List;

public class HomeRebateAdapter extends BaseAdapter {

    private List<MainNoticeRecordResult.FanliBean> data = new ArrayList<>();
    private final Context mContext;

    public HomeRebateAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // Null data counts as zero rows, so setData(null) gives an empty list rather than failing
        // in getCount.
        return (null == data) ? 0 : data.size();
    }

    @Override
    public MainNoticeRecordResult.FanliBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The three values fill main_rebate's format arguments in order; the amount is turned into
        // a String first.
        Spanned ss = Html.fromHtml(mContext.getResources().getString(R.string.main_rebate, getItem(position).getUsername(), getItem(position).getGamename(), String.valueOf(getItem(position).getMoney())));
        // A new TextView is built on every call and convertView is never reused, so each row is
        // styled from scratch.
        TextView textView = new TextView(mContext);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        textView.setTextColor(mContext.getResources().getColor(R.color.color_text_1));
        textView.setText(ss);
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        // A single line with an end ellipsis keeps long names from wrapping, so every row keeps
        // the same height.
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    public List<MainNoticeRecordResult.FanliBean> getData() {
        return data;
    }

    public void setData(List<MainNoticeRecordResult.FanliBean> data) {
        // The list is held by reference, so later changes the caller makes to it appear in the
        // adapter.
        this.data = data;
    }
}
