/*
 * The stock SeekBar lays out, measures and draws a horizontal bar with width and height swapped.
 * Touches are handled here: the finger's height becomes a progress, and the listener's start and
 * stop callbacks are called from here as well.
 */
package cc.melvodor.androidapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar drawn and dragged vertically: the bottom is 0, the top is the maximum. The layout
 * gives it its vertical size as height; it is measured and drawn as a horizontal bar turned by
 * -90 degrees.
 */
public class VerticalSeekBar extends SeekBar {

	/**
	 * Kept because onTouchEvent never passes events to SeekBar, so this class must call the start
	 * and stop callbacks itself.
	 */
	private OnSeekBarChangeListener changeListener;

	public VerticalSeekBar(Context context) {
		super(context);
	}

	public VerticalSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Swapped so the track runs along the view's height.
		super.onSizeChanged(h, w, oldh, oldw);
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		// Example: a 48 by 300 slot is measured as a 300 by 48 bar and reported as 48 by 300.
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		canvas.rotate(-90);
		// A point at x along the bar ends up at height getHeight() - x, so progress 0 sits at the
		// bottom edge.
		canvas.translate(-getHeight(), 0);
		super.onDraw(canvas);
	}

	@Override
	public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
		changeListener = listener;
		super.setOnSeekBarChangeListener(listener);
	}

	@Override
	public synchronized void setProgress(int progress) {
		super.setProgress(progress);
		// The thumb is placed from the turned size: lay it out again for the new progress.
		if (getWidth() > 0) {
			onSizeChanged(getWidth(), getHeight(), 0, 0);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Stops a scrolling parent from taking over the vertical drag until the finger lifts
			// or the gesture is cancelled.
			disallowParentIntercept(true);
			if (changeListener != null) {
				changeListener.onStartTrackingTouch(this);
			}
			trackTouch(event);
			break;
		case MotionEvent.ACTION_MOVE:
			trackTouch(event);
			break;
		case MotionEvent.ACTION_UP:
			trackTouch(event);
			disallowParentIntercept(false);
			if (changeListener != null) {
				changeListener.onStopTrackingTouch(this);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			disallowParentIntercept(false);
			if (changeListener != null) {
				changeListener.onStopTrackingTouch(this);
			}
			break;
		default:
			break;
		}
		return true;
	}

	private void disallowParentIntercept(boolean disallow) {
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(disallow);
		}
	}

	/**
	 * Maps the touch height to a progress: the bottom edge is 0, the top edge the maximum.
	 * setProgress hands the change to the OnSeekBarChangeListener.
	 */
	private void trackTouch(MotionEvent event) {
		int height = getHeight();
		if (height <= 0) {
			return;
		}
		int max = getMax();
		// Example: max 100, height 300 and a touch at y 75 give 100 - 25 = 75; a touch above or
		// below the bar is clamped to max or 0.
		int progress = max - Math.round(max * event.getY() / height);
		setProgress(Math.max(0, Math.min(max, progress)));
	}
}
