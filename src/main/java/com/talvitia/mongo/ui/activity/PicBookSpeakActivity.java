/*
 * Lets the user record their own voice for each page of a picture book and upload it. onCreate
 * reads the bookNumber extra and sets up a one-page-at-a-time horizontal list. It then asks the
 * presenter for the pages, the user's existing recordings and the share info, and the replies may
 * arrive in any order. The record button alternates between starting a recording to a cache file
 * and stopping it, after which the whole file is sent Base64-encoded together with the page it
 * belongs to.
 */
package com.talvitia.mongo.ui.activity;

import android.media.MediaRecorder;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvitia.mongo.R;
import com.talvitia.mongo.adapter.SpeakPicBookAdapter;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.contract.PicBookView;
import com.talvitia.mongo.model.VO.PicBookPage;
import com.talvitia.mongo.model.VO.UserAudioDto;
import com.talvitia.mongo.model.VO.WeChatShareDto;
import com.talvitia.mongo.presenter.PicBookSpeakPresenter;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/** The record button records the current page; a second tap stops and uploads it. */
public class PicBookSpeakActivity extends BaseActivity implements PicBookView {

    RecyclerView rvPages;
    TextView tvAudios;
    Button btnRecord, btnShare;
    private final List<PicBookPage> pages = new ArrayList<>();
    private PicBookSpeakPresenter presenter;
    private MediaRecorder recorder;
    private long bookNumber;
    private int pageIndex;

    @Override
    public void initPresenter() {
        presenter = new PicBookSpeakPresenter(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_book_speak);
        rvPages = findViewById(R.id.rv_speak_pages);
        tvAudios = findViewById(R.id.tv_speak_audios);
        btnRecord = findViewById(R.id.btn_speak_record);
        btnShare = findViewById(R.id.btn_speak_share);
        setToolbarTitle(getIntent().getStringExtra("picBookTitle"));
        bookNumber = getIntent().getLongExtra("bookNumber", 0);
        rvPages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(rvPages);
        rvPages.setAdapter(new SpeakPicBookAdapter(this, pages));
        btnRecord.setOnClickListener(v -> record());
        presenter.loadPicBooks(bookNumber);
        presenter.loadUserAudios(bookNumber);
        presenter.loadShare(bookNumber);
    }

    private void record() {
        // Every recording goes to the same cache file, so each new recording overwrites the
        // previous one before it is read back.
        File audioFile = new File(getCacheDir(), "speak.aac");
        try {
            // A null recorder means no recording is running, so this tap starts one.
            if (recorder == null) {
                MediaRecorder r = new MediaRecorder();
                r.setAudioSource(MediaRecorder.AudioSource.MIC);
                r.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                r.setOutputFile(audioFile.getPath());
                r.prepare();
                r.start();
                // The field is set only after start succeeds. If prepare or start throws, recorder
                // stays null and the next tap tries to start again.
                recorder = r;
                // The page is fixed when recording begins, so swiping during the recording does
                // not change which page the upload is filed under. With the snap helper, the first
                // visible item is the page on screen.
                pageIndex = ((LinearLayoutManager) rvPages.getLayoutManager()).findFirstVisibleItemPosition();
                btnRecord.setText("停止");
                return;
            }
            // Second tap: the recorder is stopped and released before the file is read back and
            // uploaded.
            recorder.stop();
            recorder.release();
            recorder = null;
            btnRecord.setText("录音");
            // The buffer is sized from the file length cast to int, and readFully either fills it
            // completely or throws.
            byte[] bytes = new byte[(int) audioFile.length()];
            try (RandomAccessFile in = new RandomAccessFile(audioFile, "r")) {
                in.readFully(bytes);
            }
            // NO_WRAP keeps the Base64 text on one line, with no newline characters inserted.
            presenter.uploadAudio(bookNumber, pageIndex, Base64.encodeToString(bytes, Base64.NO_WRAP));
        } catch (IOException e) {
            showError("录音失败");
        }
    }

    @Override
    public void showPicBooks(List<PicBookPage> picBookPageList) {
        pages.addAll(picBookPageList);
        rvPages.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onPicBookComplete() {
        // When the presenter reports completion, the recordings are fetched again so the count in
        // tvAudios is current.
        presenter.loadUserAudios(bookNumber);
    }

    @Override
    public void showPicBookError(String msg) {
        showToast(msg);
    }

    @Override
    public void showUserAudios(List<UserAudioDto> userAudioDtoList) {
        // Only the number of entries is shown; for example, a list of 4 reads as 4 pages.
        tvAudios.setText("我的录音：" + userAudioDtoList.size() + " 页");
    }

    @Override
    public void showWeChatShare(WeChatShareDto weChatShareDto) {
        btnShare.setText("分享：" + weChatShareDto.getTitle());
        btnShare.setVisibility(View.VISIBLE);
        // Tapping share shows the share URL as a toast.
        btnShare.setOnClickListener(v -> showToast(weChatShareDto.getUrl()));
    }

    @Override
    protected void onDestroy() {
        // A recording still running at destroy time is released without being stopped, and its
        // file is not uploaded.
        if (recorder != null) recorder.release();
        super.onDestroy();
    }
}
