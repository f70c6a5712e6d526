package com.pelronia.examenujibodo;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: this build's flags (the free build for the Play store) and the sounds shared by
 * every screen.
 */
public class Singleton extends Application {
	boolean fullVersion = false;
	boolean withBuyPro = true;
	boolean withRateUs = true;
	boolean withHeyzap = false;
	boolean forAmazon = false;
	private final List<Media> audios = new ArrayList<Media>();

	public boolean isFullVersion() {
		return fullVersion;
	}

	public boolean isWithBuyPro() {
		return withBuyPro;
	}

	public boolean isWithRateUs() {
		return withRateUs;
	}

	public boolean isWithHeyzap() {
		return withHeyzap;
	}

	public boolean isForAmazon() {
		return forAmazon;
	}

	public List<Media> getAudios() {
		return audios;
	}
}
