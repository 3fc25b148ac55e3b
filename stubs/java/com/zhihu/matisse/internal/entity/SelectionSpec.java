// Stand-in for Matisse's SelectionSpec (com.zhihu.matisse.internal.entity.SelectionSpec): the
// picker settings made by the last Matisse.from(..).choose(..) chain.
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionSpec {

    private static SelectionSpec sInstance = new SelectionSpec();

    public Set<MimeType> mimeTypeSet = MimeType.ofImage();
    public boolean mediaTypeExclusive;
    public boolean countable;
    public int maxSelectable = 1;
    public List<Filter> filters = new ArrayList<>();
    public boolean originalable;
    public int originalMaxSize = Integer.MAX_VALUE;
    public ImageEngine imageEngine;

    public static SelectionSpec getInstance() {
        return sInstance;
    }

    /**
     * Swaps in a new instance, where Matisse resets its single instance in place; a reference
     * taken earlier keeps the old settings.
     */
    public static SelectionSpec getCleanInstance() {
        sInstance = new SelectionSpec();
        return sInstance;
    }
}
