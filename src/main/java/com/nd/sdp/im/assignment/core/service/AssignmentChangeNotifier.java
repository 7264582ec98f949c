/*
 * Keeps AssignmentSdk observers and posts each notification to a Handler on the main looper.
 * Observers therefore run on the main thread, in posting order, whatever thread called notify.
 */
package com.nd.sdp.im.assignment.core.service;

import android.os.Handler;
import android.os.Looper;

import com.nd.sdp.im.assignment.AssignmentSdk;
import com.nd.sdp.im.assignment.core.model.entity.Assignment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the registered observers that a task was created or modified, on the main thread.
 */
public class AssignmentChangeNotifier {
    /**
     * Copy-on-write, so a listener may add or remove listeners during a dispatch without breaking
     * the loop that is running.
     */
    private final List<AssignmentSdk> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void addChangeListener(AssignmentSdk listener) {
        listeners.add(listener);
    }

    public void removeChangeListener(AssignmentSdk listener) {
        listeners.remove(listener);
    }

    public void notifyCreated(final Assignment assignment) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The list is read when the Runnable runs, not at notify time. A listener removed
                // in between is skipped.
                for (AssignmentSdk l : listeners) {
                    l.onAssignmentCreated(assignment);
                }
            }
        });
    }

    public void notifyModified(final Assignment oldAssignment, final Assignment newAssignment) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (AssignmentSdk l : listeners) {
                    // Each listener gets both overloads, the two-argument one first.
                    l.onAssignmentModified(oldAssignment, newAssignment);
                    l.onAssignmentModified(newAssignment);
                }
            }
        });
    }
}
