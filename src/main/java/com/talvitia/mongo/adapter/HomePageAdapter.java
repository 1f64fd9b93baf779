/*
 * Builds the home page as a list of sections: a banner carousel (type 3), music (type 1), picture
 * books (type 2) and cartoons (type 4). Each section row fills fixed slots from the first entries
 * of its list, loads covers with Glide and registers header and slot clicks for the adapter's
 * child-click callback. The adapter keeps the banner it bound last, so the host can start and stop
 * its auto play once a banner row has been bound.
 */
package com.talvitia.mongo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.mongo.Application.AppApplication;
import com.talvitia.mongo.R;
import com.talvitia.mongo.model.VO.CartoonVo;
import com.talvitia.mongo.model.VO.HomePageVo;
import com.talvitia.mongo.model.VO.Song;
import com.talvitia.mongo.others.GlideImageLoaderForBanner;
import com.talvitia.mongo.util.DensityUtils;
import com.youth.banner.Banner;

import java.util.List;

public class HomePageAdapter extends BaseMultiItemQuickAdapter<HomePageVo, BaseViewHolder> {
    private Context context;

    /**
     * Set only when a type 3 row is bound and overwritten on each later bind of that row; null
     * until then.
     */
    private Banner banner;

    /**
     * The list is raw, yet each element is handled as a HomePageVo, and its item type selects one
     * of the four layouts registered below.
     */
    public HomePageAdapter(List data,Context context) {
        super(data);
        this.context = context;
        addItemType(3, R.layout.layout_home_banner);
        addItemType(1, R.layout.layout_home_music);
        addItemType(2, R.layout.layout_home_picture_book);
        addItemType(4, R.layout.layout_home_cartoon);
    }

    /**
     * This and stopBannerAutoPlay do nothing until a banner row has been bound, since the banner
     * field is still null before that.
     */
    public void startBannerAutoPlay(){
        if (banner != null) {
            banner.startAutoPlay();
        }
    }
    public void stopBannerAutoPlay() {
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomePageVo item) {
        // The holder's view type is the item type the base adapter used to inflate the layout, so
        // each case fills the views of its own layout.
        int viewType = helper.getItemViewType();
        switch (viewType) {
            case 1://音乐
                helper.addOnClickListener(R.id.music_group);
                // Each slot is filled only when the list has more entries than the slot's index:
                // left needs one, center two, right three; with a null or empty list only the
                // section header gets a click listener.
                if (item!= null && item.getSongList() != null && item.getSongList().size() > 0) {
                    helper.addOnClickListener(R.id.music_section_item_cover_left);//封面

                    Song song = item.getSongList().get(0);
                    helper.setText(R.id.music_section_item_name_left, song.getTitle()).
                    setText(R.id.music_section_item_and_left, song.getSubTitle());//标题 作者

                    Glide.with(context).load(song.getThumbUrl()).into(((ImageView) helper.getView(R.id.music_section_item_cover_left)));
                }
                if (item!= null && item.getSongList() != null && item.getSongList().size() > 1) {
                    helper.addOnClickListener(R.id.music_section_item_cover_center);//封面

                    Song song = item.getSongList().get(1);
                    helper.setText(R.id.music_section_item_name_center, song.getTitle()).
                            setText(R.id.music_section_item_and_center, song.getSubTitle());//标题 作者

                    Glide.with(context).load(song.getThumbUrl()).into(((ImageView) helper.getView(R.id.music_section_item_cover_center)));
                }
                if (item!= null && item.getSongList() != null && item.getSongList().size() > 2) {
                    helper.addOnClickListener(R.id.music_section_item_cover_right);//封面

                    Song song = item.getSongList().get(2);
                    helper.setText(R.id.music_section_item_name_right, song.getTitle()).
                            setText(R.id.music_section_item_and_right, song.getSubTitle());//标题 作者

                    Glide.with(context).load(song.getThumbUrl()).into(((ImageView) helper.getView(R.id.music_section_item_cover_right)));
                }
                break;
            // Picture-book slots left, center and right follow the same size rule as the music
            // slots but show a title only.
            case 2://绘本
                helper.addOnClickListener(R.id.picture_book_section_group);
                if (item!= null && item.getPicBookList() != null && item.getPicBookList().size() > 0) {
                    helper.addOnClickListener(R.id.section_item_cover_left);//封面

                    HomePageVo.PicBook picBook = item.getPicBookList().get(0);
                    helper.setText(R.id.section_item_name_left, picBook.getTitle());//标题

                    Glide.with(context).load(picBook.getThumbUrl()).into(((ImageView) helper.getView(R.id.section_item_cover_left)));
                }
                if (item!= null && item.getPicBookList() != null && item.getPicBookList().size() > 1) {
                    helper.addOnClickListener(R.id.section_item_cover_center);//封面

                    HomePageVo.PicBook picBook = item.getPicBookList().get(1);
                    helper.setText(R.id.section_item_name_center, picBook.getTitle());//标题

                    Glide.with(context).load(picBook.getThumbUrl()).into(((ImageView) helper.getView(R.id.section_item_cover_center)));
                }
                if (item!= null && item.getPicBookList() != null && item.getPicBookList().size() > 2) {
                    helper.addOnClickListener(R.id.section_item_cover_right);//封面

                    HomePageVo.PicBook picBook = item.getPicBookList().get(2);
                    helper.setText(R.id.section_item_name_right, picBook.getTitle());//标题

                    Glide.with(context).load(picBook.getThumbUrl()).into(((ImageView) helper.getView(R.id.section_item_cover_right)));
                }
                break;
            case 4://动画
                helper.addOnClickListener(R.id.cartoon_section_group);
                // The cartoon section has two slots, top and bottom, filled the same way from
                // entries 0 and 1.
                if (item!= null && item.getCartoonList() != null && item.getCartoonList().size() > 0) {
                    helper.addOnClickListener(R.id.cartoon_section_item_cover_top);//封面

                    CartoonVo cartoonVo = item.getCartoonList().get(0);
                    helper.setText(R.id.cartoon_section_item_name_top, cartoonVo.getTitle()).
                            setText(R.id.cartoon_section_item_and_top, cartoonVo.getSubTitle());//标题 作者

                    Glide.with(context).load(cartoonVo.getCoverUrl()).into(((ImageView) helper.getView(R.id.cartoon_section_item_cover_top)));
                }
                if (item!= null && item.getCartoonList() != null && item.getCartoonList().size() > 1) {
                    helper.addOnClickListener(R.id.cartoon_section_item_cover_bottom);//封面

                    CartoonVo cartoonVo = item.getCartoonList().get(1);
                    helper.setText(R.id.cartoon_section_item_name_bottom, cartoonVo.getTitle()).
                            setText(R.id.cartoon_section_item_and_bottom, cartoonVo.getSubTitle());//标题 作者

                    Glide.with(context).load(cartoonVo.getCoverUrl()).into(((ImageView) helper.getView(R.id.cartoon_section_item_cover_bottom)));
                }
                break;
            case 3://轮播图

                // Kept in the field so the start and stop methods reach the most recently bound
                // banner.
                banner = helper.getView(R.id.home_banner);

                ViewGroup.LayoutParams params = banner.getLayoutParams();// 取控件当前的布局参数
                int width = AppApplication.getInstance().getResources().getDisplayMetrics().widthPixels;//屏幕宽度
                // Integer arithmetic: on a 1080 px wide screen where dpToPx(15) returns 45, the
                // height is (1080 - 90) * 2 / 5 = 396 px.
                params.height = (width - DensityUtils.dpToPx(15.0F) * 2) * 2 / 5;// 高度为去掉左右边距后宽度的 2/5
                banner.setLayoutParams(params);// 使设置好的布局参数应用到控件
                banner.setImageLoader(new GlideImageLoaderForBanner());

                // A null banner list skips setImages, but start() below is still called.
                if (item.getBannerList() != null) {
                    banner.setImages(item.getBannerList());
                }
                // Called after the image loader and images are configured, and again on every
                // rebind of this row.
                banner.start();
                break;
            default:
                break;
        }
    }

}
