/*
 * Shows one picture page with its paraphrase text and plays the page's audio on demand.
 * newInstance stores the image URL, audio URL and paraphrase text in the fragment arguments.
 * onCreateView reads them back after the base view is built, loads the image with Glide, sets the
 * text, wires the play button and attaches an ApiPresenter. Each tap on the play button builds a
 * fresh MediaPlayer for the audio URL, and onDestroyView releases whichever one is current.
 * onError hides loading and shows any non-empty message on the UI thread.
 */
package com.talvitia.mongo.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talvitia.mongo.R;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.upgrade.DataView;
import com.talvitia.mongo.presenter.ApiPresenter;

import java.io.IOException;

@SuppressLint("ValidFragment")
public class ListenPictureFragment extends BaseFragment implements DataView, View.OnClickListener {
    ImageView iv_fragment_listen_picture;
    ImageView iv_listen_picture_fragment_play_audio;
    RelativeLayout rl_listen_picture_fragment;
    TextView tv_fragment_listen_picture_paraphrase;

    ApiPresenter presenter;
    /**
     * Set to the host activity in onCreateView and used as the Glide context.
     */
    private Context context;
    //图片URL
    private String imageUrl;
    //音频URL
    private String audioUrl;
    //翻译文字
    private String paraphraseText;
    MediaPlayer player;

    /**
     * The keys here must match the ones read in onCreateView; arguments are kept when the fragment
     * is recreated, unlike constructor parameters.
     */
    public static ListenPictureFragment newInstance(String imageUrl, String audioUrl, String paraphraseText) {
        ListenPictureFragment fragment = new ListenPictureFragment();
        Bundle args = new Bundle();
        args.putString("imageUrl", imageUrl);
        args.putString("audioUrl", audioUrl);
        args.putString("paraphraseText", paraphraseText);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs context and the arguments set first for Glide and the paraphrase text.
     */
    private void initViews(View view) {
        iv_listen_picture_fragment_play_audio.setOnClickListener(this);
        Glide.with(context).load(imageUrl).into(iv_fragment_listen_picture);
        // Appending "" turns a null paraphrase into the visible text "null".
        tv_fragment_listen_picture_paraphrase.setText(paraphraseText + "");
    }

    /**
     * Creates a fresh ApiPresenter through initPresenter and attaches this fragment as its view.
     */
    private void attachPresenter() {
        initPresenter();

        if (getPresenter() != null) {
            getPresenter().attachView(this);
        }

    }

    /**
     * 播放音频
     */
    private void playAudio() {
        // Each tap releases the previous player. prepareAsync() keeps the UI thread free, and start()
        // runs once the source is ready. An IOException is printed and nothing plays.
        if (player != null) player.release();
        player = new MediaPlayer();
        try {
            player.setDataSource(audioUrl);
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_listen_picture_fragment_play_audio:
                playAudio();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Taken before initViews, which hands them to Glide and the views.
        context = getActivity();
        // getArguments() is null for a fragment not made by newInstance, so these reads require
        // that factory.
        imageUrl = getArguments().getString("imageUrl");
        audioUrl = getArguments().getString("audioUrl");
        paraphraseText = getArguments().getString("paraphraseText");
        initViews(view);
        attachPresenter();
        initData();
        return view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_listen_picture;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing here stops any audio still playing when the view goes away, and nulling the
        // field lets a later playAudio skip the release.
        if (player != null) player.release();
        player = null;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initPresenter() {
        presenter = new ApiPresenter();
    }

    @Override
    public void onError(int code, String message) {
        hideLoading();
        // Null or empty messages only hide the loading state.
        if (message != null && !"".equals(message)) {
            // Posting to the UI thread lets onError be called from another thread, but
            // getActivity() must still be non-null at that point.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showError(message);
                }
            });
        }
    }

    private void initData() {
    }
}
