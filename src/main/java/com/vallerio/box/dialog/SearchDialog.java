/*
 * Searchable picker over a list of items that implement IPickerViewData. setData keeps the
 * original list and shows the display texts. The search view filters those texts by substring and
 * shows the matches, or restores the full list when the query is empty. Selecting a row maps its
 * text back to an index in the original list, and that index goes to the OnSelectListener.
 */
package com.vallerio.box.dialog;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.contrarywind.interfaces.IPickerViewData;
import com.vallerio.box.R;
import com.vallerio.box.adapter.BaseDataBindingAdapter;
import com.vallerio.box.databinding.DialogSearchBinding;
import com.vallerio.box.databinding.ItemTextBinding;

import java.util.ArrayList;
import java.util.List;

public class SearchDialog<T> extends BaseDataBindingDialog<DialogSearchBinding, SearchDialog> {
    BaseDataBindingAdapter<String, ItemTextBinding> listAdapter = new BaseDataBindingAdapter<>(R.layout.item_text);
    List<T> originData = new ArrayList<>();

    public SearchDialog(FragmentActivity activity) {
        super(activity);
        mBinding.rv.setAdapter(listAdapter);
        mBinding.rv.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        listAdapter.bindToRecyclerView(mBinding.rv);
        listAdapter.setEmptyView(R.layout.view_empty);

        mBinding.tvSearch.setOnClickListener(v -> {
            hideSoftKeyboard();
            if (!TextUtils.isEmpty(mBinding.getName())) {
                List<String> data = new ArrayList<>();
                for (T u : originData) {
                    // Casts without a check, unlike setData, so any element that is not
                    // IPickerViewData throws here.
                    if (((IPickerViewData) u).getPickerViewText().contains(mBinding.getName())) {
                        data.add(((IPickerViewData) u).getPickerViewText());
                    }
                }
                listAdapter.setNewData(data);
            } else {
                setData(originData);
            }
        });

        // Enter triggers the search view's click, and returning false lets the key event continue
        // on to the field.
        mBinding.et.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                mBinding.tvSearch.performClick();
            }
            return false;
        });
    }

    public SearchDialog setData(List<T> data) {
        this.originData = data;
        List<String> name = new ArrayList<>();
        for (T obj : data) {
            // Items that are not IPickerViewData are skipped, so the rows shown can be fewer than
            // originData.
            if (obj instanceof IPickerViewData) {
                name.add(((IPickerViewData) obj).getPickerViewText());
            }
        }
        listAdapter.setNewData(name);
        return this;
    }

    public SearchDialog setTitle(String title) {
        mBinding.title.setText(title);
        return this;
    }


    /**
     * Rows only react after this is called, and each call replaces the adapter's item click
     * listener.
     */
    public SearchDialog setOnSelectListener(OnSelectListener selectListener) {
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Matching is by text, so with duplicate texts the first index is reported; dismiss
            // runs after the callback.
            for (int i = 0; i < originData.size(); i++) {
                if (((IPickerViewData) originData.get(i)).getPickerViewText().equals(listAdapter.getItem(position))) {
                    selectListener.onSelect(i);
                    dismiss();
                    break;
                }
            }

        });
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_search;
    }


    public interface OnSearchListener<T> {
        List<T> onSearch(String input);
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }
}
