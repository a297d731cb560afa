// Stand-in for the onight tfw framework's CompleteHandler, which no registry serves.
package onight.tfw.async;

public interface CompleteHandler {
}
