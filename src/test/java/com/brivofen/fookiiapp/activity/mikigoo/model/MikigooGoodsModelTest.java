/*
 * Checks three static jobs of MikigooGoodsModel: saving and reading back the cart by store,
 * building the order JSON from a list of sellers, and turning a flat category list into parent
 * groups with their sub-categories. The store helper builds every seller and its goods, and the
 * tests check only the keys and positions that the model is expected to keep. cartIsKeptByStore
 * expects that no cart has been saved when it starts.
 */
package com.brivofen.fookiiapp.activity.mikigoo.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooGoodsSearchEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooSellerEntity;
import com.brivofen.fookiiapp.entity.ClassfyEntity;
import com.support.http.callback.entity.HttpResultEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class MikigooGoodsModelTest {

    /**
     * Builds a seller whose goods come from pidNums read in pairs, pid then num, each priced 9.90.
     * For example, store("7", null, "p9", "3", "p8", "1") gives two goods, p9 with 3 and p8 with
     * 1. An odd number of pidNums makes pidNums[i + 1] throw ArrayIndexOutOfBoundsException.
     */
    private static MikigooSellerEntity store(String storeId, String msg, String... pidNums) {
        MikigooSellerEntity seller = new MikigooSellerEntity();
        seller.setStore_id(storeId);
        seller.setSellerMsg(msg);
        ArrayList<MikigooGoodsSearchEntity> goods = new ArrayList<MikigooGoodsSearchEntity>();
        for (int i = 0; i < pidNums.length; i += 2) {
            MikigooGoodsSearchEntity entity = new MikigooGoodsSearchEntity();
            entity.pid = pidNums[i];
            entity.num = pidNums[i + 1];
            // A fixed realPrice lets the order test check the price key without having to work out
            // a price.
            entity.realPrice = "9.90";
            goods.add(entity);
        }
        seller.setGoodsInfoList(goods);
        return seller;
    }

    @Test
    public void cartIsKeptByStore() {
        // The null return here means that nothing was saved before this test.
        assertNull(MikigooGoodsModel.getSelectGoodsInfo());
        ArrayList<MikigooSellerEntity> cart = new ArrayList<MikigooSellerEntity>();
        cart.add(store("1", null, "p1", "2", "p2", "1"));
        cart.add(store("7", null, "p9", "3"));
        // Reading the cart back checks that the order of the stores, and the order of the goods
        // inside each store, are both kept.
        MikigooGoodsModel.saveSelectGoodsInfo(cart);

        ArrayList<MikigooSellerEntity> saved = MikigooGoodsModel.getSelectGoodsInfo();
        assertEquals(2, saved.size());
        assertEquals("7", saved.get(1).getStore_id());
        assertEquals("p2", saved.get(0).getGoodsInfoList().get(1).pid);
        assertEquals("3", saved.get(1).getGoodsInfoList().get(0).num);

        // an order from the cart saves what was left unselected
        ArrayList<MikigooSellerEntity> left = new ArrayList<MikigooSellerEntity>();
        left.add(store("7", null, "p9", "3"));
        // A second save replaces the whole cart rather than adding to it, so the size drops from 2
        // to 1.
        MikigooGoodsModel.saveSelectGoodsInfo(left);
        assertEquals(1, MikigooGoodsModel.getSelectGoodsInfo().size());
    }

    @Test
    public void orderJsonCarriesEachStoreWithItsGoodsAndMessage() {
        ArrayList<MikigooSellerEntity> sellers = new ArrayList<MikigooSellerEntity>();
        sellers.add(store("1", "周末送", "p1", "2"));
        sellers.add(store("7", null, "p9", "3", "p8", "1"));

        // After the sellers come seven strings. The sixth, "12", and the seventh, "2", are the
        // only ones checked, as address_id and delivery.
        JSONObject order = JSON.parseObject(MikigooGoodsModel.getJsonForOrder(sellers, "59.40", "59.40", "", "",
                "12", "2", "0"));

        assertEquals("12", order.getString("address_id"));
        assertEquals("2", order.getString("delivery"));
        assertEquals(2, order.getJSONArray("stores").size());
        JSONObject first = order.getJSONArray("stores").getJSONObject(0);
        assertEquals("周末送", first.getString("seller_msg"));
        assertEquals("2", first.getJSONArray("goods").getJSONObject(0).getString("num"));
        JSONObject second = order.getJSONArray("stores").getJSONObject(1);
        // A null seller message is written as an empty string, not left out.
        assertEquals("", second.getString("seller_msg"));
        assertEquals("p8", second.getJSONArray("goods").getJSONObject(1).getString("pid"));
        // Each item's price is taken from its realPrice, which is 9.90 as set by store.
        assertEquals("9.90", second.getJSONArray("goods").getJSONObject(1).getString("price"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void flatCategoriesBecomeGroupsWithTheirSubCategories() {
        HttpResultEntity response = new HttpResultEntity();
        response.state = true;
        // Six flat rows. Rows 1 and 2 have parent_cid 0. Rows 11 and 12 point to 1 and row 21
        // points to 2. Row 99 points to parent 5, which is not in the list.
        response.data = "[{\"cid\":\"1\",\"parent_cid\":\"0\",\"name\":\"食品\"},"
                + "{\"cid\":\"11\",\"parent_cid\":\"1\",\"name\":\"零食\"},"
                + "{\"cid\":\"2\",\"parent_cid\":\"0\",\"name\":\"母婴\"},"
                + "{\"cid\":\"21\",\"parent_cid\":\"2\",\"name\":\"奶粉\"},"
                + "{\"cid\":\"12\",\"parent_cid\":\"1\",\"name\":\"饮料\"},"
                + "{\"cid\":\"99\",\"parent_cid\":\"5\",\"name\":\"无上级\"}]";

        HashMap<String, Object> map = MikigooGoodsModel.getJsonToClassFyList(response);

        ArrayList<ClassfyEntity> groups = (ArrayList<ClassfyEntity>) map.get("classfy");
        assertEquals(true, map.get("state"));
        // Only the two rows with parent_cid 0 become groups, so the orphan row 99 adds no group.
        assertEquals(2, groups.size());
        assertEquals("食品", groups.get(0).getName());
        assertEquals(2, groups.get(0).getChildList().size());
        // Children keep their input order: 11 came before 12, so 12 is the second child of group
        // 1.
        assertEquals("12", groups.get(0).getChildList().get(1).getCid());
        assertEquals("奶粉", groups.get(1).getChildList().get(0).getName());
    }
}
