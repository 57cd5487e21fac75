/*
 * Holds one line of ringtones.txt plus two flags the file does not carry. favorite is restored by
 * MainActivity from preferences, and playing is changed only by play and stopPlaying.
 */
package com.lanmevio.flut.model;

public class RingtoneItem {

	private String title;
	private String sound;
	private String image;
	private String comment;
	private boolean favorite;
	private boolean playing;

	/**
	 * Both flags start false, because the constructor sets only the four file fields.
	 */
	public RingtoneItem(String title, String sound, String image, String comment) {
		this.title = title;
		this.sound = sound;
		this.image = image;
		this.comment = comment;
	}

	public String getTitle() {
		return title;
	}

	/** The sound's file name under assets/sounds/. */
	public String getSound() {
		return sound;
	}

	/** The icon's file name under assets/images/. */
	public String getImage() {
		return image;
	}

	public String getComment() {
		return comment;
	}

	public boolean isFavorite() {
		return favorite;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void setPlaying(boolean playing) {
		this.playing = playing;
	}
}
