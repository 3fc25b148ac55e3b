/*
 * Uploads a list of local files to OSS one after another and hands back their public URLs.
 * getStsToken stores the paths, resets the result list and asks the API for temporary STS
 * credentials; initUploadInfo builds an OSS client from them; uploadFile puts one file and, from
 * its success callback, starts the next index. Each success appends the image base URL plus the
 * object key, so results keep the order of mPathList. After the last file, uploadOssSuccess runs
 * on the main thread; the first failure calls showError instead and ends the chain.
 */
package com.rennofen.user.mrb.contract.other;

import android.net.Uri;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.ActivityView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.mine.StsTokenModel;
import com.rennofen.user.mrb.utils.ErrorMessageUtils;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

public abstract class OssUploadPresenter<V extends ActivityView> extends ViewTypePresenter<V> {

    /**
     * Client built by initUploadInfo; uploadFile dereferences it, so uploads can only start after
     * initUploadInfo has run with a non-empty path list.
     */
    OSS oss;
    /**
     * Local file paths in upload order, replaced on every getStsToken call.
     */
    private ArrayList<String> mPathList;
    /**
     * One URL per finished upload, in the same order as mPathList; a new getStsToken call starts a
     * fresh list.
     */
    private ArrayList<String> aliyunPathList;
    private boolean isPrivate = false;

    @Override
    public void attachView(V view) {
        super.attachView(view);
    }

    /**
     * A second call while a chain is running overwrites the shared fields that the running
     * callbacks read.
     */
    public void getStsToken(ArrayList<String> pathList, boolean isPrivate) {
        mPathList = pathList;
        this.isPrivate = isPrivate;
        aliyunPathList = new ArrayList<>();

        ApiHelper.getClient().execute(ApiHelper.getService().getStsToken(), this.getView().getLifecycleProvider(), new HttpCallback<BaseModel<StsTokenModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                showError(throwable.code, throwable.message);
            }

            @Override
            public void onNext(BaseModel<StsTokenModel> model) {
                // A response without data counts as a failure even though the request itself
                // succeeded; the server code is mapped through ErrorMessageUtils before it reaches
                // showError.
                if (model.getData() == null) {
                    showError(ErrorMessageUtils.parseCode(model.getCode()), model.getMsg());
                    return;
                }

                initUploadInfo(model.getData());
            }

            @Override
            public void start(Disposable d) {

            }
        });
    }

    public void initUploadInfo(StsTokenModel model) {
        // 没有要上传的图片：直接以空列表回调
        if (mPathList == null || mPathList.isEmpty()) {
            uploadOssSuccess(aliyunPathList);
            return;
        }
        // The access key id, secret and security token from the API response become the
        // credentials for every request this client makes.
        OSSStsTokenCredentialProvider oSSStsTokenCredentialProvider = new OSSStsTokenCredentialProvider(model.getAccessKeyId(), model.getAccessKeySecret(), model.getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数


        String endpoint = ApiHelper.getOssEndpoint();
        conf.setIpWithHeader(Uri.parse(endpoint).getAuthority()); // endpoint 为 IP 时 OSS 需要 Host 头

        if (isPrivate) {
            oss = new OSSClient(this.getView().getContextActivity().getApplicationContext(), endpoint, oSSStsTokenCredentialProvider, conf);
        } else {
            oss = new OSSClient(this.getView().getContextActivity().getApplicationContext(), endpoint, oSSStsTokenCredentialProvider, conf);
        }

        // Only index 0 starts here; each later index starts from the previous success, so files go
        // up one at a time even though the client allows 5 concurrent requests.
        uploadFile(0);
    }

    public void uploadFile(final int index) {
        // Key is a date folder, a slash, then a timestamp to the second followed by a random
        // number from 0 to 9999 with no zero padding, for example
        // "<yyyy-MM-dd>/<yyyyMMddHHmmss>4217".
        final String objectKey = new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "/" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (new Random().nextInt(10000));

        // Keeps the success callback from hitting a null list when uploadFile is reached without
        // getStsToken.
        if (aliyunPathList == null) {
            aliyunPathList = new ArrayList<>();
        }

        // 构造上传请求
        PutObjectRequest put = null;
        if (isPrivate) {
            put = new PutObjectRequest("mrb-bucket", objectKey, mPathList.get(index));
        } else {
            put = new PutObjectRequest("mrb-bucket", objectKey, mPathList.get(index));
        }

        // Asks the SDK to check the upload with a CRC64 checksum.
        put.setCRC64(OSSRequest.CRC64Config.YES);

        // 异步上传
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtils.dTag("PutObject", "UploadSuccess");

                LogUtils.dTag("ETag", result.getETag());
                LogUtils.dTag("RequestId", result.getRequestId());

                //get ossurl
                if (isPrivate) {
                    // The stored URL is the image base URL with the object key appended directly,
                    // so the base URL must end where the key begins.
                    aliyunPathList.add(ApiHelper.getImageBaseUrl() + objectKey);
                } else {
                    aliyunPathList.add(ApiHelper.getImageBaseUrl() + objectKey);
                }

                //判断是否是最后一张
                if (index == (mPathList.size() - 1)) {
                    // the SDK answers on its own thread: the views are told on the main one
                    AndroidSchedulers.mainThread().scheduleDirect(() -> uploadOssSuccess(aliyunPathList));
                } else {
                    // The next upload starts on the SDK's callback thread, not the main thread.
                    uploadFile(index + 1);
                }

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }

                if (serviceException != null) {
                    // 服务异常
                    LogUtils.e("ErrorCode", serviceException.getErrorCode());
                    LogUtils.e("RequestId", serviceException.getRequestId());
                    LogUtils.e("HostId", serviceException.getHostId());
                    LogUtils.e("RawMessage", serviceException.getRawMessage());
                }

                // Every failure reports code 0 with the same fixed message whatever the cause; no
                // later index is uploaded, and aliyunPathList keeps only the URLs that finished
                // before the failure.
                AndroidSchedulers.mainThread().scheduleDirect(() -> showError(0, "失败"));
            }
        });
    }

    public abstract void showError(int code, String message);

    public abstract void uploadOssSuccess(ArrayList<String> aliyunPathList);

}
