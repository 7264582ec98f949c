package com.nd.sdp.im.assignment.ui.widget.receiverLayout.edit;

import com.nd.sdp.im.assignment.basicService.http.bean.FeedbackInfo;

/**
 * A group chosen as receiver on the edit screen (uid = the group's id).
 */
public class EditGroupReceiver extends FeedbackInfo {
}
