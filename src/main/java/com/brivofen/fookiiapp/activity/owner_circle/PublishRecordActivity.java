/*
 * Shows the user's owner-circle publish records in a pull-to-refresh list that pages 20 records at
 * a time, and lets the user select records and delete them. initData reads the ids and access
 * token and starts the first fetch. Every fetch goes through one request method whose callback
 * reads refreshStatu to choose the outcome: the full-page loading or error view, ending a pull
 * refresh, or ending a load-more. The right text button switches from view mode to edit mode. In
 * edit mode, doCommonAccount asks for confirmation, sends the comma-joined sq_id values of the
 * selected records, and on success reloads the list from offset 0.
 */
package com.brivofen.fookiiapp.activity.owner_circle;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.VisitorBaseActivity;
import com.brivofen.fookiiapp.adapter.PublishRecordAdapter;
import com.brivofen.fookiiapp.entity.MyPublishEntity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.model.dao.OwnerCircleDao;
import com.brivofen.fookiiapp.model.dao.PropertyHomepageDao;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.ListUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.view.PubAlert;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * Description:业主圈发布记录
 */

public class PublishRecordActivity extends VisitorBaseActivity implements XListView.IXListViewListener {

    @Bind(R.id.pub_rgt_txt_center_title)
    TextView title;
    @Bind(R.id.pub_rgt_txt_right_txt)
    TextView rightTv;
    @Bind(R.id.publish_record_listview)
    XListView mListView;
    @Bind(R.id.publish_record_loading_layout)
    LoadingProgressLayout loadingProgressLayout;

    private Dialog dialog;

    /**
     * communityId and corpId start as empty strings and are overwritten in initData before the
     * first request is sent.
     */
    private String communityId = "", sessionId, appId, corpId = "";
    /**
     * This is the paging offset sent with each request. It rises by 20 on each load-more and goes
     * back to 0 on pull refresh and after a successful delete.
     */
    private int locationCount;//默认从0开始
    private PublishRecordAdapter adapter;
    /**
     * The kind of request in flight: 0 is the first load or the reload after a delete, 1 is a pull
     * refresh, and any other value (2) is a load-more.
     */
    private int refreshStatu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_record_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        communityId = PropertyHomepageDao.getCommunityId();
        corpId = PropertyHomepageDao.getCorpId();
        sessionId = LoginDao.getAccessToken();
        appId = PropertyHomepageDao.getAppId();
        title.setText(R.string.publish_record_text);
        rightTv.setText(R.string.publish_edit_text);
        // The edit button stays hidden until showRefeshView receives a non-empty page.
        rightTv.setVisibility(View.INVISIBLE);
        loadingProgressLayout.showLoadingView();
        refreshStatu = 0;
        getPublishRecordListByNet();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(PublishRecordActivity.this, "业主商圈发布记录页");
        CollectionDao.onResume(19);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(PublishRecordActivity.this, "业主商圈发布记录页");
        CollectionDao.onPause(19);
    }

    /**
     * 获得业主商圈发布记录列表
     */
    private void getPublishRecordListByNet() {
        OwnerCircleDao ownerCircleDao = new OwnerCircleDao();
        ownerCircleDao.getRecordListForPublish(this, sessionId, appId, corpId, communityId, locationCount, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A cancelled call leaves the screen unchanged.
                if (!call.isCanceled()) {
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                    rightTv.setVisibility(View.INVISIBLE);
                    if (refreshStatu == 0) {
                        loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                    } else if (refreshStatu == 1) {
                        mListView.stopRefresh();
                    } else {
                        // This undoes the offset step from onLoadMore so the next load-more asks
                        // for the same page again. For example, the offset goes from 20 to 40, the
                        // request fails, and it returns to 20.
                        locationCount = locationCount - 20;
                        mListView.stopLoadMore();
                    }
                }
            }

            @Override
            public void onResponse(HttpResultEntity response) {
                showPublishData(response);
            }
        });
    }

    /**
     * 删除业主商圈发布记录
     */
    private void deletePublishRecordByNet(String sqId) {
        OwnerCircleDao ownerCircleDao = new OwnerCircleDao();
        ownerCircleDao.deletePublishRecord(this, sessionId, appId, sqId, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (!call.isCanceled()) {
                    loadingProgressLayout.dissLoadingView();
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                }
            }

            @Override
            public void onResponse(HttpResultEntity response) {
                loadingProgressLayout.dissLoadingView();
                // The records are fetched again from offset 0 behind the full-page loading view,
                // so the list matches the server after the delete.
                if (response != null && response.state) {
                    CustomToast.showToast(getApplicationContext(), "删除成功", true);
                    if (adapter != null) {
                        adapter.deleteSelect();
                    }
                    refreshStatu = 0;
                    locationCount = 0;
                    loadingProgressLayout.showLoadingView();
                    getPublishRecordListByNet();
                } else {
                    CustomToast.showToast(getApplicationContext(), "删除失败", false);
                }
            }
        });
    }

    /**
     * 显示发布信息数据
     */
    private void showPublishData(HttpResultEntity httpResultEntity) {
        if (httpResultEntity != null && httpResultEntity.state) {
            ArrayList<MyPublishEntity> recordList = httpResultEntity.getEntitys(MyPublishEntity.class);
            int size = ListUtils.getSize(recordList);
            // A page shorter than 20 is taken as the last page. For example, 13 records disable
            // load-more. Exactly 20 records keep it enabled, even if the next page turns out to be
            // empty.
            mListView.setPullLoadEnable(size >= 20);
            // Pages from the first load and from a pull refresh replace the list; load-more pages
            // are appended.
            if (refreshStatu == 0 || refreshStatu == 1) {
                showRefeshView(recordList);
            } else {
                showLoadmoreView(recordList);
            }
        } else {
            // A failed or null response ends whichever loading state matches refreshStatu. Only on
            // the first load does it replace the page with the no-content view.
            if (refreshStatu == 0) {
                rightTv.setVisibility(View.INVISIBLE);
                loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
            } else if (refreshStatu == 1) {
                mListView.stopRefresh();
            } else {
                mListView.stopLoadMore();
            }
        }
    }

    @Override
    protected void setListener() {
        mListView.setXListViewListener(this);
    }

    @Override
    public void onRefresh() {
        refreshStatu = 1;
        locationCount = 0;
        getPublishRecordListByNet();
    }

    @Override
    public void onLoadMore() {
        refreshStatu = 2;
        locationCount = locationCount + 20;
        getPublishRecordListByNet();
    }

    /**
     * 刷新时展示数据列表
     */
    private void showRefeshView(ArrayList<MyPublishEntity> list) {
        if (!ListUtils.isEmpty(list)) {
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setText("编辑");
            // Building a new adapter throws away all earlier pages and any selection that was made
            // in edit mode.
            adapter = new PublishRecordAdapter(this, list);
            mListView.setAdapter(adapter);
            loadingProgressLayout.dissLoadingView();
            mListView.stopRefresh();
        } else {
            rightTv.setVisibility(View.INVISIBLE);
            loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
            mListView.stopRefresh();
        }
    }

    /**
     * 加载更多时展示数据列表
     */
    private void showLoadmoreView(ArrayList<MyPublishEntity> list) {
        if (!ListUtils.isEmpty(list)) {
            // A load-more page is appended only if an earlier refresh has already created the
            // adapter. stopLoadMore runs either way so the footer does not stay in its loading
            // state.
            if (adapter != null) {
                adapter.addData(list);
            }
        }
        mListView.stopLoadMore();
    }

    /**
     * ListView的OnItemClick事件
     */
    @OnItemClick(R.id.publish_record_listview)
    void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {
        MyPublishEntity entity = (MyPublishEntity) parent.getItemAtPosition(position + 1);
        // The detail screen receives the record together with the flag "publish".
        Intent intent = new Intent(getBaseContext(), OwnerCircleDetailActivity.class);
        intent.putExtra("flag", "publish");
        intent.putExtra("entity", entity);
        startActivity(intent);
    }

    /**
     * 返回按钮点击事件
     */
    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackBtnClick() {
        finish();
    }

    @OnClick(R.id.pub_rgt_txt_right_txt)
    void rightTxtBtnClick() {
        // The mode is read from the button's own text: "编辑" starts edit mode, and "删除" moves on to
        // deletion. Any other text does nothing.
        String rightStr = rightTv.getText().toString().trim();
        if (rightStr.equals("编辑")) {
            if (adapter != null) {
                // Edit mode is only entered once a list has loaded, because the adapter is null
                // before that.
                adapter.setEdit(true);
                adapter.notifyDataSetChanged();
                rightTv.setText(R.string.delete);
            }
        } else if (rightStr.equals("删除")) {
            actionForVisitor(this);
        }
    }

    /**
     * 获得已选信息列表的sqid字段
     */
    private String getSelectIds(ArrayList<MyPublishEntity> list) {
        // This joins the sq_id values with a comma between them and none at the ends. For example,
        // ids 5, 9 and 12 give "5,9,12", and an empty list gives "".
        int size = ListUtils.getSize(list);
        StringBuffer sb = new StringBuffer();
        boolean bool = false;
        for (int i = 0; i < size; i++) {
            if (bool) {
                sb.append(",");
            } else {
                bool = true;
            }
            MyPublishEntity entity = list.get(i);
            sb.append(entity.sq_id);
        }
        return sb.toString();
    }

    @Override
    public void doCommonAccount() {
        if (adapter != null) {
            // The selection is captured here so the confirm listener later deletes exactly the
            // records chosen when the dialog opened.
            final ArrayList<MyPublishEntity> selectList = adapter.getSelectList();
            int size = ListUtils.getSize(selectList);
            if (size == 0) {
                // With nothing selected, this listener closes the dialog and returns the list and
                // the button to view mode.
                dialog = PubAlert.showExitAlert(PublishRecordActivity.this, "提示", "您还未选择要删除的记录，是否继续选择记录？", "取消", "继续", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        rightTv.setText(R.string.publish_edit_text);
                        adapter.setEdit(false);
                        adapter.notifyDataSetChanged();
                    }
                });
            } else {
                dialog = PubAlert.showExitAlert(PublishRecordActivity.this, "提示", "确定删除选中记录？", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Setting status 0 means the reload after the delete uses the full-page
                        // loading and error views instead of the list's refresh header.
                        refreshStatu = 0;
                        loadingProgressLayout.showLoadingView();
                        if (adapter != null) {
                            String sqIds = getSelectIds(selectList);
                            // Edit mode is turned off right away, before the delete response
                            // arrives. If the delete fails, the list is not reloaded, so the
                            // records stay shown.
                            deletePublishRecordByNet(sqIds);
                            adapter.setEdit(false);
                            adapter.notifyDataSetChanged();
                        }
                        if (rightTv != null) {
                            rightTv.setText(R.string.publish_edit_text);
                        }
                    }
                });
            }
        }
    }
}
