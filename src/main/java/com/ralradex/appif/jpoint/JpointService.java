/*
 * Holds point balances per user and score id in memory and serves them as a remote RMI object.
 * Each operation goes through jpoint, which finds or creates the Jpoint for a (jodoUid, scoreId)
 * pair in a map shared by all remote calls. getUserJpoint first turns an access token into a uid
 * through the loaded Properties. main must run first: it loads the token file, creates a registry,
 * binds the service and adds a shutdown hook that unbinds it.
 */
package com.ralradex.appif.jpoint;

import com.ralradex.appif.iservice.IJpointService;

import java.io.FileReader;
import java.io.Reader;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

/**
 * Keeps every user's Jpoint in memory and serves them over RMI.
 */
public class JpointService extends UnicastRemoteObject implements IJpointService {
	private static final long serialVersionUID = 1L;
	private static final Logger LOG = Logger.getLogger(JpointService.class.getName());
	/**
	 * accessToken=jodoUid, as the sign-in service issues them
	 */
	private final Properties tokens;
	/**
	 * List.of keys compare by their elements, so a key built on each call still finds the same
	 * entry.
	 */
	private final Map<List<Integer>, Jpoint> jpoints = new ConcurrentHashMap<>();

	public JpointService(Properties tokens) throws RemoteException {
		this.tokens = tokens;
	}

	private Jpoint jpoint(int jodoUid, int scoreId) {
		// A pair seen for the first time gets a zero balance, so even a read such as isGreater
		// adds an entry for an unknown uid.
		return jpoints.computeIfAbsent(List.of(jodoUid, scoreId), k -> new Jpoint(jodoUid, scoreId, 0, 0));
	}

	private static void log(String op, int jodoUid, int scoreId, int amount, JpointOpReason reason) {
		LOG.info(op + " uid " + jodoUid + " scoreId " + scoreId + " by " + amount + ", reason " + reason.reason + " " + reason.detail);
	}

	public void onBind() {
		LOG.info("JpointService bound");
	}

	public void onUnbind() {
		LOG.info("JpointService unbound");
	}

	public Jpoint getUserJpoint(Integer accessToken, int scoreId) {
		// The token is looked up by its decimal string, so 1001 becomes "1001"; a null token or
		// one missing from the file gives null.
		String jodoUid = accessToken == null ? null : tokens.getProperty(accessToken.toString());
		// A mapped value that is not an integer makes parseInt throw NumberFormatException.
		return jodoUid == null ? null : jpoint(Integer.parseInt(jodoUid), scoreId);
	}

	public boolean isGreater(int jodoUid, int scoreId, int val) {
		return jpoint(jodoUid, scoreId).getTotalSum() > val;
	}

	/**
	 * @return the new total
	 */
	public int increaseJpoint(int jodoUid, int scoreId, int inc, boolean isBasic, JpointOpReason reason) {
		int[] sums = jpoint(jodoUid, scoreId).increaseJpoint(inc, isBasic);
		log("increase", jodoUid, scoreId, inc, reason);
		// sums holds the basic and present sums after the change, so the total is their sum, for
		// example 0 + 40 = 40.
		return sums[0] + sums[1];
	}

	/**
	 * @return the new total, or -1 when the points do not cover dec or dec is not positive
	 */
	public int decreaseJpoint(int jodoUid, int scoreId, int dec, boolean basicFirst, JpointOpReason reason) {
		int[] sums = jpoint(jodoUid, scoreId).decreaseJpoint(dec, basicFirst);
		log(sums == null ? "refused decrease" : "decrease", jodoUid, scoreId, dec, reason);
		// A refused decrease comes back as a null array and is returned as -1; it is still logged
		// above.
		return sums == null ? -1 : sums[0] + sums[1];
	}

	/**
	 * args: the tokens file, then the registry port (default 1099)
	 */
	public static void main(String[] args) throws Exception {
		Properties tokens = new Properties();
		try (Reader in = new FileReader(args[0])) {
			tokens.load(in);
		}
		JpointService service = new JpointService(tokens);
		// createRegistry starts a registry inside this JVM and fails if the port is already taken.
		Registry registry = LocateRegistry.createRegistry(args.length > 1 ? Integer.parseInt(args[1]) : Registry.REGISTRY_PORT);
		registry.rebind("JpointService", service);
		service.onBind();
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			try {
				registry.unbind("JpointService");
				service.onUnbind();
			} catch (Exception e) {
				LOG.warning("unbind failed: " + e);
			}
		}));
	}
}
