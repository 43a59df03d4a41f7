/*
 * Reply to publishing a note: the base status plus the id the server gives the new note.
 */
package cc.melvodor.androidapp.model;

/**
 * 日志发布结果
 */
public class MelvoDor extends BaseMelvoDorData {

    private int noteId;

    public int getNoteId() {
        return noteId;
    }

    public void setNoteId(int noteId) {
        this.noteId = noteId;
    }

}
