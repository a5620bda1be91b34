/*
 * Holds one reminder: the file and link it points to, its title, and the alarm time in wall-clock
 * milliseconds given to AlarmManager. It is stored as a table row and sent as JSON inside alarm
 * intents.
 */
package org.pelsaria.chunhui.common.reminder;

import java.io.Serializable;

public class ReminderBean implements Serializable{

	private int fileID;
	private String title;
	private int linkID;
	private long alarm;

	public int getFileID() {
		return fileID;
	}

	public void setFileId(int fileID) {
		this.fileID = fileID;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getLinkID() {
		return linkID;
	}

	public void setLinkID(int linkID) {
		this.linkID = linkID;
	}

	public long getAlarm() {
		return alarm;
	}

	public void setAlarm(long alarm) {
		this.alarm = alarm;
	}
}
