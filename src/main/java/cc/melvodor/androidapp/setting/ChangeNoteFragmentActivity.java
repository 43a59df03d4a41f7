/*
 * Shows a screen with a titled header, a visible back arrow and a create-note button. onCreate
 * builds the views and then makes this activity the click listener for both controls. Back closes
 * the screen and the create button opens the new-note screen; other screens open this one through
 * the static start method.
 */
package cc.melvodor.androidapp.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.base.BaseMelvoDorFragmentActivity;
import cc.melvodor.androidapp.note.CreateNewNoteFragmentActivity;
import cc.melvodor.androidapp.util.ResourceHelper;

public class ChangeNoteFragmentActivity extends BaseMelvoDorFragmentActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView titleView;

    private Button createNoteButton;

    /**
     * Must run before setListeners, which dereferences the back and create-note fields assigned
     * here.
     */
    private void initViews() {
        setContentView(R.layout.activity_change_note);
        titleView = (TextView) findViewById(R.id.title_text);
        titleView.setText(ResourceHelper.getString(R.string.setting_change));
        backButton = (ImageView) findViewById(R.id.back_button);
        backButton.setVisibility(View.VISIBLE);
        createNoteButton = (Button) findViewById(R.id.header_create_note);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ChangeNoteFragmentActivity.class);

        context.startActivity(intent);
    }

    private void setListeners() {
        backButton.setOnClickListener(this);
        createNoteButton.setOnClickListener(this);
    }

    /**
     * Uses the inherited activity field as the Context for starting the new-note screen, so this
     * screen stays on the back stack under it.
     */
    private void openCreateNote() {
        CreateNewNoteFragmentActivity.start(activity);
    }

    @Override
    public void onClick(View v) {
        // Only the two views registered in setListeners reach this switch, and any other id falls
        // through with no effect.
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.header_create_note:
                openCreateNote();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setListeners();
    }
}
