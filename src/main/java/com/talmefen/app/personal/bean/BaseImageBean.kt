/*
 * Lets subclasses act as SubsamplingItem, using bigImageId (default 0) as their id.
 */
package com.talmefen.app.personal.bean

import imageviewer.SubsamplingItem

abstract class BaseImageBean : SubsamplingItem {
    var bigImageId = 0L
    override fun id(): Long {
        return bigImageId
    }

    override fun subsampling(): Boolean {
        return super.subsampling()
    }
}
