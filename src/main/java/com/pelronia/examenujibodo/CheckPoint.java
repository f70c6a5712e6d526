/*
 * Base activity for a checkpoint screen between levels; subclasses supply only a number, a layout
 * id and a next-level class. onCreate inflates check_point, sets button visibility from the
 * isWithHeyzap() and isForAmazon() flags, wires the continue, share and invite buttons, records
 * the current IQ and the concrete subclass as the last checkpoint, and starts looping audio. Each
 * onResume starts a Timer that spins the shine image; onPause and onStop cancel it, and onDestroy
 * drops the audio from getAudios().
 */
package com.pelronia.examenujibodo;

import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.Session;

import java.util.Timer;
import java.util.TimerTask;

public abstract class CheckPoint extends MainActivity {
	protected ImageView imageFacebook;
	protected ImageView imageHeyzap;
	protected ImageView imagePlayer;
	protected TextView textViewActualIQ;
	protected ImageView imageShine;
	protected ImageView buttonContinueNextLevel;
	Button inviteFriendsButton;
	protected Timer timer;
	Media backgroundAudio;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.check_point);
		showPontiflex();
		/*
		 * Management of heyzap ad.
		 */
		imageHeyzap = (ImageView) findViewById(R.id.checkpoint_button_heyzap);
		if (isWithHeyzap()) {
			imageHeyzap.setVisibility(View.VISIBLE);

		} else {
			imageHeyzap.setVisibility(View.GONE);

		}

		prepareCheckPoint();
		// getClass() yields the concrete subclass, such as CheckPoint3.class, which GameOver later
		// matches against getLevels() to rewind the player here.
		setLastCheckPointIQ(getActualIQ());
		setLastCheckpoint(getClass());
		backgroundAudio = playAudio(R.raw.sound_checkpoint);
		if (backgroundAudio != null)
			backgroundAudio.setLooping(true);
		inviteFriendsButton = (Button) findViewById(R.id.invite_friends_button);
		inviteFriendsButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				inviteFriends();
			}
		});
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Facebook dialog and login results come back through this callback; forwarding them lets
		// the active session finish, and the null check skips it when no session was opened.
		if (Session.getActiveSession() != null) {
			Session.getActiveSession().onActivityResult(this, requestCode,
					resultCode, data);
		}
	}
	
	public void inviteFriends(){
		FacebookHelper facebookHelper = new FacebookHelper(this);
		facebookHelper.openInviteFriendsDialog();
	}
	
	public void onCheckinClicked(View view){
	}

	void prepareCheckPoint() {

		imageFacebook = (ImageView) findViewById(R.id.checkpoint_button_facebook);
		if (isForAmazon())
			imageFacebook.setVisibility(View.GONE);
		else {
			imageFacebook.setVisibility(View.VISIBLE);

		}
		imageFacebook.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				shareIQFacebook();
			}
		});
		TextView texttitle1 = (TextView) findViewById(R.id.checkpoint_title1);
		texttitle1.setTypeface(getTf());

		buttonContinueNextLevel = (ImageView) findViewById(R.id.checkpoint_button_continue);

		buttonContinueNextLevel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				goToNextLevel();
			}
		});

		textViewActualIQ = (TextView) findViewById(R.id.check_point_actualIQ);

		textViewActualIQ.setText(getString(R.string.score,
				String.format("%.2f", getActualIQ())));

		textViewActualIQ.setTypeface(getTf());

		imagePlayer = (ImageView) findViewById(R.id.checkpoint_image_player);
		Runnable action = new Runnable() {
			public void run() {
				((AnimationDrawable) imagePlayer.getDrawable()).start();
			}
		};
		// Posted rather than started directly, because an AnimationDrawable started during
		// onCreate may not run before the view is attached to its window.
		imagePlayer.post(action);

	}

	void activateAnimation() {
		imageShine = (ImageView) findViewById(R.id.checkpoint_image_shine);

		timer = new Timer();
		// Runs on the timer thread, so it only changes the matrix and calls postInvalidate; at one
		// degree every 26 ms a full turn takes 360 × 26 = 9360 ms, pivoting on the view's centre
		// plus its scroll offset.
		timer.schedule(new TimerTask() {
			public void run() {
				Matrix matrix = imageShine.getImageMatrix();
				matrix.postRotate(1, (float) (imageShine.getScrollX() + imageShine
						.getWidth() / 2.0), (float) (imageShine.getScrollY() + imageShine
						.getHeight() / 2.0));

				imageShine.postInvalidate();
			}

		}, 0, 26);
	}

	void goToNextLevel() {
		goTo(getNextLevel());

	}

	@Override
	protected void onResume() {
		super.onResume();
		activateAnimation();
		if (backgroundAudio != null)
			backgroundAudio.play();

	}

	@Override
	protected void onPause() {
		super.onPause();
		if (backgroundAudio != null)
			backgroundAudio.pause();
		// A new Timer is built on every resume, so the old one must stop here or two tasks would
		// rotate the shine together.
		if (timer != null) {
			timer.cancel();
			timer.purge();
			
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (timer != null){
			timer.cancel();
			timer.purge();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (backgroundAudio != null){
			getAudios().remove(backgroundAudio);

		}
	}
	@Override
	public void onBackPressed() {
		goToMain();
	}

	abstract int getCheckPointNumber();

	abstract int getContentView();

	abstract Class<?> getNextLevelClass();
}
