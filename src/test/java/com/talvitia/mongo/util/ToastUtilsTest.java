package com.talvitia.mongo.util;

import android.widget.TextView;
import android.widget.Toast;

import com.talvitia.mongo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {

    @Test
    public void showsTheMessageThroughTheToastLayout() {
        ToastUtils.showShortMessage("已是最新版本");

        Toast toast = ShadowToast.getLatestToast();
        assertEquals("已是最新版本", ((TextView) toast.getView().findViewById(R.id.tv)).getText().toString());
        assertEquals(Toast.LENGTH_SHORT, toast.getDuration());
    }
}
