/*
 * Feeds paged online-repair records to a pull-to-refresh list, creating an OnlineRepairDao and
 * reading the access token on every request. refresh asks for offset zero, loadMore asks from the
 * adapter's current row count, and hasMore uses that same count.
 */
package com.brivofen.fookiiapp.model.datasource;

import android.content.Context;

import com.brivofen.fookiiapp.adapter.OnlineRepairListAdapter;
import com.brivofen.fookiiapp.entity.RepairEntity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.model.dao.OnlineRepairDao;
import com.support.refreshview.mvc.IDataSource;

import java.util.ArrayList;

public class OnlineRepairDataSource implements IDataSource<ArrayList<RepairEntity>>{

    private Context context;
    private OnlineRepairListAdapter adapter;

    public OnlineRepairDataSource(Context context, OnlineRepairListAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public ArrayList<RepairEntity> refresh() throws Exception {
        OnlineRepairDao onlineRepairDao = new OnlineRepairDao();
        String accessToken = LoginDao.getAccessToken();
        locationCount = 0;
        return onlineRepairDao.getOnlineRepairListData(context, accessToken,locationCount);
    }

    private int locationCount ;
    @Override
    public ArrayList<RepairEntity> loadMore() throws Exception {
        OnlineRepairDao onlineRepairDao = new OnlineRepairDao();
        String accessToken = LoginDao.getAccessToken();
        // The offset equals the rows already held, e.g. 20 after one full page.
        locationCount = adapter.getCount();
        return onlineRepairDao.getOnlineRepairListData(context, accessToken,locationCount);
    }

    /**
     * An empty adapter also gives 0 % 20 == 0, so zero rows report true, while 37 rows report
     * false.
     */
    @Override
    public boolean hasMore() {
        // 每页 20 条，整页说明可能还有更多
        return adapter.getCount() % 20==0;
    }
}
