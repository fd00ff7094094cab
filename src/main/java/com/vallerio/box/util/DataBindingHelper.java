package com.vallerio.box.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerio.box.view.WancmsStandardPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The static binding adapters that the generated *BindingImpl classes (and a few adapters) call.
 * An int or Drawable argument left out in a layout arrives as 0 or null.
 */
public class DataBindingHelper {

    /** Colours of the benefit tags, used in turn. */
    private static final int[] TAG_COLORS = {0xFFFF7A1A, 0xFF27AE60, 0xFF2F80ED};

    /**
     * Loads url (or a drawable resource id) into the view with Glide. placeholder (if any) also stands for a failed load;
     * circle crops to a circle, otherwise radius (px, if > 0) rounds the corners.
     */
    public static void setImg(ImageView view, Object url, Drawable placeholder, int radius, boolean circle) {
        RequestOptions options = new RequestOptions();
        if (placeholder != null) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        if (circle) {
            options = options.circleCrop();
        } else if (radius > 0) {
            options = options.transform(new RoundedCorners(radius));
        }
        Glide.with(view.getContext()).load(url).apply(options).into(view);
    }

    /**
     * Replaces the container's children with one small tag per benefit text; null or empty
     * leaves it empty.
     */
    public static void setBenefit(LinearLayout container, List<String> benefits) {
        container.removeAllViews();
        if (benefits == null) {
            return;
        }
        float density = container.getResources().getDisplayMetrics().density;
        for (int i = 0; i < benefits.size(); i++) {
            String text = benefits.get(i);
            if (text == null || text.length() == 0) {
                continue;
            }
            int color = TAG_COLORS[i % TAG_COLORS.length];
            TextView tag = new TextView(container.getContext());
            tag.setText(text);
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tag.setTextColor(color);
            tag.setGravity(Gravity.CENTER);
            tag.setSingleLine(true);
            int padH = (int) (4 * density);
            int padV = (int) (1 * density);
            tag.setPadding(padH, padV, padH, padV);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.TRANSPARENT);
            background.setStroke(Math.max(1, (int) (0.5f * density)), color);
            background.setCornerRadius(2 * density);
            tag.setBackground(background);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = (int) (4 * density);
            container.addView(tag, params);
        }
    }

    /**
     * gone true hides the view (GONE), false shows it.
     */
    public static void setViewGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    /**
     * Hands the list to the list adapter that the screen set on the RecyclerView; null shows an
     * empty list. limit above 0 keeps only the first limit items.
     */
    @SuppressWarnings("unchecked")
    public static void setRvData(RecyclerView rv, List data, int limit) {
        if (!(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        List list = data == null ? new ArrayList() : data;
        if (limit > 0 && list.size() > limit) {
            list = new ArrayList(list.subList(0, limit));
        }
        ((BaseQuickAdapter) rv.getAdapter()).setNewData(list);
    }

    /**
     * Prepares the player for url (played when the user taps start) with cover as its picture.
     */
    public static void setVideo(WancmsStandardPlayer player, String url, String cover) {
        player.setVideo(url, cover);
    }
}
