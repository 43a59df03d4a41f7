/*
 * Carries just a notebook id on top of the fields BaseMelvoDorData supplies.
 */
package cc.melvodor.androidapp.note.model;

import cc.melvodor.androidapp.model.BaseMelvoDorData;

public class NoteNew extends BaseMelvoDorData {
	

	private int notebookId;

	public int getNotebookId() {
		return notebookId;
	}

	public void setNotebookId(int notebookId) {
		this.notebookId = notebookId;
	}

}
