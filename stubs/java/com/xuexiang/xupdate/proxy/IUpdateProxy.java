// Stand-in for XUpdate's IUpdateProxy (com.xuexiang.xupdate.proxy.IUpdateProxy): what a checker
// may ask of the running update.
package com.xuexiang.xupdate.proxy;

import android.content.Context;
import android.support.annotation.NonNull;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateProxy {

    Context getContext();

    UpdateEntity parseJson(@NonNull String json) throws Exception;

    /** Shows the new version to the user; downloading starts from there. */
    void findNewVersion(@NonNull UpdateEntity updateEntity, @NonNull IUpdateProxy updateProxy);

    void startDownload(@NonNull UpdateEntity updateEntity);

    IUpdateHttpService getIUpdateHttpService();
}
