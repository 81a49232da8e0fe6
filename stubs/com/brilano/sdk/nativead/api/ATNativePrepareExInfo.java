// Stand-in for the ad SDK's native prepare info: the views that take clicks.
package com.brilano.sdk.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ATNativePrepareExInfo {
    private List<View> clickViewList = new ArrayList<>();

    public void setClickViewList(List<View> clickViewList) { this.clickViewList = clickViewList; }

    public List<View> getClickViewList() { return clickViewList; }
}
