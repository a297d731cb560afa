// Stand-in for the onight tfw framework's FramePacket, which no registry serves.
package onight.tfw.otransio.api.beans;

public class FramePacket {
}
