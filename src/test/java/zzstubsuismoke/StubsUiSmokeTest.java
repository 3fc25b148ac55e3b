package zzstubsuismoke;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import pub.devrel.easypermissions.EasyPermissions;
import skin.support.SkinCompatManager;
import zhy.com.highlight.HighLight;
import zhy.com.highlight.shape.RectLightShape;
import zhy.com.highlight.position.OnBottomPosCallback;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StubsUiSmokeTest {

    public static class Loading extends Callback {
        @Override
        protected int onCreateView() {
            return android.R.layout.simple_list_item_1;
        }
    }

    @Test
    public void all() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(android.R.style.Theme_DeviceDefault_Light);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);

        // smart refresh
        SmartRefreshLayout srl = new SmartRefreshLayout(activity);
        srl.addView(new TextView(activity));
        root.addView(srl);
        AtomicReference<Object> got = new AtomicReference<>();
        srl.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                got.set(refreshLayout);
                refreshLayout.finishRefresh();
            }
        });
        srl.setEnableLoadMore(true).setEnableRefresh(true);
        srl.autoRefresh(0);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertSame(srl, got.get());

        // loadsir
        TextView target = new TextView(activity);
        FrameLayout holder = new FrameLayout(activity);
        holder.addView(target);
        root.addView(holder);
        AtomicReference<View> reloaded = new AtomicReference<>();
        LoadSir sir = new LoadSir.Builder().addCallback(new Loading()).build();
        LoadService<Integer> svc = sir.register(target, v -> reloaded.set(v), (Integer s) -> s == 1 ? Loading.class : SuccessCallback.class);
        assertSame(svc.getLoadLayout(), holder.getChildAt(0));
        svc.showWithConvertor(1);
        assertEquals(Loading.class, svc.getCurrentCallback());
        assertEquals(2, svc.getLoadLayout().getChildCount());
        assertEquals(View.INVISIBLE, target.getVisibility());
        svc.getLoadLayout().getChildAt(1).performClick();
        assertNotNull(reloaded.get());
        svc.showWithConvertor(4);
        assertEquals(View.VISIBLE, target.getVisibility());
        assertEquals(1, svc.getLoadLayout().getChildCount());

        // title bar
        CommonTitleBar bar = new CommonTitleBar(activity);
        assertNull(bar.getCenterTextView());

        // dialogs
        AtomicReference<Integer> which = new AtomicReference<>();
        SelectDialog.show(activity, "t", "m", "ok", (d, w) -> which.set(w), "no", null).setCanCancel(true);
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(DialogInterface.BUTTON_POSITIVE), which.get());
        WaitDialog.show(activity, "wait");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        WaitDialog.dismiss();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // picker
        AtomicReference<Date> picked = new AtomicReference<>();
        TimePickerView pv = new TimePickerBuilder(activity, (date, v) -> picked.set(date))
                .setType(new boolean[]{true, true, true, false, false, false}).isDialog(true).build();
        pv.show();
        assertNotNull(pv.getDialog());
        assertTrue(pv.getDialog().isShowing());
        android.view.ViewGroup bar2 = (android.view.ViewGroup) pv.getDialogContainerLayout().getChildAt(0);
        bar2.getChildAt(2).performClick();
        assertNotNull(picked.get());

        // tags
        TagFlowLayout tfl = new TagFlowLayout(activity);
        AtomicReference<Integer> tapped = new AtomicReference<>();
        tfl.setAdapter(new TagAdapter<String>(Arrays.asList("a", "b")) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView t = new TextView(parent.getContext());
                t.setText(s);
                return t;
            }
        });
        tfl.setOnTagClickListener((v, p, parent) -> { tapped.set(p); return true; });
        tfl.getChildAt(1).performClick();
        assertEquals(Integer.valueOf(1), tapped.get());

        // highlight
        TextView hv = new TextView(activity);
        root.addView(hv, new FrameLayout.LayoutParams(100, 50));
        HighLight hl = new HighLight(activity).autoRemove(false).enableNext();
        AtomicReference<Boolean> removed = new AtomicReference<>(false);
        hl.addHighLight(hv, android.R.layout.simple_list_item_1, new OnBottomPosCallback(10), new RectLightShape())
          .setOnRemoveCallback(() -> removed.set(true));
        hl.show();
        assertTrue(hl.isShowing());
        hl.next();
        assertTrue(removed.get());
        assertFalse(hl.isShowing());

        // permissions
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA));
        AtomicReference<Boolean> ok = new AtomicReference<>();
        new RxPermissions(activity).request(Manifest.permission.CAMERA).subscribe(ok::set);
        assertTrue(ok.get());
        AtomicReference<Boolean> no = new AtomicReference<>();
        new RxPermissions(activity).request(Manifest.permission.READ_CONTACTS).subscribe(no::set);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_CONTACTS, asked[0]);

        // skin
        SkinCompatManager m = SkinCompatManager.withoutActivity(activity.getApplication());
        m.restoreDefaultTheme();
        assertEquals("", m.getCurSkinName());
    }
}
