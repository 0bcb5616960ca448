package com.jalvorio.android.breakitfree;

import org.robolectric.util.ReflectionHelpers;

import com.jalvorio.android.resource.MySoundPlayer;

/** Drops the app's static state, as a new process would start without it. */
class TestApp {
	static void restart() {
		ReflectionHelpers.setStaticField(DAO.class, "instance", null);
		ReflectionHelpers.setStaticField(MySoundPlayer.class, "soundPool", null);
	}
}
