// Stand-in for com.cjj.MaterialRefreshListener (the MaterialRefreshLayout pull-to-refresh library), which is not served here.
package com.cjj;

/** Told when a refresh starts. */
public abstract class MaterialRefreshListener {
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);
}
