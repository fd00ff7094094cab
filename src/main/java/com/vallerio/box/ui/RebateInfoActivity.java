/*
 * Rebate request form. An intent carries the purchase details: time, user name, game id, amount,
 * game name, server, role, role id and an optional note. implement copies these into the form, and
 * the submit button checks the zone and role name before sending everything through NetWork.
 * getServer and getRole chain two network lookups into two pickers: choosing a server fetches that
 * server's roles, and choosing a role fills the zone and role-name fields. Callbacks report errors
 * by toast or log, and a successful submit closes the screen.
 */
package com.vallerio.box.ui;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerio.box.R;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.domain.RebateBean;
import com.vallerio.box.domain.UserServerResult;
import com.vallerio.box.domain.UserServerRoleResult;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.LogUtils;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.Util;

import okhttp3.Request;

public class RebateInfoActivity extends WishesBaseActivity implements View.OnClickListener {

    private TextView toolbarTitle;
    private ImageView toolbarImage;
    private TextView tvAccount, tvGameName, tvChageMoney, tvChargeTime;
    private TextView editZone, editRoleId, editRoleName;
    private EditText editNote;
    private Button applyRebate, recharge;
    private TextView toolbarMore;
    private ConstraintLayout searchLayout;

    /**
     * userName, time and gid come from the launching intent and are sent unchanged by submitInfo.
     * The account field shows MyApplication.username instead, which need not equal userName.
     */
    private String userName, time, gid;
    private RebateBean mBean;

    /**
     * This overload also passes a note under "expt", which implement shows in the editable note
     * field.
     */
    public static void startSelf(Context context, String userName, String time, String gid, String addition,
            String money, String gameName, String expt, String server, String role, String roleid) {
        Intent intent = new Intent(context, RebateInfoActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("userName", userName);
        intent.putExtra("gid", gid);
        intent.putExtra("addition", addition);
        intent.putExtra("money", money);
        intent.putExtra("gameName", gameName);
        intent.putExtra("expt", expt);
        intent.putExtra("server", server);
        intent.putExtra("role", role);
        intent.putExtra("roleid", roleid);

        context.startActivity(intent);
    }

    /**
     * Same as the other overload but without the note, so getStringExtra("expt") in implement
     * yields null and the note field starts with no prefilled text.
     */
    public static void startSelf(Context context, String userName, String time, String gid, String addition,
            String money, String gameName, String server, String role, String roleid) {
        Intent intent = new Intent(context, RebateInfoActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("userName", userName);
        intent.putExtra("gid", gid);
        intent.putExtra("addition", addition);
        intent.putExtra("money", money);
        intent.putExtra("gameName", gameName);
        intent.putExtra("server", server);
        intent.putExtra("role", role);
        intent.putExtra("roleid", roleid);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_rebate_submit;
    }

    /**
     * Binds the views, then fills them from the launching intent. Every id looked up here must
     * exist in activity_rebate_submit, or the later setText calls throw.
     */
    protected void implement() {
        APPUtil.settoolbar(getWindow(), this);
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(R.string.rebate_apply);
        toolbarTitle.setVisibility(View.VISIBLE);

        toolbarImage = (ImageView) findViewByIdSelf(R.id.toolbar_image_left);
        toolbarImage.setImageResource(R.mipmap.back);
        toolbarImage.setOnClickListener(this);

        applyRebate = findViewById(R.id.submit_btn);
        applyRebate.setOnClickListener(this);

        editZone = (TextView) findViewByIdSelf(R.id.rebate_info_zone);
        editRoleName = findViewById(R.id.rebate_info_role_name);
        editRoleId = findViewById(R.id.rebate_info_role_id);
        editNote = findViewById(R.id.game_note_edit);
        tvGameName = findViewById(R.id.game_name_edit);
        tvChageMoney = findViewById(R.id.charge_money_edit);
        tvAccount = findViewById(R.id.account_edit);
        tvChargeTime = findViewById(R.id.charge_time_text);

        Intent intent = getIntent();
        time = intent.getStringExtra("time");
        userName = intent.getStringExtra("userName");
        gid = intent.getStringExtra("gid");

        tvChargeTime.setText(time);
        tvAccount.setText(MyApplication.username);
        tvChageMoney.setText(intent.getStringExtra("money"));
        tvGameName.setText(intent.getStringExtra("gameName"));
        editZone.setText(intent.getStringExtra("server"));
        editRoleName.setText(intent.getStringExtra("role"));
        editRoleId.setText(intent.getStringExtra("roleid"));

        try {
            editNote.setText(intent.getStringExtra("expt"));
        } catch (Exception e) {
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.submit_btn:
                submitInfo();
                break;
            case R.id.toolbar_image_left:
                finish();
                break;
        }
    }

    /**
     * Set only when a role is picked in getRole; submitInfo sends the zone text, not this field.
     */
    private UserServerResult.CBean server;

    /**
     * Reads the current field texts, so whatever the pickers or the user last put there is what
     * gets sent. Zone and role name must be non-empty, while role id and note may be empty. On
     * success the server message from getB is toasted and the screen closes. On failure the
     * exception message is toasted and the form stays open for another try.
     */
    private void submitInfo() {
        String zone = editZone.getText().toString();
        String roleName = editRoleName.getText().toString();
        String roleId = editRoleId.getText().toString();
        String exp = editNote.getText().toString();
        if (TextUtils.isEmpty(zone)) {
            Toast.makeText(RebateInfoActivity.this, "区服信息为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(roleName)) {
            Toast.makeText(RebateInfoActivity.this, "角色名为空", Toast.LENGTH_SHORT).show();
            return;
        }

        NetWork.getInstance().submitRebateInfo(userName, gid, time, zone, roleId, roleName, exp,
                new OkHttpClientManager.ResultCallback<ABCResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(RebateInfoActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(ABCResult rebateSubmitResult) {
                        Toast.makeText(RebateInfoActivity.this, rebateSubmitResult.getB(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    /**
     * Looks up the servers for gid. The picker appears only for a non-null, non-empty list, and an
     * error is silently ignored. The picked index options1 selects the server handed to getRole;
     * for example, picking the third entry passes result.getC().get(2).
     */
    private void getServer() {
        NetWork.getInstance().getUserServer(gid, new OkHttpClientManager.ResultCallback<UserServerResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(final UserServerResult result) {

                if (result != null && result.getC() != null && result.getC().size() > 0) {
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(RebateInfoActivity.this,
                            (options1, option2, options3, v) -> {
                                getRole(result.getC().get(options1));
                            }).setTitleText("选择区服").build();
                    pvOptions.setPicker(result.getC());
                    pvOptions.show();
                }
            }
        });
    }

    /**
     * Queries roles by the server's zone id, its xh value and gid, after a toast saying the query
     * is running. Failures only reach the log.
     */
    private void getRole(final UserServerResult.CBean game) {
        Util.toast(this, "正在查询角色");
        NetWork.getInstance().getUserServerRole(game.getZoneid(), game.getXh(), gid,
                new OkHttpClientManager.ResultCallback<UserServerRoleResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(final UserServerRoleResult response) {
                        if (response != null) {
                            OptionsPickerView pvOptions = new OptionsPickerBuilder(RebateInfoActivity.this,
                                    (options1, option2, options3, v) -> {
                                        // Picking a role also commits the server: the zone field
                                        // gets the server's zone name and the role-name field gets
                                        // the chosen role's name. The role id field keeps its
                                        // earlier text.
                                        server = game;
                                        editZone.setText(game.getZonename());
                                        editRoleName.setText(response.getC().get(options1).getRolename());
                                    }).setTitleText("选择角色").build();
                            pvOptions.setPicker(response.getC());
                            pvOptions.show();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
