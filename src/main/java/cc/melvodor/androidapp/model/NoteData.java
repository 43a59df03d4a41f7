/*
 * Plain record of one note: its id, creation date, creating parent, notebook, relationship, type
 * and status, plus text and the image, audio and video references. Nothing here validates or
 * converts values; each getter returns exactly what its setter stored.
 */
package cc.melvodor.androidapp.model;

public class NoteData  {

    /**
     * Kept as text; no date parsing happens in this class.
     */
    private String createDate;
    private int createParentId;
    /**
     * The note id is a String while notebookId and createParentId are ints, so comparisons must
     * use the matching type.
     */
    private String id;
    private String noteAudio;
    private String noteImage;
    /**
     * Status and type are raw ints with no named constants here.
     */
    private int    noteStatus;
    private String noteText;
    private int noteType;
    private String noteVideo;
    private int notebookId;
    /**
     * An int here, whereas NotePublish holds its relationship fields as Strings.
     */
    private int relationship;
    public String getCreateDate() {
        return createDate;
    }
    public int getCreateParentId() {
        return createParentId;
    }
    public String getId() {
        return id;
    }
    public String getNoteAudio() {
        return noteAudio;
    }
    public String getNoteImage() {
        return noteImage;
    }
    public int getNoteStatus() {
        return noteStatus;
    }
    public String getNoteText() {
        return noteText;
    }
    public int getNoteType() {
        return noteType;
    }
    public String getNoteVideo() {
        return noteVideo;
    }
    public int getNotebookId() {
        return notebookId;
    }
    public int getRelationship() {
        return relationship;
    }
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
    public void setCreateParentId(int createParentId) {
        this.createParentId = createParentId;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setNoteAudio(String noteAudio) {
        this.noteAudio = noteAudio;
    }
    public void setNoteImage(String noteImage) {
        this.noteImage = noteImage;
    }
    public void setNoteStatus(int noteStatus) {
        this.noteStatus = noteStatus;
    }
    public void setNoteText(String noteText) {
        this.noteText = noteText;
    }
    public void setNoteType(int noteType) {
        this.noteType = noteType;
    }
    public void setNoteVideo(String noteVideo) {
        this.noteVideo = noteVideo;
    }
    public void setNotebookId(int notebookId) {
        this.notebookId = notebookId;
    }
    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }
    
    
}
