/*
 * Runs the shared frame of a timed level screen. Subclasses supply the layout, header texts, hint
 * and points through the abstract getters, and wire their own views in prepareLevel. onCreate
 * builds the header and loads the ad, onResume sets the level up once and starts a countdown that
 * ticks every 50 ms on a Timer thread, and onPause and onStop cancel it. Each tick lowers progress
 * and recomputes the IQ score from the time left, the hint penalties and the level's points, then
 * posts the text update to the UI thread. Wrong moves cut progress through perderPuntos, and
 * progress reaching zero sends the player to game over.
 */
package com.pelronia.examenujibodo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Timer;
import java.util.TimerTask;

public abstract class Level extends MainActivity {
	protected TextView textViewInstruction;
	protected Button buttonNextLevel;
	protected SeekBar seekBarProgress;
	protected TextView textViewProgress;
	protected ImageView buttonShowHint;
	protected ImageView buttonShowPause;	
	/**
	 * Countdown steps left, shared by the timer thread and the click handlers, so it is changed
	 * only under the lock on the level.
	 */
	protected Integer progress;
	private Timer timer;
	private AdView adView;
	/**
	 * Full countdown length, fixed once in onResume; the score uses progress divided by this as
	 * the share of time left.
	 */
	private int maxProgress;
	final int SEGUNDOSMAX = 60;
	/**
	 * IQ points taken for hints, 10 per accepted hint, subtracted again in each tick's score.
	 */
	int puntosPerdidos = 0;
	/**
	 * Set by the first goToNextLevel call, so later calls from clicks, sensors or a delayed timer
	 * advance only once.
	 */
	boolean won = false;
	/**
	 * Limits prepareLevel and the countdown reset to the first onResume, so coming back from the
	 * pause screen keeps the time left.
	 */
	boolean ready = false;
	
	protected View.OnClickListener onclickLosePoints = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			perderPuntos();
		}
	};
	
	protected View.OnClickListener onclickWinLevel = new View.OnClickListener() {
		@Override
		public void onClick(View v) {			
			goToNextLevel();
		}
	};
	
	abstract void prepareLevel();
	
	abstract float getPointsLevel();

	abstract int getContentView();

	abstract int getInstructionId();
	
	abstract int getHintId();
	
	Timer timerDelayed = null;
	
	/**
	 * The advance runs on a Timer thread after the delay; the timer is kept so onDestroy can
	 * cancel a pending advance if the level goes away first.
	 */
	protected void goToNextLevelDelayed(long millis) {
		timerDelayed = new Timer();
		timerDelayed.schedule(new TimerTask() {
			
			@Override
			public void run() {
				goToNextLevel();
			}
		}, millis);
	}
	
	
	@Override
	protected void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		// Cancels any pending delayed advance so a level that has been left does not open the next
		// one.
		if (timerDelayed != null) {
			timerDelayed.cancel();
			timerDelayed.purge();
			timerDelayed = null;
		}
		super.onDestroy();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getContentView());
		won = false;
		cargarEncabezado();		
		// Until the first tick, the score shows the level's full points, which is what the tick
		// formula gives with all the time left.
		setActualIQ(getInitialIQ() + getPointsLevel());
		// The ad view is looked up in the level's own layout and used without a null check, so
		// each layout from getContentView needs a view with this id.
		adView = (AdView) findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	}

	public void cargarEncabezado() {
		// A fresh header is inflated and swapped into the encabezado frame, replacing whatever the
		// frame held.
		RelativeLayout frame = (RelativeLayout) findViewById(R.id.encabezado);
		LinearLayout encabezado = (LinearLayout) getLayoutInflater().inflate(
				R.layout.encabezado, null);

		textViewInstruction = (TextView) encabezado
				.findViewById(R.id.encabezado_instruccion);
		textViewInstruction.setTypeface(getTf());
		textViewInstruction.setText(getString(getInstructionId()));

		seekBarProgress = (SeekBar) encabezado
				.findViewById(R.id.level_seekBar_timer);
		// Disabled so the bar only shows the countdown and the player cannot drag it.
		seekBarProgress.setEnabled(false);
		seekBarProgress.bringToFront();

		buttonShowHint = (ImageView) encabezado
				.findViewById(R.id.level_show_hint);
		buttonShowHint.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(Level.this);
				// The countdown stops while the hint dialogs are open; every dialog path, a button or
				// a cancel by back or an outside touch, ends in startTimer() to resume it.
				timer.cancel();
				timer.purge();
				dialog.setIcon(android.R.drawable.ic_dialog_alert);
				dialog.setTitle(getString(R.string.hint_title1));
				dialog.setMessage(getString(R.string.hint_question));

				dialog.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Accepting shows the hint in a second dialog and charges the
								// penalty at once, while the countdown stays stopped until that
								// dialog closes.
								AlertDialog.Builder dialog2 = new AlertDialog.Builder(
										Level.this);
								dialog2.setIcon(R.drawable.level_score_face);
								dialog2.setTitle(getString(R.string.hint_title2));
								dialog2.setMessage(getString(getHintId()));
								dialog2.setPositiveButton(android.R.string.ok,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												startTimer();
											}
										});
								dialog2.setOnCancelListener(new DialogInterface.OnCancelListener() {
									@Override
									public void onCancel(DialogInterface dialog) {
										startTimer();
									}
								});
								dialog2.show();
								perderPuntosHint();
							}
						});
					dialog.setNegativeButton(android.R.string.no,new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,int which) {
									startTimer();
								}
							});
				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						startTimer();
					}
				});
				dialog.show();
			}
		});

		buttonShowPause = (ImageView) encabezado
				.findViewById(R.id.level_show_pause);
		buttonShowPause.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goToPause();
			}
		});

		
		frame.removeAllViews();
		frame.addView(encabezado, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		
		// Looked up through the frame after the header is added; each tick writes the score into
		// it.
		textViewProgress = (TextView) frame.findViewById(R.id.level_textIQ);

	}

	private void startTimer() {
		// A timer started by onResume while a hint dialog was open is replaced, not left running.
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		// First tick after 50 ms, then every 50 ms, so 20 steps make one second.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// Locks on the level, as perderPuntos does, so a tick and a wrong move never both
				// change progress at once.
				synchronized (Level.this) {
					// At zero the task cancels itself and opens game over; the score below is
					// still worked out once more for this last tick.
					if (progress == 0) {
						cancel();
						goToGameOver();
					} else {
						progress--;
					}
				}
				// Score is the initial IQ minus the hint penalties plus the points scaled by the
				// time left: with 600 of 1200 steps left, 10 level points and one hint, it is the
				// initial IQ minus 10 plus 5.
				setActualIQ(getInitialIQ() - puntosPerdidos + ((double) progress / maxProgress)
						* getPointsLevel());
				// Clamped so hints and lost time never show a negative IQ.
				if (getActualIQ() < 0) {
					setActualIQ(0);
				}
				// View changes go through post because this task runs on the Timer thread, not the
				// UI thread.
				textViewProgress.post(new Runnable() {
					@Override
					public void run() {
						// 400 steps at 50 ms each is the last 20 seconds; from then on the hint
						// button is shown.
						if (progress <= 400) {
							buttonShowHint.setVisibility(ImageView.VISIBLE);
							buttonShowHint.bringToFront();
						}
						textViewProgress.setText(getString(R.string.level_score,
								String.format("%.2f", getActualIQ())));
					}
				});
				seekBarProgress.setProgress(progress);
			}
		}, 50, 50);
	}

	public void losePoints(View v) {
		perderPuntos();
	}

	void perderPuntos() {
		playAudio(R.raw.sound_lose_points);
		// 100 steps is 5 seconds of the countdown; with less than that left, progress drops to
		// zero and the next tick ends the game.
		int puntos = 100;
		synchronized (this) {
			if (puntos <= progress) {
				progress -= puntos;
			} else {
				progress = 0;
			}
		}		

	}

	void perderPuntosHint() {
		puntosPerdidos += 10;
	}

	private void goToPause() {
		Intent i = new Intent(getBaseContext(), Pause.class);
		// Request code 1; the pause screen covers this one, so onPause stops the countdown and
		// onResume restarts it with the time left.
		startActivityForResult(i, 1);
	}

	public void goToNextLevel(View v) {
		goToNextLevel();
	}

	void goToNextLevel() {
		if (!won) {
			won = true;
			playAudio(R.raw.sound_next_level);
			// The next level is stored before it is opened, since goTo receives the stored value.
			setActualLevel(getNextLevel());
			goTo(getActualLevel());
		}
	}

	void goToGameOver() {
		goTo(GameOver.class);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The timer is only cancelled here, not cleared; startTimer replaces it on the next
		// onResume.
		if (timer != null) {
			timer.cancel();
			timer.purge();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (timer != null) {
			timer.cancel();
			timer.purge();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		if (!ready) {
			prepareLevel();
			progress = SEGUNDOSMAX * 20; // 20 pasos por segundo
			// With 60 seconds at 20 steps each, this holds 1200, which also sets the bar's range.
			maxProgress = progress;
			seekBarProgress.setMax(progress);
			seekBarProgress.setProgress(progress);
			ready = true;
		}
		// Runs on every resume, so after the pause screen the countdown continues from the stored
		// progress.
		startTimer();
	}

	@Override
	public void onBackPressed() {
		// Back leaves the level for the main screen instead of returning to the previous activity.
		goToMain();
	}

}
