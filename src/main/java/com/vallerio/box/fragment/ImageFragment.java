/*
 * Builds a fragment that shows one image, with its URL and scale mode passed as arguments so they
 * are still there when the system recreates the fragment. getInstance packs them; onCreateView
 * reads them back, picks FIT_CENTER or CENTER_CROP and has Glide load the URL into the view.
 */
package com.vallerio.box.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.vallerio.box.R;

/**
 * One page of ImageActivity: the image at "url", whole in the screen when "fit", otherwise
 * filling it.
 */
public class ImageFragment extends BaseFragment {

    public static ImageFragment getInstance(String url, boolean fit) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("fit", fit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_image, container, false);
        ImageView iv = (ImageView) mRootView.findViewById(R.id.iv);
        iv.setScaleType(getArguments().getBoolean("fit") ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        // Glide.with(this) ties the load to this fragment's lifecycle, so it stops when the
        // fragment does.
        Glide.with(this).load(getArguments().getString("url")).into(iv);
        return mRootView;
    }
}
