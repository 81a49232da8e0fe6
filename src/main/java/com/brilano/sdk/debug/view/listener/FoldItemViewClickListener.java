/*
 * Only onItemClick must be implemented; the other two methods have defaults.
 */
package com.brilano.sdk.debug.view.listener;

import android.view.View;

import com.brilano.sdk.debug.bean.FoldItem;

/**
 * Clicks on the rows of a fold list. A long click is not handled unless overridden; onFoldItemClick
 * reports a click inside a row (a spinner, a list entry) with the view to anchor to.
 */
public interface FoldItemViewClickListener {
    void onItemClick(View view, FoldItem foldItem);

    default boolean onItemLongClick(View view, FoldItem foldItem) {
        return false;
    }

    default void onFoldItemClick(View view, FoldItem foldItem) {
        // Unless overridden, a click inside a row is reported as a plain row click on the inner
        // view.
        onItemClick(view, foldItem);
    }
}
