/*
 * Holds one OSS client for the whole process, built in the static initializer the first time the
 * class is used. The endpoint and the credentials URL come from system properties and fall back to
 * built-in defaults when unset. The context is read from AppContextHolder at that moment.
 */
package com.norvonor.start.bar.glide.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;

import app.AppContextHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

final public class MyOssClient {
    /** Settings (system properties): the OSS endpoint and the STS credentials URL. */
    public static final String ENDPOINT_PROPERTY = "oss.endpoint";
    public static final String STS_URL_PROPERTY = "oss.sts.url";
    public static final OSSClient ossClient;
    public OSSAsyncTask<?> pendingTask;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    static {
        new MyOssClient.Companion((DefaultConstructorMarker) null);
        Context context = AppContextHolder.context;
        OSSAuthCredentialsProvider authCredentialsProvider = new OSSAuthCredentialsProvider(System.getProperty(STS_URL_PROPERTY, "https://quizbank.example/api/getSTSInfo"));
        // Both properties are read only once, so changing them after the class is loaded has no
        // effect on ossClient.
        ossClient = new OSSClient(context, System.getProperty(ENDPOINT_PROPERTY, "oss-cn-beijing.aliyuncs.com"), authCredentialsProvider);
    }
}
