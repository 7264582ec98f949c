package com.nd.sdp.im.assignment.data.count;

import com.nd.sdp.im.assignment.core.constant.AssignmentListType;
import com.nd.sdp.im.assignment.core.service.AssignmentService;

import java.util.concurrent.Callable;

import rx.Observable;

/**
 * The number of tasks in one list: each subscription asks the task service once, emits the count
 * and completes.
 */
public abstract class CountRepository {
    private final AssignmentService service;
    private final AssignmentListType type;

    protected CountRepository(AssignmentService service, AssignmentListType type) {
        this.service = service;
        this.type = type;
    }

    public Observable<Integer> observeCount() {
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return service.count(type);
            }
        });
    }
}
