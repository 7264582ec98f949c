package com.nd.sdp.im.assignment.component.goPage;

import android.content.Context;
import android.text.TextUtils;

import com.nd.sdp.im.assignment.component.CompPage_Base;
import com.nd.sdp.im.assignment.ui.main.AssignmentMainActivity;
import com.nd.smartcan.appfactory.vm.PageUri;

/**
 * The task lists, for the group in the "gid" parameter ("0", no group, when it is absent).
 */
public class ComPageShowList extends CompPage_Base {

    @Override
    public String getPageName() {
        return "show_list";
    }

    @Override
    public void goPage(Context context, PageUri pageUri) {
        String gid = pageUri.getParam() == null ? null : pageUri.getParam().get("gid");
        AssignmentMainActivity.start(context, TextUtils.isEmpty(gid) ? "0" : gid);
    }
}
