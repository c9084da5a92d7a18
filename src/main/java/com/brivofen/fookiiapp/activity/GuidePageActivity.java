/*
 * Builds one pager page per entry in GUIDE_TEXTS, inflating all of them up front and keeping them
 * in pageViews, which GuidePagerAdapter then shows by position. Only the last page shows the start
 * button, and its click finishes the activity.
 */
package com.brivofen.fookiiapp.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;

import java.util.ArrayList;

/**
 * 首次启动的引导页，最后一页点击"立即体验"结束本页，回到欢迎页继续正常流程
 */
public class GuidePageActivity extends BaseActivity {

    /**
     * Page texts in display order; their count sets the number of pages, and the last one gets the
     * start button.
     */
    private static final String[] GUIDE_TEXTS = {
            "手机开门\n出入小区更便捷",
            "物业缴费、在线报修\n足不出户轻松办理",
            "小区公告、邻里互动\n社区生活尽在掌握"
    };

    private ViewPager viewPager;
    private ArrayList<View> pageViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_page_layout);
    }

    @Override
    protected void findView() {
        viewPager = (ViewPager) findViewById(R.id.guide_page_viewpager);
    }

    @Override
    protected void initData() {
        pageViews = new ArrayList<View>();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < GUIDE_TEXTS.length; i++) {
            // Inflated with attachToRoot false because the adapter adds the view to the pager
            // itself in instantiateItem.
            View view = inflater.inflate(R.layout.guide_page_item, viewPager, false);
            TextView textView = (TextView) view.findViewById(R.id.guide_page_item_text);
            textView.setText(GUIDE_TEXTS[i]);
            // With the three texts, only index 2 gets a visible start button wired to this
            // activity's onClick.
            if (i == GUIDE_TEXTS.length - 1) {
                Button startBtn = (Button) view.findViewById(R.id.guide_page_item_start_btn);
                startBtn.setVisibility(View.VISIBLE);
                startBtn.setOnClickListener(this);
            }
            pageViews.add(view);
        }
        viewPager.setAdapter(new GuidePagerAdapter());
    }

    /**
     * Nothing is wired here: the only clickable view, the start button, gets its listener in
     * initData.
     */
    @Override
    protected void setListener() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.guide_page_item_start_btn) {
            // 欢迎页在onResume中重新判断跳转
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "引导页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "引导页");
    }

    /**
     * Serves the pre-built views. instantiateItem adds the stored view for a position and returns
     * the view itself as the page key, which is why isViewFromObject can compare by identity and
     * destroyItem can remove the object directly.
     */
    class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = pageViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
