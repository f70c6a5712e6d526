/*
 * Keeps the player's progress in one private preferences file and gives every screen that extends
 * it the same helpers: the IQ and saved screens, the fixed order of play, moving between screens,
 * sounds, vibration, the cached font and the build flags held by the Singleton application. IQ
 * values are stored as the bit pattern of a double in a long, and screens as class names, so
 * whichever screen runs next can read what the last one wrote. onCreate takes a snapshot of the IQ
 * before the screen changes it. getNextLevel finds the following screen by looking up the running
 * class in getLevels.
 */
package com.pelronia.examenujibodo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;

import java.util.Arrays;
import java.util.List;

/**
 * Base of every screen: the player's progress (kept in the preferences so it survives a restart),
 * the order of play, moving between screens, sounds, vibration, the game's font and the build's
 * flags.
 */
public class MainActivity extends Activity {
	/**
	 * Name of the preferences file; every screen opens the same one, so progress written by one
	 * screen is seen by the next and survives a restart.
	 */
	static final String PREFERENCES = "progress";
	/**
	 * Preference key for the sound flag, shared with Options, which writes it.
	 */
	static final String SOUND = "sound";
	/**
	 * Static, so the font asset is loaded once per process and then shared by every screen.
	 */
	private static Typeface tf;
	private double initialIQ;
	/**
	 * Stays null until activateVibration is called, so vibrate does nothing on screens that never
	 * ask for it.
	 */
	private Vibrator vibrator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Taken once at creation, so later setActualIQ calls do not change getInitialIQ; on fresh
		// preferences it reads 0.
		initialIQ = getActualIQ();
	}

	SharedPreferences getPreferences() {
		return getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	private double getDouble(String key) {
		// SharedPreferences has no double type, so the double's 64 bits go in a long; the default
		// is the bits of 0, so a key never written reads back as 0.0, and 12.345 comes back
		// exactly.
		return Double.longBitsToDouble(getPreferences().getLong(key, Double.doubleToLongBits(0)));
	}

	private void setDouble(String key, double value) {
		// apply writes to disk in the background but updates the in-memory preferences at once, so
		// a get straight after sees the new value.
		getPreferences().edit().putLong(key, Double.doubleToLongBits(value)).apply();
	}

	private Class<?> getClass(String key, Class<?> defaultClass) {
		try {
			// A missing key falls back to the default class's name, and a stored name that cannot
			// be loaded also returns the default, through the catch.
			return Class.forName(getPreferences().getString(key, defaultClass.getName()));
		} catch (ClassNotFoundException e) {
			return defaultClass;
		}
	}

	private void setClass(String key, Class<?> value) {
		getPreferences().edit().putString(key, value.getName()).apply();
	}

	public double getActualIQ() {
		return getDouble("actualIQ");
	}

	public void setActualIQ(double iq) {
		setDouble("actualIQ", iq);
	}

	public double getLastCheckPointIQ() {
		return getDouble("lastCheckPointIQ");
	}

	public void setLastCheckPointIQ(double iq) {
		setDouble("lastCheckPointIQ", iq);
	}

	public Class<?> getLastCheckpoint() {
		// Until a checkpoint is recorded, going back to the last checkpoint lands on the main
		// menu.
		return getClass("lastCheckpoint", Main.class);
	}

	public void setLastCheckpoint(Class<?> checkpoint) {
		setClass("lastCheckpoint", checkpoint);
	}

	public Class<?> getActualLevel() {
		// Falls back to the first entry of the order of play, Level1.
		return getClass("actualLevel", getLevels()[0]);
	}

	public void setActualLevel(Class<?> level) {
		setClass("actualLevel", level);
	}

	/**
	 * The IQ when this screen was created.
	 */
	public double getInitialIQ() {
		return initialIQ;
	}

	/**
	 * The order of play: every level, each checkpoint right before the level it continues at, then
	 * the end screen of this build.
	 */
	public Class<?>[] getLevels() {
		// A new array is built on each call, so the last entry follows isFullVersion as it stands
		// at that moment. Positions in the array are steps of play, not level numbers, because
		// checkpoints sit between levels.
		return new Class<?>[] {
				Level1.class, Level2.class, Level3.class, Level4.class, Level5.class, CheckPoint1.class,
				Level6.class, Level7.class, Level8.class, Level9.class, Level10.class, Level11.class,
				Level12.class, Level13.class, Level14.class, Level15.class, CheckPoint3.class,
				Level16.class, Level17.class, Level18.class, Level19.class, Level20.class, CheckPoint4.class,
				Level21.class, Level22.class, Level23.class, Level24.class, Level25.class, Level26.class,
				Level27.class, Level28.class, Level29.class, Level30.class, CheckPoint6.class,
				Level31.class, Level32.class, Level33.class, Level34.class, Level35.class, CheckPoint7.class,
				Level36.class, Level37.class, Level38.class, Level39.class, Level40.class, CheckPoint8.class,
				Level41.class, Level42.class, Level43.class, Level44.class, Level45.class, CheckPoint9.class,
				Level46.class, Level47.class, Level48.class, Level49.class, Level50.class, CheckPoint10.class,
				Level51.class, Level52.class, Level53.class, Level54.class, Level55.class, CheckPoint11.class,
				Level56.class, Level57.class, Level58.class, Level59.class, Level60.class, CheckPoint12.class,
				Level61.class, Level62.class, Level63.class, Level64.class, Level65.class, CheckPoint13.class,
				Level66.class, Level67.class, Level68.class, Level69.class, Level70.class, CheckPoint14.class,
				Level71.class, Level72.class, Level73.class, Level74.class, Level75.class, CheckPoint15.class,
				Level76.class, Level77.class, Level78.class, Level79.class, Level80.class, CheckPoint16.class,
				Level81.class, Level82.class, Level83.class, Level84.class, Level85.class, CheckPoint17.class,
				Level86.class, Level87.class, Level88.class, Level89.class, Level90.class, Level91.class,
				Level92.class,
				isFullVersion() ? ComingSoon.class : EndGame.class };
	}

	public Class<?> getNextLevel() {
		List<Class<?>> levels = Arrays.asList(getLevels());
		// The entry after the running class: for Level5, at index 4, this returns index 5,
		// CheckPoint1. A class not in the list has index -1, which gives the first level.
		return levels.get(levels.indexOf(getClass()) + 1);
	}

	public void goTo(Class<?> screen) {
		startActivity(new Intent(this, screen));
		// Finishing removes the old screen from the back stack, so Back on the new screen does not
		// return to it.
		finish();
	}

	public void goToMain() {
		goTo(Main.class);
	}

	public void goToLastCheckPoint() {
		// The IQ is reset to the value saved at the checkpoint, so anything earned after it is
		// dropped before the checkpoint screen opens.
		setActualIQ(getLastCheckPointIQ());
		goTo(getLastCheckpoint());
	}

	public void goToOptions() {
		// Unlike goTo, this screen is not finished, so closing Options comes back here.
		startActivity(new Intent(this, Options.class));
	}

	boolean isSoundOn() {
		// Sound is on until the switch in Options stores false.
		return getPreferences().getBoolean(SOUND, true);
	}

	/**
	 * Plays a raw sound once; null when sound is off or the sound cannot be played.
	 */
	public Media playAudio(int rawId) {
		if (!isSoundOn()) {
			return null;
		}
		MediaPlayer player = MediaPlayer.create(this, rawId);
		if (player == null) {
			// MediaPlayer.create returns null when the resource cannot be prepared; callers must
			// handle a null Media.
			return null;
		}
		Media media = new Media(player);
		media.play();
		// Added to the application-wide list so Options can pause it later, even when a different
		// screen started it.
		getAudios().add(media);
		return media;
	}

	public List<Media> getAudios() {
		// The cast needs the application object to be a Singleton; the same holds for the flag
		// getters below.
		return ((Singleton) getApplication()).getAudios();
	}

	public void activateVibration() {
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
	}

	public void vibrate(int millis) {
		if (vibrator != null) {
			vibrator.vibrate(millis);
		}
	}

	public Typeface getTf() {
		if (tf == null) {
			// Created lazily on first use; every later call on any screen returns the same
			// Typeface.
			tf = Typeface.createFromAsset(getAssets(), "fonts/MarkerFelt.ttc");
		}
		return tf;
	}

	public boolean isFullVersion() {
		return ((Singleton) getApplication()).isFullVersion();
	}

	public boolean isWithBuyPro() {
		return ((Singleton) getApplication()).isWithBuyPro();
	}

	public boolean isWithHeyzap() {
		return ((Singleton) getApplication()).isWithHeyzap();
	}

	public boolean isForAmazon() {
		return ((Singleton) getApplication()).isForAmazon();
	}

	public String getMarketURL() {
		if (isForAmazon()) {
			// The Amazon store link and the Play store link are both built from the package name.
			return "http://www.amazon.com/gp/mas/dl/android?p=" + getPackageName();
		}
		return "http://market.android.com/details?id=" + getPackageName();
	}

	public String getVersionProURL() {
		// The pro build's link is the package name with "pro" appended.
		return "http://market.android.com/details?id=" + getPackageName() + "pro";
	}

	public String getSocialMessage() {
		// Two decimals in the default locale, so 12.345 becomes "12.35" where the locale uses a
		// dot.
		return getString(R.string.social_message, String.format("%.2f", getActualIQ()));
	}

	public void shareIQFacebook() {
		// The link and the message are each encoded, so spaces or an ampersand in the message stay
		// inside the t parameter.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(FacebookHelper.SHARE_URL
				+ Uri.encode(getMarketURL()) + "&t=" + Uri.encode(getSocialMessage()))));
	}

	/**
	 * The Pontiflex ad network is not in this build, so no ad is shown.
	 */
	public void showPontiflex() {
	}
}
