/*
 * Holds a notebook's details as plain get/set properties: its id, a baby's name and birthday, and
 * counts of parents and notes, alongside whatever BaseMelvoDorData contributes.
 */
package cc.melvodor.androidapp.note.model;

import cc.melvodor.androidapp.model.BaseMelvoDorData;

public class NoteWithCode extends BaseMelvoDorData {
	private int notebookId;
	/**
	 * Kept as a String; no date parsing or format check happens here.
	 */
	private String babyBirthday;
	private String babyName;
	private int parentCount;
	private int noteCount;

	public String getBabyBirthday() {
		return babyBirthday;
	}

	public String getBabyName() {
		return babyName;
	}

	public int getNoteCount() {
		return noteCount;
	}

	public int getNotebookId() {
		return notebookId;
	}

	public int getParentCount() {
		return parentCount;
	}

	public void setBabyBirthday(String babyBirthday) {
		this.babyBirthday = babyBirthday;
	}

	public void setBabyName(String babyName) {
		this.babyName = babyName;
	}

	public void setNoteCount(int noteCount) {
		this.noteCount = noteCount;
	}

	public void setNotebookId(int notebookId) {
		this.notebookId = notebookId;
	}

	public void setParentCount(int parentCount) {
		this.parentCount = parentCount;
	}

}
