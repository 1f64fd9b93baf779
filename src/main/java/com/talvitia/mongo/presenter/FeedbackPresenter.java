/*
 * Posts a FeedbackReq to the feedback endpoint and tells the attached view the outcome: success
 * calls onFeedbackSuccess, and a refusal or a failed call shows the message through showMessage.
 */
package com.talvitia.mongo.presenter;

import com.talvitia.mongo.base.contract.PlayAuthPresenter;
import com.talvitia.mongo.base.contract.PlayAuthView;
import com.talvitia.mongo.request.ApiRequest;
import com.talvitia.mongo.request.FeedbackReq;

public class FeedbackPresenter extends PlayAuthPresenter<PlayAuthView> {

    public FeedbackPresenter(PlayAuthView view) {
        attachView(view);
    }

    public void commitFeedback(FeedbackReq req) {
        ApiRequest.post("/api/feedback", req, Object.class).execute(new ViewReply<Object>(this) {
            void show(Object data) {
                view.onFeedbackSuccess();
            }

            void refused(String msg) {
                view.showMessage(msg);
            }

            // Sending failures through refused shows the failure text instead of ViewReply's
            // hideLoading and shared error text.
            void failed(String msg) {
                refused(msg);
            }
        });
    }
}
