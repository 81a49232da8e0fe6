// Stand-in for the ad SDK's native prepare info: which views of a self-rendered ad are clickable.
package com.brilano.sdk.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ATNativePrepareExInfo {
    private List<View> clickViewList = new ArrayList<>();
    private View ctaView;

    public List<View> getClickViewList() {
        return clickViewList;
    }

    public void setClickViewList(List<View> views) {
        clickViewList = views != null ? views : new ArrayList<>();
    }

    public View getCtaView() {
        return ctaView;
    }

    public void setCtaView(View view) {
        ctaView = view;
    }
}
