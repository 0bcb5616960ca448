/*
 * Lists the ten missions of the stage that Stage stored in the DAO as curStage, numbering them
 * curStage*10+1 to curStage*10+10. Each button is styled and enabled from its stored mission
 * status. A tap records the mission id as curMission and starts Battle for a result. When Battle
 * returns, a result code of 999 shows an episode-clear toast and all ten buttons are rebuilt.
 */
package com.jalvorio.android.breakitfree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.jalvorio.android.resource.MySoundPlayer;

public class SubStage extends Activity {
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(R.layout.mission);
        refreshMissionStatus();
    }
	
	/**
	 * Depends on curStage having been set before this activity starts; with curStage 0 it shows
	 * missions 1 to 10.
	 */
	public void refreshMissionStatus () {
		int curStage = DAO.getInstance(this).curStage;
		Button m1 = (Button)findViewById(R.id.m1); 
		Button m2 = (Button)findViewById(R.id.m2); 
		Button m3 = (Button)findViewById(R.id.m3); 
		Button m4 = (Button)findViewById(R.id.m4); 
		Button m5 = (Button)findViewById(R.id.m5); 
		Button m6 = (Button)findViewById(R.id.m6); 
		Button m7 = (Button)findViewById(R.id.m7); 
		Button m8 = (Button)findViewById(R.id.m8); 
		Button m9 = (Button)findViewById(R.id.m9); 
		Button m10 = (Button)findViewById(R.id.m10); 
		initMissionButton(m1,curStage*10 + 1);
		initMissionButton(m2,curStage*10 + 2);
		initMissionButton(m3,curStage*10 + 3);
		initMissionButton(m4,curStage*10 + 4);
		initMissionButton(m5,curStage*10 + 5);
		initMissionButton(m6,curStage*10 + 6);
		initMissionButton(m7,curStage*10 + 7);
		initMissionButton(m8,curStage*10 + 8);
		initMissionButton(m9,curStage*10 + 9);
		initMissionButton(m10,curStage*10 + 10);
		
	}
	
	/**
	 * Mission 1 with status 0 is treated as status 1, so the very first mission can always be
	 * played. The label is missionId modulo 10 with 0 shown as 10, e.g. 23 shows "3" and 20 shows
	 * "10".
	 */
	private void initMissionButton(Button m, final int missionId) {
		int mStatus = DAO.getInstance(this).getMissionStatus(missionId);	
		if(missionId == 1 && mStatus == 0) {
			mStatus = 1;
		}
		
		int missionTxt = 0;
		if( (missionId%10) == 0) missionTxt = 10;
		else missionTxt = (missionId%10);  
		
		m.setTextColor(Color.BLACK);
		boolean clickable = true;
		System.out.println (missionId+","+mStatus);
		// Status 0 gives a blank, locked button, and 3 the completed look. Status 1, 2 and any
		// other value get the active look and stay playable.
		if(mStatus == 0) {
			m.setBackgroundResource(R.drawable.inactive_mission_button);
			m.setText(" ");
			clickable = false;
		} else if(mStatus == 1) {
			m.setText(missionTxt+"");
			m.setBackgroundResource(R.drawable.active_mission_button);
		} else if(mStatus == 3) {
			m.setText(missionTxt+"");
			m.setBackgroundResource(R.drawable.complete_mission_button);
		} else {
			m.setText(missionTxt+"");
			m.setBackgroundResource(R.drawable.active_mission_button);
		}
		
		// Enabled is set on both branches because each refresh after a battle reuses the same
		// buttons, which may still carry the previous state and listener.
		if(clickable) {
			m.setEnabled(true);
			m.setOnClickListener(new Button.OnClickListener() {

				@Override
				public void onClick(View v) {
					Vibrator vr = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					vr.vibrate(10);
					MySoundPlayer.playSoundInPool(MySoundPlayer.button_snd);
					DAO.getInstance(SubStage.this).curMission = missionId;
					startBattle();
				}});
		} else {
			m.setEnabled(false);
		}
		

	}
	
	private void startBattle() {
		Intent intent = new Intent (this, Battle.class);
    	startActivityForResult(intent, 100);
	}
	
	/**
	 * Only the code 999 shows the toast; every other result, including a cancel, shows nothing.
	 */
	private void showStageClearMessage(int resultCode) {
		if(resultCode == 999) {
			Toast.makeText (this , "Episode clear!" , Toast.LENGTH_LONG).show();
		}
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The toast comes first and the rebuild after, so missions cleared in Battle show their
		// new status at once.
		showStageClearMessage (resultCode);
		refreshMissionStatus();
		super.onActivityResult(requestCode, resultCode, data);
	}
}
