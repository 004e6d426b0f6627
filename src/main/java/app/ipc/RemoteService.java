package app.ipc;

/**
 * The remote service's interface, implemented by the client proxy and the service stub.
 */
public interface RemoteService {
}
