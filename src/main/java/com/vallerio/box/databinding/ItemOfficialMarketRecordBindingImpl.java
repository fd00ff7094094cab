/*
 * Renders one listing as a record row with the same texts as the market row plus the listing's
 * time. setData and invalidateAll set bits in mDirtyFlags under the instance lock and request a
 * rebind. executeBindings copies and clears those bits, then reads server name, game name, time,
 * hint, price and pic1 and builds labelled strings from them. It splits the game name through Util
 * into a formatted name and a suffix whose view is hidden when empty, and loads the picture with
 * DataBindingHelper.setImg.
 */
package com.vallerio.box.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.domain.RecycleListResult;
import com.vallerio.box.util.DataBindingHelper;
import com.vallerio.box.util.Util;

public class ItemOfficialMarketRecordBindingImpl extends ItemOfficialMarketRecordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the button is located by id, in slot 8; every other view is found by its tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_recycle, 8);
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView5;

    public ItemOfficialMarketRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 9 slots are: 0 root, 1 price, 2 time, 3 image, 4 game, 5 suffix, 6 nickname, 7 hint
        // and 8 button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemOfficialMarketRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        // The button keeps its tag because mapBindings found it by id, not by tag.
        this.iv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvGame.setTag(null);
        this.tvHint.setTag(null);
        this.tvNickname.setTag(null);
        setRootTag(root);
        // This must follow all field assignments, because the rebind it requests writes every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind, which also covers a pending 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means a change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the "data" variable
        if (3 == variableId) {
            // A value of another type throws ClassCastException, and null clears the listing.
            setData((RecycleListResult.CBean.ListsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(RecycleListResult.CBean.ListsBean Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending 0x2 so one pass handles both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0), so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock lets a setData during binding mark itself again instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataPic1 = null;
        String dataServername = null;
        String dataHint = null;
        String dataGamename = null;
        String dataPrice = null;
        String dataTime = null;
        String serverText = null;
        String priceText = null;
        String hintText = null;
        String gameSuffix = null;
        String formatGamename = null;
        RecycleListResult.CBean.ListsBean Data = mData;
        boolean hasGameSuffix = false;
        int gameSuffixVisibility = 0;

        // Either bit recomputes every view, since all of them come from the single listing.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record all fields stay null, and the labelled texts below still
                // become their fixed labels around the literal text "null".
                if (Data != null) {
                    // read Data.servername
                    dataServername = Data.getServername();
                    // read Data.gamename
                    dataGamename = Data.getGamename();
                    // read Data.time
                    dataTime = Data.getTime();
                    // read Data.hint
                    dataHint = Data.getHint();
                    // read Data.price
                    dataPrice = Data.getPrice();
                    // read Data.pic1
                    dataPic1 = Data.getPic1();
                }


                // Concatenation turns a null server name into "null" after the fixed label.
                serverText = ("\u533a\u670d\uff1a" + dataServername);
                // Both Util calls take the same game name, which may be null.
                formatGamename = Util.formatGameName(dataGamename);
                gameSuffix = Util.getGameSuffix(dataGamename);
                // Hint and price sit between fixed label text; for example, a hint of "100"
                // becomes the hint label, then 100, then the closing text.
                hintText = ("\u7d2f\u5145" + dataHint) + "\u5143";
                priceText = ("\u8d2d\u4e70\u4ef7\u683c\uff1a" + dataPrice) + "\u5143";
                // a null or empty suffix counts as no suffix
                hasGameSuffix = (gameSuffix != null ? gameSuffix.length() : 0) > 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(hasGameSuffix) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // For example, a null or empty suffix gives GONE, and any suffix of length 1 or
                // more gives VISIBLE.
                gameSuffixVisibility = ((hasGameSuffix) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // pic1 is passed with a null drawable, 0 and false, whose meaning lies in
            // DataBindingHelper.
            DataBindingHelper.setImg(this.iv, dataPic1, (Drawable) null, 0, false);
            TextViewBindingAdapter.setText(this.mboundView1, priceText);
            // Time is shown as read, with no label, and stays null when the record is null.
            TextViewBindingAdapter.setText(this.mboundView2, dataTime);
            TextViewBindingAdapter.setText(this.mboundView5, gameSuffix);
            // Visibility is written on every pass, so a reused row hides the suffix view again
            // when the new listing has none.
            this.mboundView5.setVisibility(gameSuffixVisibility);
            TextViewBindingAdapter.setText(this.tvGame, formatGamename);
            TextViewBindingAdapter.setText(this.tvHint, hintText);
            TextViewBindingAdapter.setText(this.tvNickname, serverText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
