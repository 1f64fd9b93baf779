/*
 * Shows one custom-layout toast at a time through a single static Toast. Each call cancels the
 * previous toast and picks a compat Toast subclass based on whether notifications are allowed and
 * whether the device runs API 25. It then inflates view_toast with the message and shows it. The
 * convenience methods funnel into showToast and default to the application context and centred
 * gravity; showShortMessage also uses a short duration.
 */
package com.talvitia.mongo.util;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talvitia.mongo.Application.AppApplication;
import com.talvitia.mongo.R;
import com.talvitia.mongo.toast.compat.Api25Toast;
import com.talvitia.mongo.toast.compat.DefaultToast;
import com.talvitia.mongo.toast.compat.NoNotificationToast;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ToastUtils {
    private static Toast toast = null;
    public static void showToast(Context context, String message, boolean isShort, int gravity) {
        // Cancelling first makes a new message replace one still on screen instead of queueing
        // behind it.
        if (toast != null) {
        		toast.cancel();
    			toast = null;
        }
		AppApplication sAppContext = AppApplication.getInstance();
		// The compat instance chosen here is the Toast that is shown, and that one is cancelled on
		// the next call.
		if(isNotificationEnabled(sAppContext)) {
			if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
				setToast(new Api25Toast(sAppContext));
			} else {
				setToast(new DefaultToast(sAppContext));
			}
		} else {
			setToast(new NoNotificationToast(sAppContext));
		}
		// The view is inflated from the caller's context, while the Toast itself is built on the
		// application.
		View view = LayoutInflater.from(context).inflate(R.layout.view_toast, null);
		TextView tv = view.findViewById(R.id.tv);
		tv.setText(message);
		toast.setGravity(gravity, 0, 0);
		toast.setDuration(isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
		toast.setView(view);
		toast.show();
    }

    public static void showShortMessage(String message) {
        showMessageWithDuration(message, true);
    }

	public static void showMessageAtGravity(String message, boolean isShort, int gravity) {
		Context context = AppApplication.getInstance();
		showToast( context, message, isShort, gravity);
	}

    public static void showMessageWithDuration(String message, boolean isShort) {
        showMessageAtGravity(message, isShort, Gravity.CENTER);
    }

    /**
     * Replaces the shared instance that showToast shows and that the next call cancels.
     */
    public static void setToast(Toast toast) {
		ToastUtils.toast = toast;
	}

	private static boolean isNotificationEnabled(Context context) {

		// From API 24, NotificationManager answers directly. On API 19 to 23, the AppOpsManager
		// check is reached by reflection. Below 19, notifications are assumed enabled.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			return notificationManager.areNotificationsEnabled();
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
			ApplicationInfo appInfo = context.getApplicationInfo();
			String pkg = context.getApplicationContext().getPackageName();
			int uid = appInfo.uid;
			Class appOpsClass = null;
			try {
				appOpsClass = Class.forName(AppOpsManager.class.getName());
				Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
				Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

				// OP_POST_NOTIFICATION is a static field, so the argument to get is ignored.
				int value = (Integer) opPostNotificationValue.get(Integer.class);
				return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
			} catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException e) {
				// Any reflection failure counts as enabled, so the normal compat toast is used.
				return true;
			}
		} else {
			return true;
		}

	}
}
