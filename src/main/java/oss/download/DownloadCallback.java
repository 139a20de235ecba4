package oss.download;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;

import util.b_2;

import j7.f_2;

import java.io.InputStream;

import t7.l_2;

/**
 * Hands the object stream to the callback on success, or null on failure.
 */
public final class DownloadCallback implements OSSCompletedCallback<GetObjectRequest, GetObjectResult> {
    public final l_2<InputStream, f_2> callback;

    public DownloadCallback(l_2<? super InputStream, f_2> callback) {
        // A consumer of any InputStream supertype accepts every InputStream, so this cast only
        // narrows the declared type.
        this.callback = (l_2<InputStream, f_2>) callback;
    }

    @Override
    public void onSuccess(GetObjectRequest request, GetObjectResult result) {
        b_2.f(result, "result");

        Log.d("asyncGetObject", "DownloadSuccess");
        Log.d("Content-Length", "" + result.getContentLength());

        // The stream goes to the callback as is and is not closed here.
        callback.p(result.getObjectContent());
    }

    @Override
    public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
        b_2.f(clientException, "clientExcepion");
        b_2.f(serviceException, "serviceException");

        clientException.printStackTrace();

        Log.e("ErrorCode", serviceException.getErrorCode());
        Log.e("RequestId", serviceException.getRequestId());
        Log.e("HostId", serviceException.getHostId());
        Log.e("RawMessage", serviceException.getRawMessage());
        // Failure is reported as null, so the callback must handle a null stream.
        this.callback.p(null);
    }
}
