/*
 * Only the height measurement differs from GridView; widths and all other behaviour are the
 * library's.
 */
package cc.melvodor.androidapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that takes the height of all its rows, so that it can sit inside a list row or a
 * scrolling view.
 */
public class NoteGridView extends GridView {

	public NoteGridView(Context context) {
		super(context);
	}

	public NoteGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The size is the largest that fits in a MeasureSpec, whose top two bits hold the mode;
		// AT_MOST lets GridView add up all its rows.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
