/*
 * Text editor with a live word counter and a grid of file tiles, inflated from an overridable
 * layout. The constructor inflates the layout, binds the count view, edit text and grid, then
 * installs the word counter through EditTextHelper with the current maxNum. setContent and
 * setContentWithAttachments fill the text and, for the second, the grid. The getters expose the
 * grid's file paths and tile count. releasePlatter tears the grid down, and onOverflow shows a
 * toast when the limit is exceeded.
 */
package com.nd.sdp.im.assignment.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.sdp.im.common.emotion.library.view.EmotionAppcompatEditText;
import com.nd.app.factory.xftapp.R;
import com.nd.module_im.common.utils.ToastUtils;
import com.nd.sdp.im.assignment.basicService.http.bean.Attachment;
import com.nd.sdp.im.assignment.ui.util.EditTextHelper;
import com.nd.sdp.im.assignment.ui.util.PlatterUtils;
import com.nd.sdp.im.assignment.ui.widget.filePlatter.platter.FileGridSetting;
import com.nd.sdp.im.assignment.ui.widget.filePlatter.platter.FileTile;
import com.nd.sdp.im.editwidget.tilePlatter.platter.grid.GridPlatter;
import com.nd.sdp.im.editwidget.tilePlatter.tile.impl.BaseTile;

import java.util.ArrayList;
import java.util.List;

/**
 * 共通编辑控件
 */
public class EditPlatterCommonView extends LinearLayout implements EditTextHelper.OverflowCallback {

	private GridPlatter platter = null;
	private EmotionAppcompatEditText editText;
	private TextView countView;
	/**
	 * The character limit defaults to 1000. It is read once by initTextLimit during construction,
	 * and later only by setContent and setContentWithAttachments to compute the remaining count.
	 */
	private int maxNum = 1000;

	public EditPlatterCommonView(Context context) {
		this(context, null);
	}

	public EditPlatterCommonView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EditPlatterCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
		// The limit must be installed after initViews, because it needs editText and countView to
		// exist.
		initTextLimit();
	}

	protected void initViews() {
		LayoutInflater.from(getContext()).inflate(getLayoutID(), this, true);
		setBackgroundResource(R.color.im_assignment_activity_bg);
		setOrientation(VERTICAL);

		countView = (TextView) findViewById(R.id.tv_txt_count);
		// The counter starts by showing the full limit, for example 1000 left for an empty field.
		countView.setText(getContext().getString(R.string.im_assignment_word_count, maxNum));
		editText = (EmotionAppcompatEditText) findViewById(R.id.et_invitation_msg);
		initPlatter();
	}

	protected int getLayoutID() {
		return R.layout.im_assignment_common_view;
	}

	public void setMaxNum(int maxNum) {
		this.maxNum = maxNum;
	}

	public void setEditable(boolean editable) {
		editText.setEnabled(editable);
		platter.setEditable(editable);
		// Disabling hides the counter, while enabling again leaves its visibility as it is.
		if (!editable) {
			countView.setVisibility(GONE);
		}
	}

	public ArrayList<String> getPlatterImagePaths() {
		List<BaseTile> fileTiles = platter.getExistedTiles(FileTile.class);
		// Returns null, not an empty list, when the grid holds no file tiles, so callers must
		// check for null.
		ArrayList<String> paths = null;
		if (fileTiles != null && !fileTiles.isEmpty()) {
			paths = new ArrayList<>();
			for (BaseTile tile : fileTiles) {
				paths.add(((FileTile) tile).getFileLocalPath());
			}
		}
		return paths;
	}

	public GridPlatter getPlatter() {
		return platter;
	}

	public int getTileCount() {
		List<BaseTile> tiles = platter.getAllTiles();
		// Returns 0 when the grid reports null or no tiles, otherwise the count of all tiles of
		// any type.
		if (tiles != null && !tiles.isEmpty()) {
			return tiles.size();
		}
		return 0;
	}

	private void initPlatter() {
		platter = (GridPlatter) findViewById(R.id.grid_platter);
		platter.init(new FileGridSetting());
	}

	private void initTextLimit() {
		EditTextHelper.addWordCounter(getContext(), editText, countView, maxNum, this);
	}

	public void setContent(String msg, boolean editable) {
		// The remaining count is maxNum minus the message length; for example, 1000 minus a
		// 12-character message shows 988. msg must not be null.
		String txt = getContext().getString(R.string.im_assignment_word_count, maxNum - msg.length());
		EditTextHelper.bindEmotionText(editText, countView, msg, txt, editable);
	}

	public void setContentWithAttachments(String msg, List<Attachment> attachments, boolean editable) {
		String txt = getContext().getString(R.string.im_assignment_word_count, maxNum - msg.length());
		EditTextHelper.bindEmotionText(editText, countView, msg, txt, editable);

		// Text is bound first, and then the attachments are placed into the grid with the same
		// editable flag.
		PlatterUtils.setAttachments(getContext(), platter, attachments, editable);
	}

	public EmotionAppcompatEditText getEditText() {
		return editText;
	}

	@Override
	public void onOverflow() {
		// EditTextHelper calls this when input exceeds the limit given to addWordCounter.
		ToastUtils.display(getContext(), R.string.im_assignment_more_than_1000_words);
	}

	public void releasePlatter() {
		getPlatter().onDestroy();
	}
}
