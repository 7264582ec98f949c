package com.nd.sdp.im.assignment.core.service;

import com.nd.sdp.im.assignment.basicService.BasicServiceManager;
import com.nd.sdp.im.assignment.basicService.http.bean.AssignmentInfo;
import com.nd.sdp.im.assignment.basicService.http.bean.Attachment;
import com.nd.sdp.im.assignment.core.constant.AssignmentListType;
import com.nd.sdp.im.assignment.core.model.ReceivedAssignment;
import com.nd.sdp.im.assignment.core.model.entity.Assignment;
import com.nd.sdp.im.assignment.data.model.SortOrder;
import com.nd.smartcan.frame.dao.RestDao;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The task service, as the current user: blocking calls, to run off the main thread. A task is
 * addressed by its id or by its seq id.
 */
public class AssignmentService extends RestDao<Object> {
    private final String server;

    public AssignmentService(String server) {
        this.server = server;
    }

    @Override
    protected String getResourceUri() {
        return server + "/tasks";
    }

    private Map<String, Object> asUser() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", BasicServiceManager.getInstance().getCurrentUser().getUid());
        return params;
    }

    private Map<String, Object> page(AssignmentListType type, int offset, int count, SortOrder order) {
        Map<String, Object> params = asUser();
        params.put("list", type.name().toLowerCase());
        params.put("offset", offset);
        params.put("limit", count);
        params.put("sort", order == SortOrder.ByPriority ? "priority" : "deadline");
        return params;
    }

    public List<Assignment> getCreatedList(int offset, int count, SortOrder order) throws DaoException {
        return Arrays.asList(get(getResourceUri(), page(AssignmentListType.Created, offset, count, order), Assignment[].class));
    }

    public List<ReceivedAssignment> getReceivedList(int offset, int count, SortOrder order) throws DaoException {
        return Arrays.asList(get(getResourceUri(), page(AssignmentListType.Received, offset, count, order),
                ReceivedAssignment[].class));
    }

    public int count(AssignmentListType type) throws DaoException {
        Map<String, Object> params = asUser();
        params.put("list", type.name().toLowerCase());
        return get(getResourceUri() + "/count", params, Integer.class);
    }

    public Assignment getCreatedAssignment(String key) throws DaoException {
        return get(getResourceUri() + "/" + key, asUser(), Assignment.class);
    }

    public ReceivedAssignment getReceivedAssignment(String key) throws DaoException {
        return get(getResourceUri() + "/" + key, asUser(), ReceivedAssignment.class);
    }

    /** The fields, attachments and receivers of a new task; answers the task. */
    public Assignment createAssignment(Map<String, Object> body) throws DaoException {
        return post(getResourceUri(), body, asUser(), Assignment.class);
    }

    /** The new fields and attachments of a task (receivers stay); answers the task. */
    public Assignment modifyAssignment(String key, Map<String, Object> body) throws DaoException {
        return put(getResourceUri() + "/" + key, body, asUser(), Assignment.class);
    }

    /** The current user's feedback on a received task; answers the task with the new record. */
    public ReceivedAssignment submitFeedback(String key, String content, List<Attachment> attachments) throws DaoException {
        Map<String, Object> body = new HashMap<>();
        body.put("content", content);
        body.put("attachments", attachments);
        return post(getResourceUri() + "/" + key + "/feedback", body, asUser(), ReceivedAssignment.class);
    }

    /** Reminds the given receivers; answers the task with the time of this reminder. */
    public Assignment hasten(String key, List<Long> uids) throws DaoException {
        return post(getResourceUri() + "/" + key + "/hasten", Collections.singletonMap("uids", uids), asUser(),
                Assignment.class);
    }

    public AssignmentInfo getAssignment(String taskId) throws DaoException {
        return get(getResourceUri() + "/" + taskId + "/brief", asUser(), AssignmentInfo.class);
    }
}
