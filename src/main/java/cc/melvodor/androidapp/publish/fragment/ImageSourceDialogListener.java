/*
 * Handles a choice in the image-source dialog built by the note fragment, whose item order fixes
 * the indices handled here.
 */
package cc.melvodor.androidapp.publish.fragment;

import android.content.DialogInterface;

import cc.melvodor.androidapp.publish.PublishAlbumFragmentActivity;

class ImageSourceDialogListener implements DialogInterface.OnClickListener {
    final PublishNoteFragment fragment;

    ImageSourceDialogListener(PublishNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
            // Index 0 opens the album picker with the current paths and request code 2, which the
            // fragment reads back as a replacement list; index 1 starts the camera.
            case 0: {
                PublishAlbumFragmentActivity.startPickerWithList(fragment.activity, fragment.imagePaths, 2);
                break;
            }
            case 1: {
                fragment.openCamera();
                break;
            }
        }
    }
}
