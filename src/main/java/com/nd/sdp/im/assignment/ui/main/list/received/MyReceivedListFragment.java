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
import com.nd.sdp.im.assignment.ui.main.list.base.AssignmentListPresenter;
import com.nd.sdp.im.assignment.ui.util.ErrorMessages;
import com.nd.sdp.im.assignment.ui.util.ToastHelper;

import java.util.List;

public class MyReceivedListFragment
		extends AbsAssignmentListFragment<ReceivedAssignment>
		implements MyReceivedListContract.View {

	private MyReceivedListContract presenter = null;
	/**
	 * Each callback checks presenter because events can arrive before setupList creates it or
	 * after onDestroy clears it.
	 */
	private AssignmentChangeListener<ReceivedAssignment> listener = new AssignmentChangeListener<ReceivedAssignment>() {
		@Override
		public void onCreated(ReceivedAssignment assignment) {
			if (presenter != null) {
				presenter.refresh();
			}
		}

		@Override
		public void onModified(ReceivedAssignment assignment) {
			if (presenter != null) {
				presenter.refresh();
			}
		}

		@Override
		public void onReplaced(ReceivedAssignment assignment) {
			// A replacement updates the one matching row and redraws, rather than reloading the
			// whole list as create and modify do.
			if (presenter != null) {
				dataAdapter.updateItem(assignment);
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
		// The presenter must exist before start() and before the listener is registered, because
		// listener callbacks and requestPage dereference it.
		presenter = new MyReceivedListPresenter(this);
		presenter.start();
		// The listener is registered only once presenter exists, and onDestroy removes it again.
		getDataManager().addChangeListener(listener);
	}

	private AssignmentCountService getDataManager() {
		return AssignmentManager.getInstance().getSdk().getCountService();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// The listener is unregistered before the presenter is destroyed, so a late count-service
		// event finds presenter null and does nothing. The field is nulled so a second onDestroy
		// skips removal.
		if (listener != null) {
			getDataManager().removeChangeListener(listener);
			listener = null;
		}
		if (presenter != null) {
			presenter.destroy();
			presenter = null;
		}
	}

	/**
	 * Callable only between setupList and onDestroy, since presenter is null outside that window.
	 */
	@Override
	public void refreshData() {
		presenter.refresh();
	}

	@Override
	protected void requestPage(int page) {
		// Page numbers come from the base class, and the page size is the shared constant from
		// AssignmentListPresenter.
		presenter.loadPage(page, AssignmentListPresenter.PAGE_SIZE);
	}

	@Override
	public void showFirstPage(List<ReceivedAssignment> list) {
		showItems(list);
		changeListener.notifyLoaded(AssignmentListType.Received);

		// After the first page is shown and the loaded event is sent, a refresh is requested at
		// once through the presenter.
		refreshData();
	}

	@Override
	public void appendPage(List<ReceivedAssignment> list) {
		showItems(list);
		changeListener.notifyAppended(AssignmentListType.Received);
	}

	@Override
	public void onItemsUpdated(List<ReceivedAssignment> list) {
		// A null or empty update leaves the adapter untouched instead of clearing rows.
		if (list != null && !list.isEmpty()) {
			dataAdapter.updateItems(list);
		}
	}

	@Override
	public void onLoadError(Throwable e) {
		// When the error yields no specific text, the generic operation-error string is shown.
		String err = ErrorMessages.getErrorMessage(getActivity(), e,
				R.string.im_assignment_operation_error);
		ToastHelper.show(getActivity(), err);
	}

	@Override
	public void onItemClick(AssignmentInfo2 item) {
		// A null item is ignored, so nothing is started.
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
	public void onMembersChanged(Assignment data, List<Long> added,
								 List<Long> removed) {
		// The list is refreshed only when the current user's uid is in added.
		if (presenter != null && added != null && !added.isEmpty()
				&& added.contains(BasicServiceManager.getInstance().getCurrentUser().getUid())) {
			presenter.refresh();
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
	 * A refresh happens only when the count service already holds an assignment with this id. The
	 * result is cast to ReceivedAssignment, so the service must return that type for ids shown in
	 * this list.
	 */
	protected void refreshIfExists(Assignment data) {
		ReceivedAssignment item = (ReceivedAssignment) getDataManager().getAssignmentById(
				data.getId());
		if (item != null && presenter != null) {
			presenter.refresh();
		}
	}
}
