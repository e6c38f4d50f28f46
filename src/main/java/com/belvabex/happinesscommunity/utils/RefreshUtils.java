package com.belvabex.happinesscommunity.utils;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Gives a pull-to-refresh frame its header and calls the listener when the user pulls the content
 * down from its top. The caller ends the refresh with frame.refreshComplete().
 */
public class RefreshUtils {

    public static void init(PtrFrameLayout frame, final OnRefreshListener listener) {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(frame.getContext());
        frame.setHeaderView(header);
        frame.addPtrUIHandler(header);
        frame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                listener.onRefresh(frame);
            }
        });
    }

    public interface OnRefreshListener {
        void onRefresh(PtrFrameLayout frame);
    }
}
