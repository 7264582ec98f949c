package com.nd.sdp.im.assignment.ui.main.list.received;

import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.basicService.BasicServiceManager;
import com.nd.sdp.im.assignment.core.AssignmentManager;
import com.nd.sdp.im.assignment.core.constant.AssignmentListType;
import com.nd.sdp.im.assignment.core.model.AssignmentInfo2;
import com.nd.sdp.im.assignment.core.model.ReceivedAssignment;
import com.nd.sdp.im.assignment.core.model.entity.Assignment;
import com.nd.sdp.im.assignment.core.service.AssignmentCountService;
import com.nd.sdp.im.assignment.core.service.listener.AssignmentChangeListener;
import com.nd.sdp.im.assignment.ui.assignment.recv.MyReceivedAssignmentDetailActivity;
import com.nd.sdp.im.assignment.ui.main.list.base.AbsAssignmentListFragment;
import com.nd.sdp.im.assignment.ui.main.list.base.AssignmentListAdapter;
import com.nd.sdp.im.assignment.ui.util.ErrorMessages;
import com.nd.sdp.im.assignment.ui.util.ToastHelper;

import java.util.List;

public class MyReceivedListFragment
		extends AbsAssignmentListFragment<ReceivedAssignment>
		implements MyReceivedListContract.View {

	private MyReceivedListContract presenter3 = null;
	/**
	 * Each callback checks presenter3 because events can arrive before setupList creates it or
	 * after onDestroy clears it.
	 */
	private AssignmentChangeListener<ReceivedAssignment> listener = new AssignmentChangeListener<ReceivedAssignment>() {
		@Override
		public void onCreated(ReceivedAssignment assignment) {
			if (presenter3 != null) {
				presenter3.refresh();
			}
		}

		@Override
		public void onModified(ReceivedAssignment assignment) {
			if (presenter3 != null) {
				presenter3.refresh();
			}
		}

		@Override
		public void onReplaced(ReceivedAssignment assignment) {
			if (presenter3 != null) {
				dataAdapter.replaceItem(assignment);
				assignmentAdapter.notifyDataSetChanged();
			}
		}
	};

	public MyReceivedListFragment() {
	}

	@Override
	protected AssignmentListAdapter<ReceivedAssignment> createAdapter() {
		return new ReceivedListAdapter(getActivity(), this);
	}

	@Override
	protected void setupList() {
		super.setupList();
		presenter3 = new MyReceivedListPresenter(this);
		presenter3.start();
		// The listener is registered only once presenter3 exists, and onDestroy removes it again.
		getDataManager().addChangeListener(listener);
	}

	private AssignmentCountService getDataManager() {
		return AssignmentManager.getInstance().getSdk().getCountService();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Both fields are nulled so a second onDestroy neither unregisters nor stops twice.
		if (listener != null) {
			getDataManager().removeChangeListener(listener);
			listener = null;
		}
		if (presenter3 != null) {
			presenter3.destroy();
			presenter3 = null;
		}
	}

	/**
	 * Callable only between setupList and onDestroy, since presenter3 is null outside that window.
	 */
	@Override
	public void refreshData() {
		presenter3.refresh();
	}

	@Override
	protected void requestPage(int page) {
		// Pages are always requested 20 items at a time.
		presenter3.loadPage(page, 20);
	}

	@Override
	public void showFirstPage(List<ReceivedAssignment> list) {
		showItems(list);
		presenter.notifyLoaded(AssignmentListType.Received);

		// After the first page is shown, a refresh is requested at once.
		refreshData();
	}

	@Override
	public void appendPage(List<ReceivedAssignment> list) {
		showItems(list);
		presenter.notifyAppended(AssignmentListType.Received);
	}

	@Override
	public void onItemsUpdated(List<ReceivedAssignment> list) {
		// A null or empty update is ignored and leaves the shown items untouched.
		if (list != null && !list.isEmpty()) {
			dataAdapter.updateItems(list);
		}
	}

	@Override
	public void onLoadError(Throwable e) {
		String err = ErrorMessages.getErrorMessage(getActivity(), e,
				R.string.im_assignment_operation_error);
		ToastHelper.show(getActivity(), err);
	}

	@Override
	public void onItemClick(AssignmentInfo2 item) {
		if (item == null) {
			return;
		}
		MyReceivedAssignmentDetailActivity.start(getActivity(),
				item.getId(), item.getSeqId());
	}

	@Override
	protected void showEmpty() {
		super.showEmpty();
		emptyTitleView.setText(R.string.im_assignment_recvlist_empty);
	}

	@Override
	public void onMembersChanged(Assignment data, List<Long> members2,
								 List<Long> members1) {
		// The list is refreshed only when the current user's uid is in members2.
		if (presenter3 != null && members2 != null && !members2.isEmpty()
				&& members2.contains(BasicServiceManager.getInstance().getCurrentUser().getUid())) {
			presenter3.refresh();
		}
	}

	@Override
	public void onAssignmentCreated(Assignment data) {
		refreshIfExists(data);
	}

	@Override
	public void onAssignmentModified(Assignment data) {
		refreshIfExists(data);
	}

	@Override
	public void onAssignmentReplaced(Assignment data, Assignment newItem) {
		refreshIfExists(newItem);
	}

	/**
	 * Refreshes only if the count service already holds this assignment; data must be non-null,
	 * and the stored item must be a ReceivedAssignment or the cast throws.
	 */
	protected void refreshIfExists(Assignment data) {
		ReceivedAssignment item = (ReceivedAssignment) getDataManager().getAssignmentById(
				data.getId());
		if (item != null && presenter3 != null) {
			presenter3.refresh();
		}
	}
}
