/*
 * Shows one recycle index entry: from the attached game record it loads an image, splits the game
 * name into a formatted name and a suffix, joins type and size, and builds a top-price text.
 * setData stores the record and sets dirty bit 0x1, invalidateAll sets bit 0x2, and
 * executeBindings takes both bits under the object's lock and rewrites the image view and four
 * text views whenever either is set. The dirty flags start with every bit set.
 */
package com.vallerio.box.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.vallerio.box.R;
import com.vallerio.box.domain.RecycleIndexResult;
import com.vallerio.box.util.DataBindingHelper;
import com.vallerio.box.util.Util;

public class ItemRecycleIndexBindingImpl extends ItemRecycleIndexBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ll_game and textView get slots 6 and 7 only so the base class can expose them; no
        // expression writes to them.
        sViewsWithIds.put(R.id.ll_game, 6);
        sViewsWithIds.put(R.id.textView, 7);
    }
    /**
     * The root is held here as the shape layout type, so the root layout element must be that
     * class or the cast fails.
     */
    private final ShapeConstraintLayout mboundView0;
    private final TextView mboundView3;

    public ItemRecycleIndexBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: five bound views in slots 1 to 5, the root in 0, and the two id-only views
        // in 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemRecycleIndexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must follow the base constructor's parameter order; slot 1 is
        // the image, slots 2, 4 and 5 are the game, nickname and number text views.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.iv.setTag(null);
        this.mboundView0 = (ShapeConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvGame.setTag(null);
        this.tvNickname.setTag(null);
        this.tvNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, which executeBindings handles the same as a setData
                // change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 3, matching the id setData notifies with, is accepted; any other id returns
        // false.
        if (3 == variableId) {
            setData((RecycleIndexResult.ListsBean) variable);
        }
        else {
            variableSet = false;
                }
        return variableSet;
    }

    /**
     * Null is allowed; it still marks the binding dirty and leads to a pass that writes
     * null-derived values.
     */
    public void setData(RecycleIndexResult.ListsBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed together under the lock, so a change made during the view
        // updates sets a fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataGetPic1 = null;
        String formattedGameName = null;
        String gameSuffix = null;
        // The point value is an int defaulting to 0, so with no record the top-price text ends in
        // 0.
        int dataGetPointOff = 0;
        RecycleIndexResult.ListsBean Data = mData;
        String dataGetGamesize = null;
        String dataGetGametype = null;
        String dataGetGamename = null;
        String typeAndSizeText = null;
        String maxPointText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: gametype "RPG" and gamesize "1.2G" give tvNickname the text "RPG 1.2G";
                // with a null record both parts print as "null", giving "null null", and both name
                // helpers receive null.
                if (Data != null) {
                    // read data.getGamename()
                    dataGetGamename = Data.getGamename();
                    // read data.getGametype()
                    dataGetGametype = Data.getGametype();
                    // read data.getPic1()
                    dataGetPic1 = Data.getPic1();
                    // read data.getGamesize()
                    dataGetGamesize = Data.getGamesize();
                    // read data.getPoint_off()
                    dataGetPointOff = Data.getPoint_off();
                }

                // read Util.formatGameName(data.getGamename())
                formattedGameName = Util.formatGameName(dataGetGamename);
                // read Util.getGameSuffix(data.getGamename())
                gameSuffix = Util.getGameSuffix(dataGetGamename);
                // read ("最高：￥"+data.getPoint_off())
                maxPointText = ("最高：￥" + dataGetPointOff);
                // read ((data.getGametype()+" ")+data.getGamesize())
                typeAndSizeText = ((dataGetGametype + " ") + dataGetGamesize);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image is loaded through the app's helper on each pass, even when only bit 0x2 is
            // set, together with the four text views.
            DataBindingHelper.setImg(this.iv, dataGetPic1, (Drawable)null, 0, false);
            TextViewBindingAdapter.setText(this.mboundView3, gameSuffix);
            TextViewBindingAdapter.setText(this.tvGame, formattedGameName);
            TextViewBindingAdapter.setText(this.tvNickname, typeAndSizeText);
            TextViewBindingAdapter.setText(this.tvNum, maxPointText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
