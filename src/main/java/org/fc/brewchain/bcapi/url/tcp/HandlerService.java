/*
 * OSGi URL stream handler service that the iPOJO annotations publish for the tcp protocol. Its
 * openConnection can be routed through an iPOJO InstanceManager. _setInstanceManager stores the
 * manager and sets a flag when the manager has registered openConnection. With that flag set,
 * openConnection wraps the body __M_openConnection in onEntry, onExit and onError callbacks;
 * otherwise the body runs directly.
 */
package org.fc.brewchain.bcapi.url.tcp;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Set;

import org.apache.felix.ipojo.ComponentInstance;
import org.apache.felix.ipojo.InstanceManager;
import org.apache.felix.ipojo.Pojo;
import org.apache.felix.ipojo.annotations.Component;
import org.apache.felix.ipojo.annotations.Instantiate;
import org.apache.felix.ipojo.annotations.Provides;
import org.apache.felix.ipojo.annotations.StaticServiceProperty;
import org.osgi.service.url.AbstractURLStreamHandlerService;
import org.osgi.service.url.URLStreamHandlerService;

/**
 * URL stream handler service registered for the 'tcp' protocol.
 */
@Component
@Instantiate
@Provides(specifications = URLStreamHandlerService.class, properties = @StaticServiceProperty(name = "url.handler.protocol", type = "java.lang.String", value = "tcp"))
public class HandlerService extends AbstractURLStreamHandlerService
		implements
			URLStreamHandlerService,
			Pojo {
	/**
	 * Passing null attaches no manager, so the flag stays false and openConnection calls the body
	 * directly.
	 */
	public HandlerService(){
		this(null);
	}
	
	

	private HandlerService(InstanceManager __manager) {
		super();
		
		_setInstanceManager(__manager);

	}

	public URLConnection openConnection(URL u) throws IOException {
		if (!__MopenConnection$java_net_URL) {
			return __M_openConnection(u);
		} else {
			// Copying the manager into a local sends all three callbacks to the same instance.
			InstanceManager mIM = __IM;
			try {
				mIM.onEntry(
						this,
						"openConnection$java_net_URL",
						new Object[]{u});
			} catch (Throwable t) {
				mIM.onError(
						this,
						"openConnection$java_net_URL",
						t);
				throw t;
			}
			URLConnection result;
			// If the body throws, onError is reported and the exception is rethrown, so onExit
			// never runs for that call.
			try {
				result = __M_openConnection(u);
			} catch (Throwable t) {
				mIM.onError(
						this,
						"openConnection$java_net_URL",
						t);
				throw t;
			}
			try {
				mIM.onExit(
						this,
						"openConnection$java_net_URL",
						result);
			} catch (Throwable t) {
				mIM.onError(
						this,
						"openConnection$java_net_URL",
						t);
				throw t;
			}
			return result;
		}
	}

	private URLConnection __M_openConnection(URL u) throws IOException {
		return null;
	}

	private void _setInstanceManager(InstanceManager __manager) {
		if (__manager == null) {
			return;
		}
		__IM = __manager;
		if (__IM.getRegistredFields() != null) {
		}
		Set __s = __IM.getRegistredMethods();
		if (__s == null) {
			return;
		}
		// Interception is switched on only when the registered method set contains this exact
		// signature key.
		if (__s.contains("openConnection$java_net_URL")) {
			__MopenConnection$java_net_URL = true;
		}
	}

	/**
	 * Returns the attached manager, which is null for instances built through the public
	 * constructor.
	 */
	public ComponentInstance getComponentInstance() {
		return __IM;
	}

	InstanceManager __IM;
	boolean __MopenConnection$java_net_URL;
}
