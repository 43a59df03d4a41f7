/*
 * Mutable holder for one grid cell. Status and both resource ids default to 0, and 0 is never a
 * valid Android resource id, so the ids must be set before the cell is bound.
 */
package cc.melvodor.androidapp.publish.model;

/**
 * One cell of the publish grid: its status (1 hides the cell's mask), icon and title resource ids.
 */
public class PublishImageItem {

	private int mStatus;
	private int mDrawaleId;
	private int mTitle;

	public int getmStatus() {
		return mStatus;
	}

	public void setmStatus(int mStatus) {
		this.mStatus = mStatus;
	}

	public int getmDrawaleId() {
		return mDrawaleId;
	}

	public void setmDrawaleId(int mDrawaleId) {
		this.mDrawaleId = mDrawaleId;
	}

	public int getmTitle() {
		return mTitle;
	}

	public void setmTitle(int mTitle) {
		this.mTitle = mTitle;
	}
}
