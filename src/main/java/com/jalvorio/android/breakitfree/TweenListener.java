/*
 * Callback with a single method, invoked when an animation ends.
 */
package com.jalvorio.android.breakitfree;

public interface TweenListener {
	public void onAnimationEnd();
}
