package com.nd.sdp.im.assignment.core.service;

import android.os.Handler;
import android.os.Looper;

import com.nd.sdp.im.assignment.core.model.AssignmentInfo2;
import com.nd.sdp.im.assignment.core.model.ReceivedAssignment;
import com.nd.sdp.im.assignment.core.service.listener.AssignmentChangeListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The local store of the received tasks that the received list has loaded. A task replaced by a
 * newer copy (after the user's own feedback) is told to the listeners on the main thread.
 */
public class AssignmentCountService {
    private final Map<String, ReceivedAssignment> items = new ConcurrentHashMap<>();
    private final List<AssignmentChangeListener<ReceivedAssignment>> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AssignmentCountService getDataManager() {
        return this;
    }

    public void addChangeListener(AssignmentChangeListener<ReceivedAssignment> listener) {
        listeners.add(listener);
    }

    public void removeChangeListener(AssignmentChangeListener<ReceivedAssignment> listener) {
        listeners.remove(listener);
    }

    /** Null when the store does not hold the task. */
    public AssignmentInfo2 getAssignmentById(String id) {
        return id == null ? null : items.get(id);
    }

    /** Stores loaded tasks without telling anyone. */
    public void putAll(List<ReceivedAssignment> assignments) {
        for (ReceivedAssignment a : assignments) {
            items.put(a.getId(), a);
        }
    }

    public void replace(final ReceivedAssignment assignment) {
        items.put(assignment.getId(), assignment);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (AssignmentChangeListener<ReceivedAssignment> l : listeners) {
                    l.onReplaced(assignment);
                }
            }
        });
    }
}
