/*
 * Collects a sell form, or a modify form, for one sub-account of one game and sends it with
 * screenshots and an SMS code. The game reply fills games. Tapping a game stores gid and reloads
 * xiaohaos for that game, dropping any chosen sub-account. Tapping a sub-account stores xiaohaoId.
 * Photos live only in photoAdapter's data, as FLAG_NORMAL beans followed by a FLAG_NEW add tile;
 * getPhotos reads them back and showPhotos rebuilds them. check validates the form and opens
 * DialogDealSellSure, and the dialog's code leads to submit, which calls dealSell or
 * dealSellModify depending on whether dealId is set.
 */
package com.vallerio.box.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.vallerio.box.R;
import com.vallerio.box.adapter.DealSellGameAdapter;
import com.vallerio.box.adapter.DealsellPhotoAdapter;
import com.vallerio.box.adapter.DealsellXiaohaoAdapter;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.domain.DealsellGame;
import com.vallerio.box.domain.DealsellPhotoBean;
import com.vallerio.box.domain.DealsellXiaohao;
import com.vallerio.box.fragment.DialogDealSellSure;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 我要卖号: pick a game and one of its sub-accounts, fill in price, title, description and the
 * second password, add up to MAX_PHOTO screenshots, then confirm with the SMS code in DialogDealSellSure. With the extra "id" (a
 * deal from DealRecordActivity) the same form resubmits that deal as a modification.
 */
public class DealSellActivity extends BaseActivity {

    /**
     * Limits the screenshots both in the image selector request and in showPhotos.
     */
    private static final int MAX_PHOTO = 6;
    /**
     * onActivityResult matches this request code to take in the selected images.
     */
    private static final int REQUEST_PHOTO = 11;

    private final List<DealsellGame.ListsBean> games = new ArrayList<>();
    private final List<DealsellXiaohao.ListsBean> xiaohaos = new ArrayList<>();
    private DealSellGameAdapter gameAdapter;
    private DealsellXiaohaoAdapter xiaohaoAdapter;
    private DealsellPhotoAdapter photoAdapter;
    private TextView tvGame;
    private EditText editServer, editPrice, editTitle, editDescribe, editSecondCode;

    /**
     * Stays empty until a game is tapped, and check refuses to go on while it is empty.
     */
    private String gid = "";
    /**
     * Reset to empty whenever the game changes, so a sub-account from the previous game can never
     * be submitted.
     */
    private String xiaohaoId = "";
    /** Id of the deal being modified, null for a new sale. */
    private String dealId;
    /**
     * Kept so the submit callback can dismiss the dialog once the server accepts the sale.
     */
    private DialogDealSellSure sureDialog;

    public static void startSelfNew(Context context) {
        context.startActivity(new Intent(context, DealSellActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_sell);
        // A null extra means a new sale. Any value switches both the title and the submit call to
        // modify mode.
        dealId = getIntent().getStringExtra("id");
        initTitle(R.id.navigation_title, R.id.tv_back, dealId == null ? "我要卖号" : "修改商品");
        tvGame = (TextView) findViewById(R.id.tv_game);
        editServer = (EditText) findViewById(R.id.edit_server);
        editPrice = (EditText) findViewById(R.id.edit_price);
        editTitle = (EditText) findViewById(R.id.edit_title);
        editDescribe = (EditText) findViewById(R.id.edit_describe);
        editSecondCode = (EditText) findViewById(R.id.edit_second_code);

        RecyclerView rvGame = (RecyclerView) findViewById(R.id.rv_game);
        rvGame.setLayoutManager(new LinearLayoutManager(this));
        rvGame.setNestedScrollingEnabled(false);
        gameAdapter = new DealSellGameAdapter(R.layout.item_deal_sell_game, games);
        rvGame.setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                gid = games.get(position).getId();
                tvGame.setText("已选游戏：" + games.get(position).getGamename());
                // Fetches the sub-accounts for the gid just stored. getXiaohao clears the previous
                // choice first.
                getXiaohao();
            }
        });

        RecyclerView rvXiaohao = (RecyclerView) findViewById(R.id.rv_xiaohao);
        rvXiaohao.setLayoutManager(new LinearLayoutManager(this));
        rvXiaohao.setNestedScrollingEnabled(false);
        xiaohaoAdapter = new DealsellXiaohaoAdapter(R.layout.item_deal_sell_xiaohao, xiaohaos);
        rvXiaohao.setAdapter(xiaohaoAdapter);
        xiaohaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                xiaohaoId = xiaohaos.get(position).getXiaohao_id();
                // The adapter marks the checked row by its id, so the whole list is redrawn to
                // move the mark.
                xiaohaoAdapter.setCheckXiaohao(xiaohaoId);
                xiaohaoAdapter.notifyDataSetChanged();
            }
        });

        RecyclerView rvPic = (RecyclerView) findViewById(R.id.rv_pic);
        rvPic.setLayoutManager(new GridLayoutManager(this, 3));
        rvPic.setNestedScrollingEnabled(false);
        photoAdapter = new DealsellPhotoAdapter(R.layout.item_deal_sell_photo, new ArrayList<DealsellPhotoBean>());
        rvPic.setAdapter(photoAdapter);
        // The grid starts with only the add tile, so there is always something to tap.
        photoAdapter.addData(new DealsellPhotoBean(DealsellPhotoBean.FLAG_NEW, ""));
        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.image_photo) {
                    // The selector is allowed only the remaining room. For example, with 4 photos
                    // already chosen it accepts 2 more.
                    ImageSelectorActivity.openActivity(DealSellActivity.this, REQUEST_PHOTO, false, false, false,
                            MAX_PHOTO - getPhotos().size(), null);
                } else if (view.getId() == R.id.image_delete) {
                    List<String> photos = getPhotos();
                    // position can be used as a photo index because showPhotos places every photo
                    // before the add tile.
                    photos.remove(position);
                    showPhotos(photos);
                }
            }
        });

        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check();
            }
        });
        getGames();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the presence of data is checked, not resultCode. A selection that returns no intent
        // changes nothing.
        if (requestCode == REQUEST_PHOTO && data != null) {
            List<String> photos = getPhotos();
            // New paths go after the existing ones, and showPhotos then cuts the list to
            // MAX_PHOTO.
            photos.addAll(data.getStringArrayListExtra(ImageSelectorActivity.SELECT_RESULT));
            showPhotos(photos);
        }
    }

    /** The chosen photos, in order (the add tile is not one). */
    private List<String> getPhotos() {
        List<String> photos = new ArrayList<>();
        // Add tiles are skipped, so the list holds only selected file paths, in grid order.
        for (DealsellPhotoBean bean : photoAdapter.getData()) {
            if (bean.getFlag() == DealsellPhotoBean.FLAG_NORMAL) {
                photos.add(bean.getPath());
            }
        }
        return photos;
    }

    /** Shows the photos, followed by the add tile while there is room for more. */
    private void showPhotos(List<String> photos) {
        List<DealsellPhotoBean> beans = new ArrayList<>();
        // Paths beyond MAX_PHOTO are dropped. For example, 5 kept photos plus 3 newly picked give
        // 6 photo tiles.
        for (int i = 0; i < photos.size() && i < MAX_PHOTO; i++) {
            beans.add(new DealsellPhotoBean(DealsellPhotoBean.FLAG_NORMAL, photos.get(i)));
        }
        // With fewer than MAX_PHOTO photos the add tile goes last. At exactly 6 it is left out, so
        // no more photos can be picked.
        if (beans.size() < MAX_PHOTO) {
            beans.add(new DealsellPhotoBean(DealsellPhotoBean.FLAG_NEW, ""));
        }
        // setNewData replaces the adapter's data wholesale, and getPhotos treats that data as the
        // only record of the chosen photos.
        photoAdapter.setNewData(beans);
    }

    private void getGames() {
        NetWork.getInstance().requestDealsellGame(MyApplication.id, new OkHttpClientManager.ResultCallback<DealsellGame>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(context, "获取游戏失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(DealsellGame response) {
                // Clearing before adding keeps a repeated reply from duplicating games.
                games.clear();
                if (response != null && response.getC() != null) {
                    games.addAll(response.getC());
                }
                gameAdapter.notifyDataSetChanged();
                // With no games the label says so, gid stays empty, and check stops at the game
                // prompt.
                if (games.isEmpty()) {
                    tvGame.setText("暂无可出售的游戏");
                }
            }
        });
    }

    private void getXiaohao() {
        // The selection is cleared before the request, so the old game's sub-account cannot stay
        // selected after a game change.
        xiaohaoId = "";
        xiaohaoAdapter.setCheckXiaohao("");
        xiaohaos.clear();
        xiaohaoAdapter.notifyDataSetChanged();
        // Captured so that a late reply for a previously tapped game can be recognised.
        final String requestGid = gid;
        NetWork.getInstance().requestDealsellXiaohao(MyApplication.id, gid, MyApplication.username, new OkHttpClientManager.ResultCallback<DealsellXiaohao>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(context, "获取小号失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(DealsellXiaohao response) {
                // Drops replies for an older game. For example, if game A is tapped and then game
                // B, and A's reply arrives last, A's reply is ignored.
                if (!requestGid.equals(gid)) {
                    return;
                }
                xiaohaos.clear();
                if (response != null && response.getC() != null) {
                    xiaohaos.addAll(response.getC());
                }
                xiaohaoAdapter.notifyDataSetChanged();
                if (xiaohaos.isEmpty()) {
                    Toast.makeText(context, "该游戏暂无可出售的小号", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Checks the form, then asks for the SMS code. The earning shown is the price in platform
     * coins (1 yuan = 10 coins).
     */
    private void check() {
        if (TextUtils.isEmpty(gid)) {
            Toast.makeText(context, "请选择游戏", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(xiaohaoId)) {
            Toast.makeText(context, "请选择小号", Toast.LENGTH_SHORT).show();
            return;
        }
        final int price;
        try {
            // Only whole numbers parse. "12.5", an empty field, or a value beyond int range all
            // end up in the catch block.
            price = Integer.parseInt(editPrice.getText().toString().trim());
        } catch (NumberFormatException e) {
            Toast.makeText(context, "请输入正确的售价", Toast.LENGTH_SHORT).show();
            return;
        }
        // Zero and negative prices are refused with the same message as unparsable text.
        if (price <= 0) {
            Toast.makeText(context, "请输入正确的售价", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the title is required among the text fields. The description, second password,
        // server and photos may all be left empty.
        if (TextUtils.isEmpty(editTitle.getText().toString().trim())) {
            Toast.makeText(context, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        // For example, a price of 25 gives an earning of 250, which is what the dialog shows.
        final int earning = price * 10;
        Bundle bundle = new Bundle();
        bundle.putInt(DialogDealSellSure.TAG_EARNING, earning);
        // The dialog is stored in sureDialog so that the success path in submit can dismiss it.
        sureDialog = DialogDealSellSure.showDialog(getSupportFragmentManager().beginTransaction(), bundle);
        sureDialog.setListener(new DialogDealSellSure.OnSellListener() {
            @Override
            public void onSell(String code) {
                // An empty code keeps the dialog open and sends nothing.
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Price and earning are sent as strings built from the numbers already checked
                // above.
                submit(String.valueOf(price), String.valueOf(earning), code);
            }
        });
    }

    private void submit(String price, String earning, String code) {
        GetDataImpl.dealSellCallback callback = new GetDataImpl.dealSellCallback() {
            @Override
            public void success(final ABCResult result) {
                // Toasts and finish go through runOnUiThread, so the thread the callback arrives
                // on does not matter.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, result.getB(), Toast.LENGTH_SHORT).show();
                        // Only an a of "1" dismisses the dialog and closes the form. Otherwise the
                        // dialog stays open for another try.
                        if ("1".equals(result.getA())) {
                            sureDialog.dismiss();
                            finish();
                        }
                    }
                });
            }

            @Override
            public void failure(final String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        };
        String title = editTitle.getText().toString().trim();
        String describe = editDescribe.getText().toString().trim();
        String secondCode = editSecondCode.getText().toString().trim();
        String server = editServer.getText().toString().trim();
        // Files are built from the selected paths in grid order. With no photos, an empty array is
        // sent.
        List<String> photos = getPhotos();
        File[] files = new File[photos.size()];
        for (int i = 0; i < files.length; i++) {
            files[i] = new File(photos.get(i));
        }
        if (dealId == null) {
            // A new sale. The modify call takes the same fields with dealId added before the
            // files.
            GetDataImpl.getInstance(context).dealSell(gid, xiaohaoId, MyApplication.id, "an", price, earning,
                    title, describe, secondCode, server, code, files, callback);
        } else {
            GetDataImpl.getInstance(context).dealSellModify(gid, xiaohaoId, MyApplication.id, "an", price, earning,
                    title, describe, secondCode, server, code, dealId, files, callback);
        }
    }
}
