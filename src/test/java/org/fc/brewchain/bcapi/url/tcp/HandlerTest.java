/*
 * Outside OSGi, the JDK maps tcp to a Handler class in the package named by
 * java.protocol.handler.pkgs plus .tcp, which is this package.
 */
package org.fc.brewchain.bcapi.url.tcp;

import static org.junit.Assert.*;

import java.net.URL;

import org.junit.Test;

public class HandlerTest {

	@Test
	public void jdkFindsTheTcpHandlerByPackage() throws Exception {
		System.setProperty("java.protocol.handler.pkgs", "org.fc.brewchain.bcapi.url");
		URL url = new URL("tcp://127.0.0.1:5100/chain");
		assertEquals("127.0.0.1", url.getHost());
		assertEquals(5100, url.getPort());
		assertEquals("/chain", url.getPath());
		assertNull(url.openConnection());
	}
}
