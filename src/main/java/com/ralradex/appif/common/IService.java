/*
 * Base RMI remote interface offering bind and unbind hooks, each able to throw RemoteException.
 */
package com.ralradex.appif.common;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface IService extends Remote {
	public void onBind() throws RemoteException;
	public void onUnbind() throws RemoteException;
}
