/*
 * Starts the real service on port 10990 and checks one uid and score through the remote stub.
 */
package com.ralradex.appif.jpoint;

import static org.junit.jupiter.api.Assertions.*;

import com.ralradex.appif.iservice.IJpointService;
import java.rmi.registry.LocateRegistry;
import org.junit.jupiter.api.Test;

class JpointServiceTest {
	@Test
	void callerDoesEveryJob() throws Exception {
		JpointService.main(new String[]{"stubs/tokens.properties", "10990"});
		IJpointService service = (IJpointService) LocateRegistry.getRegistry("localhost", 10990).lookup("JpointService");
		JpointOpReason reason = new JpointOpReason(JpointOpReason.TEST, "test");
		assertEquals(30, service.increaseJpoint(1, 7, 30, true, reason));
		assertEquals(80, service.increaseJpoint(1, 7, 50, false, reason));
		// The basic sum of 30 is spent first and the other 10 comes from the present sum, leaving
		// 0 + 40.
		assertEquals(40, service.decreaseJpoint(1, 7, 40, true, reason));
		// 41 is more than the 40 left, so the call is refused.
		assertEquals(-1, service.decreaseJpoint(1, 7, 41, false, reason));
		assertTrue(service.isGreater(1, 7, 39));
		assertFalse(service.isGreater(1, 7, 40));
		assertFalse(service.isGreater(2, 7, 0));
		// Expects token 1001 in the stub file to map to uid 1.
		Jpoint jpoint = service.getUserJpoint(1001, 7);
		assertArrayEquals(new int[]{0, 40}, new int[]{jpoint.getBasicSum(), jpoint.getPresentSum()});
		assertNull(service.getUserJpoint(null, 7));
		assertNull(service.getUserJpoint(9999, 7));
	}
}
