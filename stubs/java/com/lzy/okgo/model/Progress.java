// Stand-in for OkGo's Progress (com.lzy.okgo.model.Progress): the state of a running download.
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {

    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    /** Share done, 0..1. */
    public float fraction;
    /** Total bytes, -1 when the server does not say. */
    public long totalSize = -1;
    public long currentSize;
    /** Bytes per second. */
    public long speed;
}
