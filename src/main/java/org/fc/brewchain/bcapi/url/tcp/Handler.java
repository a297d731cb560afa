/*
 * Plain URLStreamHandler subclass whose connection opening yields null rather than a
 * URLConnection.
 */
package org.fc.brewchain.bcapi.url.tcp;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class Handler extends URLStreamHandler {

    @Override
    protected URLConnection openConnection(URL u) throws IOException {
    	
        return null;
    }
    
}
