package com.nd.sdp.im.assignment.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.nd.sdp.im.assignment.core.service.AssignmentService;
import com.nd.sdp.im.assignment.data.count.InitiatedCountRepository;
import com.nd.sdp.im.assignment.data.count.ReceivedCountRepository;
import com.nd.sdp.im.assignment.data.model.SortOrder;

/**
 * The lists' sort order, kept across starts (by deadline until changed), and the two count
 * repositories.
 */
public class AssignmentListService {
    private static final String KEY_SORT = "sort_order";

    private final SharedPreferences prefs;
    private final InitiatedCountRepository initiatedRepository;
    private final ReceivedCountRepository receivedRepository;

    public AssignmentListService(Context context, AssignmentService service) {
        prefs = context.getSharedPreferences("im_assignment_list", Context.MODE_PRIVATE);
        initiatedRepository = new InitiatedCountRepository(service);
        receivedRepository = new ReceivedCountRepository(service);
    }

    public SortOrder getSortOrder() {
        return SortOrder.valueOf(prefs.getString(KEY_SORT, SortOrder.ByDeadTime.name()));
    }

    public void setSortOrder(SortOrder order) {
        prefs.edit().putString(KEY_SORT, order.name()).commit();
    }

    public InitiatedCountRepository getInitiatedRepository() {
        return initiatedRepository;
    }

    public ReceivedCountRepository getReceivedRepository() {
        return receivedRepository;
    }
}
