/*
 * Uploads an avatar by Base64-encoding the image bytes into one "image" param of a POST to
 * /api/user/avatar, then reports the result to the UploadView.
 */
package com.talvitia.mongo.presenter;

import android.util.Base64;

import com.talvitia.mongo.base.contract.UploadView;
import com.talvitia.mongo.base.contract.UserPresenter;
import com.talvitia.mongo.request.ApiRequest;

public class AvatarUploadPresenter extends UserPresenter<UploadView> {

    public AvatarUploadPresenter(UploadView view) {
        attachView(view);
    }

    public void upload(byte[] image) {
        // NO_WRAP leaves out line breaks, so the param is a single line; for example, 3 bytes
        // encode to 4 characters.
        ApiRequest.post("/api/user/avatar", null, Object.class).params("image", Base64.encodeToString(image, Base64.NO_WRAP))
                .execute(new ViewReply<Object>(this) {
                    void show(Object data) {
                        view.onUploadComplete();
                    }

                    void refused(String msg) {
                        view.onUploadError(msg);
                    }

                    // A failure takes the same path as a refusal, so both reach onUploadError with
                    // their message.
                    void failed(String msg) {
                        refused(msg);
                    }
                });
    }
}
