/*
 * Builds its page in code rather than from a layout: a TextView on the primary color, with
 * centered text at 24 sp.
 */
package com.talvitia.mongo.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvitia.mongo.R;

public class PlaySongBgFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        // A color resource given to setBackgroundResource paints the whole view in that color.
        view.setBackgroundResource(R.color.colorPrimary);
        view.setTextSize(24);
        view.setText("听儿歌");
        return view;
    }
}
