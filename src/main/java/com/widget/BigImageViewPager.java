/*
 * Full-screen image browser activity. It reads the URL list and the 1-based start index from the
 * launching intent and pages through the images with a ViewPager. The adapter creates one
 * ImageView per page, which closes the activity when tapped. A position/total label follows the
 * selected page, and Glide loads each image as its page is created.
 */
package com.widget;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 查看大图：左右滑动浏览 "imageUrl" 中的图片（本地路径或网址），从第 "currIndex" 张（从 1 数起）开始，
 * 点图片关闭
 */
public class BigImageViewPager extends Activity {

    private ArrayList<String> imageUrls;
    private TextView indexText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.big_image_pager_layout);
        imageUrls = getIntent().getStringArrayListExtra("imageUrl");
        if (imageUrls == null) {
            // A missing list falls back to an empty one, so the adapter and the label always have
            // a list to read.
            imageUrls = new ArrayList<String>();
        }
        int currIndex = getIntent().getIntExtra("currIndex", 1);
        indexText = (TextView) findViewById(R.id.big_image_pager_index);
        ViewPager viewPager = (ViewPager) findViewById(R.id.big_image_pager);
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // The intent index counts from 1 and the pager from 0: currIndex 3 selects item 2, the
        // third image.
        viewPager.setCurrentItem(currIndex - 1);
        // Needed when the start page is already the current one, as with currIndex 1, since no
        // page change is reported then.
        showIndex(viewPager.getCurrentItem());
    }

    private void showIndex(int position) {
        // Shows a 1-based position over the total: item 0 of five reads "1/5".
        indexText.setText((position + 1) + "/" + imageUrls.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key object for each page is the ImageView itself, as returned by
            // instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(BigImageViewPager.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Glide.with(BigImageViewPager.this).load(imageUrls.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
