/*
 * Binds the eight views of a PicBookCoverActivity layout, cover image, word count text, three
 * icons and three click areas, into its fields, and clears them again. The constructor looks up
 * each id under the given source view and casts it to the field's type. unbind() clears target
 * before nulling the fields, so bindings can be released only once.
 */
package com.talvitia.mongo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitia.mongo.R;

public class PicBookCoverActivity_ViewBinding implements Unbinder {
  private PicBookCoverActivity target;

  @UiThread
  public PicBookCoverActivity_ViewBinding(PicBookCoverActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is missing from the
    // source view or the view has another type.
    target.ivPicBookCover = Utils.findRequiredViewAsType(source, R.id.iv_pic_book_cover, "field 'ivPicBookCover'", ImageView.class);
    target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tvWordCount'", TextView.class);
    target.ivPicBookDownload = Utils.findRequiredViewAsType(source, R.id.iv_pic_book_download, "field 'ivPicBookDownload'", ImageView.class);
    target.ivPicBookListener = Utils.findRequiredViewAsType(source, R.id.iv_pic_book_listener, "field 'ivPicBookListener'", ImageView.class);
    target.ivPicBookSpeak = Utils.findRequiredViewAsType(source, R.id.iv_pic_book_speak, "field 'ivPicBookSpeak'", ImageView.class);
    target.rlPicBookListener = Utils.findRequiredViewAsType(source, R.id.rl_pic_book_listener, "field 'rlPicBookListener'", RelativeLayout.class);
    target.rlPicBookDownload = Utils.findRequiredViewAsType(source, R.id.rl_pic_book_download, "field 'rlPicBookDownload'", RelativeLayout.class);
    target.rlPicBookSpeak = Utils.findRequiredViewAsType(source, R.id.rl_pic_book_speak, "field 'rlPicBookSpeak'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PicBookCoverActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.ivPicBookCover = null;
    target.tvWordCount = null;
    target.ivPicBookDownload = null;
    target.ivPicBookListener = null;
    target.ivPicBookSpeak = null;
    target.rlPicBookListener = null;
    target.rlPicBookDownload = null;
    target.rlPicBookSpeak = null;
  }
}
