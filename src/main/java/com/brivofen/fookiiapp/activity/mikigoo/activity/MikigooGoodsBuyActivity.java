/*
 * Shows a purchase form for one goods entry passed in the intent, where the user picks one value
 * per attribute and a quantity from 1 to 999 and sees the unit price, stock and total. initData
 * reads the extras and builds one row of radio buttons per attribute, recording defaults in
 * selectList, which holds one Bundle per attribute in display order. Every selection change,
 * quantity edit or plus/minus tap calls setPriceText, which joins the chosen value ids with "-"
 * into a key and looks up a spec in entity.specMap. It writes price, stock and total to the views
 * and back onto entity, and storage keeps the stock for the commit check. The commit button either
 * opens the payment screen or merges the entry into the stored cart, chosen by the title text.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.model.MikigooGoodsModel;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooGoodsSearchEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooSellerEntity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.GoodsAttrEntity;
import com.brivofen.fookiiapp.entity.SpecPriceEntity;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscriber;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
import com.utils.tools.NumberUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.MyLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MikigooGoodsBuyActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.goods_attr_image) ImageView goodImage;//商品图片
    @Bind(R.id.goods_attr_name_text) TextView goodNameText;//商品名称
    @Bind(R.id.goods_attr_price_text) TextView goodPriceText;//商品价格
    @Bind(R.id.goods_attr_num_edit) EditText goodNumEdit;//商品数量
    @Bind(R.id.goods_attr_stock_num_text) TextView goodStoreText;//商品库存数量
    @Bind(R.id.goods_attr_layout) LinearLayout prodAttrLayout;//商品的属性布局
    @Bind(R.id.goods_attr_total_price_layout) LinearLayout totalPriceLayout;//商品的总价
    @Bind(R.id.goods_attr_total_price_txt) TextView totalPriceText;//商品的总价
    @Bind(R.id.goods_attr_num_reduce_button) Button numReduceButton;
    @Bind(R.id.goods_attr_num_increase_button) Button numIncreaseBtn;
    @Bind(R.id.pub_rgt_img_center_title) TextView titleText;
    @Bind(R.id.pub_rgt_img_left_layout) RelativeLayout comebackLayout;
    @Bind(R.id.goods_attr_commit_button) Button commitButton;

    /**
     * Serves both as the title and commit button label and as the mode switch in commitBtnClick.
     */
    private String titleName;
    private String skuNo;
    private MikigooGoodsSearchEntity entity;
    /**
     * Last quantity parsed from the edit box; it keeps its previous value when the box is empty.
     */
    private int count = 1;
    /**
     * Stock string from the most recent setPriceText, checked against the quantity on commit.
     */
    private String storage;
    /**
     * One Bundle per attribute, indexed like the attribute rows, holding "attrName" and, once
     * chosen, "selectId" and "selectAttrName".
     */
    ArrayList<Bundle> selectList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; the views are bound later in findView.
        setContentView(R.layout.ecom_goods_attr_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Subscribes to the "finish_goods_buy_view" event; paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        titleName = intent.getStringExtra("title");
        skuNo = intent.getStringExtra("sku_no");
        entity = (MikigooGoodsSearchEntity) intent.getSerializableExtra("goodsInfo");
        LogUtils.e("skuNo = " + skuNo);
        // The sku number from the extras replaces the entity's own value before the entity is
        // passed on.
        if (entity != null) {
            entity.sku_no = skuNo;
        }
        titleText.setText(titleName);
        commitButton.setText(titleName);
        // This setText fires textChangeListener, which runs setPriceText while selectList is still
        // empty, so that first pass prices without attributes; the setPriceText at the end of
        // initView recalculates once the defaults are recorded.
        goodNumEdit.setText("1");
        initView(entity);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing for the statistics service; the same page name must be passed to onPageEnd
        // in onPause.
        StatService.onPageStart(this, "美国生活馆商品购买页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "美国生活馆商品购买页");
    }

    @OnTextChanged(R.id.goods_attr_num_edit)
    void textChangeListener() {
        String content = goodNumEdit.getText().toString().trim();
        if (!StringUtils.isEmpty(content)) {
            count = Integer.parseInt(content);
            if (count == 1) {
                numReduceButton.setEnabled(false);
            } else {
                numReduceButton.setEnabled(true);
            }
            setPriceText();
        }
    }

    /**
     * 获取默认的商品属性
     */
    private ArrayList<String> getDefaultAttrList(String currentAttr) {
        LogUtils.e("默认的商品:" + currentAttr);
        ArrayList<String> attrList = new ArrayList<String>();
        if (!StringUtils.isEmpty(currentAttr)) {
            String[] attrArray = currentAttr.split("-");
            for (int i = 0; i < attrArray.length; i++) {
                attrList.add(attrArray[i].toString().trim());
            }
        }
        return attrList;
    }


    /**
     * Fills the name and image, then inflates one row per attribute. Each attribute's Bundle is
     * added to selectList before setLayoutView runs, so index i in the row builder addresses the
     * right Bundle. defaultAttrList.get(i) needs current_spec to have at least as many parts as
     * there are attributes.
     */
    private void initView(MikigooGoodsSearchEntity entity) {
        String goodsName = entity.original_pname;
        goodNameText.setText(StringUtils.getNoEmpty(goodsName));
        ArrayList<String> goodsImageList = entity.imgs;
        // Only the first image is shown, so the list needs at least one element.
        String goodsImageUrl = goodsImageList.get(0);
        ImageLoader.getImageLoader().showNetImage(getApplicationContext(), goodsImageUrl, goodImage, R.drawable.property_logo);
        ArrayList<GoodsAttrEntity> attrList = entity.gAttrList;
        int attrSize = ListUtils.getSize(attrList);
        ArrayList<String> defaultAttrList = getDefaultAttrList(entity.current_spec);
        for (int i = 0; i < attrSize; i++) {
            GoodsAttrEntity attrEntity = attrList.get(i);
            String attrName = attrEntity.getName();
            View view = LayoutInflater.from(this).inflate(R.layout.goods_shape_layout, null);
            TextView textView = (TextView) view.findViewById(R.id.goods_shape_name_text);
            textView.setText(attrName);
            Bundle bundle = new Bundle();
            bundle.putString("attrName", attrName);
            selectList.add(bundle);
            MyLayout myLayout = (MyLayout) view.findViewById(R.id.goods_shape_linearLayout);
            setLayoutView(myLayout, attrEntity, i, defaultAttrList.get(i));
            prodAttrLayout.addView(view);
        }
        // Prices the page after all default selections have been written into selectList.
        setPriceText();
    }

    /**
     * One instance is attached per button, but all buttons of a row share the same buttonList and
     * attrEntity. The clicked button's tag gives its index in both the button list and the
     * attribute's value list.
     */
    private class RadioButtonClickListener implements View.OnClickListener {

        ArrayList<RadioButton> buttonList;
        GoodsAttrEntity attrEntity;

        public RadioButtonClickListener(ArrayList<RadioButton> buttonList, GoodsAttrEntity attrEntity) {
            this.buttonList = buttonList;
            this.attrEntity = attrEntity;
        }

        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            RadioButton button = buttonList.get(position);
            int size = ListUtils.getSize(buttonList);
            // Acts only when the clicked button ends up checked. It then records the value's id
            // and name in the Bundle whose attrName matches this attribute, and unchecks every
            // other button of the row so one value stays selected.
            if (button.isChecked()) {
                String name = attrEntity.getName();
                for (Bundle bundle : selectList) {
                    if (name.equals(bundle.getString("attrName"))) {
                        bundle.putString("selectId", attrEntity.getValue().get(position).getId());
                        bundle.putString("selectAttrName", attrEntity.getValue().get(position).getName());
                    }
                }
                for (int i = 0; i < size; i++) {
                    if (i != position) {
                        buttonList.get(i).setChecked(false);
                    } else {
                        buttonList.get(i).setChecked(true);
                    }
                }
            }
            // Recomputed on every click, including clicks that changed nothing.
            setPriceText();
        }
    }

    /**
     * Builds the buttons for one attribute row. The value whose id equals currentAttr is checked
     * and written into selectList at position; if no id matches, that Bundle gets no selectId
     * until the user picks a value.
     */
    private void setLayoutView(MyLayout myLayout, GoodsAttrEntity attrEntity, int position, String currentAttr) {
        ArrayList<GoodsAttrEntity> attrValueList = attrEntity.getValue();
        int size = ListUtils.getSize(attrValueList);
        ArrayList<RadioButton> buttonList = new ArrayList<RadioButton>();
        for (int i = 0; i < size; i++) {
            View convertView = LayoutInflater.from(this).inflate(R.layout.goods_shape_grid_item, null);
            RadioButton button = (RadioButton) convertView.findViewById(R.id.goods_shape_grid_item_text);
            GoodsAttrEntity entity = attrValueList.get(i);
            button.setText(entity.getName());
            if (currentAttr.equals(entity.getId())) {
                button.setChecked(true);
                selectList.get(position).putString("selectId", entity.getId());
                selectList.get(position).putString("selectAttrName", entity.getName());
            } else {
                button.setChecked(false);
            }
            button.setTag(i);
            buttonList.add(button);
            // The same growing buttonList is handed to every listener of the row, so by click time
            // each listener sees all of the row's buttons.
            button.setOnClickListener(new RadioButtonClickListener(buttonList, attrEntity));
            myLayout.addView(convertView);
        }
    }

    /**
     * Builds the spec key and display text from selectList in order. For selections with ids "12"
     * and "34" the key is "12-34", and the name text reads like "Color:Red  Size:L  ". Both are
     * stored on entity for the cart or payment screen.
     */
    private void setPriceText() {
        String attrId = "";
        String attrName = "";
        String price = "";
        if (!ListUtils.isEmpty(selectList)) {
            StringBuffer sbAttrId = new StringBuffer();
            StringBuffer sbAttrName = new StringBuffer();
            boolean bool = false;
            for (Bundle bundle : selectList) {
                if (bool) {
                    sbAttrId.append("-");
                } else {
                    bool = true;
                }
                sbAttrId.append(bundle.getString("selectId"));
                sbAttrName.append(bundle.getString("attrName")).append(":").append(bundle.getString("selectAttrName")).append("  ");
            }
            attrId = sbAttrId.toString();
            attrName = sbAttrName.toString();
        }
        entity.selectAttrId = attrId;
        entity.selectAttr = attrName;
        SpecPriceEntity specPriceEntity = null;
        // The matched spec's id and price are stored on entity even when the promotion branch
        // below sets the displayed price.
        if(!ListUtils.isEmpty(selectList)) {
            specPriceEntity = getAttrEntity(attrId);
            if(specPriceEntity != null){
                entity.spec_id = specPriceEntity.getSpec_id();
                entity.spec_price = specPriceEntity.getPrice();
            }
        }
        // For a promotion, the price depends on the current time in epoch seconds lying
        // inclusively between the parsed start and end. For example, with start 100, end 200 and
        // now 150, promote_price is used. Stock then comes from the entity, not the spec.
        if (entity.is_promote.equals("1")) {
            long currentTime = System.currentTimeMillis() / 1000;
            String promote_start_date = entity.promote_start_date;
            String promote_end_date = entity.promote_end_date;
            if (currentTime >= Long.parseLong(promote_start_date) && currentTime <= Long.parseLong(promote_end_date)) {
                price = entity.promote_price;
            } else {
                price = entity.price;
            }
            storage = entity.storage;
            if (StringUtils.isEmpty(storage) || storage.equals("0")) {
                goodStoreText.setText("(库存不足)");
            } else {
                goodStoreText.setText("(库存" + storage + "件)");
            }
        } else {
            // Without a promotion there are three cases: attributes with a matching spec use that
            // spec's price and stock; attributes with no match give stock "0" and price "0.00"; no
            // attributes use the entity's own price and stock.
            if (!ListUtils.isEmpty(selectList)) {
                if (specPriceEntity != null) {
                    price = specPriceEntity.getPrice();
                    storage = specPriceEntity.getStorage();
                    LogUtils.e("price:" + price + ";");
                    LogUtils.e("storage:" + storage + ";");
                    if (StringUtils.isEmpty(storage) || storage.equals("0")) {
                        goodStoreText.setText("(库存不足)");
                    } else {
                        goodStoreText.setText("(库存" + storage + "件)");
                    }
                } else {
                    storage = "0";
                    price = "0.00";
                    goodStoreText.setText("(库存不足)");
                }
            } else {
                price = entity.price;
                storage = entity.storage;
                if (StringUtils.isEmpty(storage) || storage.equals("0")) {
                    goodStoreText.setText("(库存不足)");
                } else {
                    goodStoreText.setText("(库存" + storage + "件)");
                }
            }
        }
        goodPriceText.setText("￥" + price);
        // realPrice holds the unit price; the total is that price multiplied by the raw quantity
        // text.
        entity.realPrice = price;
        String count = goodNumEdit.getText().toString().trim();
        String totalPrice = NumberUtil.multiply(price, count);
        totalPriceText.setText("￥" + totalPrice);
        totalPriceLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Scans specMap's keys for one equal to attrId and returns its value, or null when none
     * matches; the result is the same as looking attrId up directly. For example, "12-34" returns
     * the spec stored under "12-34".
     */
    private SpecPriceEntity getAttrEntity(String attrId) {
        HashMap<String, SpecPriceEntity> attrPriceMap = entity.specMap;
        Set<Map.Entry<String, SpecPriceEntity>> entry = attrPriceMap.entrySet();
        Iterator<Map.Entry<String, SpecPriceEntity>> iterator = entry.iterator();
        SpecPriceEntity specPriceEntity = null;
        while (iterator.hasNext()) {
            String key = iterator.next().getKey();
            if (attrId.equals(key)) {
                specPriceEntity = attrPriceMap.get(key);
            }
        }
        return specPriceEntity;
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void comebackClick() {
        finish();
    }

    @OnClick(R.id.goods_attr_num_reduce_button)
    void reduceButtonClick() {
        if (!goodNumEdit.getText().toString().equals("")) {
            count = Integer.parseInt(goodNumEdit.getText().toString());
        }
        if (count > 1) {
            count--;
            goodNumEdit.setText("" + count);
            // Keeps the cursor after the last digit once the text is replaced.
            goodNumEdit.setSelection(goodNumEdit.getText().length());
        }
        setPriceText();
        // After a decrease the quantity is below the cap, so increase is enabled again.
        numIncreaseBtn.setEnabled(true);
    }

    @OnClick(R.id.goods_attr_num_increase_button)
    void increaceBtnClick() {
        if (!goodNumEdit.getText().toString().equals("")) {
            count = Integer.parseInt(goodNumEdit.getText().toString());
        }
        if (count < 999) {
            numIncreaseBtn.setEnabled(true);
            count++;
            goodNumEdit.setText("" + count);
            goodNumEdit.setSelection(goodNumEdit.getText().length());
        } else if (count == 999) {
            numIncreaseBtn.setEnabled(false);
        }
        setPriceText();
    }

    @OnClick(R.id.goods_attr_commit_button)
    void commitBtnClick() {
        // Checks run in order: no stock, quantity below 1, then quantity above stock. For example,
        // storage "5" with quantity "6" shows the over-stock message.
        if (!Constant.isFastDoubleClick()) {
            ArrayList<MikigooGoodsSearchEntity> goodsInfoList = new ArrayList<MikigooGoodsSearchEntity>();
            String count = goodNumEdit.getText().toString().trim();
            entity.num = count;
            if (getStrToInt(storage) == 0) {
                CustomToast.showToast(getApplicationContext(), "没有库存", false);
            } else if (getStrToInt(count) < 1) {
                CustomToast.showToast(getApplicationContext(), "请输入购买数量", false);
            } else if (getStrToInt(count) > getStrToInt(storage)) {
                CustomToast.showToast(getApplicationContext(), "购买数量不能超过库存", false);
            } else {
                // Strips the leading "￥" that setPriceText put before the total.
                String totalPrice = totalPriceText.getText().toString().trim().substring(1, totalPriceText.length());
                MikigooSellerEntity sellerInfo = new MikigooSellerEntity();
                sellerInfo.setSellerName(entity.store_name);
                sellerInfo.setStore_id(entity.store_id);
                // Shipping fees are fixed at "0.00" for both the seller and the goods.
                sellerInfo.setSellerMailFee("0.00");
                sellerInfo.setMailFee("0.00");
                entity.goodsMailFee = "0.00";
                goodsInfoList.add(entity);
                sellerInfo.setGoodsInfoList(goodsInfoList);
                // The title "立即购买" sends a one-seller list and the total to the payment screen;
                // any other title adds the goods to the stored cart.
                if (titleName.equals("立即购买")) {
                    ArrayList<MikigooSellerEntity> sellerInfos = new ArrayList<>();
                    sellerInfos.add(sellerInfo);
                    Intent buyIntent = new Intent(getApplicationContext(), MikigooPaymentDetailActivity.class);
                    buyIntent.putExtra("flag", "buy");
                    buyIntent.putExtra("sellerList", sellerInfos);
                    buyIntent.putExtra("totalPrice", totalPrice);
                    startActivity(buyIntent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {

                    //把购物车的商品信息取出来
                    ArrayList<MikigooSellerEntity> sellerInfoList = MikigooGoodsModel.getSelectGoodsInfo();

                    // An empty or missing cart starts a new list holding only this seller.
                    if (ListUtils.isEmpty(sellerInfoList)) {
                        if (sellerInfoList == null) {
                            sellerInfoList = new ArrayList<MikigooSellerEntity>();
                        }
                        sellerInfoList.add(sellerInfo);
                        MikigooGoodsModel.saveSelectGoodsInfo(sellerInfoList);
                    } else {
                        int scartSellerListSize = ListUtils.getSize(sellerInfoList);
                        int sellerIndex = -1;
                        int goodIndex = -1;
                        String goodsAttrId = entity.selectAttrId;
                        String goodsId = entity.pid;
                        // Finds the cart seller with the same store_id, then the goods in it with
                        // the same pid. Where the stored goods have a selected attribute id, that
                        // id must match too. A later match overwrites an earlier index, so the
                        // last match wins.
                        for (int i = 0; i < scartSellerListSize; i++) {
                            if (sellerInfo.getStore_id().equals(sellerInfoList.get(i).getStore_id())) {
                                sellerIndex = i;
                                ArrayList<MikigooGoodsSearchEntity> scartGoodsList = sellerInfoList.get(i).getGoodsInfoList();
                                int goodSize = ListUtils.getSize(scartGoodsList);
                                for (int j = 0; j < goodSize; j++) {
                                    // This local entity hides the field inside the loop only; the
                                    // entity added below is the field.
                                    MikigooGoodsSearchEntity entity = scartGoodsList.get(j);
                                    String pid = entity.pid;
                                    String attrId = entity.selectAttrId;
                                    if (attrId == null || attrId.equals("")) {
                                        if (goodsId.equals(pid)) {
                                            goodIndex = j;
                                        }
                                    } else {
                                        if (goodsId.equals(pid) && goodsAttrId.equals(attrId)) {
                                            goodIndex = j;
                                        }
                                    }
                                }
                            }
                        }
                        // An unknown seller is appended whole; a known seller gets the goods
                        // appended; a known goods has the new quantity added to its stored num.
                        if (sellerIndex == -1) {
                            sellerInfoList.add(sellerInfo);
                        } else if (goodIndex == -1) {
                            sellerInfoList.get(sellerIndex).getGoodsInfoList().add(entity);
                        } else {
                            String num = sellerInfoList.get(sellerIndex).getGoodsInfoList().get(goodIndex).num;
                            String newNum = NumberUtil.add(count, num);
                            sellerInfoList.get(sellerIndex).getGoodsInfoList().get(goodIndex).num = newNum;
                        }

                        // Writes the merged list back, since the changes above were made to the
                        // loaded copy.
                        MikigooGoodsModel.saveSelectGoodsInfo(sellerInfoList);
                    }

                    CustomToast.showToast(getApplicationContext(), "添加成功!", true);
                    finish();
                }
            }
        }
    }

    /**
     * Treats an empty string as 0, so an empty storage counts as no stock.
     */
    private int getStrToInt(String content) {
        return StringUtils.isEmpty(content) ? 0 : Integer.parseInt(content);
    }

    @Subscriber(tag = "finish_goods_buy_view")
    void finishView(boolean isrefresh) {
        if (isrefresh) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
