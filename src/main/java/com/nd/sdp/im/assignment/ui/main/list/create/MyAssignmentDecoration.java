/*
 * Reserves space below assignment rows and draws a line in it. getItemOffsets adds room under
 * every row but the last, and onDrawOver paints into that room after the rows are drawn. Where an
 * unfinished row is followed by a finished one, the separator drawable is used at full width;
 * elsewhere the divider is used, inset 20 pixels on each side. isGroupBoundary reads items through
 * the RecyclerView's adapter, so that adapter must be a FeedbackRecyclerAdapter wrapping an
 * AssignmentListAdapter. currentDivider is overwritten for each row, by both the offset pass and
 * the draw pass.
 */
package com.nd.sdp.im.assignment.ui.main.list.create;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Keep;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nd.app.factory.xftapp.R;
import com.nd.sdp.android.common.res.utils.CommonSkinUtils;
import com.nd.sdp.im.assignment.core.model.AssignmentInfo2;
import com.nd.sdp.im.assignment.ui.common.FeedbackRecyclerAdapter;
import com.nd.sdp.im.assignment.ui.main.list.base.AssignmentListAdapter;

public class MyAssignmentDecoration extends RecyclerView.ItemDecoration {

    /** 列表方向 */
    private int orientation = LinearLayoutManager.VERTICAL;

    protected Drawable divider;
    protected Drawable separator;
    /**
     * Holds whichever drawable getItemOffsets or drawVertical chose last; drawHorizontal uses it
     * as it finds it.
     */
    protected Drawable currentDivider;

    @Keep
    public MyAssignmentDecoration(Context context) {
        divider = CommonSkinUtils.getDrawable(context, R.drawable.im_assignment_decoration_line);
        separator = CommonSkinUtils.getDrawable(context, R.drawable.im_assignment_decoration_seperator);
        currentDivider = divider;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent, state);
        } else {
            drawHorizontal(c, parent, state);
        }
    }

    /** 画水平方向（横向）分隔线 */
    public void drawVertical(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Lines span the list's width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++){
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // As in getItemOffsets, the last item has no room for a line below it.
            if (parent.getChildAdapterPosition(child) >= state.getItemCount() - 1) {
                continue;
            }

            boolean isGroupBoundary = isGroupBoundary(parent, child, parent.getChildAdapterPosition(child));
            // The line starts just below the child's bottom margin, inside the gap that
            // getItemOffsets reserved.
            int top = child.getBottom() + params.bottomMargin;

            if (isGroupBoundary) {
                // The boundary line keeps the full width. For example, with a width of 1080 and no
                // padding it spans 0 to 1080, while a normal divider spans 20 to 1060.
                int bottom = top + separator.getIntrinsicHeight();
                currentDivider = separator;
                currentDivider.setBounds(left, top, right, bottom);
            } else {
                int bottom = top + divider.getIntrinsicHeight();
                currentDivider = divider;
                currentDivider.setBounds(left + 20, top, right - 20, bottom);
            }

            currentDivider.draw(c);
        }
    }

    /** 画垂直方向（竖向）分隔线 */
    public void drawHorizontal(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++){
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + currentDivider.getIntrinsicHeight();
            currentDivider.setBounds(left, top, right, bottom);
            currentDivider.draw(c);
        }

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // 最后一项不留分隔线的位置
            int itemCount = state.getItemCount() - 1;
            int itemPosition = parent.getChildAdapterPosition(view);

            // For example, with 5 items itemCount is 4, so positions 0 to 3 get bottom space equal
            // to the chosen drawable's height, and position 4 gets none.
            if (itemPosition < itemCount) {
                boolean isGroupBoundary = isGroupBoundary(parent, view, itemPosition);
                // Uses the same boundary test as drawVertical, so the reserved height matches the
                // drawable that is painted there.
                currentDivider = isGroupBoundary ? separator : divider;
                outRect.set(0, 0, 0, currentDivider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, 0, 0);
            }

        } else {
            int itemCount = state.getItemCount() - 1;
            int itemPosition = parent.getChildAdapterPosition(view);
            if (itemPosition < itemCount) {
                outRect.set(0, 0, currentDivider.getIntrinsicWidth(), 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    /** 判断是否需要画成组分隔线 */
    private boolean isGroupBoundary(RecyclerView parent, View view, int position) {
        // These casts rely on the adapter setup that AbsAssignmentListFragment performs.
        FeedbackRecyclerAdapter feedbackAdapter = (FeedbackRecyclerAdapter)parent.getAdapter();
        AssignmentListAdapter adapter = (AssignmentListAdapter)feedbackAdapter.getDataAdapter();

        AssignmentInfo2 current = adapter.getItem(position);
        AssignmentInfo2 next = adapter.getItem(position + 1);
        if (current == null || next == null) {
            return false;
        }

        // A boundary is where unfinished rows give way to finished ones. With rows open, open,
        // done, only position 1 is a boundary.
        return !current.isFinished() && next.isFinished();
    }

}
