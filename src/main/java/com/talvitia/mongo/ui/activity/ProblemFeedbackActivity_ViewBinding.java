/*
 * ButterKnife view binder for ProblemFeedbackActivity. The constructor finds each required view
 * under source by id and stores it in the activity's package-visible fields. A missing view or a
 * wrong type throws at bind time. unbind clears those fields and may be called only once.
 */
package com.talvitia.mongo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitia.mongo.R;

public class ProblemFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards means the bindings were released.
   */
  private ProblemFeedbackActivity target;

  @UiThread
  public ProblemFeedbackActivity_ViewBinding(ProblemFeedbackActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception text when the view is missing or has the
    // wrong type.
    target.etFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'etFeedbackContent'", EditText.class);
    target.radioBtnBug = Utils.findRequiredViewAsType(source, R.id.radio_btn_bug, "field 'radioBtnBug'", Button.class);
    target.radioBtnPmSuggest = Utils.findRequiredViewAsType(source, R.id.radio_btn_pm_suggest, "field 'radioBtnPmSuggest'", Button.class);
    target.radioBtnsuggestFeedback = Utils.findRequiredViewAsType(source, R.id.radio_btn_suggest_feedback, "field 'radioBtnsuggestFeedback'", Button.class);
    target.etContactInf = Utils.findRequiredViewAsType(source, R.id.et_contact_inf, "field 'etContactInf'", EditText.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemFeedbackActivity target = this.target;
    // Guards against a double unbind, which would otherwise null fields that are already null
    // without any error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedbackContent = null;
    target.radioBtnBug = null;
    target.radioBtnPmSuggest = null;
    target.radioBtnsuggestFeedback = null;
    target.etContactInf = null;
    target.btnCommit = null;
  }
}
