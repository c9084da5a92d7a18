/*
 * Read-only detail page for a promotion's seller. PromotionSellerDetailPrestener gets this
 * activity as its IPromotionSellerDetailView and is handed the launching Intent in initData. The
 * setters here put the image, names, address and intro it supplies on screen, and clicking the
 * back layout finishes the activity.
 */
package com.brivofen.fookiiapp.activity.promotion;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.iview.IPromotionSellerDetailView;
import com.brivofen.fookiiapp.presenter.PromotionSellerDetailPrestener;
import com.utils.imageloader.ImageLoader;

public class PromotionSellerDetailActivity extends BaseActivity implements IPromotionSellerDetailView
{
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleTxt;

    @Bind(R.id.promotion_seller_pic_img)
    ImageView sellerImg;

    @Bind(R.id.promotion_seller_detail_name_txt)
    TextView activityNameTxt;

    @Bind(R.id.promotion_seller_detail_organization_name_txt)
    TextView organizationNameTxt;

    @Bind(R.id.promotion_seller_detail_address_txt)
    TextView addressTxt;

    @Bind(R.id.promotion_seller_detail_intro_txt)
    TextView introTxt;

    PromotionSellerDetailPrestener promotionSellerDetailPrestener;

    public PromotionSellerDetailActivity()
    {
        this.promotionSellerDetailPrestener = new PromotionSellerDetailPrestener(this);
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Only inflates the layout, and the views stay null until findView binds them.
        setContentView(R.layout.promotion_seller_detail_layout);
    }

    @Override
    protected void findView()
    {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData()
    {
        // Needs titleTxt to be bound already, and the presenter gets the Intent the activity was
        // started with.
        titleTxt.setText("详情");
        promotionSellerDetailPrestener.initView(this.getIntent());
    }

    @Override
    protected void setListener()
    {

    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    public void onClick()
    {
        finish();
    }

    @Override
    public void showSellerImg(String imgUrl)
    {
        // Loads the image from the given URL into sellerImg through the shared ImageLoader.
        ImageLoader.getImageLoader().showNetImage(imgUrl,sellerImg);
    }

    @Override
    public void setSellerName(String nameTxt)
    {
        // The seller name is shown in activityNameTxt, whose id is the detail name text.
        activityNameTxt.setText(nameTxt);
    }

    @Override
    public void setOrganazitionName(String organizationName)
    {

        organizationNameTxt.setText(organizationName);
    }

    @Override
    public void setAddress(String address)
    {
        addressTxt.setText(address);
    }

    @Override
    public void setIntro(String intro)
    {
        introTxt.setText(intro);
    }
}
