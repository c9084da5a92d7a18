/*
 * Feeds paged push-notice entries to a pull-to-refresh list through one IPushModel built in the
 * constructor. refresh requests from offset zero, loadMore requests from the number of rows the
 * adapter already holds, and hasMore judges from that same count. The adapter must therefore
 * already hold the loaded pages before the next call. Each fetch reads the access token and corp
 * row id afresh.
 */
package com.brivofen.fookiiapp.model.datasource;

import android.content.Context;

import com.brivofen.fookiiapp.adapter.PropertyPushAdapter;
import com.brivofen.fookiiapp.entity.PushDetailEntity;
import com.brivofen.fookiiapp.model.IPushModel;
import com.brivofen.fookiiapp.model.PushModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.refreshview.mvc.IDataSource;
import com.utils.tools.SharedpreferencesUtil;

import java.util.ArrayList;

public class NoticeCenterDataSource implements IDataSource<ArrayList<PushDetailEntity>>{

    private Context context;
    private IPushModel iPushModel;
    private PropertyPushAdapter adapter;

    public NoticeCenterDataSource(Context context, PropertyPushAdapter adapter) {
        this.context = context;
        this.adapter = adapter;

        iPushModel = new PushModel();
    }

    @Override
    public ArrayList<PushDetailEntity> refresh() throws Exception {
        locationCount = 0;
        String accessToken = LoginDao.getAccessToken();
        String corpRowId = SharedpreferencesUtil.getCorpRowId();
        return iPushModel.getPushData(context,accessToken, corpRowId, locationCount);
    }

    private int locationCount = 0;

    @Override
    public ArrayList<PushDetailEntity> loadMore() throws Exception {
        // With 40 rows already shown, the next page is requested from offset 40.
        locationCount = adapter.getCount();
        String accessToken = LoginDao.getAccessToken();
        String corpRowId = SharedpreferencesUtil.getCorpRowId();
        return iPushModel.getPushData(context,accessToken, corpRowId, locationCount);
    }

    /**
     * Zero rows also report true, since 0 % 20 == 0.
     */
    @Override
    public boolean hasMore() {
        // 每页 20 条，整页说明可能还有更多
        return adapter.getCount() % 20==0;
    }
}
