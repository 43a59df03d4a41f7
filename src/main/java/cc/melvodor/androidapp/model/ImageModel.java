/*
 * One image reference with a URI and a path; NotePublish fills only the URI.
 */
package cc.melvodor.androidapp.model;

public class ImageModel {

    public String mImageUri;
    public String mImagePath;
    
}
