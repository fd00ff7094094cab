/*
 * A generic adapter whose holders expose a data binding. convert first runs the optional Fun hook
 * for custom work, then registers the child click ids gathered by addChildClickIds. It then sets
 * the item as the layout's data variable and runs pending bindings at once, so the row shows
 * current values before it is drawn.
 */
package com.vallerio.box.adapter;

import android.databinding.ViewDataBinding;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerio.box.BR;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * 需要把holder中的DataBinding对象暴露出来
 * <p>
 * BD为holder中的DataBinding类型
 *
 * @param <T>
 * @param <BD>
 * @see BaseDataBindingHolder
 */


public class BaseDataBindingAdapter<T, BD extends ViewDataBinding> extends BaseQuickAdapter<T, BaseDataBindingHolder> {

    LinkedHashSet<Integer> childClickViewIds;
    Fun<BD, T> mFun;

    public BaseDataBindingAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseDataBindingAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseDataBindingAdapter(int layoutResId, Fun<BD, T> fun) {
        super(layoutResId);
        this.mFun = fun;
    }

    public BaseDataBindingAdapter(int layoutResId, List<T> data, Fun<BD, T> fun) {
        super(layoutResId, data);
        this.mFun = fun;
    }

    @Override
    protected void convert(final BaseDataBindingHolder helper, T item) {
        // A holder whose view yielded no binding is skipped: no hook runs, no clicks are
        // registered and nothing is bound.
        if (helper.getDataBinding() == null) {
            return;
        }
        if (this.mFun != null) {
            // An exception from the hook is logged under the tag Adapter, and binding still goes
            // on.
            try {
                mFun.extra(helper, item);
            } catch (Exception e) {
                Log.e("Adapter", "convert: ", e);
            }
        }
        if (childClickViewIds != null && childClickViewIds.size() > 0) {
            for (Integer childClickViewId : childClickViewIds) {
                helper.addOnClickListener(childClickViewId);
            }
        }
        helper.getDataBinding().setVariable(BR.data, item);
        helper.getDataBinding().executePendingBindings();
    }

    public void addChildClickIds(int... ids) {
        if (childClickViewIds == null) {
            // A LinkedHashSet drops repeated ids and keeps the order in which they were added.
            childClickViewIds = new LinkedHashSet<>();
        }
        for (int id : ids) {
            childClickViewIds.add(id);
        }
    }

    public interface Fun<BD extends ViewDataBinding, T> {
        void extra(BaseDataBindingHolder<BD> helper, T item);
    }
}
