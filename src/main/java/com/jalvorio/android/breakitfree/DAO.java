package com.jalvorio.android.breakitfree;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one store: the current choice of episode and mission, and each mission's saved
 * status (0 locked, 1 open, 2 cleared, 3 cleared with no miss).
 */
public class DAO {
	private static DAO instance;

	/** Zero-based episode picked in Stage. */
	public int curStage;
	/** Mission played by Battle. */
	public int curMission;

	private final SharedPreferences prefs;

	private DAO(Context context) {
		prefs = context.getSharedPreferences("progress", Context.MODE_PRIVATE);
	}

	public static synchronized DAO getInstance(Context context) {
		if (instance == null) {
			instance = new DAO(context.getApplicationContext());
		}
		return instance;
	}

	public int getMissionStatus(int missionId) {
		return prefs.getInt("mission" + missionId, 0);
	}

	public void setMissionStatus(int missionId, int status) {
		prefs.edit().putInt("mission" + missionId, status).commit();
	}
}
