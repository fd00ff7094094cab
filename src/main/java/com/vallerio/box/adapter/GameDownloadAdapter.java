/*
 * Shows download tasks as a list, one row per DownloadTask, whose progress carries an ApkModel in
 * extra1 with the icon, name and package. Each bind draws the current progress and registers a
 * download listener for that row. The listener redraws the row on progress and on finish only
 * while the holder's tag is still the listener's tag, and on finish it also starts the APK
 * install. setShowDelete changes every row's button text at its next redraw. Button taps are
 * reported through the base adapter's child-click handling for text_button.
 */
package com.vallerio.box.adapter;

import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.ApkModel;
import com.vallerio.box.util.APPUtil;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.List;

public class GameDownloadAdapter extends BaseQuickAdapter<DownloadTask, GameDownloadAdapter.GDViewHolder> {
    /**
     * updateUI reads this after the status switch, so when it is true it overrides whatever button
     * text the status chose.
     */
    private boolean mShowDelete = false;//删除模式，按钮显示为删除


    public GameDownloadAdapter(int layoutResId, List<DownloadTask> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(GDViewHolder baseViewHolder, DownloadTask item) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.no_png)
                .error(R.mipmap.no_png);
        // extra1 must hold an ApkModel; any other type fails the cast with ClassCastException.
        ApkModel data = (ApkModel) item.progress.extra1;
        Glide.with(mContext).load(data.iconUrl).apply(requestOptions).into(baseViewHolder.imageViewLogo);
        baseViewHolder.textViewName.setText(data.name);
        //绑定按钮点击事件
        baseViewHolder.addOnClickListener(R.id.text_button);
        baseViewHolder.updateUI(item.progress);


        // One tag per task, so registering again replaces this list's earlier listener for the
        // task, and a holder rebound to another task no longer matches. The prefix keeps it apart
        // from the details pages' listener, registered under the bare game id.
        String tag = genTag(item.progress.tag);
        item.register(new ListDownloadListener(tag, baseViewHolder));
        baseViewHolder.setTag(tag);
    }

    public void setShowDelete(boolean bShow) {
        mShowDelete = bShow;
    }

    /**
     * Adds the list prefix to the task's tag, so "123" becomes "list_123".
     */
    private String genTag(String url) {
        return "list_" + url;
    }


    /**
     * This is an inner class, not a static one, so updateUI can read the adapter's mContext and
     * mShowDelete.
     */
    class GDViewHolder extends BaseViewHolder {
        ImageView imageViewLogo;
        TextView textViewName;
        TextView textViewSize;
        TextView textViewStatus;
        TextView textViewButton;
        ProgressBar progressBar;

        /**
         * The tag of the task this holder last displayed; convert sets it and ListDownloadListener
         * compares against it.
         */
        private String tag;

        public GDViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void updateUI(Progress progress) {
            ApkModel data = (ApkModel) progress.extra1;
            // Shows downloaded size over total size in readable units, such as "1.2 MB/30 MB".
            textViewSize.setText(Formatter.formatFileSize(mContext, progress.currentSize) + "/" + Formatter.formatFileSize(mContext, progress.totalSize));
            // A status outside these six cases leaves the status and button text as the recycled
            // row last had them.
            switch (progress.status) {
                case Progress.PAUSE:
                    textViewStatus.setText("暂停中");
                    textViewButton.setText("继续");
                    break;
                case Progress.NONE:
                    textViewStatus.setText("停止");
                    textViewButton.setText("下载");
                    break;
                case Progress.ERROR:
                    textViewStatus.setText("下载出错");
                    textViewButton.setText("下载");
                    break;
                case Progress.WAITING:
                    textViewStatus.setText("等待中");
                    textViewButton.setText("等待");
                    break;
                case Progress.LOADING:
                    String netSpeed = Formatter.formatFileSize(mContext, progress.speed);
                    textViewStatus.setText(String.format("%s/s", netSpeed));
                    textViewButton.setText("暂停");
                    break;
                case Progress.FINISH:
                    // A finished task is checked against the file on disk. If the file is gone,
                    // the button offers open when the package is installed and download again
                    // otherwise.
                    if (APPUtil.isApkFileExit(progress.filePath)) {
                        textViewStatus.setText("下载完成");
                        if (APPUtil.isAPPInstalled(mContext, data.packagename)) {
                            textViewButton.setText("打开");
                        } else {
                            textViewButton.setText("安装");
                        }
                    }else {
                        textViewStatus.setText("文件已删除");
                        if (APPUtil.isAPPInstalled(mContext, data.packagename)) {
                            textViewButton.setText("打开");
                        } else {
                            textViewButton.setText("下载");
                        }
                    }
                    break;
            }
            // fraction is multiplied by 10000 to fit the bar's maximum, so 0.4567 becomes 4567 of
            // 10000.
            progressBar.setMax(10000);
            progressBar.setProgress((int) (progress.fraction * 10000));

            if (mShowDelete) {
                textViewButton.setText("删除");
            }
        }

    }

    /**
     * Bound to one holder when it is created. Its tag is the String object from genTag, and
     * convert gives that same object to the holder, so the == checks below match only for the
     * holder's latest bind.
     */
    private class ListDownloadListener extends DownloadListener {

        private GDViewHolder holder;

        ListDownloadListener(Object tag, GDViewHolder Holder) {
            super(tag);
            holder = Holder;
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
            //只更新仍绑定此任务的条目
            if (tag == holder.getTag()) {
                holder.updateUI(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            // An error only prints the stack trace; the row is not redrawn here.
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            //下载完成后，不管当前界面是否在删除态，都要更新界面
            if (tag == holder.getTag()) {
                holder.updateUI(progress);
                // The install starts only while this row still shows the task. If the task
                // finishes after its row was rebound, this listener neither redraws nor installs.
                APPUtil.installApk(mContext, new File(progress.filePath));
            }
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }
}
