/*
 * Robolectric tests for app start, the Mine tab, Settings, profile editing, feedback, About,
 * customer service, coupons and orders, run against the server held by BackendRule. Each test
 * first sets server state, such as versions, accounts or expired tokens, and then builds
 * activities. The until helper polls conditions and advances the main looper in 20 ms steps, so
 * replies posted back to the main thread get delivered. logIn skips the UI: it talks HTTP straight
 * to the server and stores the token in UserPrefs, so every screen built afterwards starts logged
 * in. Login state is read from the header row at adapter position 0 of mine_recycler_view:
 * loginLayout is visible when logged in, noLoginLayout when not.
 */
package com.talvitia.mongo.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvitia.mongo.BackendRule;
import com.talvitia.mongo.R;
import com.talvitia.mongo.backend.BackendServer;
import com.talvitia.mongo.base.BaseApiRequest;
import com.talvitia.mongo.event.LoginOkEvent;
import com.talvitia.mongo.model.VO.LoginResData;
import com.talvitia.mongo.model.model.UserInfo;
import com.talvitia.mongo.presenter.MainPresenter;
import com.talvitia.mongo.ui.fragment.HomePageFragmentNew;
import com.talvitia.mongo.ui.fragment.MineFragment;
import com.talvitia.mongo.ui.fragment.MineFragmentNew;
import com.talvitia.mongo.ui.fragment.NotUsedCouponFragment;
import com.talvitia.mongo.ui.fragment.OverdueCouponFragment;
import com.talvitia.mongo.ui.fragment.UsedCouponFragment;
import com.talvitia.mongo.util.UserPrefs;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App start, the Mine tab, Settings, profile, feedback, about, customer service, coupons and orders. */
@RunWith(RobolectricTestRunner.class)
public class MineFlowsTest {
    /**
     * logIn registers this pair with addAccount and then sends it as the mobile and password
     * fields. The second value is sent exactly as written.
     */
    private static final String PHONE = "13800138000", MD5 = "e10adc3949ba59abbe56e057f20f883e";

    /**
     * The tests both configure and inspect the server exposed by this rule.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void appStartShowsHomeAndOffersAnUpgradeOnlyWhenVersionsDiffer() throws Exception {
        // With differing versions, the upgrade dialog must appear with its close button gone and
        // must stay open when Back is pressed.
        backend.server.setVersion("1.0.0", "1.1.0", true);
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Empty permission and result arrays imitate an interrupted request; the activity must
        // still show the home page.
        first.onRequestPermissionsResult(1, new String[0], new int[0]); // an interrupted request
        assertTrue(first.getSupportFragmentManager().findFragmentByTag("HomePageFragmentNew").isVisible());
        // The dialog only appears after the version reply arrives, so it is polled for.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("升级到 1.1.0 版本", text(dialog.findViewById(R.id.tv_app_version)));
        assertEquals(View.GONE, dialog.findViewById(R.id.ib_close).getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.dismiss();
        backend.server.setVersion("1.1.0", "1.1.0", false);
        MainPresenter presenter = (MainPresenter) first.getPresenter();
        // Both calls are made with matching versions. The wait is for the up-to-date toast, and
        // the following sleep and idle let any late reply run before the check that the dialog
        // stayed closed.
        presenter.checkVersion(true);
        presenter.checkVersion(false);
        until(() -> "已是最新版本".equals(toast()));
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // Pointing the host property at an unreachable local address makes the next request fail,
        // which must produce the network-failure toast.
        System.setProperty(BaseApiRequest.HOST_PROPERTY, "http://127.0.0.1:1");
        presenter.checkVersion(false);
        until(() -> "网络连接失败".equals(toast()));
    }

    @Test
    public void mineTabShowsTheAccountAndOpensEachRow() throws Exception {
        FirstActivity first = openMineTab();
        // Without a stored token, the header shows the not-logged-in layout and a toast says so.
        until(() -> shows(first, R.id.noLoginLayout));
        assertEquals("未登录", toast());
        header(first).findViewById(R.id.noLoginLayout).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Entries map to adapter rows 1 to 5 through row - 1. The null entry skips row 4, which is
        // the row that logs the user out further down.
        Class<?>[] screens = {CustomerServiceActivity.class, SettingsActivity.class, ProblemFeedbackActivity.class, null, AboutActivity.class};
        for (int row = 1; row <= 5; row++) {
            if (screens[row - 1] == null) continue;
            rows(first).findViewHolderForAdapterPosition(row).itemView.performClick();
            assertEquals(screens[row - 1].getName(), nextStarted().getComponent().getClassName());
        }

        LoginResData data = new LoginResData();
        data.setToken(logIn());
        // The event is posted sticky, so a subscriber that registers after the post still receives
        // the login.
        EventBus.getDefault().postSticky(new LoginOkEvent(data));
        // The nickname is supplied by the server for this account, so the header only matches once
        // the user info reply has been bound.
        until(() -> shows(first, R.id.loginLayout) && "宝宝8000".equals(text(header(first).findViewById(R.id.userNameTv))));
        header(first).findViewById(R.id.loginLayout).performClick();
        Intent edit = nextStarted();
        assertEquals(UpdateUserInfActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(PHONE, ((UserInfo) edit.getSerializableExtra("userInfo")).getMobile());

        // While logged in, row 4 logs out: the header falls back to the not-logged-in layout and
        // the stored token is cleared.
        rows(first).findViewHolderForAdapterPosition(4).itemView.performClick();
        until(() -> shows(first, R.id.noLoginLayout));
        assertNull(UserPrefs.getToken());
    }

    @Test
    public void rebuiltOrRestoredTabsKeepOnePageAndOneSetOfRows() {
        ActivityController<FirstActivity> controller = Robolectric.buildActivity(FirstActivity.class).setup();
        ((TabLayout) controller.get().findViewById(R.id.tab_layout)).getTabAt(1).select();
        FragmentManager fm = controller.get().getSupportFragmentManager();
        fm.executePendingTransactions();
        Fragment mine = fm.findFragmentByTag("MineFragment");
        // commitNow runs synchronously. Detaching and reattaching the Mine page must leave exactly
        // 6 items (the header plus 5 rows) rather than a duplicated set.
        fm.beginTransaction().detach(mine).commitNow();
        fm.beginTransaction().attach(mine).commitNow();
        assertEquals(6, rows(controller.get()).getAdapter().getItemCount());

        // recreate tears down the activity and rebuilds it from saved state, so the
        // FragmentManager restores the pages. Switching tabs afterwards must not add a second copy
        // of either page.
        FirstActivity restored = controller.recreate().get();
        TabLayout tabs = restored.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        restored.getSupportFragmentManager().executePendingTransactions();
        List<Fragment> pages = new ArrayList<>();
        for (Fragment f : restored.getSupportFragmentManager().getFragments()) {
            // The Mine page is a MineFragmentNew even though it is registered under the tag
            // MineFragment.
            if (f instanceof HomePageFragmentNew || f instanceof MineFragmentNew) pages.add(f);
        }
        assertEquals(2, pages.size());
        assertTrue(restored.getSupportFragmentManager().findFragmentByTag("HomePageFragmentNew").isVisible());
        assertTrue(restored.getSupportFragmentManager().findFragmentByTag("MineFragment").isHidden());
    }

    @Test
    public void oldMineTabAsksForTheUserInfoOnce() throws Exception {
        logIn();
        FragmentManager fm = Robolectric.buildActivity(AboutActivity.class).setup().get().getSupportFragmentManager();
        // AboutActivity only serves as a host for the older MineFragment.
        fm.beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        until(() -> ShadowLog.getLogsForTag("MineFragment").size() == 1);
        // After the first log line, 500 ms more of sleeping and idling gives any repeated request
        // time to show up before the count is checked again.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(1, ShadowLog.getLogsForTag("MineFragment").size());
    }

    @Test
    public void settingsClearsCacheAndLogsOut() throws Exception {
        String token = logIn();
        FirstActivity first = openMineTab();
        until(() -> shows(first, R.id.loginLayout));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The set-password row is visible only while logged in; after logout, a new Settings
        // screen shows it and the logout button as INVISIBLE.
        assertEquals(View.VISIBLE, settings.llSetPassword.getVisibility());
        settings.llClearCache.performClick();
        assertEquals("清理缓存成功", toast());
        settings.btnLogout.performClick();
        assertTrue(settings.isFinishing());
        until(() -> shows(first, R.id.noLoginLayout));
        // The old token now gets code 401 from the server, which shows that logout ended the
        // server session and not just the local one.
        assertEquals(401, infoReplyCode(token));

        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.INVISIBLE, settings.llSetPassword.getVisibility());
        assertEquals(View.INVISIBLE, settings.btnLogout.getVisibility());
    }

    @Test
    public void profileChangesReachTheBackendAndTheMineTab() throws Exception {
        logIn();
        FirstActivity first = openMineTab();
        until(() -> shows(first, R.id.loginLayout) && "宝宝8000".equals(text(header(first).findViewById(R.id.userNameTv))));
        header(first).findViewById(R.id.loginLayout).performClick();
        UpdateUserInfActivity edit = Robolectric.buildActivity(UpdateUserInfActivity.class, nextStarted()).setup().get();
        assertEquals("宝宝8000", edit.etName.getText().toString());

        // Bytes that are not an image must be rejected with the format-error toast, and no avatar
        // may reach the server.
        pickAvatar(edit, "content://picked/notes.txt", "not an image".getBytes(StandardCharsets.UTF_8));
        until(() -> "图片格式错误".equals(toast()));
        // These eight bytes are the standard PNG file signature, which is enough for the upload to
        // be accepted.
        pickAvatar(edit, "content://picked/me.png", new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        until(() -> backend.server.account(PHONE).avatar != null);

        edit.etName.setText("小星星");
        edit.llGirl.performClick();
        edit.datePickerView.updateDate(2018, Calendar.MAY, 20);
        edit.btnCommit.performClick();
        until(edit::isFinishing);
        assertEquals(2, shadowOf(edit).getResultCode());
        BackendServer.Account account = backend.server.account(PHONE);
        assertEquals("小星星", account.nickName);
        assertEquals(2, account.sex);
        // clear() zeroes the time fields, so the expected value is local midnight of that date. It
        // is divided by 1000 because the server stores the birthday in seconds.
        Calendar birthday = Calendar.getInstance();
        birthday.clear();
        birthday.set(2018, Calendar.MAY, 20);
        assertEquals(birthday.getTimeInMillis() / 1000, account.birthday);
        until(() -> "小星星".equals(text(header(first).findViewById(R.id.userNameTv))));
    }

    @Test
    public void expiredSessionIsReportedAndStillLetsTheUserOut() throws Exception {
        logIn();
        // Once the tokens expire, both the Mine tab and the profile commit must report expiry, and
        // the edit screen must stay open.
        backend.server.expireTokens();
        FirstActivity first = openMineTab();
        until(() -> "token过期".equals(toast()));
        UserInfo info = new UserInfo(0);
        info.setNickName("宝宝8000");
        UpdateUserInfActivity edit = Robolectric.buildActivity(UpdateUserInfActivity.class,
                new Intent().putExtra("userInfo", info)).setup().get();
        // The toast from the Mine tab is cleared first, so the next wait can only be satisfied by
        // the commit's own reply.
        ShadowToast.reset();
        edit.btnCommit.performClick();
        until(() -> "token过期".equals(toast()));
        assertFalse(edit.isFinishing());

        // Logout must still return the header to the not-logged-in state even though the session
        // has expired.
        Robolectric.buildActivity(SettingsActivity.class).setup().get().btnLogout.performClick();
        until(() -> shows(first, R.id.noLoginLayout));
    }

    @Test
    public void feedbackNeedsFourCharactersAndReachesTheBackend() {
        ProblemFeedbackActivity feedback = Robolectric.buildActivity(ProblemFeedbackActivity.class).setup().get();
        // Three characters keep the button disabled. Four spaces meet the length rule but are
        // still refused as empty content.
        feedback.etFeedbackContent.setText("卡住了");
        assertFalse(feedback.btnCommit.isEnabled());
        feedback.etFeedbackContent.setText("    ");
        feedback.btnCommit.performClick();
        until(() -> "请填写反馈内容".equals(toast()));

        feedback.etFeedbackContent.setText("儿歌播放时卡住了");
        // This choice is sent as type "2" in the request body checked below.
        feedback.radioBtnPmSuggest.performClick();
        feedback.etContactInf.setText(PHONE);
        feedback.btnCommit.performClick();
        until(() -> "反馈成功".equals(toast()));
        // The server records each feedback body it receives, and index 0 is the first one.
        JsonObject sent = backend.server.feedback().get(0);
        assertEquals("儿歌播放时卡住了", sent.get("content").getAsString());
        assertEquals("2", sent.get("type").getAsString());
        assertEquals(PHONE, sent.get("contact").getAsString());
    }

    @Test
    public void aboutShowsTheVersionAndCustomerServiceOpensItsPage() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("1.0.0", text(about.tvVerison));
        assertEquals("星星学堂", text(((ViewGroup) about.tvVerison.getParent()).getChildAt(1)));
        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        // The WebView sits two levels below llwebParentView.
        WebView web = (WebView) ((ViewGroup) service.llwebParentView.getChildAt(0)).getChildAt(0);
        assertEquals("https://m.service-desk.example/customers", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void couponTabsAndOrderListShowTheirRows() throws Exception {
        logIn();
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        assertEquals("已过期", coupons.ctt_coupon.getTabAt(1).getText().toString());
        until(() -> titles(coupons, NotUsedCouponFragment.class).equals(list("新人专享券", "绘本通用券"))
                && titles(coupons, OverdueCouponFragment.class).equals(list("儿歌会员券")));
        // ViewPager builds only the current page and its neighbours, so the third tab is selected
        // before its rows are waited for.
        coupons.vp_coupon.setCurrentItem(2);
        until(() -> titles(coupons, UsedCouponFragment.class).equals(list("动画专辑券")));

        OrderCenterActivity orders = Robolectric.buildActivity(OrderCenterActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) orders.erv_order_center.getChildAt(0);
        // More than one child must be laid out before getChildAt(1) can be read.
        until(() -> rows.getAdapter().getItemCount() == 4 && rows.getChildCount() > 1);
        assertEquals("绘本跟读 启蒙级", text(rows.getChildAt(1).findViewById(R.id.tv_order_title)));
        assertEquals("29.90", text(rows.getChildAt(1).findViewById(R.id.tv_order_price)));
    }

    // ---- helpers

    /** Logs in through the backend as the login screen does and keeps the session. */
    private String logIn() throws Exception {
        backend.server.addAccount(PHONE, MD5);
        HttpURLConnection c = (HttpURLConnection) new URL(backend.server.baseUrl() + "/api/user/login/pwd").openConnection();
        // Enabling output and then writing a body makes HttpURLConnection send a POST.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"mobile\":\"" + PHONE + "\",\"password\":\"" + MD5 + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        String token = reply(c).getAsJsonObject("data").get("token").getAsString();
        // Saving the token here is what makes screens built later start in the logged-in state.
        UserPrefs.saveToken(token);
        return token;
    }

    private int infoReplyCode(String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.server.baseUrl() + "/api/user/info/get").openConnection();
        c.setRequestProperty("token", token);
        // The result is the code field from the JSON body. The HTTP status is not read.
        return reply(c).get("code").getAsInt();
    }

    private static JsonObject reply(HttpURLConnection c) throws Exception {
        // getInputStream throws on an HTTP error status, so any error code has to arrive inside
        // the JSON body.
        return new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void pickAvatar(UpdateUserInfActivity edit, String uri, byte[] bytes) {
        edit.ivHeader.performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        shadowOf(edit.getContentResolver()).registerInputStream(Uri.parse(uri), new ByteArrayInputStream(bytes));
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
    }

    private static FirstActivity openMineTab() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        ((TabLayout) first.findViewById(R.id.tab_layout)).getTabAt(1).select();
        return first;
    }

    private static RecyclerView rows(FirstActivity first) {
        return first.findViewById(R.id.mine_recycler_view);
    }

    private static View header(FirstActivity first) {
        // The holder stays null until the list has laid out position 0, so header returns null and
        // shows returns false, which keeps until polling.
        RecyclerView.ViewHolder holder = rows(first).findViewHolderForAdapterPosition(0);
        return holder == null ? null : holder.itemView;
    }

    static boolean shows(FirstActivity first, int layout) {
        View header = header(first);
        return header != null && header.findViewById(layout).getVisibility() == View.VISIBLE;
    }

    private static List<String> titles(CouponActivity activity, Class<? extends Fragment> tab) {
        List<String> titles = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only fragments of exactly the given class are read. The direct children of their
            // root view are taken to be the coupon rows.
            ViewGroup list = f.getClass() == tab ? (ViewGroup) f.getView() : null;
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                titles.add(text(list.getChildAt(i).findViewById(R.id.tv_coupon_title)));
            }
        }
        return titles;
    }

    private static List<String> list(String... items) {
        return java.util.Arrays.asList(items);
    }

    private static Intent nextStarted() {
        // The application's queue is read, so an Intent started by any activity, including one
        // started from a fragment, is found without holding that activity.
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(View view) {
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private static String toast() {
        // Returns null while no toast exists. Callers compare as literal.equals(toast()) so that a
        // null does not throw.
        return ShadowToast.getLatestToast() == null ? null : text(ShadowToast.getLatestToast().getView().findViewById(R.id.tv));
    }

    /** Lets replies arrive and the screens lay out until the condition holds. */
    static void until(BooleanSupplier condition) {
        // Each poll advances the main looper by 20 ms of virtual time before evaluating the
        // condition, so delayed posts also run.
        BackendRule.waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }
}
