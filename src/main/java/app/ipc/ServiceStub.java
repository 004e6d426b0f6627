/*
 * Abstract Binder base for the receiving side of the service, with transaction code 0.
 */
package app.ipc;

import android.os.Binder;
import android.os.IInterface;

public abstract class ServiceStub extends Binder implements RemoteService, IInterface {
    public static final int transactionCode = 0;
}
