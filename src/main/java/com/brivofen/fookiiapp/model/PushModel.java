/*
 * Returns the push list straight from a new PushDao, with no callback. Any exception from the DAO
 * passes to the caller, and the call blocks until the DAO returns.
 */
package com.brivofen.fookiiapp.model;

import android.content.Context;

import com.brivofen.fookiiapp.entity.PushDetailEntity;
import com.brivofen.fookiiapp.model.dao.PushDao;

import java.util.ArrayList;

public class PushModel implements IPushModel {

    @Override
    public ArrayList<PushDetailEntity> getPushData(Context context,
                                                   String accessToken, String row_id, int startRowId)
            throws Exception {
        PushDao pushDao = new PushDao();
        return pushDao.getPushList(context, accessToken, row_id, startRowId);
    }

}
