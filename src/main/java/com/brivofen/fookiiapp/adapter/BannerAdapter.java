/*
 * Supplies pages to a looping RollPagerView, one ImageView per BannerEntity, and forwards page
 * clicks to an optional listener. updateBanner replaces the content. getView builds each page from
 * the current list, placeholder ids and scale type, so those setters affect only pages created
 * afterwards.
 */
package com.brivofen.fookiiapp.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivofen.fookiiapp.entity.BannerEntity;
import com.support.rollviewpager.RollPagerView;
import com.support.rollviewpager.adapter.LoopPagerAdapter;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;

import java.util.ArrayList;

public class BannerAdapter extends LoopPagerAdapter {
    private ImageView.ScaleType imageType = ImageView.ScaleType.CENTER_CROP;
    private ArrayList<BannerEntity> bannerList = new ArrayList<>();
    private int defaultId, errId;
    private OnBannerItemClick onBannerItemClick;

    public BannerAdapter(RollPagerView view) {
        super(view);
    }

    public void setDefaultId(int id) {
        this.defaultId = id;
    }

    public void setErrorId(int id) {
        this.errId = id;
    }

    public void setScaleType(ImageView.ScaleType type) {
        this.imageType = type;
    }

    /**
     * An empty or null list becomes one blank entity so the pager always has a page, and that page
     * shows the defaultId image because its path is empty.
     */
    public void updateBanner(ArrayList<BannerEntity> list) {
        bannerList.clear();
        if (!ListUtils.isEmpty(list)) {
            bannerList.addAll(list);
        } else {
            bannerList.add(new BannerEntity());
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // Creates a new view on each call, sized to the container's current height.
        ImageView view = new ImageView(container.getContext());
        final BannerEntity entity = bannerList.get(position);
        view.setScaleType(imageType);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, container.getHeight()));
        if (TextUtils.isEmpty(entity.banner_path)) {
            view.setImageResource(defaultId);
        } else {
            ImageLoader.getImageLoader().showNetImage(entity.banner_path, view, errId);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (onBannerItemClick != null) {
                    // The entity is captured per page, and with no listener set the click does
                    // nothing.
                    onBannerItemClick.onBannerClick(entity);
                }
            }
        });
        return view;
    }

    @Override
    public int getRealCount() {
        // Counts the real items before looping: 0 until updateBanner runs and at least 1
        // afterwards.
        return ListUtils.getSize(bannerList);
    }

    public void setOnBannerItemClickListener(OnBannerItemClick onBannerItemClick) {
        this.onBannerItemClick = onBannerItemClick;
    }

    public interface OnBannerItemClick {
        public void onBannerClick(BannerEntity entity);
    }
}
