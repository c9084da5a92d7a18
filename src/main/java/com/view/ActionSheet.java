/*
 * Shows a menu dialog anchored to the bottom of the screen, built from arguments that the nested
 * Builder packs into a Bundle, and reports taps through a listener interface. onCreateDialog
 * inflates one button per other title, plus the cancel button. Each other button sets isCancel to
 * false before dismissing, so the later onDismiss callback can tell a chosen option from any other
 * way of closing. Builder.show hands the listener straight to the fragment instance, not through
 * the arguments.
 */
package com.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.brivofen.fookiiapp.R;

/**
 * 底部弹出的按钮菜单：若干选项按钮和一个取消按钮
 */
public class ActionSheet extends DialogFragment {

    /**
     * Argument keys shared by Builder.show, which writes them, and onCreateDialog, which reads
     * them back.
     */
    private static final String ARG_CANCEL_TITLE = "cancel_title";
    private static final String ARG_OTHER_TITLES = "other_titles";
    private static final String ARG_CANCELABLE_ON_TOUCH_OUTSIDE = "cancelable_on_touch_outside";

    private ActionSheetListener mListener;
    /**
     * Stays true unless one of the other buttons closes the sheet.
     */
    private boolean isCancel = true;

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context, fragmentManager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Reads the arguments that Builder.show sets; the sheet expects to be created through the
        // Builder.
        Bundle args = getArguments();
        Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialog);
        View content = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_layout, null);
        LinearLayout buttonLayout = (LinearLayout) content.findViewById(R.id.action_sheet_buttons);
        // A null array, as when setOtherButtonTitles was never called, gives a sheet with only the
        // cancel button.
        String[] titles = args.getStringArray(ARG_OTHER_TITLES);
        if (titles != null) {
            for (int i = 0; i < titles.length; i++) {
                Button button = (Button) LayoutInflater.from(getActivity())
                        .inflate(R.layout.action_sheet_item, buttonLayout, false);
                button.setText(titles[i]);
                // The loop index is copied into a final local so that each anonymous listener
                // captures its own button's position.
                final int index = i;
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Set before dismiss so that the onDismiss callback reached through it
                        // reports a chosen option.
                        isCancel = false;
                        if (mListener != null) {
                            mListener.onOtherButtonClick(ActionSheet.this, index);
                        }
                        dismiss();
                    }
                });
                buttonLayout.addView(button);
            }
        }
        Button cancelButton = (Button) content.findViewById(R.id.action_sheet_cancel);
        cancelButton.setText(args.getString(ARG_CANCEL_TITLE));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button leaves isCancel true, so the listener's onDismiss reports a
                // cancel.
                dismiss();
            }
        });
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(args.getBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE));
        Window window = dialog.getWindow();
        // Bottom gravity with full width and wrapped height pins the sheet across the bottom edge
        // of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for every way the dialog closes, so the listener hears about taps, outside touches
        // and the back key alike.
        super.onDismiss(dialog);
        if (mListener != null) {
            mListener.onDismiss(this, isCancel);
        }
    }

    public static class Builder {
        private Context mContext;
        private FragmentManager mFragmentManager;
        private String mCancelButtonTitle;
        private String[] mOtherButtonTitles;
        /**
         * Defaults to false, so unless it is set, a touch outside the sheet does not close it.
         */
        private boolean mCancelableOnTouchOutside;
        private ActionSheetListener mListener;

        public Builder(Context context, FragmentManager fragmentManager) {
            mContext = context;
            mFragmentManager = fragmentManager;
        }

        /**
         * The title is resolved at once through the builder's context; it stays null if this is
         * never called.
         */
        public Builder setCancelButtonTitle(int resId) {
            mCancelButtonTitle = mContext.getString(resId);
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            mOtherButtonTitles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            mCancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            mListener = listener;
            return this;
        }

        public ActionSheet show() {
            Bundle args = new Bundle();
            args.putString(ARG_CANCEL_TITLE, mCancelButtonTitle);
            args.putStringArray(ARG_OTHER_TITLES, mOtherButtonTitles);
            args.putBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE, mCancelableOnTouchOutside);
            ActionSheet actionSheet = new ActionSheet();
            actionSheet.setArguments(args);
            actionSheet.mListener = mListener;
            // Every sheet shown through a Builder uses this same fragment tag.
            actionSheet.show(mFragmentManager, "actionSheet");
            return actionSheet;
        }
    }

    public interface ActionSheetListener {
        /**
         * isCancel is false when one of the other buttons closed the sheet, true for the cancel
         * button, a touch outside or the back key.
         */
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        /**
         * index follows the order of setOtherButtonTitles.
         */
        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }
}
