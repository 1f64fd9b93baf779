/*
 * Shows a picture book's cover and word count and leads to its listening or speaking screen.
 * start() packs the book number, thumbnail URL, word count and title into the intent; onCreate
 * reads them back and initViews shows them and wires two click areas. Listening opens directly.
 * Speaking first asks for storage and audio-recording permissions together and, once all are
 * granted, opens the speaking screen for a logged-in user or the login screen otherwise.
 */
package com.talvitia.mongo.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talvitia.mongo.R;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.presenter.ApiPresenter;
import com.talvitia.mongo.util.ClickUtils;
import com.talvitia.mongo.util.ToastUtils;
import com.talvitia.mongo.others.account.AccountUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class PicBookCoverActivity extends BaseActivity {

  ImageView ivPicBookCover;
  ImageView ivPicBookDownload;
  ImageView ivPicBookListener;
  ImageView ivPicBookSpeak;
  RelativeLayout rlPicBookListener;
  RelativeLayout rlPicBookDownload;
  RelativeLayout rlPicBookSpeak;
  TextView tvWordCount;
  ApiPresenter presenter;

  private Context context;
  private long bookNumber;
  private String thumbUrl;
  private int wordCount;
  private String title;
  /**
   * Created in initViews with this activity; the speak area's click handler relies on it being
   * set.
   */
  private RxPermissions permissions;


  /**
   * The extra keys written here must match those read back in onCreate.
   */
  public static void start(Context context, long bookNumber, String thumbUrl, int wordCount, String title) {
    Intent intent = new Intent(context, PicBookCoverActivity.class);
    intent.putExtra("bookNumber", bookNumber);
    intent.putExtra("thumbUrl", thumbUrl);
    intent.putExtra("wordCount", wordCount);
    intent.putExtra("title", title);
    context.startActivity(intent);
  }

  @Override
  public void initPresenter() {
    presenter = new ApiPresenter();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pic_book_cover);
    ButterKnife.bind(this);
    context = this;

    Intent intent = getIntent();
    bookNumber = intent.getLongExtra("bookNumber", 0);
    thumbUrl = intent.getStringExtra("thumbUrl");
    // Missing extras give 0 for the number and count and null for the URL and title.
    wordCount = intent.getIntExtra("wordCount", 0);
    title = intent.getStringExtra("title");
    initViews();
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  private void initViews() {
    setToolbarTitle(title);
    permissions = new RxPermissions(this);
    // Glide loads the thumbnail asynchronously and fills the cover view when it arrives.
    Glide.with(context).load(thumbUrl).into(ivPicBookCover);
    tvWordCount.setText("单词数: " + wordCount);
    ClickUtils.setClickListener(unused -> openListen(), rlPicBookListener);
    ClickUtils.setClickListener(unused -> requestRecordPermission(), rlPicBookSpeak);
  }

  private void requestRecordPermission() {
    // requestEachCombined emits one combined result: granted only if all three are granted, a
    // rationale flag if any denied one may still be asked again, otherwise at least one was denied
    // for good.
    permissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE
        , Manifest.permission.READ_EXTERNAL_STORAGE
        , Manifest.permission.RECORD_AUDIO)
        .subscribe(permission -> {
          if (permission.granted) {
            checkLoginThenSpeak();
          } else if (permission.shouldShowRequestPermissionRationale) {
            ToastUtils.showShortMessage("宝宝录绘本需求开启录音权限哦");
          } else {
            ToastUtils.showShortMessage("需求去设置开启录音权限");
          }
        });
  }

  @Override
  public BasePresenter getPresenter() {
    return presenter;
  }

  private void openListen() {
    Intent intent = new Intent(this, PicBookListenActivity.class);
    intent.putExtra("bookNumber", bookNumber);
    intent.putExtra("thumbUrl", thumbUrl);
    // The title travels under the key "picBookTitle" here and in openSpeak, not "title" as in
    // start().
    intent.putExtra("picBookTitle", title);
    startActivity(intent);
  }

  private void openSpeak() {
    Intent intent = new Intent(this, PicBookSpeakActivity.class);
    intent.putExtra("bookNumber", bookNumber);
    intent.putExtra("thumbUrl", thumbUrl);
    intent.putExtra("picBookTitle", title);
    startActivity(intent);
  }

  private void checkLoginThenSpeak() {
    // Without a login only the login screen opens; the speaking screen is not started afterwards
    // by this code.
    if (AccountUtils.isLoggedIn()) {
      openSpeak();
    } else {
      LoginActivity.start(this);
    }
  }
}
