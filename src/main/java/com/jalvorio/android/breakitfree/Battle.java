package com.jalvorio.android.breakitfree;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.jalvorio.android.util.ScUtil;

/**
 * Play screen for DAO.curMission: a ball crosses the screen and must be tapped before it gets
 * away. Each mission after the first is 100 ms faster.
 */
public class Battle extends Activity implements TweenListener {
	private BallView ballView;
	private int missCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		int mission = DAO.getInstance(this).curMission;
		ballView = new BallView(this, 5000 - 100 * (mission - 1));
		setContentView(ballView);
	}

	@Override
	protected void onDestroy() {
		ballView.stopTween();
		super.onDestroy();
	}

	/** The ball got away: the try failed and nothing is saved. */
	@Override
	public void onAnimationEnd() {
		setResult(RESULT_CANCELED);
		finish();
	}

	/**
	 * Saves 3 for a clear with no miss, else 2, never lowering a saved 3, and opens the next
	 * mission. The last mission of an episode returns 999.
	 */
	private void missionClear() {
		DAO dao = DAO.getInstance(this);
		int mission = dao.curMission;
		if (dao.getMissionStatus(mission) != 3) {
			dao.setMissionStatus(mission, missCount == 0 ? 3 : 2);
		}
		if (dao.getMissionStatus(mission + 1) == 0) {
			dao.setMissionStatus(mission + 1, 1);
		}
		setResult(mission % 10 == 0 ? 999 : RESULT_OK);
		finish();
	}

	/** The ball, moved from the left edge to the right edge at half height by a 20 ms tween. */
	private class BallView extends View {
		private final TweenListener tweenListener;
		private final long duration;
		private final long startTime = SystemClock.uptimeMillis();
		private long elapsed = 0;
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final Handler handler = new Handler();
		private final Runnable step = new Runnable() {
			public void run() {
				elapsed = Math.min(SystemClock.uptimeMillis() - startTime, duration);
				invalidate();
				if (elapsed == duration) {
					tweenListener.onAnimationEnd();
				} else {
					handler.postDelayed(this, 20);
				}
			}
		};

		BallView(TweenListener tweenListener, long duration) {
			super(Battle.this);
			this.tweenListener = tweenListener;
			this.duration = duration;
			paint.setColor(Color.RED);
			handler.postDelayed(step, 20);
		}

		void stopTween() {
			handler.removeCallbacks(step);
		}

		private float radius() {
			return getWidth() / 10f;
		}

		private float centreX() {
			return getWidth() * elapsed / (float) duration;
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.drawCircle(centreX(), getHeight() / 2f, radius(), paint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (ScUtil.isTwoPointsNear(radius(), event.getX(), event.getY(), centreX(), getHeight() / 2f)) {
					stopTween();
					missionClear();
				} else {
					missCount++;
				}
			}
			return true;
		}
	}
}
