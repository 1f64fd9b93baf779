/*
 * Picks a message string for a screen mode: 2, 3 and 4 each have their own resource, and every
 * other value, such as 0 or 5, falls back to message_default. The text is read from the
 * application instance at construction, so that instance must already exist.
 */
package com.talvitia.mongo.util.text;

import com.talvitia.mongo.R;
import com.talvitia.mongo.Application.AppApplication;

public class MessageText {

    public String text;

    public MessageText(int screenMode) {
        switch (screenMode) {
            case 2:
                text = AppApplication.getInstance().getString(R.string.message_mode_2);
                break;
            case 3:
                text = AppApplication.getInstance().getString(R.string.message_mode_3);
                break;
            case 4:
                text = AppApplication.getInstance().getString(R.string.message_mode_4);
                break;
            default:
                text = AppApplication.getInstance().getString(R.string.message_default);
                break;
        }
    }
}
