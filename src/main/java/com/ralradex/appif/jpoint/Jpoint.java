/*
 * Serializable point balance for one user and score id, split into a basic pool and a present
 * (gifted) pool. The sums are read and changed only inside methods synchronized on the instance,
 * so changes don't interleave. Each change returns a new [basic, present] array.
 */
package com.ralradex.appif.jpoint;

import java.io.Serializable;

public class Jpoint implements Serializable {
	private static final long serialVersionUID = -1459500564322394441L;
	private int basicSum;
	/**
	 * 用于赠送积分
	 */
	private int presentSum;
	private int jodoUid;
	private int scoreId;
	
	
	public Jpoint(int jodoUid, int scoreId, int bs, int ps) {
		this.jodoUid = jodoUid;
		basicSum = bs;
		presentSum = ps;
		this.scoreId = scoreId;
	}
	
	public synchronized int getBasicSum() {
		return basicSum;
	}
	
	public synchronized int getPresentSum() {
		return presentSum;
	}
	
	public int getJodoUid() {
		return jodoUid;
	}
	
	public int getScoreId() {
		return scoreId;
	}
	
	/**
	 * @return int[basicSum, presentSum]
	 */
	public synchronized int[] increaseJpoint(int inc, boolean isBasic) {
		// A zero or negative inc changes nothing, but the method still returns the current pair.
		if (inc > 0)
		if (isBasic)
			basicSum += inc;
		else
			presentSum += inc;
		return new int[]{basicSum, presentSum};
	}
	/**
	 * @return int[basicSum, presentSum]，积分不足或 dec 不为正时返回 null
	 */
	public synchronized int[] decreaseJpoint(int dec, boolean basicFirst) {
		// The whole request is refused with null unless the two pools together cover dec, so
		// neither pool goes negative. For example, basic 3, present 5, dec 6 with basicFirst gives
		// basic 0 and present 2.
		if (dec > 0 && basicSum + presentSum >= dec)
		if (basicFirst) {
			if (basicSum >= dec)
				basicSum -= dec;
			else {
				dec -= basicSum;
				basicSum = 0;
				presentSum -= dec;
			}
		} else {
			if (presentSum >= dec)
				presentSum -= dec;
			else {
				dec -= presentSum;
				presentSum = 0;
				basicSum -= dec;
			}
		}
		else return null;
		
		return new int[]{basicSum, presentSum};
	}
	
	
	/**
	 * 获取用户当前拥有的积分总和
	 */
	public synchronized int getTotalSum() {
		return basicSum + presentSum;
	}
}
