/*
 * Binds the receivers chosen on the edit screen to a grid, with one extra cell at the end that
 * opens the picker. Rows delete themselves through remove(uid), which edits the adapter's own copy
 * of the list and redraws. pick() splits the current choice into user ids and group ids for the
 * picker. The picked result is not read here, so the host must feed it back through
 * updateReceivers.
 */
package com.nd.sdp.im.assignment.ui.widget.receiverLayout.edit;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nd.sdp.im.assignment.basicService.http.bean.FeedbackInfo;
import com.nd.sdp.im.assignment.ui.util.AssignmentViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The receiver grid of the edit screen: one cell a receiver, each with a remove button, then the
 * "add" cell that opens the host's user and group picker with the present choice.
 */
public class EditReceiverAdapter extends BaseAdapter {
    /** The request code of the host's picker; its result goes to onExecutorSelected. */
    public static final int REQUEST_PICK_RECEIVER = 4101;

    private final Activity activity;
    /**
     * This is the adapter's own list. getReceivers hands out this very list, so callers see later
     * removals.
     */
    private List<FeedbackInfo> receivers = new ArrayList<>();
    private long currentGroupId;

    public EditReceiverAdapter(Activity activity) {
        this.activity = activity;
    }

    public void updateReceivers(List<FeedbackInfo> receivers, boolean useDefaultFeedback, long currentGroupId) {
        // The list is copied, so later changes to the caller's list do not reach the grid until
        // the next update.
        this.receivers = new ArrayList<>(receivers);
        this.currentGroupId = currentGroupId;
        notifyDataSetChanged();
    }

    public List<FeedbackInfo> getReceivers() {
        return receivers;
    }

    @Override
    public int getCount() {
        // The trailing add cell is always present. With 3 receivers the count is 4, and position 3
        // is the add cell; with none, the grid holds only the add cell.
        return receivers.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < receivers.size() ? receivers.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // There are two view types, so the list recycles receiver rows and the add cell
        // separately. getView still checks the class before reusing a view.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < receivers.size() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == receivers.size()) {
            View add = convertView instanceof AssignmentReceiverAddItemView
                    ? convertView : new AssignmentReceiverAddItemView(parent.getContext());
            // The click listener is set on every bind, so a recycled add cell always opens the
            // picker.
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick();
                }
            });
            return add;
        }
        AssignmentReceiverItemView item = convertView instanceof AssignmentReceiverItemView
                ? (AssignmentReceiverItemView) convertView : new AssignmentReceiverItemView(parent.getContext());
        // Each row is told that it is removable, and it gets the group id so it can relate the
        // receiver to the current group.
        item.setData(receivers.get(position), true, new AssignmentReceiverItemView.OnDeleteListener() {
            @Override
            public void onDeleteClick(long uid) {
                remove(uid);
            }
        }, currentGroupId);
        return item;
    }

    private void remove(long uid) {
        // The loop walks a copy and stops at the first entry with that uid. If a user and a group
        // share a uid, only the earlier of the two is removed.
        for (FeedbackInfo info : new ArrayList<>(receivers)) {
            if (info.getUid() == uid) {
                receivers.remove(info);
                break;
            }
        }
        notifyDataSetChanged();
    }

    private void pick() {
        List<String> users = new ArrayList<>();
        List<String> groups = new ArrayList<>();
        // Group receivers go to groups; every other entry, including a plain FeedbackInfo, goes to
        // users. Ids are passed as decimal strings.
        for (FeedbackInfo info : receivers) {
            (info instanceof EditGroupReceiver ? groups : users).add(String.valueOf(info.getUid()));
        }
        AssignmentViewUtils.pickOrgGroups(activity, REQUEST_PICK_RECEIVER, users, groups, 50);
    }
}
