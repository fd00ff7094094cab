/*
 * Shows hot searches fetched when the screen opens, then swaps them for search results once the
 * user searches by the typed name. The hot list keeps two copies: hot holds the fetched records so
 * a tap can find the game id, while the adapter only gets their names, in the same order, so
 * position n in one is position n in the other. Taps in either list open GameDetailsLIActivity
 * with the tapped game's id.
 */
package com.vallerio.box.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.vallerio.box.R;
import com.vallerio.box.adapter.BaseDataBindingAdapter;
import com.vallerio.box.databinding.ItemGameBinding;
import com.vallerio.box.databinding.ItemTextBinding;
import com.vallerio.box.domain.AllSearchResult;
import com.vallerio.box.domain.GameBean;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 搜索游戏: the hot searches, and the games whose name holds the words typed. A tap opens the game.
 */
public class AllGameActivity extends BaseActivity {

    private EditText etSearch;
    private RecyclerView rv;
    private BaseDataBindingAdapter<GameBean, ItemGameBinding> gameAdapter;
    /**
     * Fetched hot-search records, indexed in step with the names given to the hot adapter.
     */
    private final List<AllSearchResult> hot = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_game);
        initTitle(R.id.navigation_title, R.id.tv_back, "搜索游戏");
        etSearch = (EditText) findViewById(R.id.et_search);
        rv = (RecyclerView) findViewById(R.id.rv);

        BaseDataBindingAdapter<String, ItemTextBinding> hotAdapter = new BaseDataBindingAdapter<>(R.layout.item_text);
        ((RecyclerView) findViewById(R.id.rv_hot)).setAdapter(hotAdapter);
        // Reading hot by position works because names is built from response in the same order in
        // which response is appended to hot.
        hotAdapter.setOnItemClickListener((adapter, view, position) ->
                GameDetailsLIActivity.startSelf(this, hot.get(position).getId()));

        gameAdapter = new BaseDataBindingAdapter<>(R.layout.item_game);
        rv.setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener((adapter, view, position) ->
                GameDetailsLIActivity.startSelf(this, gameAdapter.getItem(position).getId()));

        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        // The keyboard's search action and a hardware Enter key both run the search; returning
        // true consumes the event so it is not handled further.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                search();
                return true;
            }
            return false;
        });

        NetWork.getInstance().requestAllSearchUrl(new OkHttpClientManager.ResultCallback<List<AllSearchResult>>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(List<AllSearchResult> response) {
                // A null reply leaves the hot list blank, and onError does nothing either, so a
                // failed fetch shows no message.
                if (response == null) {
                    return;
                }
                hot.addAll(response);
                List<String> names = new ArrayList<>();
                for (AllSearchResult item : response) {
                    names.add(item.getGamename());
                }
                hotAdapter.setNewData(names);
            }
        });
    }

    /**
     * Searches for the trimmed text; an empty or whitespace-only entry only shows a prompt and
     * sends nothing.
     */
    private void search() {
        String name = etSearch.getText().toString().trim();
        if (name.isEmpty()) {
            toast("请输入游戏名称");
            return;
        }
        hideSoftKeyboard();
        NetWork.getInstance().requestSearchUrl(name, new OkHttpClientManager.ResultCallback<List<GameBean>>() {
            @Override
            public void onError(Request request, Exception e) {
                toast("网络异常，请稍后再试");
            }

            @Override
            public void onResponse(List<GameBean> response) {
                // Any reply, even an empty one, hides the hot-search section for the rest of the
                // screen's life and shows the result list; a null or empty reply also shows the
                // not-found toast.
                findViewById(R.id.tv_hot).setVisibility(View.GONE);
                findViewById(R.id.rv_hot).setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
                gameAdapter.setNewData(response);
                if (response == null || response.isEmpty()) {
                    toast("没有找到相关游戏");
                }
            }
        });
    }
}
