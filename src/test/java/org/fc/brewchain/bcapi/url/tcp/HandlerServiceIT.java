/*
 * Boots an embedded Felix framework, shows a tcp URL fails to parse with no bundle installed, then
 * installs iPOJO and bcapi, waits for a URLStreamHandlerService and checks the same URL now
 * parses. The framework is always stopped in finally.
 */
package org.fc.brewchain.bcapi.url.tcp;

import static org.junit.Assert.*;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.felix.framework.FrameworkFactory;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.service.url.URLStreamHandlerService;
import org.osgi.util.tracker.ServiceTracker;

public class HandlerServiceIT {

	@Test
	public void iPojoRegistersTheTcpHandlerInFelix() throws Exception {
		Map<String, String> config = new HashMap<>();
		config.put("org.osgi.framework.storage", "target/felix-it");
		// Clears the cache in target/felix-it on first init, so bundles from an earlier run are
		// not reused.
		config.put("org.osgi.framework.storage.clean", "onFirstInit");
		Framework felix = new FrameworkFactory().newFramework(config);
		felix.start();
		try {
			try {
				new URL("tcp://127.0.0.1:5100/chain");
				fail("tcp parsed before the bundle was there");
			} catch (MalformedURLException expected) {
			}
			BundleContext context = felix.getBundleContext();
			// Opened before installing so the registration is not missed; waitForService returns
			// null after 10000 ms, which fails the assert.
			ServiceTracker<?, ?> tracker = new ServiceTracker<>(context, URLStreamHandlerService.class, null);
			tracker.open();
			context.installBundle("file:target/bundle/org.apache.felix.ipojo-1.12.1.jar").start();
			Bundle bcapi = context.installBundle("file:target/bcapi-1.0.0.jar");
			bcapi.start();
			assertNotNull(tracker.waitForService(10000));

			URL url = new URL("tcp://127.0.0.1:5100/chain");
			assertEquals("127.0.0.1", url.getHost());
			assertEquals(5100, url.getPort());
			assertEquals("/chain", url.getPath());
			assertNull(url.openConnection());
			// Loading through bcapi checks that the bundle itself supplies this interface.
			assertTrue(bcapi.loadClass("org.fc.brewchain.bcapi.notify.INotifyListener").isInterface());
		} finally {
			felix.stop();
			felix.waitForStop(10000);
		}
	}
}
