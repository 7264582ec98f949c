package com.nd.sdp.im.assignment.ui.widget.receiverLayout.edit;

import com.nd.sdp.im.assignment.basicService.http.bean.FeedbackInfo;

/**
 * A user chosen as receiver on the edit screen (uid = the user's id).
 */
public class EditUserReceiver extends FeedbackInfo {
}
