package com.nd.sdp.im.assignment.ui.assignment.create;

import com.nd.sdp.im.assignment.ui.util.TimeUtils;
import com.nd.sdp.im.assignment.ui.widget.time.EndTimeOption;
import com.nd.sdp.im.editwidget.tilePlatter.platter.IPlatter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the task edit screens hold, for their presenters.
 */
public interface AssignmentForm {
    String getContent();

    EndTimeOption getDeadline();

    List<Integer> getRemindTimes();

    int getPriority();

    int getStar();

    IPlatter getPlatter();

    void showProgressDialog();

    void dismissProgressDialog();

    /**
     * The task fields of the form as the task service takes them; "no deadline" is the service's
     * time for it (TimeUtils.formatIsoTime(-1)).
     */
    static Map<String, Object> values(AssignmentForm form) {
        Map<String, Object> values = new HashMap<>();
        values.put("content", form.getContent());
        values.put("deadline", TimeUtils.parseIsoTime(TimeUtils.formatIsoTime(form.getDeadline().getFinalTime())));
        values.put("remindTimes", form.getRemindTimes());
        values.put("priority", form.getPriority());
        values.put("star", form.getStar());
        return values;
    }
}
