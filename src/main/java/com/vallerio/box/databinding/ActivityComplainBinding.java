/*
 * Abstract binding for the activity_complain form: it holds the countdown view, four edit fields,
 * four selector rows, two lists and the submit text, along with a bindable
 * ComplainActivity.ComplainData variable. setData is left abstract so the concrete implementation
 * can register the object for change tracking and schedule a rebind, while getData just returns
 * the last stored value. The static factories inflate the layout or bind an existing root through
 * the same ViewDataBinding calls used by the other layout bindings.
 */
package com.vallerio.box.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.ui.ComplainActivity;
import com.vallerio.box.view.CountdownView;

public abstract class ActivityComplainBinding extends android.databinding.ViewDataBinding  {

    @NonNull
    public final CountdownView cvCode;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etQq;
    @NonNull
    public final EditText etVerifyCode;
    @NonNull
    public final LinearLayout llGame;
    @NonNull
    public final LinearLayout llRole;
    @NonNull
    public final LinearLayout llServer;
    @NonNull
    public final LinearLayout llXiaohao;
    @NonNull
    public final RecyclerView rvPic;
    @NonNull
    public final RecyclerView rvType;
    @NonNull
    public final TextView tvSubmit;
    /**
     * Assigned only through setData in the implementation, which also announces the change with
     * property id 3. It may be null, and the implementation's reads and inverse listeners check
     * for null before use.
     */
    @Bindable
    protected ComplainActivity.ComplainData mData;

    /**
     * The parameter order must match the casts in the implementation constructor. That constructor
     * passes array slots in a different order, for example etQq from slot 9 and etVerifyCode from
     * slot 8.
     */
    protected ActivityComplainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CountdownView cvCode, EditText etContent, EditText etPhone, EditText etQq
        , EditText etVerifyCode, LinearLayout llGame, LinearLayout llRole, LinearLayout llServer
        , LinearLayout llXiaohao, RecyclerView rvPic, RecyclerView rvType, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvCode = cvCode;
        this.etContent = etContent;
        this.etPhone = etPhone;
        this.etQq = etQq;
        this.etVerifyCode = etVerifyCode;
        this.llGame = llGame;
        this.llRole = llRole;
        this.llServer = llServer;
        this.llXiaohao = llXiaohao;
        this.rvPic = rvPic;
        this.rvType = rvType;
        this.tvSubmit = tvSubmit;
    }
    /**
     * Implementations must store the value in mData and trigger a rebind. The bound texts refresh
     * on the next binding pass, not inside this call.
     */
    public abstract void setData(@Nullable ComplainActivity.ComplainData data);
    @Nullable
    public ComplainActivity.ComplainData getData() {
        // Returns the stored reference itself, so edits written back by the two-way listeners are
        // visible through it.
        return mData;
    }

    @NonNull
    public static ActivityComplainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects ActivityComplainBindingImpl's family. attachToRoot decides whether
        // the inflated form joins root.
        return (ActivityComplainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_complain, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityComplainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation with a null parent, for callers that add the root view themselves.
        return (ActivityComplainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_complain, null, false, component);
    }
    @NonNull
    public static ActivityComplainBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityComplainBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_complain inflation for the layout-based lookup to
        // produce this type.
        return (ActivityComplainBinding)bind(component, view, R.layout.activity_complain);
    }
}
