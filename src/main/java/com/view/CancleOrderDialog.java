/*
 * Shows a title and a list of reasons in a dialog with no window title. The reasons come from
 * initListViewData, which must run before a pick can happen. The position and text of a tapped row
 * go to the IPickDialogListener passed at construction.
 */
package com.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.iview.IPickDialogListener;

import java.util.ArrayList;

/**
 * 取消订单理由选择框：点选一条理由后关闭，并把位置和理由交给监听
 */
public class CancleOrderDialog extends Dialog {

    private ListView listView;
    private IPickDialogListener pickDialogListener;

    public CancleOrderDialog(Context context, String title, IPickDialogListener pickDialogListener) {
        super(context);
        this.pickDialogListener = pickDialogListener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cancle_order_dialog_layout);
        // A touch outside closes the dialog without calling the listener.
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.cancle_order_dialog_title)).setText(title);
        listView = (ListView) findViewById(R.id.cancle_order_dialog_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses before calling back, so the listener runs with the dialog already
                // closing; the cast to String holds because the adapter is built from a list of
                // strings.
                dismiss();
                CancleOrderDialog.this.pickDialogListener.onListItemClick(position,
                        (String) parent.getItemAtPosition(position));
            }
        });
    }

    /**
     * Shows the reasons, replacing those shown before.
     */
    public void initListViewData(ArrayList<String> list) {
        listView.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.cancle_order_dialog_item,
                list));
    }
}
