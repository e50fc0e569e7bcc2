/*
 * Remote interface for reading, comparing and changing a user's point balance for a given score
 * id. Every increase or decrease carries a JpointOpReason, and both return an int result.
 */
package com.ralradex.appif.iservice;

import com.ralradex.appif.common.IService;
import com.ralradex.appif.jpoint.Jpoint;
import com.ralradex.appif.jpoint.JpointOpReason;

import java.rmi.RemoteException;

public interface IJpointService extends IService {
	public Jpoint getUserJpoint(Integer accessToken, int scoreId) throws RemoteException;
	public boolean isGreater(int jodoUid, int scoreId, int val) throws RemoteException;
	/**
	 * 增加用户的积分
	 * @throws RemoteException
	 */
	public int increaseJpoint(int jodoUid, int scoreId, int inc, boolean isBasic, JpointOpReason reason) throws RemoteException;
	/**
	 * 减少用户的积分
	 * @throws RemoteException
	 */
	public int decreaseJpoint(int jodoUid, int scoreId, int dec, boolean basicFirst, JpointOpReason reason) throws RemoteException;
}
