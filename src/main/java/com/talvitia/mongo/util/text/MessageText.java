package com.talvitia.mongo.util.text;

import com.talvitia.mongo.Application.AppApplication;

public class MessageText {

    public String text;

    /**
     * Modes 2, 3 and 4 each get their own string. Any other value, including 0 or negative, gets
     * the default.
     */
    public MessageText(int screenMode) {
        switch (screenMode) {
            case 2:
                text = AppApplication.getInstance().getString(2131492926);
                break;
            case 3:
                text = AppApplication.getInstance().getString(2131492942);
                break;
            case 4:
                text = AppApplication.getInstance().getString(2131492943);
                break;
            default:
                text = AppApplication.getInstance().getString(2131493039);
                break;
        }
    }
}
