/*
 * Owns the widgets of one family row. createView inflates the row and caches its child views once,
 * bind fills them from a FamilyModel each time the row is shown, and the join button opens the QR
 * code screen for that row's relation. Recycled rows reuse one holder for different models, so the
 * row's model travels on the button tag.
 */
package cc.melvodor.androidapp.family.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.family.model.FamilyModel;
import cc.melvodor.androidapp.qrcode.MelvoDorQrcodeActivity;
import cc.melvodor.androidapp.util.ResourceHelper;

class FamilyItemHolder implements View.OnClickListener {

    private TextView nameView;
    private TextView relationView;
    private TextView createdLabel;
    private Button joinButton;
    private ImageView createdIcon;
    final FamilyAdapter adapter;
    FamilyItemHolder(FamilyAdapter adapter) {
        this.adapter = adapter;
    }
    public View createView() {
        
        View view = ResourceHelper.getLayoutInflater().inflate(R.layout.item_family, null);
        
        nameView = (TextView) view.findViewById(R.id.family_user_name);
        relationView =  (TextView) view.findViewById(R.id.family_relationship);
        createdLabel = (TextView) view.findViewById(R.id.created_label);
        createdIcon = (ImageView) view.findViewById(R.id.created_icon);
        joinButton = (Button) view.findViewById(R.id.btn_join);
        
        // Registered once per inflated row; onClick relies on bind having set the button tag
        // first.
        joinButton.setOnClickListener(this);
        return view;
    }
    
    public void bind(FamilyModel model) {
        
        // A null model leaves every widget as the previous row left it.
        if (model != null) {
            relationView.setText(model.getmUserChenHu());
            // Joined members show their name in the orange title color; others show the not-added
            // string in the hint color and keep the join button visible.
            nameView.setText(model.ismIsJoin() ? model.getmUserName() :ResourceHelper.getString(R.string.user_center_not_add));
            nameView.setTextColor(model.ismIsJoin() ? ResourceHelper.getColor(R.color.base_orange_title) :ResourceHelper.getColor(R.color.personal_etv_hint));
            
            createdLabel.setVisibility(model.ismIsCreate() ? View.VISIBLE :View.GONE);
            createdIcon.setVisibility(model.ismIsCreate() ? View.VISIBLE :View.GONE);
            joinButton.setVisibility(model.ismIsJoin() ? View.GONE :View.VISIBLE );
            // Tagging the current model lets onClick find the right relation after the row is
            // recycled for another position.
            joinButton.setTag(model);
        }
    }
    @Override
    public void onClick(View v) {
        
        switch (v.getId()) {
            case R.id.btn_join:
                FamilyModel model = (FamilyModel) v.getTag();
                // Passes the relation string, such as "2" for the third model FamilyFragment
                // builds, together with the adapter's context.
                MelvoDorQrcodeActivity.start(adapter.context, model.getmRelation());
                break;
            default:
                break;
        }
    }
}
