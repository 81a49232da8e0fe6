/*
 * Base row view: a subclass supplies its layout id and shows an item in initData. The bound item
 * is kept so click handlers can read it back.
 */
package com.brilano.sdk.debug.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.brilano.sdk.debug.bean.FoldItem;
import com.brilano.sdk.debug.view.listener.FoldItemViewClickListener;

/**
 * One row of a fold list. The layout of getLayoutId() is inflated into the row while it is
 * constructed, so subclasses can look up their views in their own initialisers.
 */
public abstract class FoldItemView extends FrameLayout implements Cloneable {
    private FoldItem foldItemData;

    public FoldItemView(Context context) {
        this(context, null, 0);
    }

    public FoldItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoldItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getLayoutId runs here, before subclass fields are initialised, so it must return a
        // constant without reading instance state.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
    }

    public abstract int getLayoutId();

    /** Binds the row to an item; subclasses show its fields. */
    public void initData(FoldItem foldItem) {
        setFoldItemData(foldItem);
    }

    public void setFoldItemData(FoldItem foldItem) {
        this.foldItemData = foldItem;
    }

    public FoldItem getFoldItemData() {
        return foldItemData;
    }

    /** For rows that report clicks inside themselves; plain rows are clicked through the list. */
    public void setClickListener(FoldItemViewClickListener clickListener) {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Makes a shallow copy whose item is the same object. The class is Cloneable, so this
        // doesn't throw.
        return super.clone();
    }
}
