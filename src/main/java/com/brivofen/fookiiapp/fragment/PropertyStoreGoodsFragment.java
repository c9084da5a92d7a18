/*
 * Shows one category page of store goods in a grid with pull-to-refresh, and keeps a running total
 * price across pages. onCreateView wraps the inflated layout, attaches a PropertyMainGridAdapter,
 * reads the arguments and the corp, community and app ids, sets up the refresh header and requests
 * the goods for cid. When goods arrive, the adapter gets the show callback. Each time that
 * callback reports a page's goods, they are stored in pageMap under this page's position, and
 * every page in the map is summed into totalPriceText. pageMap and totalPriceText come from
 * outside through setMap and setShowView. A detail screen started for a result feeds edited goods
 * back into the adapter.
 */
package com.brivofen.fookiiapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.property_store.PropertyGoodsDetailActivity;
import com.brivofen.fookiiapp.adapter.PropertyMainGridAdapter;
import com.brivofen.fookiiapp.entity.PropertyGoodsEntity;
import com.brivofen.fookiiapp.model.dao.PropertyHomepageDao;
import com.brivofen.fookiiapp.model.dao.PropertyStoreDao;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
import com.utils.tools.MapUtils;
import com.utils.tools.NumberUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;

public class PropertyStoreGoodsFragment extends Fragment {

    @Bind(R.id.property_store_goods_grid)
    GridView mGridView;
    @Bind(R.id.property_store_main_refresh_ptrlayout)
    PtrClassicFrameLayout ptrFrameLayout;

    /**
     * Found by id in onCreateView; it shows the loading, error or empty-content state over the
     * grid.
     */
    LoadingProgressLayout loadingProgressLayout;
    private static final String ARG_POSITION = "position";
    private int position;
    private boolean isRefresh = false;

    private String corpId;
    private String communityId;
    private String appId;
    /**
     * Category id sent with the goods request; resetData changes it in the arguments, and
     * getConfigId copies it here.
     */
    private String cid;

    private PropertyMainGridAdapter adapter;

    private int refreshStatu = 0;   //0表示正常加载   1表示刷新

    /**
     * The grid item view clicked last, passed to validateGoods when the detail screen returns.
     */
    private View view;

    private TextView totalPriceText;
    /**
     * Goods per page, keyed by page position; supplied through setMap, or created by the show
     * callback if still null.
     */
    private HashMap<Integer, ArrayList<PropertyGoodsEntity>> pageMap;


    /**
     * 商品变化后记录本页商品并刷新总价的回调
     */
    PropertyMainGridAdapter.Show show = new PropertyMainGridAdapter.Show() {
        // Replaces this page's entry rather than adding to it, so a page is never counted twice;
        // then all pages are summed again.
        @Override
        public void showTotalPrice(ArrayList<PropertyGoodsEntity> list) {
            if (pageMap == null) pageMap = new HashMap<Integer, ArrayList<PropertyGoodsEntity>>();
            pageMap.put(position, list);

            getPageTotalPrice();

        }
    };

    /**
     * position, cid and isRefresh are read back from these arguments by getConfigId.
     */
    public static PropertyStoreGoodsFragment newInstance(int position, String cid, String corpId, String communityId, boolean isRefresh) {
        PropertyStoreGoodsFragment f = new PropertyStoreGoodsFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        b.putString("cid", cid);
        b.putString("corpid", corpId);
        b.putString("communityid", communityId);
        b.putBoolean("isRefresh", isRefresh);
        f.setArguments(b);
        return f;
    }

    /**
     * Only rewrites the stored cid; nothing reloads here, so the new category appears when the
     * next onCreateView runs getConfigId and getGoodsList.
     */
    public void resetData(String cid) {
        getArguments().putString("cid", cid);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.property_store_main_grid_layout, null);

        // position is read from the arguments here, ahead of the getConfigId call further down.
        position = getArguments().getInt(ARG_POSITION);
        // Drops this page's old entry from the map, since the new adapter starts without those
        // goods.
        if (!MapUtils.isEmpty(pageMap) && pageMap.containsKey(position)) {
            pageMap.remove(position);
        }

        ButterKnife.bind(this, view);
        loadingProgressLayout = (LoadingProgressLayout) view.findViewById(R.id.property_store_main_no_content_layout);
        // The inflated layout is wrapped in a new FrameLayout that fills its parent, and
        // onCreateView returns that wrapper.
        FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);

        FrameLayout fl = new FrameLayout(getActivity());
        fl.setLayoutParams(params);
        fl.addView(view);

        loadingProgressLayout.showLoadingView();

        // At this point isRefresh holds the value getConfigId read during an earlier creation of
        // the view, or false on the first, because getConfigId only runs further down.
        if (isRefresh && pageMap != null) {
            pageMap.clear();
        }

        // A fresh adapter is made on every view creation; the show callback is attached only once
        // a goods list arrives.
        adapter = new PropertyMainGridAdapter(getActivity());
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                PropertyStoreGoodsFragment.this.view = item;
                // The detail screen gets flag 1, the clicked goods and its index; request code 22
                // routes its result to onActivityResult.
                Intent intent = new Intent(getActivity(), PropertyGoodsDetailActivity.class);
                intent.putExtra("flag", 1);
                intent.putExtra("entity", (Parcelable) adapter.getItem(position));
                intent.putExtra("position", position);
                startActivityForResult(intent, 22);
            }
        });

        // Order matters: getConfigId fills cid and the ids before getGoodsList sends them, and
        // initRefreshView must run before a pull can call getGoodsList.
        getConfigId();
        initRefreshView();
        getGoodsList();

        return fl;
    }

    private void initRefreshView() {
        ptrFrameLayout.setLastUpdateTimeRelateObject(this);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Marks the load as a refresh, so a failure closes the header instead of replacing
                // the grid with the error view.
                refreshStatu = 1;
                getGoodsList();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame,
                                             View content, View header) {
                // Allows a pull only when the grid content can be pulled down, using the library's
                // default check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        // Pull resistance is 1.7, and release must pass 1.2 times the header height;
        // setPullToRefresh(false) starts the refresh on release, and the header stays visible
        // while loading.
        ptrFrameLayout.setResistance(1.7f);
        ptrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrFrameLayout.setDurationToClose(200);
        ptrFrameLayout.setDurationToCloseHeader(1000);
        ptrFrameLayout.setPullToRefresh(false);
        ptrFrameLayout.setKeepHeaderWhenRefresh(true);
    }

    private void getConfigId() {
        position = getArguments().getInt(ARG_POSITION);
        isRefresh = getArguments().getBoolean("isRefresh");
        cid = getArguments().getString("cid");
        LogUtils.e("=========getConfigId======" + cid);
        // The corp, community and app ids come from PropertyHomepageDao, not from the arguments.
        corpId = PropertyHomepageDao.getCorpId();
        communityId = PropertyHomepageDao.getCommunityId();
        appId = PropertyHomepageDao.getAppId();
    }

    private void getGoodsList() {
        PropertyStoreDao propertyStoreDao = new PropertyStoreDao();
        propertyStoreDao.getPropertyStoreSubGoods(getActivity(), appId, corpId, communityId, cid, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // For a call that wasn't cancelled, a first load shows the no-network view, while
                // a refresh only closes the header and leaves the shown goods in place.
                if (!call.isCanceled()) {
                    if (refreshStatu == 0)
                        loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                    else
                        ptrFrameLayout.refreshComplete();
                    CustomToast.showToast(getActivity(), R.string.net_error_msg, false);
                }
                // Reset after every error, so the next failing plain load shows the error view
                // again.
                refreshStatu = 0;
            }

            @Override
            public void onResponse(HttpResultEntity response) {
                ArrayList<PropertyGoodsEntity> goodsList = null;
                if (response != null) {
                    goodsList = response.getEntitys(PropertyGoodsEntity.class);
                }
                // No adapter, or a null or empty list, shows the empty-content view without
                // calling updateGoods.
                if (adapter != null && !ListUtils.isEmpty(goodsList)) {
                    adapter.updateGoods(goodsList);
                    adapter.setShow(show);
                    loadingProgressLayout.dissLoadingView();
                }
                else { loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content); }

                // Runs after every response, including a first load where no refresh is active.
                ptrFrameLayout.refreshComplete();
                refreshStatu = 0;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 22 is the code used to open the detail screen; RESULT_OK returns the edited goods and
        // its index, and result code 100 reloads the whole list.
        if (requestCode == 22) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    PropertyGoodsEntity entity = (PropertyGoodsEntity) data.getParcelableExtra("goodsEntity");
                    // Falls back to index 0 if the extra is missing.
                    int position = data.getIntExtra("position", 0);
                    if (adapter != null) {
                        adapter.validateGoods(entity, position, view);
                    }
                }
            } else if (resultCode == 100) {
                getGoodsList();
            }
        }
    }

    /**
     * @Description 获取各个页面总价
     */
    public void getPageTotalPrice() {
        // Amounts are decimal strings summed through NumberUtil, starting from "0.00".
        String pageTotalPrice = "0.00";
        Iterator<Map.Entry<Integer, ArrayList<PropertyGoodsEntity>>> iterator = pageMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, ArrayList<PropertyGoodsEntity>> entry = iterator.next();
            ArrayList<PropertyGoodsEntity> goodsList = entry.getValue();
            // Each goods adds its price times its count. The price is the getXianshi_discount
            // value when getXianshi_flag is "1". Otherwise it is the discount price, unless that
            // is empty or "0.00", in which case the normal price is used. For example, a discount
            // price of "8.50" with count 2 adds 8.50 × 2.
            for (int i = 0; i < goodsList.size(); i++) {
                PropertyGoodsEntity entity = goodsList.get(i);
                String oneTotalPrice;
                String limitFlag = entity.getXianshi_flag();
                if (!StringUtils.isEmpty(limitFlag) && limitFlag.equals("1")) {
                    String limitPrice = entity.getXianshi_discount();
                    oneTotalPrice = NumberUtil.multiply(limitPrice, entity.getCount() + "");
                } else {
                    //如果价格是折扣价
                    String disscountPrice = entity.getDiscount_price();
                    if (!StringUtils.isEmpty(disscountPrice) && !disscountPrice.equals("0.00")) {
                        oneTotalPrice = NumberUtil.multiply(disscountPrice, entity.getCount() + "");
                    } else {
                        //如果价格不是折扣价
                        oneTotalPrice = NumberUtil.multiply(entity.getPrice(), entity.getCount() + "");
                    }
                }
                pageTotalPrice = NumberUtil.add(pageTotalPrice, oneTotalPrice);
            }
        }
        // Falls back to "0.00" if the summing leaves an empty string.
        if (StringUtils.isEmpty(pageTotalPrice)) {
            pageTotalPrice = "0.00";
        }

        // totalPriceText must already have been set through setShowView before the adapter reports
        // any goods.
        totalPriceText.setText(pageTotalPrice);
    }

    /**
     * Supplies the TextView that getPageTotalPrice writes the summed total into.
     */
    public void setShowView(TextView totalPriceText) {
        this.totalPriceText = totalPriceText;
    }

    /**
     * Pages given the same map add up to one combined total, because each page writes under its
     * own position key.
     */
    public void setMap(HashMap<Integer, ArrayList<PropertyGoodsEntity>> pageMap) {
        this.pageMap = pageMap;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Asks the runtime for a garbage collection each time the fragment pauses.
        System.gc();
    }
}
