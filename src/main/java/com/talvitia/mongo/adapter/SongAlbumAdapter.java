/*
 * Feeds a list of SongAlbum items to an AdapterView as cards, each showing the album title and a
 * rounded thumbnail loaded through Glide. getView inflates the card layout only when no recycled
 * view is passed in. It keeps the two child views in an AlbumViewHolder stored as the view's tag,
 * so reused rows skip the findViewById lookups.
 */
package com.talvitia.mongo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talvitia.mongo.R;
import com.talvitia.mongo.model.model.SongAlbum;

import java.util.List;

public class SongAlbumAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<SongAlbum> songAlbums;
    private Context context;
    /**
     * The list must not be null, since getCount calls size on it; the context is kept for the
     * Glide requests made in getView.
     */
    public SongAlbumAdapter(Context context, List<SongAlbum> songAlbums) {
        Log.e("SDFASDFSADF","ERRRTRTRT  songAlbums = "+songAlbums);
        this.songAlbums = songAlbums;
        this.inflater = LayoutInflater.from(context);
        this.context=context;
    }
    @Override
    public int getCount() {
        return songAlbums.size();
    }

    @Override
    public Object getItem(int position) {
        return songAlbums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_activity_card, null);
            holder = new AlbumViewHolder();
            holder.titleView = convertView.findViewById(R.id.tv_card_name);
            holder.thumbView = convertView.findViewById(R.id.iv_cardImg);
            // FIT_XY stretches each thumbnail to fill the view's bounds whatever its aspect ratio.
            holder.thumbView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The holder rides on the view as its tag, which is how the else branch gets it back
            // for a recycled row.
            convertView.setTag(holder);
        } else {
            holder = (AlbumViewHolder) convertView.getTag();
        }

        SongAlbum songAlbum = songAlbums.get(position);
        // If the album is null, the row is not bound. A null thumbnail URL clears the recycled image.
        if (songAlbum != null) {
            holder.titleView.setText(songAlbum.getTitle());

            // Corners are rounded with an 8 px radius, and the image is requested at 300 by 300
            // pixels whatever the view's size.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(8))
                    .override(300, 300);
            RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                    .load(songAlbum.getThumbUrl());

            requestBuilder.apply(options);
            requestBuilder.into(holder.thumbView);
        }

        return convertView;
    }

    class AlbumViewHolder {
        TextView titleView;
        ImageView thumbView;
    }


}
