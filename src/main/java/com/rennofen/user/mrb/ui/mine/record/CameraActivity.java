/*
 * Full-screen portrait camera screen that takes a photo, records a video or allows both, depending
 * on the camera_type extra, and then closes. A captured photo is saved with FileUtil under a
 * JCamera folder, while a recorded video arrives from the library as a path. Either path is put in
 * a one-item list and returned as the activity result, but only when the isforResult extra is
 * true. The camera view's resume and pause follow the activity's own lifecycle.
 */
package com.rennofen.user.mrb.ui.mine.record;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.rennofen.user.mrb.R;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cjt2325.cameralibrary.JCameraViewNew;
import com.cjt2325.cameralibrary.MyCaptureButton;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.cjt2325.cameralibrary.util.FileUtil;

import java.io.File;
import java.util.ArrayList;

public class CameraActivity extends AppCompatActivity{
    private JCameraViewNew jCameraView;
    private int cameraType;
    private int type;
    private int id;
    public static final String EXTRA_CAMERA_TYPE="camera_type";
    public static final int TYPE_TAKE_RECORD=0;
    public static final int TYPE_TAKE=1;
    public static final int TYPE_RECORD=2;
    private boolean isforResult=false;
    public static final String RESULT_DATA="filePath";
    private MyCaptureButton btn_capture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_camera);
        // A missing extra means TYPE_TAKE_RECORD, which, like any value other than TYPE_TAKE or
        // TYPE_RECORD, falls into the final else branch below.
        cameraType=getIntent().getIntExtra(EXTRA_CAMERA_TYPE,TYPE_TAKE_RECORD);
        type = getIntent().getIntExtra("type", 0);//未传过来为0
        id = getIntent().getIntExtra("id", 0);//未传过来为0
        // Unless this extra is true, both success callbacks finish the activity without setting a
        // result.
        isforResult=getIntent().getBooleanExtra("isforResult",false);
        jCameraView=findViewById(R.id.jcameraview);
        //设置视频保存路径
        jCameraView.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath() + File.separator + "JCamera");
        // Each branch pairs a feature value for the camera view with a matching hint text.
        if (cameraType==TYPE_TAKE){
            jCameraView.setFeatures(257);
            jCameraView.setTip(StringUtils.getString(R.string.click_take_picture));
        }else if (cameraType==TYPE_RECORD){
            jCameraView.setFeatures(258);
            jCameraView.setTip(StringUtils.getString(R.string.long_click_record));
        }else{
            jCameraView.setFeatures(259);
            jCameraView.setTip(StringUtils.getString(R.string.picture_or_record));
        }
        //JCameraView监听
        jCameraView.setMediaQuality(2000000);
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                //错误监听
                ToastUtils.showLong(StringUtils.getString(R.string.please_check_camera_authority));
            }

            @Override
            public void AudioPermissionError() {
                ToastUtils.showLong(StringUtils.getString(R.string.please_check_record_authority));
            }
        });
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                String path = FileUtil.saveBitmap("JCamera", bitmap);
                ArrayList<String> selectList = new ArrayList<>();
                selectList.add(path);
                // When no result is requested none is set, so a caller that started this screen
                // for a result sees RESULT_CANCELED.
                if (isforResult){
                    Intent intent = new Intent();
                    // fileType 0 marks a photo here, and 1 marks a video in recordSuccess; both
                    // put the path list under the same extra key.
                    intent.putExtra("fileType", 0);
                    intent.putStringArrayListExtra("extra_result_selection_path", selectList);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {

                ArrayList<String> selectList = new ArrayList<>();
                // url is the path of the recorded video, handed back in the same one-item list
                // form as a photo.
                selectList.add(url);
                if (isforResult) {
                    Intent intent = new Intent();
                    intent.putExtra("fileType", 1);
                    intent.putStringArrayListExtra("extra_result_selection_path", selectList);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });
        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // The left button closes the screen without setting any result.
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and is paired with jCameraView.onPause() in onPause.
        jCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause and is paired with jCameraView.onResume() in onResume.
        jCameraView.onPause();
    }
}
