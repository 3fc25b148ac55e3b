/*
 * Shares the current store to WeChat as a mini-program message in a chat session. onClick wraps
 * the click in a join point and closure for ClickAspect's aroundClick, and onClickBody builds the
 * message from storeInfoBean and a thumbnail. The thumbnail lives in a one-element array whose
 * reference comes from the creator of the listener, so a bitmap already set there is reused. A
 * missing one is filled in once from a mipmap resource.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.rennofen.user.mrb.R;
import com.blankj.utilcode.aop.ClickAspect;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.rennofen.user.mrb.utils.UtilcodeExtras;

class ShareStoreClickListener implements View.OnClickListener {
    final StoreHeaderAdapter adapter;
    /**
     * Element 0 may be null at first; onClickBody fills it from a resource and keeps it, so later
     * clicks skip decoding.
     */
    final Bitmap[] thumbBitmap;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory eventFactory = new Factory("BeautySalonMainContract.java", ShareStoreClickListener.class);
        ajc$tjp_0 = eventFactory.makeSJP("method-execution", eventFactory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.beautysalon.ShareStoreClickListener", "android.view.View", "v", "", "void"), 488);
    }

    ShareStoreClickListener(StoreHeaderAdapter outer, Bitmap[] thumbBitmap) {
        this.adapter = outer;
        this.thumbBitmap = thumbBitmap;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint event = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect.aspectOf().aroundClick(new ShareStoreClickListener$OnClickClosure(new Object[]{this, v, event}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(ShareStoreClickListener listener, View v, JoinPoint jp) {
        // A new API object is created on every click from the presenter's view activity, so
        // getView must return non-null at that moment.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(listener.adapter.presenter.getView().getContextActivity(), "YOUR_WECHAT_APP_ID");
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = "http://www.qq.com";
        miniProgramObject.userName = "YOUR_MINI_PROGRAM_USERNAME";
        // The mini-program path carries the store code as a query parameter; for example, code S01
        // gives a path ending in ?storeCode=S01.
        miniProgramObject.path = "subpacks/beauty/homePage/homePage?storeCode=" + listener.adapter.storeInfoBean.getStoreCode();
        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
        msg.title = listener.adapter.storeInfoBean.getStoreName();
        if (listener.thumbBitmap[0] == null) {
            listener.thumbBitmap[0] = BitmapFactory.decodeResource(listener.adapter.presenter.getView().getContextActivity().getResources(), R.mipmap.ic_tabletop);
        }
        // Whatever the source size, the bitmap is scaled with filtering to 200 by 200 before
        // conversion to the byte array used as thumbData.
        msg.thumbData = UtilcodeExtras.bmpToByteArray(Bitmap.createScaledBitmap(listener.thumbBitmap[0], 200, 200, true), true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = UtilcodeExtras.buildTransaction("webpage");
        // WXSceneSession sends the message to a chat conversation rather than to moments or
        // favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.message = msg;
        wxApi.sendReq(req);
    }

    /**
     * Throws the caught throwable unchanged through an unchecked cast, so checked exceptions from
     * the advice leave onClick unwrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
