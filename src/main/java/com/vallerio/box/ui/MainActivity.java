/*
 * Hosts the app's main screen: five pages in a ViewPager kept in step with a bottom TabLayout, a
 * floating button that toggles an animated shortcut panel, a device id setup and an update check.
 * onCreate sets MyApplication.imei first, then builds the fragments, wires views in initView and
 * pages in initData, which ends by calling checkUpdate. Tab selection moves the pager, and page
 * selection selects the tab and sets the status bar style, so both listeners work on the shared
 * mViewPager and mainTab fields. The update flow shows a dialog, downloads through
 * DownloadManagerUtil, and installs from a fixed Downloads path when the download-complete
 * receiver fires.
 */
package com.vallerio.box.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.vallerio.box.R;
import com.vallerio.box.db.SaveUserInfoManager;
import com.vallerio.box.domain.MainPageChangeBean;
import com.vallerio.box.domain.UpdateResult;
import com.vallerio.box.fragment.DealFragment;
import com.vallerio.box.fragment.RankFragment;
import com.vallerio.box.fragment.TabFragment;
import com.vallerio.box.fragment.UserFragment;
import com.vallerio.box.fragment.WelfareFragment;
import com.vallerio.box.fragment.WishesServerFragment;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.DeviceUuidFactory;
import com.vallerio.box.util.DownloadManagerUtil;
import com.vallerio.box.util.LogUtils;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.StorageApkUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnClickListener so a single onClick handles the shortcut panel buttons, the panel
 * background and the floating button, dispatching on view id.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Kept for the update dialog and toasts built inside anonymous callbacks, where this would
     * refer to the callback object.
     */
    private Context context;

    private TabFragment tabFragment;

    /**
     * Shortcut panel; its visibility (VISIBLE or GONE) is the state that onClick, onKeyDown and
     * show read and toggle.
     */
    private LinearLayout ll;
    private TextView btnTopic;
    private TextView btnRecycle;
    private TextView btnInvite;
    private TextView btnTaskTry;
    private TextView btnActivity;
    private TextView btnRank;
    private ViewPager mViewPager;
    private TabLayout mainTab;
    private FloatingActionButton btn_main;
    private FragmentPagerAdapter mAdapter;
    //用于对Fragment进行管理
    private List<Fragment> mFragments;
    private WishesServerFragment serverFragment;
    private DealFragment dealFragment;
    private UserFragment userFragment;
    /**
     * Time in ms of the last back press that showed the exit hint; it starts at 0, so the first
     * press always shows the hint.
     */
    private long exitTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        context = this;

        // Gives the status bar the same style that onPageSelected applies for page 0, so the first
        // page starts with its style before any page change.
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();

        TelephonyManager tm = (TelephonyManager) this.getSystemService(this.TELEPHONY_SERVICE);

        // Only READ_PHONE_STATE is checked, but the dialog asks for storage as well. When the
        // permission is already held, the id comes straight from MyApplication.getImei.
        if (!HiPermission.checkPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            List<PermissionItem> permissonItems = new ArrayList<>();
            permissonItems.add(new PermissionItem(Manifest.permission.READ_PHONE_STATE, "读取设备信息", R.drawable.permission_ic_phone));
            permissonItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "读取设备信息", R.drawable.permission_ic_storage));
            HiPermission.create(this).permissions(permissonItems).checkMutiPermission(new PermissionCallback() {
                                                                                         @Override
                                                                                         public void onClose() {

                                                                                         }

                                                                                         @Override
                                                                                         public void onFinish() {

                                                                                             // Runs when the permission flow ends. The grant is
                                                                                             // checked again here, so a refused permission leaves
                                                                                             // MyApplication.imei as the fallback below set it.
                                                                                             if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                                                                                                 return;
                                                                                             }
                                                                                             // On a grant, the id from DeviceUuidFactory replaces
                                                                                             // whatever value is in MyApplication.imei.
                                                                                             UUID deviceUuid = DeviceUuidFactory.getInstance(MainActivity.this).getDeviceUuid();

                                                                                             String s = deviceUuid.toString();
                                                                                             MyApplication.imei = s;
                                                                                         }

                                                                                         @Override
                                                                                         public void onDeny(String permisson, int position) {

                                                                                         }

                                                                                         @Override
                                                                                         public void onGuarantee(String permisson, int position) {

                                                                                         }
                                                                                     }
            );
        } else {
            MyApplication.imei = MyApplication.getImei();
        }

        // Fallback for a null or empty id, including when the permission callback has not run yet.
        // A saved id under the key "imeil" is reused; otherwise a random UUID is generated and
        // saved, so later launches get the same id. A failing read is swallowed and treated as
        // empty.
        if (MyApplication.imei == null || MyApplication.imei.equals("")) {
            String imeil = "";
            try {
                imeil = SaveUserInfoManager.getInstance(this).get("imeil");
            } catch (Exception e) {
            }
            if (imeil.isEmpty()) {
                imeil = UUID.randomUUID().toString();
                SaveUserInfoManager.getInstance(this).save("imeil", imeil);
            }
            MyApplication.imei = imeil;
        }
        // Created before initData so the same instances go into mFragments; their list positions
        // become page indexes.
        tabFragment = new TabFragment();
        dealFragment = new DealFragment();
        userFragment = new UserFragment();
        initView();
        initData();
    }

    private void initView() {
        ll = (LinearLayout) findViewById(R.id.ll);
        ll.setOnClickListener(this);
        btnTopic = (TextView) findViewById(R.id.btn_topic);
        btnTopic.setOnClickListener(this);
        btnRecycle = (TextView) findViewById(R.id.btn_recycle);
        btnRecycle.setOnClickListener(this);
        btnInvite = (TextView) findViewById(R.id.btn_invite);
        btnInvite.setOnClickListener(this);
        btnTaskTry = (TextView) findViewById(R.id.btn_task_try);
        btnTaskTry.setOnClickListener(this);
        btnActivity = (TextView) findViewById(R.id.btn_activity);
        btnActivity.setOnClickListener(this);
        btnRank = (TextView) findViewById(R.id.btn_rank);
        btnRank.setOnClickListener(this);
        mViewPager = (ViewPager) findViewById(R.id.vp_content);
        mainTab = (TabLayout) findViewById(R.id.main_tab);
        mainTab.clearAnimation();

        // Tab index equals page index, so tapping a tab moves the pager to the same position. The
        // pager listener in initData then applies that page's status bar style.
        mainTab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        mViewPager.setCurrentItem(0);

                        break;
                    case 1:
                        mViewPager.setCurrentItem(1);

                        break;
                    case 2:
                        mViewPager.setCurrentItem(2);

                        break;
                    case 3:
                        mViewPager.setCurrentItem(3);

                        break;
                    case 4:
                        mViewPager.setCurrentItem(4);

                        break;
                    default:
                        break;
                }
                // Every tab except the first posts a sticky MainPageChangeBean, so a subscriber
                // that registers later still receives the latest one.
                if (tab.getPosition() != 0)
                    EventBus.getDefault().postSticky(new MainPageChangeBean());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        btn_main = (FloatingActionButton) findViewById(R.id.btn_main);
        btn_main.setOnClickListener(this);

    }

    private void initData() {
        // The order here fixes page indexes 0 to 4. It must match the tab order in the layout and
        // the cases in both selection listeners.
        mFragments = new ArrayList<>();
        mFragments.add(tabFragment);
        mFragments.add(RankFragment.getInstance("hot"));
        mFragments.add(new WelfareFragment());
        mFragments.add(dealFragment);
        mFragments.add(userFragment);

        // getItem returns the prebuilt instances rather than creating new ones. The adapter asks
        // for an item only when the fragment manager holds no fragment for that position.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                //得到缓存的fragment
                LogUtils.e("实例化fragment" + position);
                return super.instantiateItem(container, position);
            }
        };


        mViewPager.setAdapter(mAdapter);
        // With five pages, a limit of 4 keeps every page alive. From page 0, pages 1 to 4 are
        // within reach, and from page 4, pages 0 to 3, so switching pages never tears down a
        // page's view.
        mViewPager.setOffscreenPageLimit(4);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Mirrors the page back onto the tab and sets the status bar. Pages 0 and 2 get
            // transparent with dark icons, page 1 newcolor, page 3 white, and page 4 transparent
            // with light icons. Selecting a tab that is already selected does not fire
            // onTabSelected again, so the two listeners do not loop.
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        ImmersionBar.with(MainActivity.this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
                        mainTab.getTabAt(0).select();
                        break;
                    case 2:
                        ImmersionBar.with(MainActivity.this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
                        mainTab.getTabAt(2).select();
                        break;
                    case 1:
                        ImmersionBar.with(MainActivity.this).statusBarColor(R.color.newcolor).statusBarDarkFont(true).init();
                        mainTab.getTabAt(1).select();
                        break;
                    case 3:
                        ImmersionBar.with(MainActivity.this).statusBarColor(R.color.colorWhite).statusBarDarkFont(true).init();
                        mainTab.getTabAt(3).select();
                        break;
                    case 4:
                        ImmersionBar.with(MainActivity.this).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
                        mainTab.getTabAt(4).select();
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        checkUpdate();//检查更新
    }

    /**
     * 检查更新
     */
    private void checkUpdate() {
        // Requests update info for this agent id and phone type. A field A of "1" marks a usable
        // response with the details in C; any other value only logs the message in B. onError does
        // nothing, so a network failure shows the user nothing.
        NetWork.getInstance().getUpdateUrl(APPUtil.getAgentId(this), MyApplication.phoneType, new OkHttpClientManager.ResultCallback<UpdateResult>() {
            @Override
            public void onResponse(final UpdateResult response) {
                if (response.getA().equals("1")) {
                    // Removes an apk left over from an earlier download before comparing versions,
                    // so the receiver later installs only a freshly fetched file.
                    if (StorageApkUtil.isApkExit("游戏盒子")) {
                        StorageApkUtil.deleteFile(new File("/mnt/sdcard/" + Environment.DIRECTORY_DOWNLOADS + "/游戏盒子.apk"), MainActivity.this);
                    }
                    try {
                        // An update is offered only when the server version, parsed as an integer,
                        // exceeds the installed version code. With installed 12 and server "13"
                        // the dialog opens; with server "12" it logs that the app is up to date. A
                        // non-numeric version throws and is caught below, and the exception text
                        // appears as a toast.
                        if (APPUtil.getVersionCode(MainActivity.this) < Integer.valueOf(response.getC().getVersion())) {
                            //有更新
                            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.updateDialog);

                            View updateView = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
                            builder.setView(updateView);
                            // Not cancelable, so back and outside taps do nothing and only the two
                            // dialog buttons close it.
                            builder.setCancelable(false);
                            TextView dialog_update_content = (TextView) updateView.findViewById(R.id.dialog_update_content);
                            dialog_update_content.setText(response.getC().getText());
                            // Lets long release notes scroll inside the text view.
                            dialog_update_content.setMovementMethod(ScrollingMovementMethod.getInstance());
                            builder.create();

                            final AlertDialog customAlert = builder.show();

                            updateView.findViewById(R.id.dialog_update_download).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String[] permissionS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                                    // Downloads at once if both storage permissions are held.
                                    // Otherwise it asks for them and continues only when all are
                                    // granted, so a partial grant leaves the dialog open.
                                    if (XXPermissions.isGranted(context, permissionS)) {
                                        try {
                                            DownloadManagerUtil.getInstance().downloadAPK(response.getC().getDownload_url(), MainActivity.this);
                                            //IntentFilter主要是用于注册下载广播，用于下载完成接受广播安装。
                                            registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                                        } catch (Exception e) {
                                            LogUtils.e("更新失败" + e.getLocalizedMessage());
                                            Toast.makeText(context, "更新失败，请检查读取存储卡权限是否开启", Toast.LENGTH_LONG).show();
                                        }

                                        // Dismissed whether the download started or threw, after
                                        // any failure toast has been shown.
                                        customAlert.dismiss();
                                    } else {
                                        XXPermissions.with(context).permission(permissionS).request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                if (all) {
                                                    try {
                                                        DownloadManagerUtil.getInstance().downloadAPK(response.getC().getDownload_url(), MainActivity.this);
                                                        //IntentFilter主要是用于注册下载广播，用于下载完成接受广播安装。
                                                        registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                                                    } catch (Exception e) {
                                                        LogUtils.e("更新失败" + e.getLocalizedMessage());
                                                        Toast.makeText(context, "更新失败，请检查读取存储卡权限是否开启", Toast.LENGTH_LONG).show();
                                                    }

                                                    customAlert.dismiss();
                                                }
                                            }
                                        });
                                    }


                                }
                            });
                            updateView.findViewById(R.id.dialog_update_close).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Closing skips the update for this launch; checkUpdate runs
                                    // again only from initData.
                                    customAlert.dismiss();
                                }
                            });

                        } else {
                            LogUtils.e("你的版本已经是最新的了");
                        }
                    } catch (Exception e) {
                        Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show();
                        LogUtils.e("更新报错" + e.toString());
                    }
                } else {
                    // The message in B is only logged and never shown to the user.
                    LogUtils.e(response.getB());
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * Installs from the same fixed path the cleanup above deletes. It acts on each
     * download-complete broadcast it receives, without checking which download finished. The
     * download button registers it.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            APPUtil.installApk(context, new File("/mnt/sdcard/" + Environment.DIRECTORY_DOWNLOADS + "/游戏盒子.apk"));
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the shortcut panel is open, any key only closes it and is consumed, so back first
        // closes the panel rather than counting as an exit press.
        if (ll.getVisibility() != View.GONE) {
            ll.setClickable(false);
            show(ll, false);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two back presses within 2000 ms exit. A press at 10000 ms records the time, and a
            // second press at 11500 ms (1500 ms later) finishes. A second press at 12500 ms
            // instead shows the hint again and restarts the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state bound to this activity.
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void onClick(View v) {
        // Panel buttons open their screens; the task-try button needs a login and otherwise opens
        // the login screen.
        switch (v.getId()) {
            case R.id.btn_topic:
                startActivity(new Intent(this, TopicActivity.class));

                break;
            case R.id.btn_recycle:
                startActivity(new Intent(this, AccountRecycleActivity.class));
                break;
            case R.id.btn_invite:
                startActivity(new Intent(this, InvateActivity.class));

                break;
            case R.id.btn_task_try:
                if (MyApplication.isLogined) {
                    startActivity(new Intent(this, TaskTryActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
            case R.id.btn_activity:
                startActivity(new Intent(this, EventActivity.class));

                break;
            case R.id.btn_rank:
                // No break here: after the rank screen starts, control runs on into the ll case
                // and the panel is hidden too.
                RankActivity.startSelf(context, 1, "");
            case R.id.ll:
                // Tapping the panel background hides it. setClickable(false) stops the hidden
                // panel from taking taps.
                ll.setClickable(false);
                show(ll, false);
                break;
            case R.id.btn_main:
                // The floating button toggles the panel according to its current visibility.
                if (ll.getVisibility() == View.GONE) {
                    ll.setClickable(true);
                    show(ll, true);
                } else {
                    ll.setClickable(false);
                    show(ll, false);
                }

                break;
        }
    }

    /**
     * Sets the visibility at once and attaches the matching show or hide animation; callers set
     * the clickable flag themselves.
     */
    private void show(View view, boolean isShow) {
        if (isShow) {
            view.setVisibility(View.VISIBLE);
            view.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_show));
        } else {
            view.setVisibility(View.GONE);
            view.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_hide));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with result code 1 returns the user to the first tab, which also moves
        // the pager through the tab listener.
        if (requestCode == 1 && resultCode == 1) {
            mainTab.getTabAt(0).select();
        }
    }

    public void selectPosition(int position) {
        // Lets other code switch pages. The page listener then selects the matching tab and
        // applies that page's status bar style.
        mViewPager.setCurrentItem(position);
    }
}
