/*
 * Checks the episode screen, which reads mission statuses from DAO to enable episode buttons and
 * label them with clears out of ten. In these tests an episode opens once the previous episode's
 * tenth mission is saved as 2 or 3, and its label counts missions saved as 2 or 3. Picking an
 * episode plays a sound, vibrates, records the pick in DAO.curStage and shows a hint dialog whose
 * Go button starts the grid. A cleared mission 40 brings an offer dialog, but only after half a
 * second.
 */
package com.jalvorio.android.breakitfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import com.jalvorio.android.resource.MySoundPlayer;

@RunWith(RobolectricTestRunner.class)
public class StageTest {

	@Before
	public void setUp() {
		TestApp.restart();
	}

	/** Starts Stage as the launcher does; the device gives the shown window focus. */
	private Stage start() {
		return Robolectric.buildActivity(Stage.class).setup().windowFocusChanged(true).get();
	}

	private Button button(Stage stage, int id) {
		return (Button) stage.findViewById(id);
	}

	@Test
	public void startsWithEpisodeOneOpenAndTheRestLocked() {
		Stage stage = start();
		assertTrue(button(stage, R.id.stage1).isEnabled());
		// With nothing saved, episode one still opens with zero of its ten missions cleared;
		// locked episodes show no text at all.
		assertEquals("0/10", button(stage, R.id.stage1).getText().toString());
		int[] locked = {R.id.stage2, R.id.stage3, R.id.stage4, R.id.stage5, R.id.stage10};
		for (int id : locked) {
			assertFalse(button(stage, id).isEnabled());
			assertEquals("", button(stage, id).getText().toString());
		}
	}

	@Test
	public void savedStatusesOpenEpisodesAndCountClears() {
		DAO dao = DAO.getInstance(RuntimeEnvironment.getApplication());
		dao.setMissionStatus(1, 3);
		dao.setMissionStatus(2, 2);
		dao.setMissionStatus(3, 1);
		dao.setMissionStatus(10, 3);
		dao.setMissionStatus(20, 1);
		dao.setMissionStatus(40, 1);
		Stage stage = start();
		// Missions 1, 2 and 10 are saved as 3, 2 and 3; mission 3 at 1 is open but not cleared, so
		// three count.
		assertEquals("3/10", button(stage, R.id.stage1).getText().toString());
		// Mission 10 at 3 opens episode two, and none of that episode's own missions is cleared
		// yet.
		assertTrue(button(stage, R.id.stage2).isEnabled());
		assertEquals("0/10", button(stage, R.id.stage2).getText().toString());
		// status 1 on the gate mission keeps the next episode locked
		assertFalse(button(stage, R.id.stage3).isEnabled());
		assertEquals("", button(stage, R.id.stage3).getText().toString());
		// Half a second is when the offer would appear; mission 40 at 1 is not a clear, so none
		// shows.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void pickingAnEpisodeShowsItsHintAndGoOpensTheGrid() {
		DAO dao = DAO.getInstance(RuntimeEnvironment.getApplication());
		// Saving mission 10 as 2 opens episode two, so its button can be clicked.
		dao.setMissionStatus(10, 2);
		Stage stage = start();
		button(stage, R.id.stage2).performClick();

		SoundPool pool = ReflectionHelpers.getStaticField(MySoundPlayer.class, "soundPool");
		// The pool is read from the static field that initSounds filled, to see that the button
		// sound was played.
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.button_sound));
		Vibrator vibrator = (Vibrator) stage.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(10, shadowOf(vibrator).getMilliseconds());
		Dialog hint = ShadowDialog.getLatestDialog();
		assertTrue(hint.isShowing());
		assertEquals(R.drawable.h2, shadowOf(hint.findViewById(R.id.hint_bg).getBackground()).getCreatedFromResId());
		// The index is zero-based, so the second episode button records 1 and its hint uses h2.
		assertEquals(1, dao.curStage);

		hint.findViewById(R.id.hint_go).performClick();
		assertFalse(hint.isShowing());
		// Go both closes the hint and starts the grid for a result with request code 100.
		ShadowActivity.IntentForResult started = shadowOf(stage).getNextStartedActivityForResult();
		assertEquals(SubStage.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(100, started.requestCode);

		// Back closes the hint and opens nothing
		button(stage, R.id.stage1).performClick();
		hint = ShadowDialog.getLatestDialog();
		hint.onBackPressed();
		assertFalse(hint.isShowing());
		// The earlier start was already taken by getNextStartedActivityForResult, so null here
		// means Back started nothing new.
		assertNull(shadowOf(stage).getNextStartedActivityForResult());
	}

	@Test
	public void clearingMissionFortyOffersTheFullVersion() {
		DAO.getInstance(RuntimeEnvironment.getApplication()).setMissionStatus(40, 2);
		Stage stage = start();
		// The offer is not shown at once; it appears only after the main looper has run for 500
		// ms.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(offer.isShowing());

		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets any work posted by the click run before the dialog and the started intent
		// are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(offer.isShowing());
		// The positive button opens a store search through a VIEW intent.
		Intent market = shadowOf(stage).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://search?q=com.jalvorio.android.breakit", market.getDataString());
	}

	@Test
	public void progressIsRedrawnWhenTheGridClosesAndOutlivesARestart() {
		Stage stage = start();
		assertFalse(button(stage, R.id.stage2).isEnabled());
		button(stage, R.id.stage1).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.hint_go).performClick();
		// saved as Battle saves a win, while the grid is in front
		DAO.getInstance(stage).setMissionStatus(10, 2);
		// Even a cancelled result from the grid makes Stage read the statuses again: episode two
		// opens and its first episode counts one of ten.
		shadowOf(stage).receiveResult(shadowOf(stage).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertTrue(button(stage, R.id.stage2).isEnabled());
		assertEquals("1/10", button(stage, R.id.stage1).getText().toString());

		// Only the static fields are dropped, and the saved statuses in SharedPreferences stay, so
		// the new Stage still sees mission 10 cleared.
		TestApp.restart();
		stage = start();
		assertTrue(button(stage, R.id.stage2).isEnabled());
		// The fresh DAO starts with curStage 0, so this grid shows episode one, where mission 10
		// at 2 is labelled 10.
		SubStage grid = Robolectric.buildActivity(SubStage.class).setup().get();
		assertEquals("10", ((Button) grid.findViewById(R.id.m10)).getText().toString());
	}
}
