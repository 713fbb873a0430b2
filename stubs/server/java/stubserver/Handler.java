package stubserver;

/**
 * Stand-in for the app's own server (which cannot be had): one endpoint's code. It reads the
 * request and the shared State and computes its reply; Router calls it with the State locked.
 */
public interface Handler {
    Reply handle(Request request) throws Exception;
}
