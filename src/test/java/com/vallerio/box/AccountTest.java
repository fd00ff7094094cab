/*
 * Robolectric tests that drive the account screens through their views. They check each outcome in
 * toasts, in the MyApplication fields and in the JSON data held by server(). Helpers fill fields,
 * read verification codes and users from that data, follow the next started activity and find
 * views in the user-centre fragment; logIn and server come from BoxTest. Input checks done on the
 * device are asserted at once, while results that need a server reply go through Screens.waitFor,
 * mostly via toasted.
 */
package com.vallerio.box;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.vallerio.box.db.SaveUserInfoManager;
import com.vallerio.box.db.UserLoginInfoDao;
import com.vallerio.box.fragment.PhoneFragment;
import com.vallerio.box.fragment.UserFragment;
import com.vallerio.box.fragment.UserNameFragment;
import com.vallerio.box.ui.AuthenticationActivity;
import com.vallerio.box.ui.ForgetPwdActivity;
import com.vallerio.box.ui.LockingUserDialog;
import com.vallerio.box.ui.LoginActivity;
import com.vallerio.box.ui.MainActivity;
import com.vallerio.box.ui.RegisterActivity;
import com.vallerio.box.ui.SafeActivity;
import com.vallerio.box.ui.CollectedGameActivity;
import com.vallerio.box.ui.ComplainActivity;
import com.vallerio.box.ui.CouponActivity;
import com.vallerio.box.ui.GameDownloadActivity;
import com.vallerio.box.ui.MonthCardActivity;
import com.vallerio.box.ui.MyDjqActivity;
import com.vallerio.box.ui.MyGiftActivity;
import com.vallerio.box.ui.PaymentsRecordActivity;
import com.vallerio.box.ui.PolicyActivity;
import com.vallerio.box.ui.PtbActivity;
import com.vallerio.box.ui.RebateActivity;
import com.vallerio.box.ui.SettingActivity;
import com.vallerio.box.ui.StarTransferActivity;
import com.vallerio.box.ui.VIPActivity;
import com.vallerio.box.ui.VoucherTransferActivity;
import com.vallerio.box.ui.financial.CardActivity;
import com.vallerio.box.ui.recycle.IndexActivity;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account: log in, register, the user centre, avatar, phone, password, nickname, real name, settings. */
public class AccountTest extends BoxTest {

    /**
     * Sets the text with setText, without key events; the overloads below do the same for a
     * fragment's view and for a dialog.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Compares against the most recent toast only, so an earlier toast with the same text does not
     * count.
     */
    private static boolean toasted(String text) {
        return Screens.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The stand-in's store. */
    private static JsonObject store() {
        return server().store.data;
    }

    /** The code the stand-in last "sent" to val. */
    private static String code(String val) {
        // Scanned from the end, so the latest code for val wins when several were sent; returns
        // null when none was sent.
        JsonArray codes = store().getAsJsonArray("account_codes");
        for (int i = codes.size() - 1; i >= 0; i--) {
            JsonObject code = codes.get(i).getAsJsonObject();
            if (code.get("val").getAsString().equals(val)) {
                return code.get("code").getAsString();
            }
        }
        return null;
    }

    /**
     * Returns the first user whose username matches exactly, or null when there is none.
     */
    private static JsonObject user(String name) {
        for (JsonElement user : store().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("username").getAsString().equals(name)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** The activity the screen started, built and shown. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the next started intent, checks its target class, and builds that activity from
        // the same intent so its extras reach it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The main screen on its user-centre tab (tab 4). */
    private static ActivityController<MainActivity> userCentre() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Position 4 is the user-centre tab, whose fragment centreView searches for.
        main.get().selectPosition(4);
        Screens.waitFor(() -> true);
        return main;
    }

    private static View centreView(ActivityController<MainActivity> main, int id) {
        // Only fragments currently in the support fragment manager are searched; without a
        // UserFragment the test fails with an AssertionError.
        for (android.support.v4.app.Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserFragment) {
                return fragment.getView().findViewById(id);
            }
        }
        throw new AssertionError("no user centre");
    }

    @Test
    public void logInFromTheUserCentreShowsTheNameAndKeepsTheAccount() {
        ActivityController<MainActivity> main = userCentre();
        // While logged out, this row opens the login screen rather than the security centre.
        centreView(main, R.id.tv_safe).performClick();
        LoginActivity login = next(main.get(), LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        // The agreement box ticked just above has to be set first, as the next test shows.
        type(login, R.id.et_username, "player1");
        type(login, R.id.et_pwd, "secret1");
        login.findViewById(R.id.btn_login).performClick();

        assertTrue(toasted("登陆成功"));
        assertTrue(login.isFinishing());
        // In the server data, player1 has the user id "1" and the nickname 玩家一号.
        assertEquals("1", MyApplication.id);
        assertEquals("玩家一号", MyApplication.role);
        // Pausing and resuming the main screen lets the user centre show the new login before its
        // views are checked.
        main.pause().resume();
        assertTrue(Screens.waitFor(() -> "玩家一号".equals(((TextView) centreView(main, R.id.tv_nickname)).getText().toString())));
        // Under 平台币 the platform coins (PtbActivity's figure), beside the name the user logs in with.
        assertTrue(Screens.texts(centreView(main, R.id.ll_ptb)).contains("500"));
        assertEquals("player1", ((TextView) centreView(main, R.id.tv_username)).getText().toString());

        // The account is offered in the drop-down of the next login, without its password, which
        // is kept nowhere on the device; it can be deleted there.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.findViewById(R.id.iv_userselect).performClick();
        PopupWindow popup = shadowOf(again.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.lv_pw);
        // The drop-down list fills after the click, so the test waits for its first row.
        Screens.waitFor(() -> list.getChildCount() > 0);
        assertEquals("[player1]", Screens.texts(list).toString());
        // Picking the saved account fills in only the name; the password field stays empty.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("player1", text(again, R.id.et_username));
        assertEquals("", text(again, R.id.et_pwd));
        assertFalse(again.getSharedPreferences("user_info", Context.MODE_PRIVATE).getAll().containsValue("secret1"));
        // The row's delete button removes the account from the login-info store.
        list.getChildAt(0).findViewById(R.id.ib_delete).performClick();
        assertTrue(UserLoginInfoDao.getInstance(again).getUserLoginInfo().isEmpty());
    }

    @Test
    public void logInChecksItsInputInOrderAndShowsTheServersRefusal() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View button = login.findViewById(R.id.btn_login);
        button.performClick();
        // The checks come in a fixed order, each with its own toast: agreement, account present,
        // password present, account format, password format.
        assertEquals("您还未同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        button.performClick();
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_username, "play1");
        button.performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_pwd, "secret1");
        button.performClick();
        assertEquals("账号只能由6到12位英文或数字组成", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_username, "player1");
        // Six non-Latin characters fail the password rule even though the length fits.
        type(login, R.id.et_pwd, "密码密码密码");
        button.performClick();
        assertEquals("密码只能由6到12位英文或数字组成", ShadowToast.getTextOfLatestToast());

        // Well-formed input reaches the server; its refusal arrives as a toast and the user stays
        // logged out.
        type(login, R.id.et_pwd, "wrong12");
        button.performClick();
        assertTrue(toasted("密码错误"));
        assertFalse(MyApplication.isLogined);
        login.findViewById(R.id.btn_forget).performClick();
        assertEquals(ForgetPwdActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLockedAccountLeadsToResettingThePasswordByPhone() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        type(login, R.id.et_username, "locked1");
        type(login, R.id.et_pwd, "secret2");
        login.findViewById(R.id.btn_login).performClick();
        // A locked account opens LockingUserDialog instead of logging in, and the dialog's jump
        // button leads to password recovery.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof LockingUserDialog));
        assertFalse(MyApplication.isLogined);
        ShadowDialog.getLatestDialog().findViewById(R.id.jump).performClick();

        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        type(forget, R.id.et_phone, "13800000002");
        forget.findViewById(R.id.btn_code).performClick();
        assertTrue(toasted("验证码已经发送"));
        // The code is read back from the server data, as if it had been received on the phone.
        type(forget, R.id.et_code, code("13800000002"));
        type(forget, R.id.et_pwd, "newpass2");
        type(forget, R.id.et_pwd2, "newpass2");
        forget.findViewById(R.id.btn_submit).performClick();
        assertTrue(toasted("密码重置成功"));
        assertTrue(forget.isFinishing());
        // The new password is checked in the server's user record, not only through the toast.
        assertEquals("newpass2", user("locked1").get("password").getAsString());
    }

    /** A page of the register screen, by its fragment class. */
    private static View page(RegisterActivity register, Class<?> type) {
        // Returns the root view of the first fragment of that class, or throws an AssertionError
        // when none is attached.
        for (android.support.v4.app.Fragment fragment : register.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static RegisterActivity registerScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_register).performClick();
        // Register is started for a result with request code 100; a successful registration
        // finishes with result code 200.
        assertEquals(100, shadowOf(login).peekNextStartedActivityForResult().requestCode);
        return next(login, RegisterActivity.class);
    }

    @Test
    public void registerByPhoneWithTheCodeSentToItThenLogsIn() {
        RegisterActivity register = registerScreen();
        View phone = page(register, PhoneFragment.class);
        type(phone, R.id.et_username, "13912345678");
        TextView send = phone.findViewById(R.id.btn_get_identifycode);
        send.performClick();
        assertTrue(toasted("验证码已经发送"));
        // After a send, the button is disabled and shows a 60-second countdown.
        assertEquals("60秒后重新获取", send.getText().toString());
        assertFalse(send.isEnabled());

        type(phone, R.id.et_pwd, "pass1234");
        type(phone, R.id.et_yzm, code("13912345678"));
        ((CheckBox) phone.findViewById(R.id.cb)).setChecked(true);
        phone.findViewById(R.id.btn_register).performClick();
        assertTrue(toasted("注册成功"));
        assertTrue(register.isFinishing());
        assertEquals(200, shadowOf(register).getResultCode());
        assertTrue(MyApplication.isLogined);
        assertEquals("13912345678", MyApplication.username);
        // The record created on the server holds the chosen password.
        assertEquals("pass1234", user("13912345678").get("password").getAsString());
    }

    @Test
    public void registerByPhoneChecksItsInputAndTheCode() {
        View phone = page(registerScreen(), PhoneFragment.class);
        View send = phone.findViewById(R.id.btn_get_identifycode);
        send.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.et_username, "12345");
        send.performClick();
        // A five-digit number fails the same 6-to-12 rule as an account name.
        assertEquals("账号只能由6到12位英文或数字组成", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.et_username, "13800000002");
        send.performClick();
        // This number is the one the locked account recovers with, so the server refuses it as
        // already registered.
        assertTrue(toasted("该手机号已注册"));

        View button = phone.findViewById(R.id.btn_register);
        // Registration checks the agreement first, then that a code is present, then its length,
        // and finally its value on the server.
        button.performClick();
        assertEquals("您还未同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        ((CheckBox) phone.findViewById(R.id.cb)).setChecked(true);
        type(phone, R.id.et_username, "13912345678");
        type(phone, R.id.et_pwd, "pass1234");
        button.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.et_yzm, "1234");
        button.performClick();
        // Four digits fail the format check on the device; six wrong digits reach the server and
        // are refused there.
        assertEquals("验证码格式错误", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.et_yzm, "123456");
        button.performClick();
        assertTrue(toasted("验证码错误"));
        assertFalse(MyApplication.isLogined);
    }

    @Test
    public void registerByUserNameThenLogsIn() {
        RegisterActivity register = registerScreen();
        // Switches the register screen to the username page.
        register.findViewById(R.id.tv_notinstalled).performClick();
        View page = page(register, UserNameFragment.class);
        ((CheckBox) page.findViewById(R.id.cb)).setChecked(true);
        View button = page.findViewById(R.id.btn_register);
        type(page, R.id.et_username, "newplayer");
        // On this page et_yzm takes the password and et_pwd takes its repetition, as the toasts
        // show.
        type(page, R.id.et_yzm, "pass1234");
        button.performClick();
        assertEquals("请再次输入密码", ShadowToast.getTextOfLatestToast());
        type(page, R.id.et_pwd, "pass4321");
        button.performClick();
        assertEquals("请保证前后输入的密码一致", ShadowToast.getTextOfLatestToast());
        type(page, R.id.et_username, "player1");
        type(page, R.id.et_pwd, "pass1234");
        button.performClick();
        // A name that is already taken is refused by the server.
        assertTrue(toasted("用户名已存在"));

        type(page, R.id.et_username, "newplayer");
        button.performClick();
        assertTrue(toasted("注册成功"));
        assertTrue(register.isFinishing());
        assertEquals("newplayer", MyApplication.username);
        assertEquals("pass1234", user("newplayer").get("password").getAsString());
    }

    @Test
    public void theUserCentreOpensLoginWhenLoggedOutAndEachScreenWhenLoggedIn() {
        // Each row pairs a user-centre view id with the screen it opens when logged in; several
        // ids share the same screen.
        Object[][] buttons = {
                {R.id.tv_vip, VIPActivity.class}, {R.id.ll_ptb, PtbActivity.class},
                {R.id.ll_flb, CardActivity.class}, {R.id.iv_financial, CardActivity.class},
                {R.id.iv_month, MonthCardActivity.class}, {R.id.ll_djq, MyDjqActivity.class},
                {R.id.ll_star, MyDjqActivity.class}, {R.id.tv_coupon, CouponActivity.class},
                {R.id.tv_star_trans, StarTransferActivity.class}, {R.id.tv_voucher_trans, VoucherTransferActivity.class},
                {R.id.tv_download, GameDownloadActivity.class}, {R.id.tv_rebate, RebateActivity.class},
                {R.id.tv_collection, CollectedGameActivity.class}, {R.id.tv_bill, PaymentsRecordActivity.class},
                {R.id.tv_gift, MyGiftActivity.class}, {R.id.tv_recycle, IndexActivity.class},
                {R.id.tv_safe, SafeActivity.class}, {R.id.bg, SafeActivity.class},
                {R.id.iv_setting, SettingActivity.class}, {R.id.tv_complaint, ComplainActivity.class},
                {R.id.tv_problems, PolicyActivity.class}, {R.id.tv_service, PolicyActivity.class},
                {R.id.tv_wechat, PolicyActivity.class}};
        ActivityController<MainActivity> main = userCentre();
        for (Object[] button : buttons) {
            centreView(main, (Integer) button[0]).performClick();
            // While logged out, every one of these views sends the user to the login screen.
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        }

        logIn("player1", "secret1");
        // Resumed so the user centre picks up the login before the second pass.
        main.pause().resume();
        for (Object[] button : buttons) {
            centreView(main, (Integer) button[0]).performClick();
            Intent intent = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(((Class<?>) button[1]).getName(), intent.getComponent().getClassName());
        }
        centreView(main, R.id.tv_service).performClick();
        String url = shadowOf(main.get()).getNextStartedActivity().getStringExtra("url");
        // The service page URL carries the agent id from APPUtil as cpsId.
        assertTrue(url, url.endsWith("augustServer/index1.html?cpsId=" + APPUtil.getAgentId(main.get())));
    }

    @Test
    public void theAvatarPickedFromTheAlbumIsUploadedAndSaved() throws Exception {
        logIn("player1", "secret1");
        ActivityController<MainActivity> main = userCentre();
        MainActivity activity = main.get();
        // Granting the storage permission beforehand lets the album choice start the pick intent
        // directly.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        centreView(main, R.id.iv_user).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File picture = new File(activity.getCacheDir(), "picked.png");
        // A 40x30 PNG written to the cache directory is returned as the album's result.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The upload runs asynchronously; the avatar URL changes once the server has stored it
        // under a path beginning with the user id 1.
        assertTrue(Screens.waitFor(() -> MyApplication.headimgurl.contains("upload/avatar/1_")));
        String path = user("player1").get("avatar").getAsString();
        // The app's URL, the server record and the saved user info must all agree.
        assertEquals(server().url(path), MyApplication.headimgurl);
        assertEquals(MyApplication.headimgurl, SaveUserInfoManager.getInstance(activity).get("image"));
    }

    @Test
    public void theCameraNeedsItsPermissionsAndWritesThroughTheFileProvider() {
        logIn("player1", "secret1");
        ActivityController<MainActivity> main = userCentre();
        MainActivity activity = main.get();
        centreView(main, R.id.iv_user).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.shooting).performClick();
        // Shooting asks for the camera permission first; denying it starts no capture intent.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        Screens.answerPermissions(activity, false);
        assertFalse(MediaStore.ACTION_IMAGE_CAPTURE.equals(shadowOf(activity).getNextStartedActivityForResult().intent.getAction()));

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        centreView(main, R.id.iv_user).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.shooting).performClick();
        // With the permissions granted but no camera feature on the device, a toast is shown
        // instead.
        assertEquals("没找到摄像头", ShadowToast.getTextOfLatestToast());

        // Declaring a camera feature lets the capture intent start.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        centreView(main, R.id.iv_user).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.shooting).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo target is a content URI from the app's FileProvider, not a file path.
        assertEquals("content://com.vallerio.box.fileProvider/external/temporary_camera.jpeg", output.toString());
    }

    /** The security centre, opened from the user centre after logging in. */
    private static SafeActivity safeScreen() {
        logIn("player1", "secret1");
        ActivityController<MainActivity> main = userCentre();
        centreView(main, R.id.tv_safe).performClick();
        SafeActivity safe = next(main.get(), SafeActivity.class);
        // Waiting for the phone row to read as unbound makes sure the screen has loaded the user's
        // data.
        assertTrue(Screens.waitFor(() -> "未绑定".equals(text(safe, R.id.safe_phonebingding))));
        return safe;
    }

    private static String text(Object screen, int id) {
        // Accepts an activity or a dialog; any other object fails the cast to Dialog.
        View view = screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((Dialog) screen).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void bindAPhoneWithItsCodeThenUnbindIt() {
        SafeActivity safe = safeScreen();
        safe.findViewById(R.id.rl_bind).performClick();
        Dialog bind = ShadowDialog.getLatestDialog();
        type(bind, R.id.et_first, "13912345678");
        // This send button starts the same 60-second countdown as the one on the register page.
        bind.findViewById(R.id.btn_get_identifycode).performClick();
        assertTrue(toasted("获取验证码成功"));
        assertEquals("60秒后重新获取", text(bind, R.id.btn_get_identifycode));
        // Picks whichever of two codes differs from the real one, so the server has to refuse it.
        type(bind, R.id.et_second, "000000".equals(code("13912345678")) ? "111111" : "000000");
        bind.findViewById(R.id.btn_confirm).performClick();
        assertTrue(toasted("验证码错误"));

        // After the refusal, the bind is retried in a fresh dialog.
        safe.findViewById(R.id.rl_bind).performClick();
        bind = ShadowDialog.getLatestDialog();
        type(bind, R.id.et_first, "13912345678");
        type(bind, R.id.et_second, code("13912345678"));
        bind.findViewById(R.id.btn_confirm).performClick();
        assertTrue(toasted("绑定成功"));
        assertTrue(Screens.waitFor(() -> "13912345678".equals(text(safe, R.id.safe_phonebingding))));
        // A new main screen shows the bound number in the user centre.
        ActivityController<MainActivity> main = userCentre();
        assertTrue(Screens.waitFor(() -> "13912345678".equals(((TextView) centreView(main, R.id.tv_mobile)).getText().toString())));

        // Bound: the same row now unbinds, with a code sent to the bound phone.
        safe.findViewById(R.id.rl_bind).performClick();
        // The unbind dialog names the bound number taken from the user data.
        Dialog unbind = ShadowDialog.getLatestDialog();
        assertEquals("当前绑定的手机：13912345678", text(unbind, R.id.dialog_phonenumber));
        // The code is requested without typing the number again.
        unbind.findViewById(R.id.dialog_send_yzm).performClick();
        assertTrue(toasted("获取验证码成功"));
        // The unbind code is filed under the user id "1", not under the phone number.
        type(unbind, R.id.dialog_yzm, code("1"));
        unbind.findViewById(R.id.dialog_determine).performClick();
        assertTrue(toasted("解绑成功"));
        assertTrue(Screens.waitFor(() -> "未绑定".equals(text(safe, R.id.safe_phonebingding))));
    }

    @Test
    public void changeThePasswordWithTheOldOneThenLogInAgain() {
        SafeActivity safe = safeScreen();
        safe.findViewById(R.id.rl_changepassword).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.et_first, "secret9");
        type(dialog, R.id.et_second, "newpass1");
        dialog.findViewById(R.id.btn_confirm).performClick();
        // A wrong old password is refused and the session survives.
        assertTrue(toasted("原密码错误"));
        assertTrue(MyApplication.isLogined);

        safe.findViewById(R.id.rl_changepassword).performClick();
        dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.et_first, "secret1");
        type(dialog, R.id.et_second, "newpass1");
        dialog.findViewById(R.id.btn_confirm).performClick();
        // A successful change logs the user out at once.
        assertTrue(toasted("修改成功，请重新登陆"));
        assertFalse(MyApplication.isLogined);
        assertEquals("newpass1", user("player1").get("password").getAsString());

        // Logged out, the nickname and real-name rows open the login screen.
        safe.findViewById(R.id.rl_nickname).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(safe).getNextStartedActivity().getComponent().getClassName());
        safe.findViewById(R.id.rl_identity).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(safe).getNextStartedActivity().getComponent().getClassName());
        // The new password is then used to log in.
        logIn("player1", "newpass1");
    }

    @Test
    public void changeTheNicknameOfAtMostSevenCharacters() {
        SafeActivity safe = safeScreen();
        assertEquals("玩家一号", text(safe, R.id.safe_nickname));
        safe.findViewById(R.id.rl_nickname).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Eight characters exceed the seven-character limit; the check runs on the device and
        // keeps the dialog open.
        type(dialog, R.id.et_input, "一二三四五六七八");
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("昵称不能大于7个字", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        type(dialog, R.id.et_input, "新的昵称");
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertTrue(toasted("修改成功"));
        // The new nickname reaches the screen, MyApplication, the saved user info and the server
        // record's nicename field.
        assertEquals("新的昵称", text(safe, R.id.safe_nickname));
        assertEquals("新的昵称", MyApplication.role);
        assertEquals("新的昵称", SaveUserInfoManager.getInstance(safe).get("role"));
        assertEquals("新的昵称", user("player1").get("nicename").getAsString());
    }

    @Test
    public void verifyTheRealNameOnceAndSeeItPrefilled() {
        SafeActivity safe = safeScreen();
        assertEquals("未认证", text(safe, R.id.safe_bingding));
        safe.findViewById(R.id.rl_identity).performClick();
        AuthenticationActivity form = next(safe, AuthenticationActivity.class);
        View confirm = form.findViewById(R.id.authentication_btn_confirm);
        type(form, R.id.authentication_et_name, "张三");
        // This number differs from the accepted one only in its final check character, and it is
        // rejected as invalid.
        type(form, R.id.authentication_et_number, "110105194912310021");
        confirm.performClick();
        assertEquals("身份证无效，不是合法的身份证号码", ShadowToast.getTextOfLatestToast());
        // Month 13 in the birth-date digits triggers the birth-date error.
        type(form, R.id.authentication_et_number, "110105194913310021");
        confirm.performClick();
        assertEquals("身份证出生日期无效", ShadowToast.getTextOfLatestToast());
        type(form, R.id.authentication_et_number, "11010519491231002X");
        confirm.performClick();
        assertTrue(toasted("认证成功"));
        assertFalse(confirm.isEnabled());
        // After success the form locks: confirm is disabled and the name field has no key
        // listener.
        assertEquals(null, ((EditText) form.findViewById(R.id.authentication_et_name)).getKeyListener());

        // A fresh form loads the stored name and number and stays locked.
        AuthenticationActivity again = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> "张三".equals(text(again, R.id.authentication_et_name))));
        assertEquals("11010519491231002X", text(again, R.id.authentication_et_number));
        assertFalse(again.findViewById(R.id.authentication_btn_confirm).isEnabled());
        safe.findViewById(R.id.tv_back).performClick();
        // A reopened security centre shows the account as verified.
        SafeActivity reopened = Robolectric.buildActivity(SafeActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> "已认证".equals(text(reopened, R.id.safe_bingding))));
    }

    @Test
    public void settingsShowTheVersionPoliciesAndLogOut() {
        logIn("player1", "secret1");
        ActivityController<MainActivity> main = userCentre();
        centreView(main, R.id.iv_setting).performClick();
        SettingActivity settings = next(main.get(), SettingActivity.class);
        // The version text reads V67, and the update check reports that no newer version exists.
        assertEquals("V67", text(settings, R.id.setting_tv_version));
        settings.findViewById(R.id.setting_rL_versionupdate).performClick();
        assertTrue(toasted("你的版本已经是最新的了"));
        settings.findViewById(R.id.tv_policy_user).performClick();
        // Each policy link opens a page with its title passed as an extra; the second link is also
        // checked to open PolicyActivity.
        assertEquals("用户协议", shadowOf(settings).getNextStartedActivity().getStringExtra("title"));
        settings.findViewById(R.id.tv_policy_private).performClick();
        Intent policy = shadowOf(settings).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("隐私政策", policy.getStringExtra("title"));

        settings.findViewById(R.id.btn_logout).performClick();
        assertTrue(settings.isFinishing());
        assertFalse(MyApplication.isLogined);
        // Running the application's onCreate again, as on a restart, must not bring the login
        // back.
        settings.getApplication().onCreate();
        assertFalse(MyApplication.isLogined);
        main.pause().resume();
        // The user centre then shows no nickname.
        assertTrue(Screens.waitFor(() -> text(main.get(), R.id.tv_nickname).isEmpty()));
    }
}
