/*
 * Receives the result of an asynchronous OSS object download and hands it to a Kotlin function:
 * the object's content stream on success, or null after logging the error details on failure. The
 * function must therefore accept a null argument.
 */
package oss.download;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;

import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadCallback implements OSSCompletedCallback<GetObjectRequest, GetObjectResult> {
    public final Function1<InputStream, Unit> callback;

    /**
     * The cast drops the wildcard so invoke can be called with an InputStream.
     */
    public DownloadCallback(Function1<? super InputStream, Unit> callback) {
        this.callback = (Function1<InputStream, Unit>) callback;
    }

    @Override
    public void onSuccess(GetObjectRequest request, GetObjectResult result) {
        Intrinsics.checkNotNullParameter(result, "result");

        Log.d("asyncGetObject", "DownloadSuccess");
        // Prefixing an empty string turns the long length into the String that Log.d takes.
        Log.d("Content-Length", "" + result.getContentLength());

        callback.invoke(result.getObjectContent());
    }

    @Override
    public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
        // The SDK passes one of the two: a client (network, local) or a service (OSS) exception.
        if (clientException != null) {
            clientException.printStackTrace();
        }
        if (serviceException != null) {
            Log.e("ErrorCode", "" + serviceException.getErrorCode());
            Log.e("RequestId", "" + serviceException.getRequestId());
            Log.e("HostId", "" + serviceException.getHostId());
            Log.e("RawMessage", "" + serviceException.getRawMessage());
        }
        // Runs after the logging in every case, so the caller hears back once per failure, with
        // null in place of a stream.
        this.callback.invoke(null);
    }
}
