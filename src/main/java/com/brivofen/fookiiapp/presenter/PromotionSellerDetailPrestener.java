/*
 * Fills the seller detail screen from the PromotionEntity passed under "promotion_entity". When
 * that extra is absent, nothing is set.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Intent;

import com.brivofen.fookiiapp.entity.PromotionEntity;
import com.brivofen.fookiiapp.iview.IPromotionSellerDetailView;
import com.utils.tools.StringUtils;

public class PromotionSellerDetailPrestener {
    private IPromotionSellerDetailView iPromotionSellerDetailView;

    public PromotionSellerDetailPrestener(IPromotionSellerDetailView iPromotionSellerDetailView){
        this.iPromotionSellerDetailView = iPromotionSellerDetailView;
    }

    public void initView(Intent intent){
        PromotionEntity entity = intent.getParcelableExtra("promotion_entity");
        showSellerView(entity);
    }

    private void showSellerView(PromotionEntity entity){
        if(entity != null){
            // Only the avatar goes through StringUtils.getNoEmpty; the other fields are passed as
            // they are.
            iPromotionSellerDetailView.showSellerImg(StringUtils.getNoEmpty(entity.avatar));
            iPromotionSellerDetailView.setSellerName(entity.organizer);
            // entity.addr feeds both setOrganazitionName and setAddress.
            iPromotionSellerDetailView.setOrganazitionName(entity.addr);
            iPromotionSellerDetailView.setAddress(entity.addr);
            iPromotionSellerDetailView.setIntro(entity.organizer_brief);
        }
    }
}
