package com.talvitia.mongo.presenter;

import com.talvitia.mongo.base.contract.PlayAuthPresenter;
import com.talvitia.mongo.base.contract.PlayAuthView;
import com.talvitia.mongo.request.FeedbackReq;

public class FeedbackPresenter extends PlayAuthPresenter<PlayAuthView> {

    public FeedbackPresenter(PlayAuthView view) {
        attachView(view);
    }

    public void commitFeedback(FeedbackReq req) {
    }
}
