/*
 * Checks Jpoint sums directly, given as {basic, present} starting from 30 and 50.
 */
package com.ralradex.appif.jpoint;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class JpointTest {
	@Test
	void increaseAddsToOneSumOnly() {
		Jpoint jpoint = new Jpoint(1, 7, 30, 50);
		assertArrayEquals(new int[]{40, 50}, jpoint.increaseJpoint(10, true));
		assertArrayEquals(new int[]{40, 55}, jpoint.increaseJpoint(5, false));
		assertArrayEquals(new int[]{40, 55}, jpoint.increaseJpoint(0, true));
	}

	@Test
	void decreaseSpillsOrRefuses() {
		// With basicFirst, the basic sum of 30 is used up first and the remaining 10 comes from
		// the present sum.
		assertArrayEquals(new int[]{0, 40}, new Jpoint(1, 7, 30, 50).decreaseJpoint(40, true));
		// Otherwise the present sum of 50 is used up first, then 10 comes from the basic sum.
		assertArrayEquals(new int[]{20, 0}, new Jpoint(1, 7, 30, 50).decreaseJpoint(60, false));
		Jpoint jpoint = new Jpoint(1, 7, 30, 50);
		// 81 is more than the total of 80, and a zero amount is refused as well; neither changes
		// the sums.
		assertNull(jpoint.decreaseJpoint(81, true));
		assertNull(jpoint.decreaseJpoint(0, false));
		assertArrayEquals(new int[]{30, 50}, jpoint.increaseJpoint(0, true));
		assertArrayEquals(new int[]{20, 50}, jpoint.decreaseJpoint(10, true));
		assertArrayEquals(new int[]{0, 0}, jpoint.decreaseJpoint(70, false));
	}
}
