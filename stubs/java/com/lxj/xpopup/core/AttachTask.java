// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: puts a popup over its
// activity's content.
package com.lxj.xpopup.core;

public final class AttachTask implements Runnable {
    private final BasePopupView popup;

    public AttachTask(BasePopupView popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        popup.attach();
    }
}
