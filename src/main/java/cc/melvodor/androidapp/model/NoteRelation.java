/*
 * Pairs an int relationship with an int isBind flag; both default to 0 and are stored without
 * checks.
 */
package cc.melvodor.androidapp.model;

public class NoteRelation  {

    private int isBind;
    private int relationship;
    public int getIsBind() {
        return isBind;
    }
    public int getRelationship() {
        return relationship;
    }
    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }
    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }
    
    
}
