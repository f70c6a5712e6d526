/*
 * Robolectric tests that drive whole screens through the GameTest helpers and check how the game
 * moves between them: the main menu's links, starting play, the level header's countdown with its
 * hint and pause, wrong taps and game over, checkpoints, the end of the order of play, the sound
 * switch, and progress kept across a restart. Most tests open a screen, click a view, then check
 * which screen it started or what it left in the shared preferences. Checks on the countdown sleep
 * in real time before comparing progress.
 */
package com.pelronia.examenujibodo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class FlowTest extends GameTest {
	private String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Clicks the view and returns the link or text of the intent it started: a chooser is
	 * unwrapped to its inner intent, and an intent without a data URI yields its EXTRA_TEXT, as a
	 * text share does.
	 */
	private String opened(android.app.Activity screen, int id) {
		click(screen, id);
		Intent intent = started(screen);
		if (Intent.ACTION_CHOOSER.equals(intent.getAction()))
			intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
		return intent.getDataString() != null ? intent.getDataString() : intent.getStringExtra(Intent.EXTRA_TEXT);
	}

	@Test
	public void mainMenuShowsTheIQAndItsButtonsOpenWhatTheyName() {
		// The IQ is written through an Options screen before Main exists, so Main can only get it
		// from the shared preferences; 12.345 is shown as "12.35".
		open(Options.class).setActualIQ(12.345);
		Main main = open(Main.class);
		assertEquals("12.35", text(main, R.id.main_menu_iq_number));
		main.setActualIQ(3);
		// Main is paused and resumed, so its label must be refreshed on resume to show the new
		// 3.00.
		leaveAndReturn(main);
		assertEquals("3.00", text(main, R.id.main_menu_iq_number));
		String market = "http://market.android.com/details?id=com.pelronia.examenujibodo";
		assertEquals(market, opened(main, R.id.main_menu_button_rate_us));
		assertTrue(opened(main, R.id.main_menu_button_moregames).startsWith("http://market.android.com/details?id="));
		assertTrue(opened(main, R.id.main_menu_button_halloween).startsWith("http://market.android.com/details?id="));
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_menu_button_buy_pro).getVisibility());
		// The buy-pro link is the market link with "pro" appended to the package name.
		assertEquals(market + "pro", opened(main, R.id.main_menu_button_buy_pro));
		String tweet = opened(main, R.id.main_menu_button_tweet);
		// The tweet link must carry the IQ and end with the encoded market link.
		assertTrue(tweet, tweet.startsWith("http://twitter.com/share?text=") && tweet.contains("3.00") && tweet.endsWith(Uri.encode(market)));
		assertTrue(opened(main, R.id.main_menu_button_email).contains("3.00"));
		assertTrue(opened(main, R.id.main_menu_button_facebook).startsWith(FacebookHelper.SHARE_URL));
		assertTrue(opened(main, R.id.invite_friends_button).startsWith(FacebookHelper.SHARE_URL));
		click(main, R.id.main_menu_button_options);
		assertOpened(Options.class, main);
	}

	@Test
	public void playStartsTheCurrentLevelWithTheLastCheckpointsIQ() {
		Main main = open(Main.class);
		// This 50 must be replaced: Play restores the last checkpoint's IQ, which is 0 when none
		// was saved.
		main.setActualIQ(50);
		click(main, R.id.main_menu_button_play);
		assertOpened(Level1.class, main);
		assertTrue(main.isFinishing());
		assertEquals(0, main.getActualIQ(), 0);
	}

	@Test
	public void theHeaderCountsDownAndOffersHintAndPause() {
		Level1 level = open(Level1.class);
		assertEquals(level.getString(R.string.instruction_level1), text(level, R.id.encabezado_instruccion));
		// After 300 ms of real time the countdown has already moved.
		sleep(300);
		assertTrue(level.seekBarProgress.getProgress() < 1200);
		assertTrue(text(level, R.id.level_textIQ), text(level, R.id.level_textIQ).startsWith("IQ 9."));
		assertEquals(View.INVISIBLE, level.buttonShowHint.getVisibility());
		// After these eight calls the hint button is expected to show.
		for (int i = 0; i < 8; i++)
			level.perderPuntos();
		sleep(200);
		assertEquals(View.VISIBLE, level.buttonShowHint.getVisibility());

		// While the hint dialog is open the countdown is expected to stand still, so progress is
		// the same 150 ms later.
		click(level, R.id.level_show_hint);
		sleep(60);
		int stopped = level.progress;
		sleep(150);
		assertEquals(stopped, (int) level.progress);
		// Declining the hint restarts the countdown.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(0);
		sleep(200);
		assertTrue(level.progress < stopped);
		click(level, R.id.level_show_hint);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		AlertDialog hint = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(level.getString(R.string.hint_level1), shadowOf(hint).getMessage().toString());
		// The eight earlier calls plus taking the hint leave puntosPerdidos at 10.
		assertEquals(10, level.puntosPerdidos);
		hint.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		click(level, R.id.level_show_pause);
		assertOpened(Pause.class, level);
		// Robolectric records the started intent without running it, so the Pause screen is opened
		// by hand.
		Pause pause = open(Pause.class);
		click(pause, R.id.pause_button_continue);
		assertTrue(pause.isFinishing());
		// Coming back to the level after Pause must start the countdown again.
		leaveAndReturn(level);
		stopped = level.progress;
		sleep(200);
		assertTrue(level.progress < stopped);

		level.onBackPressed();
		assertOpened(Main.class, level);
	}

	@Test
	public void hintDialogsClosedByBackRestartTheCountdownOnce() {
		Level1 level = open(Level1.class);
		click(level, R.id.level_show_hint);
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		idle(0);
		int before = level.progress;
		sleep(200);
		assertTrue(level.progress < before);
		click(level, R.id.level_show_hint);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		idle(0);
		before = level.progress;
		sleep(200);
		assertTrue(level.progress < before);

		click(level, R.id.level_show_hint);
		leaveAndReturn(level);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(0);
		leave(level);
		before = level.progress;
		sleep(200);
		assertEquals(before, (int) level.progress);
	}

	@Test
	public void aWrongTapCostsFiveSecondsAndTheEndOfTheClockIsGameOver() {
		Level5 level = open(Level5.class);
		int before = level.progress;
		click(level, R.id.level5_wrong1);
		// A wrong tap takes at least 100 ticks, the 5 s of a wrong move.
		assertTrue(before - level.progress >= 100);
		for (int i = 0; i < 12; i++)
			level.perderPuntos();
		// After twelve more calls the clock runs out within 400 ms and GameOver opens.
		sleep(400);
		assertOpened(GameOver.class, level);
		// Only the one GameOver screen is started.
		assertNull(shadowOf(level).getNextStartedActivity());
	}

	@Test
	public void winningCarriesTheIQToTheNextScreenAndCheckpointsRecordIt() {
		Level5 level = open(Level5.class);
		// Level5 is followed by CheckPoint1 in the order of play.
		click(level, R.id.level5_the_answrer);
		assertOpened(CheckPoint1.class, level);
		double iq = level.getActualIQ();
		assertTrue(iq > 9);
		CheckPoint1 checkpoint = open(CheckPoint1.class);
		assertEquals("IQ: " + String.format("%.2f", iq), text(checkpoint, R.id.check_point_actualIQ));
		// Opening a checkpoint is expected to save itself and the current IQ as the last
		// checkpoint.
		assertEquals(CheckPoint1.class, checkpoint.getLastCheckpoint());
		assertEquals(iq, checkpoint.getLastCheckPointIQ(), 0);
		assertTrue(opened(checkpoint, R.id.checkpoint_button_facebook).startsWith(FacebookHelper.SHARE_URL));
		assertTrue(opened(checkpoint, R.id.invite_friends_button).startsWith(FacebookHelper.SHARE_URL));
		checkpoint.onBackPressed();
		assertOpened(Main.class, checkpoint);
		// The IQ left in the preferences becomes the next level's starting IQ.
		assertEquals(iq, open(Level6.class).getInitialIQ(), 0);
		// Every checkpoint in the order of play must open, through its Continue button, the level
		// that getNextLevelClass names.
		for (Class<?> screen : checkpoint.getLevels()) {
			if (CheckPoint.class.isAssignableFrom(screen)) {
				CheckPoint next = (CheckPoint) open(screen.asSubclass(CheckPoint.class));
				click(next, R.id.checkpoint_button_continue);
				assertOpened(next.getNextLevelClass(), next);
			}
		}
	}

	@Test
	public void gameOverGoesBackToTheLastCheckpoint() {
		GameOver gameOver = open(GameOver.class);
		// With fresh preferences the current level falls back to Level1 and the last checkpoint to
		// Main, so the button leads to the main menu.
		assertEquals(Level1.class, gameOver.getActualLevel());
		click(gameOver, R.id.gameover_image_last_checkpoint);
		assertOpened(Main.class, gameOver);

		gameOver.setActualLevel(Level9.class);
		gameOver.setLastCheckpoint(CheckPoint1.class);
		gameOver.setLastCheckPointIQ(42);
		gameOver = open(GameOver.class);
		// With a checkpoint saved, opening GameOver is expected to make that checkpoint the
		// current level, and its button restores the checkpoint's IQ of 42.
		assertEquals(CheckPoint1.class, gameOver.getActualLevel());
		click(gameOver, R.id.gameover_image_last_checkpoint);
		assertOpened(CheckPoint1.class, gameOver);
		assertEquals(42, gameOver.getActualIQ(), 0);
		gameOver.onBackPressed();
		assertOpened(Main.class, gameOver);
	}

	@Test
	public void theLastLevelLeadsToTheEndOfThisBuild() {
		Level92 level = open(Level92.class);
		level.goToNextLevel();
		// In the free build the last entry of the order of play is EndGame.
		assertOpened(EndGame.class, level);
		EndGame end = open(EndGame.class);
		assertEquals(end.getString(R.string.end_game_title2), text(end, R.id.end_game_title));
		assertEquals(end.getString(R.string.end_game_message2), text(end, R.id.end_game_text_message));
		assertTrue(opened(end, R.id.end_game_buy_pro).endsWith("pro"));
		click(end, R.id.end_game_button_back);
		assertOpened(Main.class, end);

		((Singleton) RuntimeEnvironment.getApplication()).fullVersion = true;
		level = open(Level92.class);
		level.goToNextLevel();
		assertOpened(ComingSoon.class, level);
		ComingSoon soon = open(ComingSoon.class);
		assertEquals(View.INVISIBLE, soon.imageRateUs.getVisibility());
		// Waits up to 2 s, 40 polls of 50 ms, for the rate-us image to appear.
		for (int i = 0; i < 40 && soon.imageRateUs.getVisibility() != View.VISIBLE; i++) {
			sleep(50);
		}
		assertEquals(View.VISIBLE, soon.imageBackMainMenu.getVisibility());
		assertEquals(0, ((android.widget.FrameLayout.LayoutParams) soon.imageMessage.getLayoutParams()).bottomMargin);
		soon.onBackPressed();
		assertOpened(Main.class, soon);
	}

	@Test
	public void theSoundSwitchTurnsSoundsOffAndOnAndIsRemembered() {
		// Every data source reports a 5000 ms length, which lets ShadowMediaPlayer prepare and
		// play the raw sounds.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(5000, 0));
		Options options = open(Options.class);
		Media playing = options.playAudio(R.raw.sound_checkpoint);
		assertTrue(playing.player.isPlaying());
		CompoundButton sound = (CompoundButton) options.findViewById(R.id.options_switch_sound);
		// Turning the switch off must pause the sound already playing, which playAudio put in the
		// shared list.
		sound.performClick();
		assertFalse(playing.player.isPlaying());
		assertNull(options.playAudio(R.raw.sound_fail));
		// A new Options screen reads the switch's state back from the preferences.
		assertFalse(((CompoundButton) open(Options.class).findViewById(R.id.options_switch_sound)).isChecked());
		sound.performClick();
		assertNotNull(options.playAudio(R.raw.sound_fail));
	}

	@Test
	public void progressSurvivesClosingAndReopeningTheApp() {
		Level1 level = open(Level1.class);
		for (int i = 0; i < 3; i++)
			click(level, R.id.level1_button_red);
		assertOpened(Level2.class, level);
		level.setLastCheckpoint(CheckPoint1.class);
		level.setLastCheckPointIQ(7);
		double iq = level.getActualIQ();
		// Finishing the level stands in for closing the app; Main must then read everything back
		// from the preferences.
		level.finish();
		Main main = open(Main.class);
		assertEquals(String.format("%.2f", iq), text(main, R.id.main_menu_iq_number));
		assertEquals(CheckPoint1.class, main.getLastCheckpoint());
		click(main, R.id.main_menu_button_play);
		assertOpened(Level2.class, main);
		// Play opens the saved current level, Level2, with the saved checkpoint IQ of 7.
		assertEquals(7, main.getActualIQ(), 0);
	}
}
