/*
 * Sends every click to onViewClick, so a subclass writes only that method and gets the clicked
 * view.
 */
package com.mbridge.msdk.widget;

import android.view.View;

/**
 * 视图点击事件的基类: 每次点击都交给 onViewClick
 */
public abstract class ViewClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        onViewClick(view);
    }

    protected abstract void onViewClick(View view);
}
