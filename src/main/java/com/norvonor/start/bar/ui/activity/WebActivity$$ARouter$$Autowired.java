/*
 * Fills WebActivity's url, shareTitle and shareDesc from the intent extras when ARouter injects
 * the activity. The extra keys are h5Url, shareTitle and shareDesc; url is read from h5Url.
 */
package com.norvonor.start.bar.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        WebActivity substitute = (WebActivity)target;
        // With no extras bundle, or no entry for the key, each field keeps the value it already
        // had.
        substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("h5Url", substitute.url);
        substitute.shareTitle = substitute.getIntent().getExtras() == null ? substitute.shareTitle : substitute.getIntent().getExtras().getString("shareTitle", substitute.shareTitle);
        substitute.shareDesc = substitute.getIntent().getExtras() == null ? substitute.shareDesc : substitute.getIntent().getExtras().getString("shareDesc", substitute.shareDesc);
    }
}
