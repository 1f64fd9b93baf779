/*
 * Feedback form with a content box, three buttons that act as a single-choice type selector, a
 * contact field and a submit button. Submit is enabled only once the content reaches four
 * characters. Pressing it builds a FeedbackReq from the trimmed fields and the selected type code
 * and hands it to FeedbackPresenter, which reports back through showMessage or onFeedbackSuccess.
 */
package com.talvitia.mongo.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.ColorUtils;
import com.talvitia.mongo.R;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.contract.PlayAuthView;
import com.talvitia.mongo.presenter.FeedbackPresenter;
import com.talvitia.mongo.util.ClickUtils;
import com.talvitia.mongo.util.ToastUtils;
import com.talvitia.mongo.request.FeedbackReq;

public class ProblemFeedbackActivity extends BaseActivity implements PlayAuthView {

    EditText etFeedbackContent;
    Button radioBtnBug;
    Button radioBtnPmSuggest;
    Button radioBtnsuggestFeedback;
    EditText etContactInf;
    Button btnCommit;

    FeedbackPresenter presenter;
    /**
     * Slot order must match the type codes: slot i is highlighted when feedbackType equals i + 1.
     */
    private Button[] radioButtons = new Button[3];
    /**
     * Type code from 1 to 3; it stays 1, the first button's code, when the user picks nothing.
     */
    private int feedbackType = 1;

    private void submitFeedback() {
        // Both fields are trimmed here, while the watcher counts untrimmed text, so "  ab" enables
        // submit but is sent as "ab".
        String content = etFeedbackContent.getText().toString().trim();
        String contact = etContactInf.getText().toString().trim();
        FeedbackReq feedbackReq = new FeedbackReq();
        feedbackReq.setContent(content);
        feedbackReq.setType(feedbackType);
        feedbackReq.setContact(contact);
        presenter.commitFeedback(feedbackReq);
    }

    private void initView() {
        setToolbarTitle("问题反馈");
        etFeedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Four characters is the threshold: "abc" keeps the button disabled and "abcd"
                // enables it. The background, text colour and enabled state always change
                // together.
                if (s.toString().length() >= 4) {
                    btnCommit.setBackgroundResource(R.drawable.login_button_enable);
                    btnCommit.setTextColor(getResources().getColor(R.color.white_fffcfffc));
                    btnCommit.setEnabled(true);
                } else {
                    btnCommit.setBackgroundResource(R.drawable.login_button_unenable);
                    btnCommit.setTextColor(getResources().getColor(R.color.gray_ffa3a3a3));
                    btnCommit.setEnabled(false);
                }
            }
        });
        radioButtons[0] = radioBtnBug;
        radioButtons[1] = radioBtnPmSuggest;
        radioButtons[2] = radioBtnsuggestFeedback;
        // Each lambda captures its own final button, so selectFeedbackType receives the button
        // that was clicked.
        for (final Button button : radioButtons) {
            ClickUtils.setClickListener(v -> selectFeedbackType(button), button);
        }
        ClickUtils.setClickListener(v -> submitFeedback(), btnCommit);
    }

    @Override
    public void initPresenter() {
        presenter = new FeedbackPresenter(this);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortMessage(message);
    }

    @Override
    public void onFeedbackSuccess() {
        ToastUtils.showShortMessage("反馈成功");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_feedback);
        initView();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Maps the clicked button's id to a type code, then repaints all three buttons so only the
     * selected one is orange. For example, the second button sets code 2 and highlights slot 1. An
     * unmatched id keeps the previous code and repaints the same highlight.
     */
    private void selectFeedbackType(Button b) {
        switch (b.getId()) {
            case R.id.radio_btn_bug:
                feedbackType = 1;
                break;
            case R.id.radio_btn_pm_suggest:
                feedbackType = 2;
                break;
            case R.id.radio_btn_suggest_feedback:
                feedbackType = 3;
                break;
        }
        for (int i = 0; i < radioButtons.length; i++) {
            if (i == feedbackType - 1) radioButtons[i].setBackgroundColor(ColorUtils.getColor(R.color.orange_ffffae3d));
            else radioButtons[i].setBackgroundColor(ColorUtils.getColor(R.color.gray_ffc7c7cd));
        }
    }
}
