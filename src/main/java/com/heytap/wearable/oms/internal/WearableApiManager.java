/*
 * Keeps one process-wide binding to the wearable service and routes requests and events through
 * it. connect() starts a bind under a lock, then waits up to 5 s on a condition until
 * ServiceConnectionImpl publishes the IWearableService. sendRequest runs executeRequest on a
 * background executor, which connects first and then executes the PendingResult against the
 * service. Requests that need an acknowledgement are parked in pendingRequests with a 15 s timeout
 * message on a private handler thread, and are finished by whichever of onAck, the timeout or an
 * immediate failure comes first. The same handler queues reconnect attempts with backoff, and
 * incoming messages and peer changes are forwarded to the shared event dispatchers.
 */
package com.heytap.wearable.oms.internal;

import app.wearable.listener.api.aidl.IWearableListener;
import app.wearable.listener.aidl.IWearableService;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.heytap.wearable.oms.common.Result;
import com.heytap.wearable.oms.common.ResultHandler;
import com.heytap.wearable.oms.common.Status;
import com.heytap.wearable.oms.common.concurrent.BackgroundExecutor;
import com.heytap.wearable.oms.common.logging.OmsLogger;
import com.heytap.wearable.oms.common.result.ValueResult;
import com.heytap.wearable.oms.common.retry.ExponentialBackoff;
import com.heytap.wearable.oms.internal.pending.PendingResult;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Acts as its own Handler.Callback: message code 0 means reconnect, and any positive code is a
 * request id whose timeout has expired, so request ids must be positive to avoid colliding with
 * the reconnect code.
 */
class WearableApiManager implements Handler.Callback {
    /**
     * getInstance sets this once with the application context, so the static field does not hold
     * an Activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile WearableApiManager instance;
    private final Context context;
    private final Lock lock = new ReentrantLock();
    /**
     * Signalled by onBinderConnected so that threads waiting in connect() wake as soon as the bind
     * outcome is known.
     */
    private final Condition connected = lock.newCondition();
    private final Handler handler;
    private final ExponentialBackoff reconnectPolicy;
    /**
     * Null until a bind succeeds and listener registration succeeds; set back to null on
     * disconnect or on a failed registration.
     */
    private IWearableService service;
    /**
     * Requests awaiting an ack, keyed by request id; because removal from a ConcurrentHashMap
     * returns the entry to only one caller, exactly one of onAck, the timeout or the failure path
     * completes each request.
     */
    private final Map<Integer, PendingResult> pendingRequests = new ConcurrentHashMap<>();
    /**
     * True while a thread inside connect() owns the current bind attempt; read and written only
     * under lock.
     */
    private boolean connecting;
    /**
     * Callback object registered with the remote service; its methods are invoked from the service
     * side, not on the handler thread.
     */
    private final IWearableListener messageListener = new IWearableListener.Stub() {
        @Override
        public void onMessageReceived(MessageEventParcelable message) {
            OmsLogger.d("WearableApiManager", "onMessageReceived(), syn = %d, path = %s, length = %d", message.getRequestId(), message.getPath(), message.getData() != null ? message.getData().length : 0);
            WearableApiManager.this.dispatchMessage(message);
        }

        @Override
        public void onAck(int requestId, Status status) {
            OmsLogger.d("WearableApiManager", "onAck(), syn = %d, result = %s", requestId, status.getStatusMessage());
            // Cancels the 15 s timeout posted in executeRequest, whose message code is this
            // request id.
            WearableApiManager.this.handler.removeMessages(requestId);
            PendingResult pendingResult = pendingRequests.remove(requestId);
            if (pendingResult != null) {
                pendingResult.finish(status);
            }
        }

        @Override
        public void onPeerDisconnected(NodeParcelable node) {
            OmsLogger.d("WearableApiManager", "onPeerDisconnected()");
            WearableApiManager.this.notifyNodeChanged(false, node);
        }

        @Override
        public void onPeerConnected(NodeParcelable node) {
            OmsLogger.d("WearableApiManager", "onPeerConnected()");
            WearableApiManager.this.notifyNodeChanged(true, node);
        }
    };

    /**
     * All handler work runs on a dedicated thread, so timeout and reconnect messages do not depend
     * on any caller's looper.
     */
    private WearableApiManager(Context context) {
        this.context = context;
        ApplicationContextHelper.touchApplicationContext(context);
        HandlerThread handlerThread = new HandlerThread("WearableApiManager");
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper(), this);
        this.reconnectPolicy = new ExponentialBackoff(1000L, 10000L, 0.5);
        Log.i("Oms-SDK." + "WearableApiManager", String.format(Locale.US, "init(), branch = %s, commit = %s", "wrom_master_apk", "c14ed03"));
    }

    /**
     * Chooses the target package by device type, with the same action for both. A disabled package
     * gives SERVICE_DISABLED; a package that is not installed is caught and falls through to
     * SERVICE_MISSING.
     */
    private ValueResult<Intent> resolveServiceIntent(Context context) {
        PackageManager pm = context.getPackageManager();
        // 判断手机还是手表
        if (pm.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
            try {
                ApplicationInfo info = pm.getApplicationInfo("com.heytap.wearable.oms.service", 0);
                if(info.enabled) {
                    Intent serviceIntent = new Intent("com.heytap.wearable.oms.SERVICE");
                    serviceIntent.setPackage("com.heytap.wearable.oms.service");
                    return new ValueResult<>(serviceIntent);
                } else {
                    return new ValueResult<>(Status.SERVICE_DISABLED);
                }
            } catch (PackageManager.NameNotFoundException exception) {
                OmsLogger.w("WearableApiManager", "Open Wear Service missing when getting application info.");
            }
        } else {
            try {
                ApplicationInfo info = pm.getApplicationInfo("com.heytap.health", 0);
                if(info.enabled) {
                    Intent serviceIntent = new Intent("com.heytap.wearable.oms.SERVICE");
                    serviceIntent.setPackage("com.heytap.health");
                    return new ValueResult<>(serviceIntent);
                } else {
                    return new ValueResult<>(Status.SERVICE_DISABLED);
                }
            } catch (PackageManager.NameNotFoundException exception) {
                OmsLogger.w("WearableApiManager", "Open Phone Service missing when getting application info.");
            }
        }
        return new ValueResult<>(Status.SERVICE_MISSING);
    }

    private void dispatchMessage(MessageEventParcelable message) {
        MessageEventDispatcher.INSTANCE.setValue(message, false);
    }

    /**
     * A connect event without a node asks the service for the connected node; if that call throws,
     * a node carrying an error status is published instead. A disconnect with a null node
     * publishes null.
     */
    private void notifyNodeChanged(boolean connected, NodeParcelable node) {
        if (connected && node == null) {
            try {
                node = service.getConnectedNode(context.getPackageName());
            } catch (Exception exception) {
                node = new NodeParcelable(new Status(6, exception.getMessage()));
            }
        }
        NodeEventDispatcher.INSTANCE.setValue(node, true);
    }

    /**
     * Double-checked locking on the volatile field creates one instance; the context given by the
     * first caller is the one kept, reduced to its application context.
     */
    static WearableApiManager getInstance(Context context) {
        if (instance == null) {
            synchronized (WearableApiManager.class) {
                if (instance == null) {
                    instance = new WearableApiManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * hasMessages(0) keeps at most one reconnect queued, so repeated failures do not stack
     * attempts; each queued attempt takes the next backoff delay until onServiceConnected resets
     * the policy.
     */
    private void scheduleReconnect() {
        if (!handler.hasMessages(0)) {
            long delay = this.reconnectPolicy.nextDelay();
            OmsLogger.d("WearableApiManager", "reConnect(), delay = %d", delay);
            this.handler.sendMessageDelayed(handler.obtainMessage(0), delay);
        }
    }

    /**
     * Without needLock the result of execute is delivered directly. With needLock, success
     * delivers nothing here: the request stays parked until onAck or the timeout finishes it.
     */
    private void executeRequest(PendingResult pendingResult, boolean needLock) {
        Status status = connect();
        if (! status.isSuccess()) {
            pendingResult.deliverFailure(status);
        } else {
            if (needLock) {
                // Registered before execute, so an ack that arrives while execute is still running
                // finds the entry.
                pendingRequests.put(pendingResult.getRequestId(), pendingResult);
                this.handler.sendMessageDelayed(handler.obtainMessage(pendingResult.getRequestId()), 15000L);
            }
            Result result = pendingResult.execute(context, service);
            if (result.getStatus().isSuccess()) {
                if (!needLock) {
                    pendingResult.deliverResult(result);
                }
            } else if (!needLock) {
                pendingResult.deliverFailure(result.getStatus());
            } else if (pendingRequests.remove(pendingResult.getRequestId()) != null) {
                this.handler.removeMessages(pendingResult.getRequestId());
                pendingResult.deliverFailure(result.getStatus());
            }
        }
    }

    <R extends Result> ResultHandler<R> sendRequest(final PendingResult<R> pendingResult, final boolean needLock) {
        // Returns the result handler at once; connecting and executing happen later on the
        // background executor.
        BackgroundExecutor.execute(() -> WearableApiManager.this.executeRequest(pendingResult, needLock));
        return pendingResult.getResultHandler();
    }

    /**
     * Blocks for up to 5 s. Returns SUCCESS immediately if already bound; otherwise the status
     * reports a bind failure, a missing or disabled service, a timeout, an interruption or a
     * disconnected service.
     */
    Status connect() {
        Status status;
        lock.lock();
        try {
            if (service != null) {
                return Status.SUCCESS;
            }
            status = Status.SUCCESS;
            // Only the first caller starts a bind; concurrent callers skip this block and wait on
            // the same condition.
            if (!connecting) {
                OmsLogger.d("WearableApiManager", "connect()");
                connecting = true;
                ValueResult<Intent> result = resolveServiceIntent(context);
                if (result.getStatus().isSuccess()) {
                    ServiceConnectionImpl connection = new ServiceConnectionImpl();
                    try {
                        if (!context.bindService(result.getValue(), connection, Context.BIND_AUTO_CREATE)) {
                            status = Status.INTERNAL_ERROR;
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        status = Status.INTERNAL_ERROR;
                    }
                } else {
                    status = result.getStatus();
                }
            }
            try {
                // await releases the lock while waiting, which lets onBinderConnected take it, set
                // service and signal.
                if (status.isSuccess() && !connected.await(5L, TimeUnit.SECONDS)) {
                    if (status.isSuccess()) {
                        status = Status.OMS_TIMEOUT;
                    }
                }
            } catch (InterruptedException ignore) {
                if (status.isSuccess()) {
                    status = Status.OMS_INTERRUPTED;
                }
            }
            // Even when the wait succeeded, a null service means the bind ended in a disconnect or
            // a failed registration, so the result is reported as OMS_DISCONNECTED.
            if (service == null) {
                if (status.isSuccess()) {
                    status = Status.OMS_DISCONNECTED;
                }
                // A reconnect is queued only while this attempt still counts as connecting; after
                // a disconnect, onBinderConnected queues it instead.
                if (connecting) {
                    scheduleReconnect();
                }
            }
            connecting = false;
        } finally {
            lock.unlock();
        }
        return status;
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean isHandled = false;
        // A timed-out request is finished with OMS_TIMEOUT if onAck has not already taken it. The
        // listener is then registered again with the current service, and false is returned.
        if (msg.what > 0) {
            int requestId = msg.what;
            PendingResult pendingResult = pendingRequests.remove(requestId);
            if (pendingResult != null) {
                pendingResult.finish(Status.OMS_TIMEOUT);
            }

            IWearableService currentService = service;
            if (currentService != null) {
                try {
                    currentService.register(context.getPackageName(), messageListener);
                } catch (RemoteException exception) {
                    exception.printStackTrace();
                }
            }
        } else if (msg.what == 0) {
            OmsLogger.d("WearableApiManager", "start reconnect");
            // connect() can block for 5 s, so it runs off the handler thread, leaving request
            // timeouts free to fire meanwhile.
            BackgroundExecutor.execute(this::connect);
            isHandled = true;
        }
        return isHandled;
    }

    private final class ServiceConnectionImpl implements ServiceConnection {
        ServiceConnectionImpl() {
        }

        /**
         * Publishes the binding result under the lock and wakes a waiting connect(). If no
         * connect() is waiting and the binding is lost or registration fails, it queues a
         * reconnect itself.
         */
        private void onBinderConnected(IBinder binder) {
            lock.lock();
            try {
                if (binder != null) {
                    service = IWearableService.Stub.asInterface(binder);
                    try {
                        service.register(context.getPackageName(), messageListener);
                    } catch (RemoteException exception) {
                        exception.printStackTrace();
                        binder = null;
                        service = null;
                    }
                } else {
                    service = null;
                }
                if (connecting) {
                    connected.signalAll();
                } else if(binder == null){
                    scheduleReconnect();
                }
            } finally {
                lock.unlock();
            }
            // Called after releasing the lock because the connect case makes a remote
            // getConnectedNode call.
            notifyNodeChanged(binder != null, null);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            OmsLogger.d("WearableApiManager", "onServiceConnected()");
            onBinderConnected(service);
            // A successful connection drops any queued reconnect and resets the backoff, so the
            // next failure starts again from the shortest delay.
            handler.removeMessages(0);
            reconnectPolicy.reset();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            OmsLogger.d("WearableApiManager", "onServiceDisconnected()");
            onBinderConnected(null);
        }
    }
}
