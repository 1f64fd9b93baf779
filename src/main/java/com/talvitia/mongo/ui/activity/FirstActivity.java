/*
 * Acts as the app's main shell: a bottom TabLayout switches between a home fragment and a "mine"
 * fragment that share one container. Each fragment is added once and afterwards only shown or
 * hidden. On start it asks for storage permissions and runs a version check through MainPresenter.
 * The presenter answers through onVersionChecked and onShowMessage, which may open an
 * UpgradeDialog. The dialog's upgrade button calls back into onUpgrade, which can open the
 * download link in a browser. The back key needs two presses within 3 seconds to exit.
 */
package com.talvitia.mongo.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.talvitia.mongo.R;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.contract.UpgradeView;
import com.talvitia.mongo.presenter.MainPresenter;
import com.talvitia.mongo.upgrade.UpgradeDialog;
import com.talvitia.mongo.util.ToastUtils;
import com.talvitia.mongo.model.VO.AppUpgradeDto;
import com.talvitia.mongo.ui.fragment.HomePageFragmentNew;
import com.talvitia.mongo.ui.fragment.MineFragmentNew;

public class FirstActivity extends BaseActivity implements UpgradeView, UpgradeDialog.UpgradeListener {

    /**
     * These are cached so switchTab can tell whether a fragment has already been added. After a
     * restore they are found again by tag in onCreate.
     */
    private HomePageFragmentNew homeFragment;
    private MineFragmentNew mineFragment;


    TabLayout tabLayout;


    private String tag = "FirstActivity";

    /**
     * Starts at 0, so the first back press always counts as far more than 3 seconds after the
     * previous one.
     */
    private long lastBackPressTime = 0L;

    /**
     * Both storage permissions are requested together under request code 1.
     */
    private static String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private UpgradeDialog upgradeDialog = null;

    /**
     * Holds the latest result from onVersionChecked, which onUpgrade reads when the dialog's
     * button is pressed.
     */
    private AppUpgradeDto appUpgrade = null;

    private MainPresenter versionPresenter;


    @Override
    public void initPresenter() {
        versionPresenter = new MainPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        requestStoragePermission(this);

//        activity没有存在时
        if (savedInstanceState == null) {
//            加载主页HomePageFragmentNew
            switchTab(0);
        } else {
//            恢复时取回已添加的页面, 切换时不再重复添加
            homeFragment = (HomePageFragmentNew) getSupportFragmentManager().findFragmentByTag("HomePageFragmentNew");
            // These tags must match the ones passed to transaction.add in switchTab. If a lookup
            // returns null, switchTab treats that page as never added and creates a new fragment.
            mineFragment = (MineFragmentNew) getSupportFragmentManager().findFragmentByTag("MineFragment");
        }

        initViews();
        initData();
        // The dialog is created before checkVersion is called, so it exists when onVersionChecked
        // calls show.
        upgradeDialog = new UpgradeDialog(this);
        upgradeDialog.setUpgradeListener(this);

        // Passing true marks this as the startup check. onVersionChecked then only opens the
        // dialog when the versions differ and never shows the up-to-date toast, and onShowMessage
        // stays silent.
        versionPresenter.checkVersion(true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (upgradeDialog != null) {
            // Closes a dialog that may still be showing when the activity goes away.
            upgradeDialog.cancel();
        }
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected boolean isContainerEnabled() {
        return false;
    }

    private void initViews() {
        // Looked up directly with findViewById rather than through ButterKnife.
        tabLayout = findViewById(R.id.tab_layout);
        initTabListener();
    }

    private void initData() {

    }

    //    选项卡点击事件监听
    private void initTabListener() {
        Log.e(tag, "initTabLayoutClick");
        // Only selection triggers a switch. Reselecting the current tab does nothing.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e(tag, "tab.getPosition() = " + tab.getPosition());
                switchTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 根据选项卡位置切换
     *
     * @param position
     */
    private void switchTab(int position) {
        //        管理器
        FragmentManager fragmentManager = getSupportFragmentManager();
//        异步事务 记录-主页,我的
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Example: at first launch switchTab(0) adds and shows home. Choosing tab 1 adds mine,
        // shows it and hides home. Going back to tab 0 just shows the existing home and hides
        // mine. Any other position commits an empty transaction.
        switch (position) {
            case 0:
                if (homeFragment == null) {
//                    创建主页
                    homeFragment = new HomePageFragmentNew();
                    transaction.add(R.id.fl_main_container, homeFragment, "HomePageFragmentNew");
                }
//                显示
                transaction.show(homeFragment);
//                如果我的已经加载则隐藏
                if (mineFragment != null && !mineFragment.isHidden()) {
                    transaction.hide(mineFragment);
                }
                break;

            case 1:
                if (mineFragment == null) {
                    mineFragment = new MineFragmentNew();
                    transaction.add(R.id.fl_main_container, mineFragment, "MineFragment");
                }
                transaction.show(mineFragment);
                if (homeFragment != null && !homeFragment.isHidden()) {
                    transaction.hide(homeFragment);
                }
                break;
            default:
                break;
        }
        //异步和同步区别 同步是return后一切就完成 异步会返回后再执行
        transaction.commit();
    }

    //    响应退出按键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The time is read before the key check, but it is only used for the back key.
        long tempTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms shows the toast and stores 10000. A press at 12500 ms
            // gives 2500 < 3000 and exits. A press at 14000 ms gives 4000 and only shows the toast
            // again, storing 14000.
            if (tempTime - lastBackPressTime < 3000) {
                finish();
                // finish() is followed by System.exit(0), which ends the whole process, not just
                // this activity.
                System.exit(0);
            } else {
                ToastUtils.showMessageWithDuration("再按一次退出星星学堂", true);
                lastBackPressTime = System.currentTimeMillis();
            }
            // Consuming the event stops the default back handling from closing the activity on the
            // first press.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, from requestStoragePermission, is looked at, and only when results
        // were delivered.
        if (requestCode == 1 && grantResults.length > 0) {
            int result = grantResults[0]; //其实这里就是对应着两个权限 ,0读 ,1 写
        }
    }

    @Override
    public void onVersionChecked(AppUpgradeDto upgrade, boolean isShowDialog) {
        appUpgrade = upgrade;
        if (isShowDialog) {
            // For the startup check the dialog opens only when getForceVersion and getVersion
            // differ. Equal values count as up to date and show nothing.
            if (!upgrade.getForceVersion().equals(upgrade.getVersion())) {
                upgradeDialog.show();
                upgradeDialog.setUpgradeInfo(upgrade);
            }
        } else {
            // For a manual check, equal versions give a short "already the latest version" toast;
            // otherwise the same dialog is shown.
            if (upgrade.getForceVersion().equals(upgrade.getVersion())) {
                ToastUtils.showShortMessage("已是最新版本");
            } else {
                upgradeDialog.show();
//            设置各种字段
                upgradeDialog.setUpgradeInfo(upgrade);
            }
        }
    }

    @Override
    public void onUpgrade() {
        if (appUpgrade != null) {
            // A forced upgrade keeps the dialog open so the user cannot dismiss it by upgrading. A
            // normal upgrade closes it first.
            if (!appUpgrade.isForceUpgrade()) {
                upgradeDialog.cancel();
            }
            // The browser opens only when a download URL is present. With no stored result, the
            // dialog is simply closed.
            if (!TextUtils.isEmpty(appUpgrade.getDownloadUrl())) {
                openBrowser(appUpgrade.getDownloadUrl());
            }
        } else {
            upgradeDialog.cancel();
        }
    }

    @Override
    public void onShowMessage(String message, boolean isShowDialog) {
        // Messages are toasted only for manual checks (isShowDialog false). The startup check
        // stays silent.
        if (!isShowDialog) {
            ToastUtils.showShortMessage(message);
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return versionPresenter;
    }

    private void openBrowser(String url) {
        Intent intent = new Intent();
//        执行动作
        intent.setAction(Intent.ACTION_VIEW);
//        设置动作链接
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    public void requestStoragePermission(Activity activity) {
        try {
            // Only the write permission is checked, but both entries of permissions are requested
            // when it is missing. The result arrives in onRequestPermissionsResult with code 1.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //验证是否许可权限
                ActivityCompat.requestPermissions(activity, permissions, 1);
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so onCreate carries on without the
            // permission.
            e.printStackTrace();
        }
    }
}
