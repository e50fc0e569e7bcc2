/*
 * Immutable, serializable tag sent with each point change. It pairs a numeric reason code with
 * free-text detail; the constants give codes for trade credits, trade debits and tests.
 */
package com.ralradex.appif.jpoint;

import java.io.Serializable;

public class JpointOpReason implements Serializable {
	private static final long serialVersionUID = -1172448743762749994L;
	public final static int INC_JPOINT_ON_TRADE		= 1001;
	public final static int DEC_JPOINT_FOR_TRADE	= 2001;
	
	public final static int TEST					= 9999;
	
	
	
	public final int reason;
	public final String detail;
	public JpointOpReason(int reasonCode, String detail) {
		reason = reasonCode;
		this.detail = detail;
	}
}
