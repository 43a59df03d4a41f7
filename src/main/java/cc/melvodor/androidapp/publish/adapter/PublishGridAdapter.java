/*
 * Backs the publish menu grid. It creates a PublishGridHolder for each new cell and stores it as
 * the view's tag, and on every call it rebinds that holder to the item at the position.
 */
package cc.melvodor.androidapp.publish.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cc.melvodor.androidapp.base.ListAdapter;
import cc.melvodor.androidapp.publish.model.PublishImageItem;

public class PublishGridAdapter extends ListAdapter<PublishImageItem> {
	/**
	 * Read by PublishGridHolder to get its layout inflater.
	 */
	Activity activity;

	public PublishGridAdapter(Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public View getView(int position, View v, ViewGroup group) {
		PublishGridHolder holder = null;
		if (v == null) {
			holder = new PublishGridHolder(this);
			v = holder.createView();
			v.setTag(holder);
		} else {
			holder = (PublishGridHolder) v.getTag();
		}
		holder.bind(items.get(position));
		return v;
	}
}
