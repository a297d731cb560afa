/*
 * Listener contract that reports a command string and receives notifications as body class name,
 * packet and completion handler.
 */
package org.fc.brewchain.bcapi.notify;

import onight.tfw.async.CompleteHandler;
import onight.tfw.otransio.api.beans.FramePacket;

public interface INotifyListener {
	public String getGCMD();
	public boolean onNotify(String bodyClass,FramePacket fp,CompleteHandler handler);
}
