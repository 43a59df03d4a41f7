/*
 * Lets the user scan a code to join an existing note or open the new-note screen. A scan result
 * arriving in onActivityResult shows the loading dialog and sends the code, with the stored sid,
 * to NoteApi. NoteJoinCallback later reads loadingDialog and scannedCode back from this activity,
 * which is why those two fields are package-visible. The source extra is read before the views are
 * built and only chooses the status image.
 */
package cc.melvodor.androidapp.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.base.BaseMelvoDorFragmentActivity;
import cc.melvodor.androidapp.network.NoteApi;
import cc.melvodor.androidapp.note.CreateNewNoteFragmentActivity;
import cc.melvodor.androidapp.qrcode.MelvoDorCaptureActivity;
import cc.melvodor.androidapp.util.CommonUtils;
import cc.melvodor.androidapp.util.UserPrefs;
import cc.melvodor.androidapp.view.LoadingDialog;

public class CreateOrJionNoteFragmentActvity extends BaseMelvoDorFragmentActivity implements View.OnClickListener {
    
    private Button scanButton;
    private Button createButton;
    private ImageView statusImage;
    /**
     * Value of the "type" extra; the callers in this document pass "login_sucesss" or
     * "register_sucesss".
     */
    private String source;

    LoadingDialog loadingDialog;
    /**
     * Kept after the request is sent so NoteJoinCallback can pass the same code on to the next
     * screen when the join succeeds.
     */
    String scannedCode;
    
    private void initViews() {
        setContentView(R.layout.activity_create_join_note);
        
        scanButton = (Button) findViewById(R.id.create_join_note_scan);
        createButton = (Button) findViewById(R.id.create_join_note_create);
        statusImage = (ImageView) findViewById(R.id.create_join_note_status);

        // Only the register path changes the image; "login_sucesss" and a missing extra both keep
        // the layout's default, and TextUtils.equals accepts a null source.
        if (TextUtils.equals(source, "register_sucesss")) {
            statusImage.setImageResource(R.drawable.note_choose_compliment);
        }

        // Created once per activity and reused for every scan: it is shown in onActivityResult and
        // dismissed by NoteJoinCallback on both success and failure.
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setMessage("正在提交");
    }

    public static void start(Context context, String source) {
        Intent intent = new Intent(context, CreateOrJionNoteFragmentActvity.class);
        intent.putExtra("type", source);

        context.startActivity(intent);
    }

    private void readIntentExtras() {
        source = getIntent().getStringExtra("type");
    }

    private void setListeners() {
        scanButton.setOnClickListener(this);
        createButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1000 must match the request code passed to MelvoDorCaptureActivity.start in onClick.
        // Cancelled scans are ignored.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            CommonUtils.showDialog(activity, loadingDialog);

            // Stored before the request starts, so the callback, which runs later, reads the code
            // that was actually sent.
            scannedCode = data.getStringExtra("result");
            NoteApi.getNoteWithCode(UserPrefs.getSid(), scannedCode, new NoteJoinCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.create_join_note_scan:
                MelvoDorCaptureActivity.start(this, 1000);
                break;
            case R.id.create_join_note_create:
                CreateNewNoteFragmentActivity.start(activity);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras must be read before initViews, which uses source to pick the status image.
        readIntentExtras();
        initViews();
        setListeners();
    }
}
