/*
 * Supplies one row per FamilyModel to a list, reusing recycled row views through the
 * FamilyItemHolder kept in each view's tag; all widget work is left to that holder.
 */
package cc.melvodor.androidapp.family.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import cc.melvodor.androidapp.base.ListAdapter;
import cc.melvodor.androidapp.family.model.FamilyModel;

public class FamilyAdapter extends ListAdapter<FamilyModel> {

    public FamilyAdapter() {
        super();
    }
    
    
    
    public FamilyAdapter(Context context) {
		super(context);
	}



	@Override
    public View getView(int position, View view, ViewGroup parent) {
    
        FamilyItemHolder holder;
        // With no recycled view, a new holder inflates the row and is stored as its tag, so a
        // later recycled view returns the same holder.
        if (view == null) {
            holder = new FamilyItemHolder(this);
            view = holder.createView();
            view.setTag(holder);
        } else {
            holder = (FamilyItemHolder) view.getTag();
        }
        
        FamilyModel model = items.get(position);
        
        Log.v("devuser", position+"");
        holder.bind(model);
        
        
        return view;
    
    }
    
}
