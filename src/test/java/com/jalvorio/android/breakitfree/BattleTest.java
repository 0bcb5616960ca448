/*
 * Drives the mission grid and the play screen together. Each test sets saved statuses, opens the
 * grid for an episode, and taps a mission button so that the grid starts Battle. The test then
 * advances the paused main-looper clock and taps the ball. The ball's x is width times elapsed
 * over duration, and duration is 5000 - 100 * (mission - 1) ms, so a tap at that share of the
 * width and half the height lands on its centre. Results are handed back to the grid to check what
 * it shows next.
 */
package com.jalvorio.android.breakitfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.jalvorio.android.resource.MySoundPlayer;

/** The mission grid and the play screen, joined as SubStage starts Battle. */
@RunWith(RobolectricTestRunner.class)
public class BattleTest {
	private DAO dao;

	@Before
	public void setUp() {
		TestApp.restart();
		// setUp first drops the singleton, so this DAO is built fresh and is the same instance the
		// grid and Battle get in each test.
		dao = DAO.getInstance(RuntimeEnvironment.getApplication());
		// loaded by Stage, which the app starts before any grid
		MySoundPlayer.initSounds(RuntimeEnvironment.getApplication());
	}

	private SubStage grid(int curStage) {
		// The grid reads this field when it is created, so it must be set before the activity is
		// built.
		dao.curStage = curStage;
		return Robolectric.buildActivity(SubStage.class).setup().get();
	}

	private Button mission(SubStage grid, int id) {
		return (Button) grid.findViewById(id);
	}

	/** Taps a mission on the grid and starts the Battle that it asks for. */
	private ActivityController<Battle> play(SubStage grid, int buttonId) {
		mission(grid, buttonId).performClick();
		ShadowActivity.IntentForResult started = shadowOf(grid).getNextStartedActivityForResult();
		// The built Battle gets the very intent the grid asked for, and it reads DAO.curMission,
		// which the click has just set.
		assertEquals(100, started.requestCode);
		return Robolectric.buildActivity(Battle.class, started.intent).setup();
	}

	private void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private View ballView(Battle battle) {
		// setContentView puts the BallView in the content frame as its only child.
		return ((ViewGroup) battle.findViewById(android.R.id.content)).getChildAt(0);
	}

	private void tap(Battle battle, float x, float y) {
		long now = SystemClock.uptimeMillis();
		ballView(battle).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	/** Taps the centre of the ball, which has run the given share of its crossing. */
	private void tapBall(Battle battle, float share) {
		tap(battle, ballView(battle).getWidth() * share, ballView(battle).getHeight() / 2f);
	}

	private void returnTo(SubStage grid, Battle battle) {
		// Hands Battle's result code back to the grid as the answer to the intent it started, so
		// the grid can redraw and react to 999.
		shadowOf(grid).receiveResult(shadowOf(grid).getNextStartedActivity(), shadowOf(battle).getResultCode(), null);
	}

	@Test
	public void gridShowsEachMissionsStatus() {
		dao.setMissionStatus(2, 3);
		dao.setMissionStatus(3, 2);
		SubStage first = grid(0);
		// mission 1 is playable with nothing saved; mission 4 is locked
		assertEquals("1", mission(first, R.id.m1).getText().toString());
		assertTrue(mission(first, R.id.m1).isEnabled());
		assertEquals("2", mission(first, R.id.m2).getText().toString());
		assertTrue(mission(first, R.id.m3).isEnabled());
		assertFalse(mission(first, R.id.m4).isEnabled());
		assertEquals(" ", mission(first, R.id.m4).getText().toString());

		// Clicking mission 3 is enough to set curMission; the started Battle is not driven here.
		play(first, R.id.m3);
		assertEquals(3, dao.curMission);

		// in episode 2, mission 11 is locked like any other, and mission 20 is labelled 10
		dao.setMissionStatus(20, 1);
		SubStage second = grid(1);
		assertFalse(mission(second, R.id.m1).isEnabled());
		assertEquals("10", mission(second, R.id.m10).getText().toString());
		assertTrue(mission(second, R.id.m10).isEnabled());
	}

	@Test
	public void cleanHitSavesThreeAndOpensTheNextMission() {
		SubStage grid = grid(0);
		Battle battle = play(grid, R.id.m1).get();
		idleFor(1000);
		// Mission 1 crosses in 5000 ms, so after 1000 ms its centre is at 1000 / 5000 = 0.2 of the
		// width, and this tap hits it with no miss counted.
		tapBall(battle, 1000 / 5000f);
		assertTrue(battle.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(battle).getResultCode());
		assertEquals(3, dao.getMissionStatus(1));
		// Mission 2 was unsaved (0), so the clear opened it as 1.
		assertEquals(1, dao.getMissionStatus(2));

		returnTo(grid, battle);
		assertTrue(mission(grid, R.id.m2).isEnabled());
		assertEquals("2", mission(grid, R.id.m2).getText().toString());
	}

	@Test
	public void missThenHitOnAnEpisodesLastMissionClearsTheEpisode() {
		dao.setMissionStatus(10, 1);
		SubStage grid = grid(0);
		Battle battle = play(grid, R.id.m10).get();
		// Mission 10 crosses in 5000 - 9 * 100 = 4100 ms, so after 400 ms its centre is at 400 /
		// 4100 of the width.
		idleFor(400);
		// The corner is far from a ball at half height, so this only counts a miss and the try
		// goes on.
		tap(battle, 0, 0);
		assertFalse(battle.isFinishing());
		tapBall(battle, 400 / 4100f);
		// 10 % 10 == 0 makes this the episode's last mission, so the result is 999, and the one
		// miss saves 2 rather than 3.
		assertEquals(999, shadowOf(battle).getResultCode());
		assertEquals(2, dao.getMissionStatus(10));
		assertEquals(1, dao.getMissionStatus(11));

		returnTo(grid, battle);
		assertEquals("Episode clear!", ShadowToast.getTextOfLatestToast());

		// a later clear with a miss never lowers a saved 3
		dao.setMissionStatus(10, 3);
		battle = play(grid, R.id.m10).get();
		tap(battle, 0, 0);
		// No time has passed for this Battle, so elapsed is still 0 and the ball's centre is at x
		// = 0.
		tapBall(battle, 0);
		assertTrue(battle.isFinishing());
		// missionClear skips the write when 3 is already saved, so the miss does not lower it.
		assertEquals(3, dao.getMissionStatus(10));
	}

	@Test
	public void escapedBallFailsTheTryAndSavesNothing() {
		dao.setMissionStatus(40, 1);
		// Episode index 3 holds missions 31 to 40, so button m10 is mission 40.
		SubStage grid = grid(3);
		Battle battle = play(grid, R.id.m10).get();
		// mission 40 crosses in 5000 - 39 * 100 ms
		idleFor(1000);
		assertFalse(battle.isFinishing());
		// 1100 ms falls between 1000 and 1200, so this second wait lets the 20 ms step reach the
		// capped end and call onAnimationEnd.
		idleFor(200);
		assertTrue(battle.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(battle).getResultCode());
		assertEquals(1, dao.getMissionStatus(40));
		assertEquals(0, dao.getMissionStatus(41));
	}
}
