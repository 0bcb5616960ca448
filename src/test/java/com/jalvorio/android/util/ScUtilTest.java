/*
 * Checks ScUtil's point distance and its strict nearness test.
 */
package com.jalvorio.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ScUtilTest {

	@Test
	public void distanceAndStrictNearness() {
		assertEquals(5f, ScUtil.calDistance(1, 1, 4, 5), 0.0001f);
		// The points are 3 and 4 apart on the two axes, so they are 5 apart, and any threshold
		// above 5 counts them as near.
		assertTrue(ScUtil.isTwoPointsNear(5.01f, 1, 1, 4, 5));
		// exactly the threshold apart is not near
		assertFalse(ScUtil.isTwoPointsNear(5f, 1, 1, 4, 5));
	}
}
