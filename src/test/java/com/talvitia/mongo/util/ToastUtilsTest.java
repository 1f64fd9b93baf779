/*
 * Checks which Toast class ToastUtils picks: DefaultToast normally, NoNotificationToast once app
 * notifications are off. Both show the message in the tv view of the custom layout, and the first
 * case also checks the short duration.
 */
package com.talvitia.mongo.util;

import android.app.NotificationManager;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.talvitia.mongo.R;
import com.talvitia.mongo.toast.compat.DefaultToast;
import com.talvitia.mongo.toast.compat.NoNotificationToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {

    @Test
    public void showsTheMessageThroughTheToastLayout() {
        ToastUtils.showShortMessage("已是最新版本");

        Toast toast = ShadowToast.getLatestToast();
        assertEquals("已是最新版本", ((TextView) toast.getView().findViewById(R.id.tv)).getText().toString());
        assertEquals(Toast.LENGTH_SHORT, toast.getDuration());
        assertTrue(toast instanceof DefaultToast);
    }

    @Test
    public void withNotificationsOffTheNoNotificationToastShowsTheMessage() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow NotificationManager now reports notifications as disabled, the condition
        // under which ToastUtils picks the other toast class; Robolectric resets this for each
        // test, so the first test is unaffected.
        shadowOf(manager).setNotificationsEnabled(false);
        ToastUtils.showShortMessage("网络连接失败");

        Toast toast = ShadowToast.getLatestToast();
        assertTrue(toast instanceof NoNotificationToast);
        assertEquals("网络连接失败", ((TextView) toast.getView().findViewById(R.id.tv)).getText().toString());
    }
}
