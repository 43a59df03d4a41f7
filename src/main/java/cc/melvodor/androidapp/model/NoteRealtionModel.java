/*
 * Response data holding a list of NoteRelation entries on top of BaseMelvoDorData; the list is
 * null until set.
 */
package cc.melvodor.androidapp.model;

import java.util.ArrayList;

public class NoteRealtionModel extends BaseMelvoDorData {

    private ArrayList<NoteRelation> relations;

    public ArrayList<NoteRelation> getRelations() {
        return relations;
    }

    public void setRelations(ArrayList<NoteRelation> relations) {
        this.relations = relations;
    }
    
}
