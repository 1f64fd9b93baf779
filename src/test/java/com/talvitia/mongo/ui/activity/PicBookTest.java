/*
 * Walks the picture-book feature across its screens against the BackendRule server: level tabs and
 * a level's grid, the cover, listen pages with press-to-translate and tap-to-play, the speak
 * screen's permission and login gates, and recording. Each next screen is built from the Intent
 * recorded by the previous one. login() stores a token through the app's own ApiRequest, so later
 * screens see a logged-in user. The second test makes the backend reject a token, then points the
 * app at a host that cannot be reached, and checks that both failures reach the user as toasts.
 */
package com.talvitia.mongo.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.talvitia.mongo.BackendRule;
import com.talvitia.mongo.R;
import com.talvitia.mongo.adapter.PicBookListPagerAdapter;
import com.talvitia.mongo.base.BaseApiRequest;
import com.talvitia.mongo.callback.ResultCallback;
import com.talvitia.mongo.model.VO.LoginResData;
import com.talvitia.mongo.others.account.AccountUtils;
import com.talvitia.mongo.request.ApiRequest;
import com.talvitia.mongo.util.UserPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PicBookTest {

    /**
     * The same value goes to the fake account and to the login request, so the two must match for
     * login to succeed.
     */
    private static final String PWD = "e10adc3949ba59abbe56e057f20f883e";

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void levelsBooksCoverListenAndSpeak() throws Exception {
        // levels as tabs
        PicBookListActivity list = Robolectric.buildActivity(PicBookListActivity.class).setup().get();
        // The tab strip is the TabLayout's first child, with one child per level.
        ViewGroup tabs = (ViewGroup) list.mTabLayout.getChildAt(0);
        BackendRule.waitFor(() -> tabs.getChildCount() == 2);
        assertEquals("启蒙级", text(tabs.getChildAt(0)));
        assertEquals("进阶级", text(tabs.getChildAt(1)));

        // a level's books: category titles over its books
        PicBookListPagerAdapter pager = (PicBookListPagerAdapter) list.mViewPager.getAdapter();
        // The first page's fragment view may not exist yet and its rows bind later, so both are
        // awaited before the grid is read.
        BackendRule.waitFor(() -> pager.getItem(0).getView() != null
                && ((RecyclerView) pager.getItem(0).getView()).findViewHolderForAdapterPosition(1) != null);
        RecyclerView grid = (RecyclerView) pager.getItem(0).getView();
        // The count of 8 includes the category title rows as well as the book rows.
        assertEquals(8, grid.getAdapter().getItemCount());
        View title = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("动物朋友", text(title));
        // A title spans the whole grid width while a book takes a third of it (within 1 px), which
        // makes three columns with titles filling a row.
        assertEquals(grid.getWidth(), title.getWidth());
        assertEquals(grid.getWidth() / 3.0, grid.findViewHolderForAdapterPosition(1).itemView.getWidth(), 1);
        // The book at position 1 is opened through its cover image view, and the cover screen is
        // built from the Intent this records.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_picBookCover).performClick();

        // the cover with its word count
        PicBookCoverActivity cover = Robolectric.buildActivity(PicBookCoverActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("单词数: 13", text(cover.tvWordCount));

        // the listen pages: pressing shows the paraphrase, a tap plays the page's audio
        List<DataSource> played = new ArrayList<>();
        // Records every source given to a shadow MediaPlayer, each reported as 1000 ms long and
        // ready at once, so the page tap below can be checked by its audio URL.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        cover.rlPicBookListener.performClick();
        PicBookListenActivity listen = Robolectric.buildActivity(PicBookListenActivity.class,
                shadowOf(cover).getNextStartedActivity()).setup().get();
        assertEquals("小兔找萝卜", text(listen.findViewById(R.id.toolbar_title)));
        BackendRule.waitFor(() -> listen.rvPages.findViewHolderForAdapterPosition(0) != null);
        assertEquals(3, listen.rvPages.getAdapter().getItemCount());
        View page = listen.rvPages.findViewHolderForAdapterPosition(0).itemView;
        TextView detail = page.findViewById(R.id.detailTv);
        assertEquals("Little Rabbit is hungry.", text(detail));
        // Pressing down swaps the English line for the paraphrase; lifting 50 ms later counts as a
        // tap, which brings the English back and plays the page's audio.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals("小兔子饿了。", text(detail));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Idling the main looper lets work posted by the tap run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Little Rabbit is hungry.", text(detail));
        assertEquals(DataSource.toDataSource(backend.server.baseUrl() + "/files/silence.wav"), played.get(0));

        // the speak screen: first the record permission (one answer for all), then the login
        shadowOf(cover.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        cover.rlPicBookSpeak.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records a permission request as a started activity with this action; the
        // null that follows shows the request was made only once.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(cover).getNextStartedActivity().getAction());
        assertNull(shadowOf(cover).getNextStartedActivity());
        ShadowActivity.PermissionsRequest asked = shadowOf(cover).getLastRequestedPermission();
        // A single denial in answer to that request plays the user refusing; the app then shows a
        // toast and opens nothing.
        cover.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("需求去设置开启录音权限", toast());
        assertNull(shadowOf(cover).getNextStartedActivity());
        // With the record permission granted but no token yet, the speak click leads to the login
        // screen instead.
        shadowOf(cover.getApplication()).grantPermissions(RECORD_AUDIO);
        cover.rlPicBookSpeak.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(cover).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(cover).getNextStartedActivity());
        // After login() the same click starts the speak screen, and only once, as the next null
        // shows.
        login();
        cover.rlPicBookSpeak.performClick();
        PicBookSpeakActivity speak = Robolectric.buildActivity(PicBookSpeakActivity.class,
                shadowOf(cover).getNextStartedActivity()).setup().get();
        assertNull(shadowOf(cover).getNextStartedActivity());
        // The screen is ready once the share button shows, four pages are loaded and the recording
        // count reads zero.
        BackendRule.waitFor(() -> speak.btnShare.getVisibility() == View.VISIBLE
                && speak.rvPages.getAdapter().getItemCount() == 4 && text(speak.tvAudios).equals("我的录音：0 页"));
        assertEquals("分享：小兔找萝卜", text(speak.btnShare));

        // record page 1: an empty recording is refused, a real one is listed
        speak.rvPages.scrollToPosition(1);
        BackendRule.waitFor(() -> speak.rvPages.findViewHolderForAdapterPosition(1) != null);
        // The test fakes the recorder's output by writing speak.aac in the cache dir between the
        // start and stop clicks.
        File file = new File(speak.getCacheDir(), "speak.aac");
        // The first click starts recording and relabels the button 停止.
        speak.btnRecord.performClick();
        assertEquals("停止", text(speak.btnRecord));
        // An empty file at stop time is refused with the data-error toast.
        file.createNewFile();
        speak.btnRecord.performClick();
        BackendRule.waitFor(() -> "录音数据错误".equals(toast()));
        speak.btnRecord.performClick();
        // Four bytes are enough for the recording to be accepted, which raises the count to one
        // page.
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        speak.btnRecord.performClick();
        BackendRule.waitFor(() -> text(speak.tvAudios).equals("我的录音：1 页"));
    }

    @Test
    public void refusalsAndFailuresReachTheUser() {
        // Logging in first gives a token, which expireTokens then makes the backend reject.
        login();
        backend.server.expireTokens();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicBookSpeakActivity.class)
                .putExtra("bookNumber", 1101L).putExtra("picBookTitle", "小兔找萝卜");
        PicBookSpeakActivity speak = Robolectric.buildActivity(PicBookSpeakActivity.class, intent).setup().get();
        BackendRule.waitFor(() -> "token过期".equals(toast()));
        // The refused load leaves the page adapter empty.
        assertEquals(0, speak.rvPages.getAdapter().getItemCount());

        // The test expects nothing to listen on port 1 of the loopback address, so the list
        // screen's request fails with the generic error toast.
        System.setProperty(BaseApiRequest.HOST_PROPERTY, "http://127.0.0.1:1");
        Robolectric.buildActivity(PicBookListActivity.class).setup();
        BackendRule.waitFor(() -> "出错了".equals(toast()));
    }

    /**
     * Registers the account on the fake server, logs in through ApiRequest and saves the returned
     * token; the other callbacks ignore failures, so a failed login shows only as waitFor never
     * seeing isLoggedIn.
     */
    private void login() {
        backend.server.addAccount("13800138000", PWD);
        ApiRequest.<LoginResData>post("/api/user/login/pwd", null, LoginResData.class)
                .params("mobile", "13800138000", "password", PWD).execute(new ResultCallback<LoginResData>() {
                    public void onSuccess(LoginResData data) {
                        UserPrefs.saveToken(data.getToken());
                    }

                    public void onMessage(String msg) { }

                    public void onError(String msg) { }

                    public void onComplete() { }
                });
        BackendRule.waitFor(AccountUtils::isLoggedIn);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Gives the latest toast's text from its tv view, or null if no toast has been shown.
     */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : text(toast.getView().findViewById(R.id.tv));
    }
}
