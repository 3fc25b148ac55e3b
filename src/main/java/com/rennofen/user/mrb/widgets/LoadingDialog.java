/*
 * Keeps one app-wide loading dialog through static showLoadDialog helpers, which each create a new
 * instance, store it in the static field, configure it and show it. dismissLoadDialog closes
 * whichever instance was stored last. onCreate builds the view from the text and type set before
 * show(). onStop clears the static reference only if it still points to this instance, so an older
 * dialog stopping late does not drop a newer one.
 */
package com.rennofen.user.mrb.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rennofen.user.mrb.R;
import com.blankj.utilcode.util.StringUtils;

public class LoadingDialog extends Dialog {
    private String text = StringUtils.getString(R.string.loading_dialog);
    /**
     * Each showLoadDialog call overwrites this, so dismissLoadDialog reaches only the latest
     * dialog.
     */
    private static  LoadingDialog  dialog;
    /**
     * Read in onCreate, so it must be set before show(): 1 shows the spinner, and 2 shows the info
     * icon in a full-width, undimmed window that closes itself. Other values leave both views as
     * the layout defines them.
     */
    private int type = 1;

    public LoadingDialog(Context context) {
        super(context);
    }

    public static void showLoadDialog(Context context) {
        dialog = new LoadingDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show() ;
    }

    public static void showLoadDialog(Context context, String text) {
        dialog = new LoadingDialog(context);
        dialog.setText(text);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show() ;
    }
    public static void showLoadDialog (Context context,String text,int type){
        dialog = new LoadingDialog(context);
        dialog.setText(text);
        //type =1  不可以通过外部触摸事件取消
        // type =2   不可取消
        if(type ==1){
            dialog.setCanceledOnTouchOutside(false);
        }else if(type ==2){
            dialog.setCancelable(false);
        }else{
            dialog.setCancelable(true);
        }
        dialog.show();
    }

    /**
     * Here type sets cancel behaviour as above, while type1 picks the layout mode. For example,
     * (ctx, "Done", 2, 2) gives a dialog that cannot be cancelled, shows the info icon and closes
     * itself after 1500 ms.
     */
    public static void  showLoadDialog (Context context,String text,int type,int type1){
        dialog = new LoadingDialog(context);
        dialog.setText(text);
        dialog.setType(type1);
        if(type ==1){
            dialog.setCanceledOnTouchOutside(false);
        }else if(type ==2){
            dialog.setCancelable(false);
        }else{
            dialog.setCancelable(true);
        }
        dialog.show() ;
    }


    /**
     * Does nothing when no dialog is stored, for example after onStop has cleared it.
     */
    public static void dismissLoadDialog(){
        if (dialog != null){
            dialog.dismiss();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_load);
        Log.i("LHD","LoadingDialog onCreate");
        TextView tv = findViewById(R.id.tv);
        tv.setText(text);

        ProgressBar pb_load = this.findViewById(R.id.pb_load);
        ImageView iv_info = this.findViewById(R.id.iv_info);
        switch (type) {
            case 1:
                pb_load.setVisibility(View.VISIBLE);
                iv_info.setVisibility(View.GONE);
                break;
            case 2:
                pb_load.setVisibility(View.GONE);
                iv_info.setVisibility(View.VISIBLE);

                WindowManager.LayoutParams params = this.getWindow().getAttributes();
                params.width = WindowManager.LayoutParams.FILL_PARENT;
                params.dimAmount = 0.0f;
                this.getWindow().setAttributes(params);

                // Dismisses 1500 ms after creation; the Handler posts to the looper of the thread
                // running onCreate.
                Handler dialogHandler = new Handler();
                dialogHandler.postDelayed(new Thread() {
                    @Override
                    public void run() {
                    LoadingDialog.this.dismiss();
                    }
                }, 1500);
                break;
        }


        LinearLayout linearLayout = this.findViewById(R.id.LinearLayout);
        // An alpha of 210 out of 255 leaves the background about 82% opaque.
        linearLayout.getBackground().setAlpha(210);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (dialog == this) {
            dialog = null;
        }
    }

    public void setText(String text){
        this.text = text;
    }

    public void setType(int i){
        this.type = i;
    }
}
