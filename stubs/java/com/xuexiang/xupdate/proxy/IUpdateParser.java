// Stand-in for XUpdate's IUpdateParser (com.xuexiang.xupdate.proxy.IUpdateParser).
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParser {

    /** Turns the version check reply into an UpdateEntity, or null when it cannot. */
    UpdateEntity parseJson(String json) throws Exception;
}
