/*
 * Draws a full background ring in one colour, then an arc in another colour from twelve o'clock
 * for the progress, and optionally the percentage text in the centre. Both setters store their
 * value and call invalidate so onDraw repaints.
 */
package com.nd.sdp.im.assignment.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.nd.app.factory.xftapp.R;

/**
 * A receiver's progress: a ring filled to the percentage, with "NN%" in the middle when shown.
 */
public class AssignmentRoundProgressBar extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;
    private boolean textDisplayable = true;

    public AssignmentRoundProgressBar(Context context) {
        this(context, null);
    }

    public AssignmentRoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AssignmentRoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        // Four dp converted to pixels, so the ring has the same thickness at every screen density.
        ringPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Ten sp converted to pixels through scaledDensity, so the text follows the user's font
        // scale.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(getResources().getColor(R.color.im_assignment_item_title_txt));
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setTextIsDisplayable(boolean displayable) {
        textDisplayable = displayable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = ringPaint.getStrokeWidth();
        // Inset by the whole stroke width: the stroke is centred on the arc's path and would
        // otherwise be clipped at the view's edge.
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        ringPaint.setColor(getResources().getColor(R.color.im_assignment_edit_task_remind_unenable));
        canvas.drawArc(bounds, 0, 360, false, ringPaint);
        ringPaint.setColor(getResources().getColor(R.color.im_assignment_task_info_circle_progress_color));
        // Starts at -90 degrees, the top, and sweeps clockwise. The float divisor keeps fractions,
        // so 33 gives 118.8 degrees, and 25 gives 90 degrees, ending at three o'clock.
        canvas.drawArc(bounds, -90, 360 * progress / 100f, false, ringPaint);
        if (textDisplayable) {
            // The baseline is moved down by half of ascent plus descent (ascent is negative), so
            // the middle of the text sits at the view's centre.
            canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2,
                    textPaint);
        }
    }
}
