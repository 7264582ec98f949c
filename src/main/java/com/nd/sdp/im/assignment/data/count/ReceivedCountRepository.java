package com.nd.sdp.im.assignment.data.count;

import com.nd.sdp.im.assignment.core.constant.AssignmentListType;
import com.nd.sdp.im.assignment.core.service.AssignmentService;

/** The number of tasks the current user received. */
public class ReceivedCountRepository extends CountRepository {
    public ReceivedCountRepository(AssignmentService service) {
        super(service, AssignmentListType.Received);
    }
}
