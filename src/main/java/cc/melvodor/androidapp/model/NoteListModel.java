/*
 * Reply carrying a list of NoteData next to the base status fields; callers read the list only
 * after checking retCode.
 */
package cc.melvodor.androidapp.model;

import java.util.ArrayList;

public class NoteListModel extends BaseMelvoDorData {

    /**
     * Null until set; there is no default list.
     */
    private ArrayList<NoteData> notes;

    public ArrayList<NoteData> getNotes() {
        return notes;
    }

    public void setNotes(ArrayList<NoteData> notes) {
        this.notes = notes;
    }

}
