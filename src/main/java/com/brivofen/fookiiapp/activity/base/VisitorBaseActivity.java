/*
 * Runs the subclass's doCommonAccount only when LoginDao reports that the user is not a visitor;
 * for a visitor, actionForVisitor does nothing.
 */
package com.brivofen.fookiiapp.activity.base;

import android.app.Activity;

public abstract class VisitorBaseActivity extends BaseActivity {

    public void actionForVisitor(Activity activity) {
        if (!isVisitor(activity)) {
           doCommonAccount();
        }
    }

    public abstract void doCommonAccount();
}
