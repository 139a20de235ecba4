package com.norvonor.start.bar.glide.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;

import app.AppContextHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

final public class MyOssClient {
    public static final OSSClient ossClient;
    public OSSAsyncTask<?> pendingTask;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    static {
        // Runs once on first use of MyOssClient, so AppContextHolder.context must already be set
        // by then; credentials come from the token endpoint given to the provider.
        new MyOssClient.Companion((DefaultConstructorMarker) null);
        Context context = AppContextHolder.context;
        OSSAuthCredentialsProvider authCredentialsProvider = new OSSAuthCredentialsProvider("https://quizbank.example/api/getSTSInfo");
        ossClient = new OSSClient(context, "oss-cn-beijing.aliyuncs.com", authCredentialsProvider);
    }
}
