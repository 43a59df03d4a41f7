/*
 * Holds a baby name, an int flag for whether a notebook is bound, and a notebook id, as plain
 * get/set properties on top of what BaseMelvoDorData supplies.
 */
package cc.melvodor.androidapp.note.model;

import cc.melvodor.androidapp.model.BaseMelvoDorData;

public class NoteAttach extends BaseMelvoDorData {
	

	private String babyName;
	private int isBindNotebook;
	private int notebookId;
	
	
	public String getBabyName() {
		return babyName;
	}

	public int getIsBindNotebook() {
		return isBindNotebook;
	}

	public int getNotebookId() {
		return notebookId;
	}

	public void setBabyName(String babyName) {
		this.babyName = babyName;
	}

	public void setIsBindNotebook(int isBindNotebook) {
		this.isBindNotebook = isBindNotebook;
	}

	public void setNotebookId(int notebookId) {
		this.notebookId = notebookId;
	}
	
}
