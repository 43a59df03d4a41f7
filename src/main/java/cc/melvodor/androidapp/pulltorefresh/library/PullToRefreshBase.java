/*
 * Touch-driven pull-to-refresh container. onInterceptTouchEvent watches drags over the child, and
 * once a drag passes the touch slop at an edge it takes over the gesture. onTouchEvent then
 * updates the header or footer label as the drag grows, and on a release past pullThreshold it
 * calls startRefresh, which notifies the listener. Both touch methods share the state in
 * refreshing, pulling and initialY. While refreshing is true, every touch goes to the child until
 * onRefreshComplete clears it. Subclasses supply the child through createRefreshableView, which
 * runs inside the constructor.
 */
package cc.melvodor.androidapp.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout holding a refreshable view between a header and a footer label. A drag down
 * while the view shows its top asks the listener for the newest items; a drag up while it shows
 * its bottom asks for older ones, offered only while over-scroll is enabled (the callers enable it
 * after a full page). The labels show while pulling and refreshing, until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		/** No pulling; the view is used as it is. */
		DISABLED,
		/** Pull down for the newest items, pull up for older ones. */
		BOTH
	}

	/**
	 * The direction codes are chosen so that direction * dy is positive for a drag that goes the
	 * same way as the pull: +1 times a positive dy for down, -1 times a negative dy for up.
	 */
	private static final int PULL_NONE = 0;
	private static final int PULL_DOWN = 1;
	private static final int PULL_UP = -1;

	private final T refreshableView;
	private final TextView headerView;
	private final TextView footerView;
	/**
	 * Pixels a finger must move before a drag counts as a pull; taken from the platform's scaled
	 * touch slop.
	 */
	private final int touchSlop;
	/**
	 * Pull length in pixels that a release must reach to trigger a refresh: 48 dp, e.g. 144 px at
	 * density 3.
	 */
	private final int pullThreshold;

	/**
	 * BOTH by default, so pulling works without any setMode call.
	 */
	private Mode mode = Mode.BOTH;
	private PullRefreshListener<T> listener;
	/**
	 * False by default, so pull-up is off until a caller turns it on.
	 */
	private boolean overScrollEnabled;
	/**
	 * True from startRefresh until onRefreshComplete; while it is set, pullEnabled is false and
	 * touches go to the child.
	 */
	private boolean refreshing;
	/**
	 * Which pull is in progress; stays PULL_NONE until checkPullStart picks a direction.
	 */
	private int pulling = PULL_NONE;
	/**
	 * Y of the gesture's ACTION_DOWN, the origin of every dy.
	 */
	private float initialY;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// 48 dp converted to pixels and truncated to an int.
		pullThreshold = (int) (48 * context.getResources().getDisplayMetrics().density);
		headerView = createLabel(context);
		footerView = createLabel(context);
		// Called from inside the constructor, so a subclass's own fields are not yet assigned when
		// it runs; the shown subclasses use only the arguments.
		refreshableView = createRefreshableView(context, attrs);
		// The inner view read the same attributes, id included; two views under one id would mix
		// their saved states.
		refreshableView.setId(View.NO_ID);
		// Added as header, child, footer in that order; the child gets height 0 and weight 1, so
		// it fills whatever space the visible labels leave.
		addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Called once per instance, from the constructor, which calls setId on the result, so it must
	 * return a new view that is not null.
	 */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	private static TextView createLabel(Context context) {
		TextView label = new TextView(context);
		// 12 dp of vertical padding, in pixels.
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		label.setPadding(0, padding, 0, padding);
		label.setGravity(Gravity.CENTER);
		label.setTextColor(0xFF666666);
		// Labels start hidden and are shown only through showLabel.
		label.setVisibility(View.GONE);
		return label;
	}

	public final T getRefreshableView() {
		return refreshableView;
	}

	/**
	 * Read by pullEnabled on every touch event, so a change applies from the next event on.
	 */
	public final void setMode(Mode mode) {
		this.mode = mode;
	}

	public final void setOnRefreshListener(PullRefreshListener<T> listener) {
		this.listener = listener;
	}

	/**
	 * Read only when a pull starts, in checkPullStart, and only for up pulls.
	 */
	public final void setPullToRefreshOverScrollEnabled(boolean enabled) {
		overScrollEnabled = enabled;
	}

	/**
	 * Shows the header as refreshing and asks the listener for the newest items; does nothing while
	 * a refresh is running.
	 */
	public final void setRefreshing() {
		if (!refreshing) {
			startRefresh(PULL_DOWN);
		}
	}

	/**
	 * Also used inside this class to end a pull that was released too short or cancelled, so
	 * calling it with no refresh running only hides the labels.
	 */
	public final void onRefreshComplete() {
		refreshing = false;
		pulling = PULL_NONE;
		headerView.setVisibility(View.GONE);
		footerView.setVisibility(View.GONE);
	}

	private void startRefresh(int direction) {
		// Set before the listener runs, so a listener that finishes at once and calls
		// onRefreshComplete leaves the state cleared instead of having it overwritten.
		refreshing = true;
		pulling = PULL_NONE;
		if (direction == PULL_DOWN) {
			showLabel(headerView, "正在刷新");
			footerView.setVisibility(View.GONE);
			// With no listener, the label still shows and refreshing stays true until
			// onRefreshComplete is called.
			if (listener != null) {
				listener.onPullDownToRefresh(this);
			}
		} else {
			showLabel(footerView, "正在加载");
			headerView.setVisibility(View.GONE);
			if (listener != null) {
				listener.onPullUpToRefresh(this);
			}
		}
	}

	private static void showLabel(TextView label, String text) {
		label.setText(text);
		label.setVisibility(View.VISIBLE);
	}

	private boolean pullEnabled() {
		// The isEnabled check lets a disabled layout pass every touch to the child.
		return mode != Mode.DISABLED && !refreshing && isEnabled();
	}

	/** Starts a pull once the drag passes the touch slop in a direction the view allows. */
	private void checkPullStart(float dy) {
		// A down pull needs only the top edge; an up pull also needs overScrollEnabled. E.g. with
		// touchSlop 24, dy 30 at the top starts PULL_DOWN, dy -30 at the bottom starts PULL_UP
		// only if over-scroll is enabled, and dy 10 starts nothing.
		if (dy > touchSlop && isReadyForPullDown()) {
			pulling = PULL_DOWN;
		} else if (dy < -touchSlop && overScrollEnabled && isReadyForPullUp()) {
			pulling = PULL_UP;
		}
	}

	private boolean isReadyForPullDown() {
		// For list and grid views, the adapter position and the child edges are checked directly.
		if (refreshableView instanceof AbsListView) {
			AbsListView list = (AbsListView) refreshableView;
			View first = list.getChildAt(0);
			// An empty list counts as being at the top; first is null only then, and the || skips
			// reading it. Otherwise the first adapter item must be visible with its top not above
			// the top padding.
			return list.getChildCount() == 0
					|| (list.getFirstVisiblePosition() == 0 && first.getTop() >= list.getPaddingTop());
		}
		// Any other view is at the top when it cannot scroll further up.
		return !refreshableView.canScrollVertically(-1);
	}

	private boolean isReadyForPullUp() {
		if (refreshableView instanceof AbsListView) {
			AbsListView list = (AbsListView) refreshableView;
			int count = list.getChildCount();
			// An empty list counts as being at the bottom.
			if (count == 0) {
				return true;
			}
			View last = list.getChildAt(count - 1);
			// The last adapter item must be visible with its bottom inside the bottom padding.
			return list.getLastVisiblePosition() >= list.getCount() - 1
					&& last.getBottom() <= list.getHeight() - list.getPaddingBottom();
		}
		// Any other view is at the bottom when it cannot scroll further down.
		return !refreshableView.canScrollVertically(1);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// While the layout is disabled or refreshing, the child gets every touch unchanged.
		if (!pullEnabled()) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// A new gesture resets the origin and clears any earlier pull.
			initialY = event.getY();
			pulling = PULL_NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			// The direction is chosen once per gesture; later moves never switch it.
			if (pulling == PULL_NONE) {
				checkPullStart(event.getY() - initialY);
			}
			break;
		default:
			// Any other action, such as up or cancel, clears the pull.
			pulling = PULL_NONE;
			break;
		}
		// Returning true takes the rest of the gesture from the child, so onTouchEvent receives
		// the following moves and the release.
		return pulling != PULL_NONE;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!pullEnabled()) {
			return false;
		}
		// Distance from the gesture's origin; positive when the finger has moved down.
		float dy = event.getY() - initialY;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Reached when the inner view took no part of the touch, e.g. an empty list.
			initialY = event.getY();
			pulling = PULL_NONE;
			// Claiming the down event makes the following moves come here.
			return true;
		case MotionEvent.ACTION_MOVE:
			if (pulling == PULL_NONE) {
				// A pull can also start here, when this layout got the gesture from its down
				// event.
				checkPullStart(dy);
			}
			if (pulling == PULL_DOWN) {
				// The label switches to the release text once the drag reaches pullThreshold.
				showLabel(headerView, dy >= pullThreshold ? "松开刷新" : "下拉刷新");
			} else if (pulling == PULL_UP) {
				// dy is negative for an up pull, so -dy is its length.
				showLabel(footerView, -dy >= pullThreshold ? "松开加载" : "上拉加载更多");
			}
			return true;
		case MotionEvent.ACTION_UP:
			int direction = pulling;
			// direction * dy is the pull length in the pull's own direction. A down pull with dy
			// 150 and an up pull with dy -150 both give 150; with a 144 px threshold both refresh,
			// while a length of 100 only hides the label.
			if (direction != PULL_NONE && direction * dy >= pullThreshold) {
				startRefresh(direction);
			} else {
				// A short pull, or no pull at all, clears the state and hides the labels.
				onRefreshComplete();
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			onRefreshComplete();
			return true;
		default:
			// Other actions are consumed with no change.
			return true;
		}
	}
}
