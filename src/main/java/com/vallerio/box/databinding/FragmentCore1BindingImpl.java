/*
 * Binds a game-detail record and a click listener onto a fixed view tree. The constructor captures
 * the views from the inflated layout, the setters record new values and mark dirty bits, and
 * executeBindings later copies derived values into the views. Two variable bits (data and
 * listener) and one invalidate-all bit live in mDirtyFlags, and every access to it is guarded by
 * synchronized(this). executeBindings takes a copy of those bits, clears them, derives text and
 * visibility values from the record, and adds higher local bits to choose which conditional value
 * to compute. One reused OnClickListenerImpl instance serves all five clickable views and forwards
 * each click to the listener that was last set.
 */
package com.vallerio.box.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.content.res.AppCompatResources;
import android.view.View;

import com.vallerio.box.R;

public class FragmentCore1BindingImpl extends FragmentCore1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps three view ids that carry no binding expressions of their own to their slots in the
        // bindings array, so mapBindings places them at indices 23, 24 and 25.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_vip_summary, 23);
        sViewsWithIds.put(R.id.rv_vip, 24);
        sViewsWithIds.put(R.id.rv_guess, 25);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Created on the first bind that has a non-null listener and then kept, so a rebind only swaps
     * the target inside it instead of allocating a new wrapper.
     */
    private OnClickListenerImpl mOnClickListener;
    // bit 0: data, bit 1: onClick, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    public FragmentCore1BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 26 slots, one for each index from 0 to 25 that the private
        // constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentCore1BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single registration slot 0
        // used for the data record; the other arguments pass the slots that the superclass exposes
        // as public fields.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.support.v4.widget.NestedScrollView) bindings[0]
            , (com.vallerio.box.view.WancmsStandardPlayer) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[21]
            , (android.support.v7.widget.RecyclerView) bindings[25]
            , (android.support.v7.widget.RecyclerView) bindings[24]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        // Once a view's reference is held, its tag is reset to null.
        this.btnComments.setTag(null);
        this.btnCoupon.setTag(null);
        this.btnServer.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.nsv.setTag(null);
        this.player.setTag(null);
        this.rvComment.setTag(null);
        this.tvCollect.setTag(null);
        this.tvMore.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass fills every view, even if
        // no setter has been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because the invalidate-all bit alone already satisfies
                // both the 0x5 and the 0x6 masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter, a field change or an invalidation has left bits that
            // executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes id 3 to setData and id 10 to setOnClick; any other id is ignored and reported by
        // returning false, and a value of the wrong type makes the cast throw ClassCastException.
        if (3 == variableId) {
            setData((com.vallerio.box.domain.GameDetail.CBean) variable);
        }
        else if (10 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.vallerio.box.domain.GameDetail.CBean Data) {
        // Registers the record in local slot 0 so that its change notifications come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // Unlike setData there is no registration here, and only bit 0x2 is set, so the next pass
        // rewires the click listeners without recomputing any data-derived view.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled, so notifications from any other slot return false and set no
        // dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.vallerio.box.domain.GameDetail.CBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.vallerio.box.domain.GameDetail.CBean Data, int fieldId) {
        // Only a field id of 0 sets the data bit; any other field id returns false and sets
        // nothing, so such a notification causes no rebind here.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter that runs during this pass sets fresh
        // bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.vallerio.box.domain.CommentsResult.CBean.ListsBean> dataComments = null;
        java.lang.String dataCoupon_money = null;
        boolean dataIsCoupon = false;
        com.vallerio.box.domain.GameDetail.CBean.Newserver dataNewserver = null;
        com.vallerio.box.domain.GameDetail.CBean data = mData;
        java.lang.String dataPic1 = null;
        java.lang.String dataPic2 = null;
        boolean dataCommentsNull = false;
        boolean dataCommentsEmpty = false;
        boolean dataCommentsGone = false;
        java.lang.String dataServername = null;
        java.lang.String dataStartTime = null;
        boolean dataServernameNull = false;
        boolean dataStartTimeNull = false;
        java.lang.String dataServerText = null;
        java.lang.String dataStartTimeText = null;
        java.lang.String dataDownloadnum = null;
        java.lang.String dataRatingValue = null;
        java.lang.String dataCouponValue = null;
        java.lang.String dataCouponText = null;
        java.lang.String dataBoxContent = null;
        boolean dataBoxContentEmpty = false;
        java.lang.String dataGamesize = null;
        java.lang.String dataExcerpt = null;
        java.lang.String dataVideoUrl = null;
        boolean dataVideoUrlNotEmpty = false;
        java.lang.String dataOperatorsOperaters = null;
        java.util.List<java.lang.String> dataFuli = null;
        android.view.View.OnClickListener onClick = mOnClick;
        OnClickListenerImpl onClickListenerImpl = null;
        java.lang.String dataGamename = null;
        java.lang.String dataVersion_desc = null;
        java.lang.String dataRatingValuePart2 = null;
        java.lang.String dataGameSuffix = null;
        java.lang.String dataFormatGameName = null;
        java.lang.String dataPlayingText = null;

        // Mask 0x5 is the data bit or the invalidate-all bit; for example, after only setOnClick
        // the flags are 0x2, this block and the view block below are both skipped, and every view
        // text keeps its old value.
        if ((dirtyFlags & 0x5L) != 0) {


                // With a null record every read stays null, and the emptiness checks below then
                // report empty.
                if (data != null) {
                    // read data.pic1
                    dataPic1 = data.getPic1();
                    // read data.comments
                    dataComments = data.getComments();
                    // read data.version_desc
                    dataVersion_desc = data.getVersion_desc();
                    // read data.excerpt
                    dataExcerpt = data.getExcerpt();
                    // read data.gamename
                    dataGamename = data.getGamename();
                    // read data.fuli
                    dataFuli = data.getFuli();
                    // read data.newserver
                    dataNewserver = data.getNewserver();
                    // read data.videoUrl
                    dataVideoUrl = data.getVideoUrl();
                    // read data.downloadnum
                    dataDownloadnum = data.getDownloadnum();
                    // read data.box_content
                    dataBoxContent = data.getBox_content();
                    // read data.operators
                    dataOperatorsOperaters = data.getOperators();
                    // read data.pic2
                    dataPic2 = data.getPic2();
                    // read data.coupon_money
                    dataCoupon_money = data.getCoupon_money();
                    // read data.gamesize
                    dataGamesize = data.getGamesize();
                }


                // read (data.comments) == null
                dataCommentsNull = dataComments == null;
                // read "软件版本：" + (data.version_desc)
                dataRatingValuePart2 = ("软件版本：") + (dataVersion_desc);
                // read Util.getGameSuffix(data.gamename)
                dataGameSuffix = com.vallerio.box.util.Util.getGameSuffix(dataGamename);
                // read Util.formatGameName(data.gamename)
                dataFormatGameName = com.vallerio.box.util.Util.formatGameName(dataGamename);
                // read TextUtils.isEmpty(data.box_content)
                dataBoxContentEmpty = android.text.TextUtils.isEmpty(dataBoxContent);
                // read "厂商信息：" + (data.operators)
                dataRatingValue = ("厂商信息：") + (dataOperatorsOperaters);
                // The higher bits exist only within this pass and are never stored: 0x40 marks a
                // null comment list and 0x20 a non-null one, so later steps can pick which branch
                // to compute.
                if((dirtyFlags & 0x5L) != 0) {
                    if(dataCommentsNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // A missing newserver object leaves both the server name and the start time null,
                // which selects the fallback texts further down.
                if (dataNewserver != null) {
                    // read data.newserver.servername
                    dataServername = dataNewserver.getServername();
                    // read data.newserver.start_time
                    dataStartTime = dataNewserver.getStart_time();
                }
                // read data.coupon_money.equals("0")
                dataIsCoupon = dataCoupon_money != null && dataCoupon_money.equals("0");
                // 0x10 marks a coupon amount equal to the string "0", and 0x8 marks any other
                // value, null included; only the 0x8 case builds the prefixed amount text.
                if((dirtyFlags & 0x5L) != 0) {
                    if(dataIsCoupon) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read !TextUtils.isEmpty(data.videoUrl)
                dataVideoUrlNotEmpty = !android.text.TextUtils.isEmpty(dataVideoUrl);
                // read (data.gamesize) + " " + (data.downloadnum) + "人在玩"
                dataPlayingText = dataGamesize + " " + dataDownloadnum + "人在玩";
                // These null checks drive bits 0x400/0x200 for the server name and 0x100/0x80 for
                // the start time, chosen the same way as the comment and coupon bits.
                dataServernameNull = dataServername == null;
                dataStartTimeNull = dataStartTime == null;
                if((dirtyFlags & 0x5L) != 0) {
                    if(dataServernameNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(dataStartTimeNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }
        // Runs on the onClick bit or invalidate-all (mask 0x6); with a null listener,
        // onClickListenerImpl stays null and the five views below get their listeners cleared.
        if ((dirtyFlags & 0x6L) != 0 && onClick != null) {
            if (mOnClickListener == null) {
                mOnClickListener = new OnClickListenerImpl();
            }
            // For a non-null target, setValue returns the shared wrapper itself, so all five views
            // end up holding the same instance.
            onClickListenerImpl = mOnClickListener.setValue(onClick);
        }
        // only set when comments are not null
        if ((dirtyFlags & 0x20L) != 0) {
            // Computed only when the comments are non-null; for a null list it stays false and the
            // null flag alone drives dataCommentsGone, while an empty list gives size 0 and so
            // true.
            dataCommentsEmpty = (dataComments != null ? dataComments.size() : 0) == 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // For example, a server object with a null servername and start_time "10:00" shows the
            // fixed fallback text in one view and "10:00" in the other.
            dataServerText = dataServernameNull ? "以游戏内实际开服为准" : dataServername;
            dataStartTimeText = dataStartTimeNull ? "动态开服" : dataStartTime;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Built only under bit 0x8, so a coupon_money of "5" gives the fixed prefix followed
            // by 5, while "0" skips this step and uses the fixed label below.
            dataCouponValue = "价值" + dataCoupon_money;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            dataCouponText = dataIsCoupon ? "抵扣券" : dataCouponValue;
            // The comments count as gone when the list is null or has no items, and this result
            // goes to setViewGone for the comments container.
            dataCommentsGone = dataCommentsNull || dataCommentsEmpty;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnComments.setOnClickListener(onClickListenerImpl);
            this.btnCoupon.setOnClickListener(onClickListenerImpl);
            this.btnServer.setOnClickListener(onClickListenerImpl);
            this.tvCollect.setOnClickListener(onClickListenerImpl);
            this.tvMore.setOnClickListener(onClickListenerImpl);
        }
        // Every data-driven view is written in this one block, so any data change rewrites all of
        // them, even if only one value differs.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, dataStartTimeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, dataServerText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, dataCouponText);
            com.vallerio.box.util.DataBindingHelper.setViewGone(this.mboundView15, dataBoxContentEmpty);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, dataBoxContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, dataRatingValuePart2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, dataRatingValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, dataExcerpt);
            // Unlike the other setViewGone calls, this one receives the not-empty flag, so it gets
            // true when a video URL is present; the same view then receives pic2 as its image.
            com.vallerio.box.util.DataBindingHelper.setViewGone(this.mboundView2, dataVideoUrlNotEmpty);
            // The placeholder drawable is resolved from the view's context on each pass and passed
            // to setImg together with the image URL string.
            com.vallerio.box.util.DataBindingHelper.setImg(this.mboundView2, dataPic2, AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.ic_placeholder), 0, false);
            com.vallerio.box.util.DataBindingHelper.setViewGone(this.mboundView20, dataCommentsGone);
            com.vallerio.box.util.DataBindingHelper.setImg(this.mboundView3, dataPic1, AppCompatResources.getDrawable(this.mboundView3.getContext(), R.drawable.ic_placeholder), 0, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataFormatGameName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataGameSuffix);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataPlayingText);
            // The benefit list is passed as it is, possibly null, to DataBindingHelper.setBenefit.
            com.vallerio.box.util.DataBindingHelper.setBenefit(this.mboundView7, dataFuli);
            // The player receives both the video URL and pic2.
            com.vallerio.box.util.DataBindingHelper.setVideo(this.player, dataVideoUrl, dataPic2);
            // The comment list, possibly null or empty, goes to the comment list view, with 0 as
            // the last argument.
            com.vallerio.box.util.DataBindingHelper.setRvData(this.rvComment, dataComments, 0);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener that the wrapper forwards to; it is replaced on each bind that has a
         * non-null target.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target lets the caller clear the view listeners instead of
            // installing a wrapper with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view along, so a single callback can tell which of the five views
            // was tapped.
            this.value.onClick(arg0);
        }
    }
}
