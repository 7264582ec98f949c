package com.nd.sdp.im.assignment.data.count;

import com.nd.sdp.im.assignment.core.constant.AssignmentListType;
import com.nd.sdp.im.assignment.core.service.AssignmentService;

/** The number of tasks the current user created. */
public class InitiatedCountRepository extends CountRepository {
    public InitiatedCountRepository(AssignmentService service) {
        super(service, AssignmentListType.Created);
    }
}
